/*
 * Fills the two @Autowired fields of ApplyAutomaticPayActivity from the Intent that started it.
 * Each one is read as a string extra and parsed into VillageInfos.Info or
 * ApplyInfoBean.DataBean.RowsBean by the SerializationService that ARouter looks up. If no such
 * service is found, neither field is assigned and an error is logged for each instead.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.entities.ApplyInfoBean;
import com.quanedex.SMProject.Customer.entities.VillageInfos;

public class ApplyAutomaticPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and kept in the field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyAutomaticPayActivity substitute = (ApplyAutomaticPayActivity)target;
    if (null != serializationService) {
      // getType on an anonymous TypeWrapper subclass passes the full nested target type to
      // parseObject.
      substitute.m_house = (VillageInfos.Info)serializationService.parseObject(substitute.getIntent().getStringExtra("m_house"), new TypeWrapper<VillageInfos.Info>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'm_house' in class 'ApplyAutomaticPayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.m_old_ApplyAuto = (ApplyInfoBean.DataBean.RowsBean)serializationService.parseObject(substitute.getIntent().getStringExtra("m_old_ApplyAuto"), new TypeWrapper<ApplyInfoBean.DataBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'm_old_ApplyAuto' in class 'ApplyAutomaticPayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
