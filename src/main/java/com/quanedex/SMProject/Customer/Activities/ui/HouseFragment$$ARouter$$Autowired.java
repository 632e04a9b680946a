/*
 * ARouter injector for HouseFragment: inject copies the "chooseFlag" and "type" arguments into the
 * fragment's public fields. getArguments() must be non-null. An absent key gives false for
 * chooseFlag and null for type.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code, do not modify!
public class HouseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseFragment substitute = (HouseFragment)target;
    substitute.chooseFlag = substitute.getArguments().getBoolean("chooseFlag");
    substitute.type = substitute.getArguments().getString("type");
  }
}
