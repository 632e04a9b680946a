/*
 * Copies the "go_to_onprocess" boolean extra from the launching intent into the
 * ComplaintListActivity passed to inject, keeping the field's current value (false by default)
 * when the extra is absent.
 */
package com.quanedex.SMProject.Customer.Activities.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintListActivity substitute = (ComplaintListActivity)target;
    substitute.go_to_onprocess = substitute.getIntent().getBooleanExtra("go_to_onprocess", substitute.go_to_onprocess);
  }
}
