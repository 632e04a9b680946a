/*
 * Copies the divideId and houseId extras from the launching Intent into the record activity's
 * public fields when ARouter injection runs; an absent extra leaves its field null.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoPayRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoPayRecordActivity substitute = (AutoPayRecordActivity)target;
    substitute.divideId = substitute.getIntent().getStringExtra("divideId");
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
  }
}
