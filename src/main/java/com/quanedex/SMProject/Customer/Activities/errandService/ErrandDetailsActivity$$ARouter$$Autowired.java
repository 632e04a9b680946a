/*
 * Fills ErrandDetailsActivity's autowired fields from the intent that launched it: after fetching
 * ARouter's serialization service, it copies the "proInstId" and "assignerID" string extras into
 * the matching fields, leaving a field null when its extra is absent.
 */
package com.quanedex.SMProject.Customer.Activities.errandService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ErrandDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ErrandDetailsActivity substitute = (ErrandDetailsActivity)target;
    substitute.proInstId = substitute.getIntent().getStringExtra("proInstId");
    substitute.assignerID = substitute.getIntent().getStringExtra("assignerID");
  }
}
