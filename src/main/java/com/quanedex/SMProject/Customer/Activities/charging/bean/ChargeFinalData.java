/*
 * Builds the charging home menu as a list of five ChargeBean entries, each pairing a drawable, a
 * label and a route from ChargeCommonConstant.Activities. A new ArrayList is made on every call,
 * so a caller can reorder or edit its copy without affecting other callers. pageFlag is left at 0
 * on every entry.
 */
package com.quanedex.SMProject.Customer.Activities.charging.bean;

import com.quanedex.SMProject.Customer.Activities.charging.other.ChargeCommonConstant;
import com.quanedex.SMProject.Customer.R;

import java.util.ArrayList;
import java.util.List;

public class ChargeFinalData {

    public static List<ChargeBean> getChargeTypeData() {
        List<ChargeBean> data = new ArrayList<>();
        data.add(new ChargeBean(R.drawable.charging_vehicles_icon, "充电车辆", ChargeCommonConstant.Activities.ROUTE_CHARGING_VEHICLE_PATH));
        data.add(new ChargeBean(R.drawable.common_charging_pile_icon, "常用充电桩", ChargeCommonConstant.Activities.ROUTE_CHARGING_MY_CARDS_PATH));
        data.add(new ChargeBean(R.drawable.payment_records_icon, "支付记录", ChargeCommonConstant.Activities.ROUTE_CHARGING_PAY_RECORD_PATH));
        data.add(new ChargeBean(R.drawable.my_charge_card_icon, "我的充电卡", ChargeCommonConstant.Activities.ROUTE_CHARGING_MY_CARDS_PATH));
        data.add(new ChargeBean(R.drawable.nearby_charging_pile, "附近充电桩", ChargeCommonConstant.Activities.ROUTE_CHARGING_MAIN_PATH));
        return data;
    }
}
