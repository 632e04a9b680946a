/*
 * Copies the intent extras billId, payMethod and tag into the matching int fields of a
 * BillDetailsActivity when ARouter injects it.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillDetailsActivity substitute = (BillDetailsActivity)target;
    // Each read passes the field's current value as the default, so a missing extra leaves that
    // field unchanged.
    substitute.billId = substitute.getIntent().getIntExtra("billId", substitute.billId);
    substitute.payMethod = substitute.getIntent().getIntExtra("payMethod", substitute.payMethod);
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
  }
}
