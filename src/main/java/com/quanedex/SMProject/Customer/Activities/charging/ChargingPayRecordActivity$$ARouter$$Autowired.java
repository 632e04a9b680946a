/*
 * When ARouter injection runs for a ChargingPayRecordActivity, copies the "intent_page_title"
 * string extra of its launching Intent into the activity's title field.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargingPayRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other kind of object is passed as target.
    ChargingPayRecordActivity substitute = (ChargingPayRecordActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("intent_page_title");
  }
}
