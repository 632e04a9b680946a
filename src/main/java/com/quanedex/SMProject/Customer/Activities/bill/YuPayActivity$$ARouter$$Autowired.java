/*
 * Copies four string extras from the launching Intent into the matching fields of a YuPayActivity
 * when ARouter injection runs on it. It also fetches ARouter's SerializationService, which these
 * string-only extras don't need.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YuPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YuPayActivity substitute = (YuPayActivity)target;
    // getStringExtra returns null for a key the caller didn't put, so any of these fields can be
    // null after injection.
    substitute.houseName = substitute.getIntent().getStringExtra("houseName");
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.divideId = substitute.getIntent().getStringExtra("divideId");
    substitute.divideName = substitute.getIntent().getStringExtra("divideName");
  }
}
