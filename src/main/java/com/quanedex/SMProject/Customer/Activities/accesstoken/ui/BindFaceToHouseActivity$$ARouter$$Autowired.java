/*
 * ARouter injector for BindFaceToHouseActivity: inject copies the "dataflag" string extra of the
 * launching intent into the activity's public dataflag field, leaving it null when the extra is
 * absent.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindFaceToHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindFaceToHouseActivity substitute = (BindFaceToHouseActivity)target;
    substitute.dataflag = substitute.getIntent().getStringExtra("dataflag");
  }
}
