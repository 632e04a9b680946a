/*
 * Copies the intent's "row" string extra into TemporaryBillActivity.row when ARouter injects it,
 * which onCreateView does before initData parses row.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class TemporaryBillActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        TemporaryBillActivity substitute = (TemporaryBillActivity)target;
        substitute.row = substitute.getIntent().getStringExtra("row");
    }
}
