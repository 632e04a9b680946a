/*
 * Fills the routed fields of ApplyAutoListInfoActivity from the Intent that started it. houseId
 * and divideId are read as plain string extras. m_house arrives as a serialized string and is
 * parsed into a VillageInfos.Info through ARouter's SerializationService. If no such service is
 * registered, m_house stays unset and only an error is logged.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.entities.VillageInfos;

public class ApplyAutoListInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyAutoListInfoActivity substitute = (ApplyAutoListInfoActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.divideId = substitute.getIntent().getStringExtra("divideId");
    //检查对象是否为空
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser builds a
      // VillageInfos.Info rather than a plain map.
      substitute.m_house = serializationService.parseObject(substitute.getIntent().getStringExtra("m_house"), new TypeWrapper<VillageInfos.Info>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'm_house' in class 'ApplyAutoListInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
