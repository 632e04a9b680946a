/*
 * Copies the "goToPath" string extra from the launching intent into BillChooseHouseActivity when
 * ARouter injects it.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillChooseHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillChooseHouseActivity substitute = (BillChooseHouseActivity)target;
    // getStringExtra gives null when the extra is missing; the activity then takes the bill-pay
    // route.
    substitute.goToPath = substitute.getIntent().getStringExtra("goToPath");
  }
}
