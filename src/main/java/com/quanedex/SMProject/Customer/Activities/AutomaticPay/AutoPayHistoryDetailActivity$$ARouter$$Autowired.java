/*
 * Copies the string extras billId, divideId, houseId and payMethod from the launching Intent into
 * the detail activity's public fields with the same names, once ARouter injection runs for that
 * activity.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoPayHistoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoPayHistoryDetailActivity substitute = (AutoPayHistoryDetailActivity)target;
    // getStringExtra returns null for an absent key, so a caller that leaves out an extra leaves
    // the matching field null.
    substitute.billId = substitute.getIntent().getStringExtra("billId");
    substitute.divideId = substitute.getIntent().getStringExtra("divideId");
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.payMethod = substitute.getIntent().getStringExtra("payMethod");
  }
}
