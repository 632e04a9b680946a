/*
 * Copies the launch Intent's extras into BillConfirmActivity's public fields when ARouter injects
 * the activity: the integer payid, plus five string fields read under keys that match their field
 * names.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillConfirmActivity substitute = (BillConfirmActivity)target;
    // A missing "payid" extra keeps the field's current value; each missing string extra sets its
    // field to null.
    substitute.payid = substitute.getIntent().getIntExtra("payid", substitute.payid);
    substitute.village = substitute.getIntent().getStringExtra("village");
    substitute.house = substitute.getIntent().getStringExtra("house");
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.amount = substitute.getIntent().getStringExtra("amount");
    substitute.chargeReceivableId = substitute.getIntent().getStringExtra("chargeReceivableId");
  }
}
