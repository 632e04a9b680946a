/*
 * Copies the values a navigation put into the launching Intent onto the public fields of an
 * InviteVisitorActivity. Each field is read from the extra whose key is the field's own name.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteVisitorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an InviteVisitorActivity, or the cast throws, and its Intent must already
    // be set, because every field is read through getIntent().
    InviteVisitorActivity substitute = (InviteVisitorActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.userPic = substitute.getIntent().getStringExtra("userPic");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.userPhone = substitute.getIntent().getStringExtra("userPhone");
    substitute.visitHouse = substitute.getIntent().getStringExtra("visitHouse");
    substitute.visitHouseInfo = substitute.getIntent().getStringExtra("visitHouseInfo");
    substitute.startDate = substitute.getIntent().getStringExtra("startDate");
    substitute.endDate = substitute.getIntent().getStringExtra("endDate");
    // A missing isApplyDelay extra keeps the field's current value, because that value is passed
    // as the default. A missing string extra leaves its field null.
    substitute.isApplyDelay = substitute.getIntent().getBooleanExtra("isApplyDelay", substitute.isApplyDelay);
    substitute.qrCodeValue = substitute.getIntent().getStringExtra("qrCodeValue");
    substitute.idFlagMsgcode = substitute.getIntent().getStringExtra("idFlagMsgcode");
  }
}
