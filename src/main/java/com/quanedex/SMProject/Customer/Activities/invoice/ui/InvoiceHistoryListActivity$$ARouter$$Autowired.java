/*
 * Copies the houseId extra of the intent that opened an InvoiceHistoryListActivity into its field,
 * which then narrows the history request.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceHistoryListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceHistoryListActivity substitute = (InvoiceHistoryListActivity)target;
    // Null when the intent has no such extra; the value is passed to getInvoiceHistoryList
    // unchanged.
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
  }
}
