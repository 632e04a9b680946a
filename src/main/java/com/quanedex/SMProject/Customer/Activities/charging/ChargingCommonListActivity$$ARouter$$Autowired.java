/*
 * Copies the page title and the "scan_code_entry" extra from the launching Intent into the fields
 * of a ChargingCommonListActivity when ARouter injection runs. The target must be that activity,
 * or the cast throws ClassCastException.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingCommonListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargingCommonListActivity substitute = (ChargingCommonListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("intent_page_title");
    substitute.scanCode = substitute.getIntent().getStringExtra("scan_code_entry");
  }
}
