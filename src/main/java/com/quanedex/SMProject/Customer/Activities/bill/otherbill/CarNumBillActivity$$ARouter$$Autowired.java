/*
 * Copies the "row" string extra from the launching Intent into CarNumBillActivity's row field when
 * ARouter's inject runs on that activity; the cast means the target must be that activity.
 */
package com.quanedex.SMProject.Customer.Activities.bill.otherbill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarNumBillActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CarNumBillActivity substitute = (CarNumBillActivity)target;
        substitute.row = substitute.getIntent().getStringExtra("row");
    }
}
