/*
 * Copies the launching Intent's h5gotoPwdLogin string extra into the field of the same name on a
 * PasswardLoginActivity when ARouter injects it. If the extra is absent, the field becomes null
 * and its empty default is lost.
 */
package com.quanedex.SMProject.Customer.Activities.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PasswardLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PasswardLoginActivity substitute = (PasswardLoginActivity)target;
    substitute.h5gotoPwdLogin = substitute.getIntent().getStringExtra("h5gotoPwdLogin");
  }
}
