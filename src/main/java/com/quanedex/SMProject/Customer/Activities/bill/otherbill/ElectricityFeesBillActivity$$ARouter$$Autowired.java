/*
 * Copies the launching Intent's "row" string extra into the activity's row field when ARouter's
 * inject is called. The cast in inject requires the target to be an ElectricityFeesBillActivity.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ElectricityFeesBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ElectricityFeesBillActivity substitute = (ElectricityFeesBillActivity)target;
    // getStringExtra yields null when the Intent has no "row" extra, and initData then skips
    // parsing.
    substitute.row = substitute.getIntent().getStringExtra("row");
  }
}
