/*
 * Copies the page title and card number string extras from the launching Intent into the fields of
 * a ChargingCardListActivity when ARouter injection runs. The target must be that activity, or the
 * cast throws ClassCastException.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingCardListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargingCardListActivity substitute = (ChargingCardListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("intent_page_title");
    substitute.cardNumber = substitute.getIntent().getStringExtra("card_number");
  }
}
