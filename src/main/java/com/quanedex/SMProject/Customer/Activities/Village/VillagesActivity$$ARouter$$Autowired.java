/*
 * Copies the intent extras dataflag, cityId and cityName into the matching VillagesActivity
 * fields. It copies tag as an int, which keeps the field's current value when the extra is absent.
 * VillagesActivity runs it through ARouter.getInstance().inject(this).
 */
package com.quanedex.SMProject.Customer.Activities.Village;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VillagesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VillagesActivity substitute = (VillagesActivity)target;
    substitute.dataflag = substitute.getIntent().getStringExtra("dataflag");
    substitute.cityId = substitute.getIntent().getStringExtra("cityId");
    substitute.cityName = substitute.getIntent().getStringExtra("cityName");
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
  }
}
