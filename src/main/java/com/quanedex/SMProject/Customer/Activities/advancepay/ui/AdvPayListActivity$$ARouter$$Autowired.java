/*
 * Copies the five @Autowired String fields of AdvPayListActivity from the intent extras with the
 * same keys, using getStringExtra, so an absent extra leaves its field null. The cast in inject
 * requires target to be that activity.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdvPayListActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		AdvPayListActivity substitute = (AdvPayListActivity)target;
		substitute.houseName = substitute.getIntent().getStringExtra("houseName");
		substitute.houseId = substitute.getIntent().getStringExtra("houseId");
		substitute.divideId = substitute.getIntent().getStringExtra("divideId");
		substitute.divideName = substitute.getIntent().getStringExtra("divideName");
		substitute.platDivideId = substitute.getIntent().getStringExtra("platDivideId");
	}
}
