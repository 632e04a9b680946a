/*
 * Copies the launching Intent's "intent_page_title" and "card_number" string extras into
 * ChargingBalancePrepaidActivity's title and cardNumber. Either field is null when its extra is
 * missing. The serialization service is fetched, but these String fields do not use it.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingBalancePrepaidActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargingBalancePrepaidActivity substitute = (ChargingBalancePrepaidActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("intent_page_title");
    substitute.cardNumber = substitute.getIntent().getStringExtra("card_number");
  }
}
