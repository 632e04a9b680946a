/*
 * When ARouter.inject is called on UploadSucceedActivity, sets its type field from the launching
 * intent's "type" int extra, and keeps the field's current value when that extra is absent.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadSucceedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadSucceedActivity substitute = (UploadSucceedActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
