/*
 * When ARouter injection runs for a ChargingVehicleActivity, copies the "serializable_bean" and
 * "intent_page_title" string extras of its launching Intent into jsonString and title;
 * ChargingPayRecordActivity's row click supplies both.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingVehicleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargingVehicleActivity substitute = (ChargingVehicleActivity)target;
    // Null when the extra is absent.
    substitute.jsonString = substitute.getIntent().getStringExtra("serializable_bean");
    substitute.title = substitute.getIntent().getStringExtra("intent_page_title");
  }
}
