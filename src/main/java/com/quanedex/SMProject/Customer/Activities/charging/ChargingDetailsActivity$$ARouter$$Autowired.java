/*
 * Copies the launching intent's "charge_device_id" and "intent_page_title" string extras into a
 * ChargingDetailsActivity's deviceId and title fields.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // inject must receive a ChargingDetailsActivity, otherwise the cast throws; it should run
    // before initView reads title or loadData reads deviceId.
    ChargingDetailsActivity substitute = (ChargingDetailsActivity)target;
    substitute.deviceId = substitute.getIntent().getStringExtra("charge_device_id");
    substitute.title = substitute.getIntent().getStringExtra("intent_page_title");
  }
}
