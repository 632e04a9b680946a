/*
 * Fills an InsideRepairActivity's orderId from the "orderId" string extra of the intent that
 * started it, after looking up ARouter's SerializationService into a field; inject casts its
 * argument, so it accepts only that activity.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InsideRepairActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InsideRepairActivity substitute = (InsideRepairActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
