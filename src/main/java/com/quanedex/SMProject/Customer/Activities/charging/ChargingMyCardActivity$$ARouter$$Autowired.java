/*
 * Fills the card activity's route parameters from its launching intent when ARouter injects it:
 * the page position and the page title.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingMyCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargingMyCardActivity substitute = (ChargingMyCardActivity)target;
    // An absent extra leaves pagePosition at its current value.
    substitute.pagePosition = substitute.getIntent().getIntExtra("intent_page_position", substitute.pagePosition);
    // An absent title extra sets title to null.
    substitute.title = substitute.getIntent().getStringExtra("intent_page_title");
  }
}
