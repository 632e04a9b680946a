/*
 * Copies intent extras named after VillagesForAllActivity's fields onto that activity when ARouter
 * injection runs, so the activity's intent must already be set.
 */
package com.quanedex.SMProject.Customer.Activities.Village;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VillagesForAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VillagesForAllActivity substitute = (VillagesForAllActivity)target;
    substitute.cityId = substitute.getIntent().getStringExtra("cityId");
    substitute.cityName = substitute.getIntent().getStringExtra("cityName");
    // Primitive extras fall back to the field's current value when absent, so tag stays 0 and
    // hideSwitch stays false; a missing string extra leaves its field null.
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
    substitute.isFromFace = substitute.getIntent().getBooleanExtra("isFromFace", substitute.isFromFace);
    substitute.ismj = substitute.getIntent().getBooleanExtra("ismj", substitute.ismj);
    substitute.ismain = substitute.getIntent().getBooleanExtra("ismain", substitute.ismain);
    substitute.dataflag = substitute.getIntent().getStringExtra("dataflag");
    substitute.hideSwitch = substitute.getIntent().getBooleanExtra("hideSwitch", substitute.hideSwitch);
  }
}
