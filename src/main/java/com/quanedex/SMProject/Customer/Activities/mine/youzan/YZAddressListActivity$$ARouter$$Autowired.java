/*
 * Copies the route's extras into YZAddressListActivity. houseId and divideId are read as strings,
 * and m_house is parsed from its string extra by the router's SerializationService. When no such
 * service is registered, the parse is skipped, m_house keeps its previous value and an error is
 * logged.
 */
package com.quanedex.SMProject.Customer.Activities.mine.youzan;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.entities.VillageInfos;

public class YZAddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YZAddressListActivity substitute = (YZAddressListActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.divideId = substitute.getIntent().getStringExtra("divideId");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type VillageInfos.Info at run time,
      // so the service knows what to build.
      substitute.m_house = serializationService.parseObject(substitute.getIntent().getStringExtra("m_house"), new TypeWrapper<VillageInfos.Info>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'm_house' in class 'YZAddressListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
