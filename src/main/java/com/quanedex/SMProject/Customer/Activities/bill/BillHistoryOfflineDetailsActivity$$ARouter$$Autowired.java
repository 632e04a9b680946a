/*
 * Copies the launch intent's extras into the activity's fields of the same names. String extras
 * become null when absent. The numeric reads fall back to the field's current value, so a missing
 * tag stays 0 and the activity takes its online branch, and a missing amount keeps 0f.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillHistoryOfflineDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillHistoryOfflineDetailsActivity substitute = (BillHistoryOfflineDetailsActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.payMode = substitute.getIntent().getStringExtra("payMode");
    substitute.payBehaviorId = substitute.getIntent().getStringExtra("payBehaviorId");
    substitute.amount = substitute.getIntent().getFloatExtra("amount", substitute.amount);
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
    substitute.payMethod = substitute.getIntent().getIntExtra("payMethod", substitute.payMethod);
    substitute.billId = substitute.getIntent().getIntExtra("billId", substitute.billId);
  }
}
