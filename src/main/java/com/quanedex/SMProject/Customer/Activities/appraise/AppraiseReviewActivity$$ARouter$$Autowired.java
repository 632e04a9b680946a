/*
 * When ARouter injection runs, copies the appraiseID and procDefKey string extras from the
 * launching Intent of an AppraiseReviewActivity into its public fields. An absent extra leaves its
 * field null.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class AppraiseReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AppraiseReviewActivity, or the cast throws ClassCastException.
    AppraiseReviewActivity substitute = (AppraiseReviewActivity)target;
    substitute.appraiseID = substitute.getIntent().getStringExtra("appraiseID");
    substitute.procDefKey = substitute.getIntent().getStringExtra("procDefKey");
  }
}
