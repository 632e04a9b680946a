/*
 * Copies with_tag and houseId from the route extras into YZBillActivity. A missing with_tag leaves
 * the field's current value, which is 0 unless it was set earlier, so the first tab opens by
 * default.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YZBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YZBillActivity substitute = (YZBillActivity)target;
    substitute.with_tag = substitute.getIntent().getIntExtra("with_tag", substitute.with_tag);
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
  }
}
