/*
 * Copies launch extras into a MineHouseActivity when ARouter injects it: the boolean chooseFlag
 * and the string type.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class MineHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineHouseActivity substitute = (MineHouseActivity)target;
    // The field's current value is the default, so chooseFlag stays false when the extra is
    // absent.
    substitute.chooseFlag = substitute.getIntent().getBooleanExtra("chooseFlag", substitute.chooseFlag);
    // getStringExtra returns null for a missing extra, which replaces the field's "" default.
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
