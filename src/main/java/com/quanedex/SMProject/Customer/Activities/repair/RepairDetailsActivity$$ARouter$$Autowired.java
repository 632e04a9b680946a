/*
 * When ARouter.inject is called on a RepairDetailsActivity, fills its proInstId and assignerID
 * from the same-named string extras of its launching intent; an absent extra leaves the field
 * null.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepairDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any target other than RepairDetailsActivity.
    RepairDetailsActivity substitute = (RepairDetailsActivity)target;
    substitute.proInstId = substitute.getIntent().getStringExtra("proInstId");
    substitute.assignerID = substitute.getIntent().getStringExtra("assignerID");
  }
}
