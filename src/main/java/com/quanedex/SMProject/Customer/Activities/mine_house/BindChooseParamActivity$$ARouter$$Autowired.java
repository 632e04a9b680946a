/*
 * Fills a BindChooseParamActivity's fields from its launching intent when ARouter injection runs
 * on it. The int and boolean extras fall back to the field's current value when absent, while a
 * missing valueId leaves that field null.
 */
package com.quanedex.SMProject.Customer.Activities.mine_house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindChooseParamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindChooseParamActivity substitute = (BindChooseParamActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.valueId = substitute.getIntent().getStringExtra("valueId");
    substitute.isNew = substitute.getIntent().getBooleanExtra("isNew", substitute.isNew);
  }
}
