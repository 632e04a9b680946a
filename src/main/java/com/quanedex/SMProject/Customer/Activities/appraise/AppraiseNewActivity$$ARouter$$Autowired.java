/*
 * When ARouter injection runs, copies the string extras proInstId, bizId, taskid, procDefKey and
 * title from the launching Intent of an AppraiseNewActivity into its public fields of the same
 * names. An extra that is absent leaves its field null.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class AppraiseNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AppraiseNewActivity; any other object makes the cast throw
    // ClassCastException.
    AppraiseNewActivity substitute = (AppraiseNewActivity)target;
    substitute.proInstId = substitute.getIntent().getStringExtra("proInstId");
    substitute.bizId = substitute.getIntent().getStringExtra("bizId");
    substitute.taskid = substitute.getIntent().getStringExtra("taskid");
    substitute.procDefKey = substitute.getIntent().getStringExtra("procDefKey");

    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
