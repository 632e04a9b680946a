/*
 * Copies the "houseId" and "divideName" string extras from the launching Intent into the
 * same-named fields of an AddHouseholdActivity when ARouter's inject is called on it, so those
 * fields must stay reachable from this package.
 */
package com.quanedex.SMProject.Customer.Activities.householdmanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddHouseholdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddHouseholdActivity substitute = (AddHouseholdActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.divideName = substitute.getIntent().getStringExtra("divideName");
  }
}
