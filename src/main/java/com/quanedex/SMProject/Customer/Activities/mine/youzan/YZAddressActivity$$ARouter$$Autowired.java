/*
 * Fills YZAddressActivity's public address fields from its launch Intent when ARouter.inject is
 * called on the activity. Each field is read as a string extra under the same key as its
 * @Autowired name.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YZAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject, although only string extras are read below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YZAddressActivity substitute = (YZAddressActivity)target;
    // getStringExtra returns null for an absent key, so a launch without extras leaves every field
    // null.
    substitute.with_name = substitute.getIntent().getStringExtra("with_name");
    substitute.with_tel = substitute.getIntent().getStringExtra("with_tel");
    substitute.with_province = substitute.getIntent().getStringExtra("with_province");
    substitute.with_city = substitute.getIntent().getStringExtra("with_city");
    substitute.with_county = substitute.getIntent().getStringExtra("with_county");
    substitute.with_detail = substitute.getIntent().getStringExtra("with_detail");
    substitute.address_id = substitute.getIntent().getStringExtra("address_id");
    substitute.with_area_code = substitute.getIntent().getStringExtra("with_area_code");
  }
}
