/*
 * Copies the divideId and houseId intent extras into the matching public fields of a
 * BillHistoryActivity when ARouter injects it. A field is left null when the launching intent
 * lacks that extra.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillHistoryActivity substitute = (BillHistoryActivity)target;
    substitute.divideId = substitute.getIntent().getStringExtra("divideId");
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
  }
}
