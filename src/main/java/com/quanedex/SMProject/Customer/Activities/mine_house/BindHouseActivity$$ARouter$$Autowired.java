/*
 * Copies the launching Intent's "type" string extra into BindHouseActivity's public type field
 * when the router calls inject; a target of any other class fails the cast.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindHouseActivity substitute = (BindHouseActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
