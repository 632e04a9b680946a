/*
 * Copies string extras from the launching Intent into the matching public fields of
 * InsideRepairDescActivity when ARouter injection runs for it. Each extra key equals its field
 * name, and a missing extra leaves its field null. The serialization service is looked up on every
 * injection, though none of these string fields uses it.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InsideRepairDescActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject must receive an InsideRepairDescActivity; any other target throws
    // ClassCastException.
    InsideRepairDescActivity substitute = (InsideRepairDescActivity)target;
    substitute.position = substitute.getIntent().getStringExtra("position");
    substitute.positionIcon = substitute.getIntent().getStringExtra("positionIcon");
    substitute.level1Key = substitute.getIntent().getStringExtra("level1Key");
    substitute.level2Key = substitute.getIntent().getStringExtra("level2Key");
    substitute.level3Key = substitute.getIntent().getStringExtra("level3Key");
    substitute.level1Title = substitute.getIntent().getStringExtra("level1Title");
    substitute.level2Title = substitute.getIntent().getStringExtra("level2Title");
    substitute.level3Title = substitute.getIntent().getStringExtra("level3Title");
    substitute.descAndArea = substitute.getIntent().getStringExtra("descAndArea");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
