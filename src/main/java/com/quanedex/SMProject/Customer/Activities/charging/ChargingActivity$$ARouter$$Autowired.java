/*
 * Injects ChargingActivity.title from the launching Intent's "intent_page_title" string extra. The
 * serialization service is looked up, but a String field does not need it.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargingActivity substitute = (ChargingActivity)target;
    // title is null when the extra is absent, and ChargingActivity.initView checks for that.
    substitute.title = substitute.getIntent().getStringExtra("intent_page_title");
  }
}
