/*
 * Copies five string extras of the launching Intent, each keyed by its field's name, into the
 * matching fields of a BillZFBActivity when ARouter injects it.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillZFBActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast needs target to be a BillZFBActivity, and an absent extra leaves its field null.
    BillZFBActivity substitute = (BillZFBActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.payid = substitute.getIntent().getStringExtra("payid");
    substitute.fromType = substitute.getIntent().getStringExtra("fromType");
    substitute.msg = substitute.getIntent().getStringExtra("msg");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
