/*
 * Copies the extras of the intent that opened an AddInvoiceActivity into its public fields, so the
 * screen knows whether it is editing and which invoice title it works on.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddInvoiceActivity substitute = (AddInvoiceActivity)target;
    // The field's current value is the fallback, so a launch without this extra leaves isTagEdit
    // unchanged.
    substitute.isTagEdit = substitute.getIntent().getBooleanExtra("isTagEdit", substitute.isTagEdit);
    // Stays null when the intent carries no such extra.
    substitute.invoiceId = substitute.getIntent().getStringExtra("invoiceId");
  }
}
