/*
 * Central constants for the charging screens, grouped as nested interfaces: web page and API
 * addresses, intent and preference keys, and route paths. Interface fields are implicitly public
 * static final, so other classes reference them directly. ChargeFinalData uses the menu routes,
 * and DialogUtils compares the dialog-type flag.
 */
package com.quanedex.SMProject.Customer.Activities.charging.other;

public interface ChargeCommonConstant {

    //跳转h5页面
    interface HttpUrl {
        /**
         * Ends with "pileId=", so callers append a pile id directly to open that pile's page.
         */
        String CHARGING_VEHICLES_URL = "https://smcloud.example/miniprogram/H5_page/dist/chargingpile.html#/pile-detail?pileId=";
        /**
         * Callers append an order number right after "ddh=".
         */
        String JUMP_H5_QUERY_PAY_TYPE = "https://smcloud.example/miniprogram/H5_page/dist/chargingpile.html#/success?ddh=";

        /**
         * Callers append the user value right after "uUser=".
         */
        String CHARGE_VEHICLES_URL = "https://smcloud.example/miniprogram/H5_page/dist/chargingpile.html#/?uUser=";

        String UrlcheckService = "https://smcloud.example/app/proxy/customer/api/appConf/v1/bannerConf/checkService";
         String getByAlias = "https://smcloud.example/portal/sys/sysProperties/v1/getByAlias";
        String url = "https://smcloud.example/";
        /**
         * Shared prefix for the endpoints below. Each endpoint is this prefix plus a name and a
         * trailing "?", so callers concatenate the query string straight after it. These are
         * constant expressions, so changing url changes every endpoint at compile time.
         */
        String BASE_URL = url+"/member/api/member/v1/charge/";

        //基础接口URL
        /**
         * 系统参数
         */
        String SM_CHARGE_SYS_URL = BASE_URL + "SMChargeSys?";
        /**
         * 码上用户
         */
        String SM_CHARGE_USER_URL = BASE_URL + "SMChargeUser?";


        /**
         * 充电桩卡包
         */
        String SM_CARD_URL = BASE_URL + "SMCard?";
        /**
         * 删除关联
         */
        String SM_CARD_TO_U_DEL_URL = BASE_URL + "SMCardToUdel?";
        /**
         * 充电桩
         */
        String SM_CHARGE_RANGE_URL = BASE_URL + "SMChargeRange?";
        /**
         * 获取预卡信息
         */
        String SM_CHARGE_START_URL = BASE_URL + "SMChargeStart?";
        /**
         * 码上用户绑充电卡信息查询
         */
        String SM_CARD_U_URL = BASE_URL + "SMCardu?";
        /**
         * 获取微信支付订单号
         */
        String SM_WXCHAT_PAY_URL = BASE_URL + "SMWXCDxd?";
        /**
         * 获取充电桩消费记录
         */
        String SM_GET_PAY_RECORD_URL = BASE_URL + "SMGetRfzfcd?";
        /**
         * 绑定充电卡
         */
        String SM_CARD_TO_U_ADD_URL = BASE_URL + "SMCardToUadd?";
        /**
         * 获取支付宝订单号
         */
        String SM_ALIPAY_URL = BASE_URL + "SMAlipayCD?";
        /**
         * 获取微信充值订单号
         */
        String SM_WX_CARD_URL = BASE_URL + "SMWXCardxd?";
        /**
         * 取充值订单
         */
        String SM_GET_RF_CD_URL = BASE_URL + "SMGetRfCD?";
        /**
         * 获取支付宝充值订单号
         */
        String SM_AILPAY_CARD_URL = BASE_URL + "SMAlipayCard?";
        /**
         * 提交预卡信息
         */
        String SM_CARD_RF_CD_URL = BASE_URL + "SMCardRfCD?";
        /**
         * 提交充值信息
         */
        String SM_CARD_RF_CZ_URL = BASE_URL + "SMCardRfCZ?";
        /**
         * 常用充电桩
         */
        String SM_CARD_CD_URL = BASE_URL + "SMCardCD?";
        /**
         * 获取常用充电桩
         */
        String SM_CHARGE_OFTEN_URL = BASE_URL + "SMChargeOften?";

    }

    //常量值
    interface ConstantsValue {
        String WX_PAY_REFERER_URL = "http://test.payref.example";
        /**
         * These keys are only names: the sender and the receiver of an extra or a stored flag must
         * use the same constant for the value to be found.
         */
        String CHARGE_DEVICE_ID = "charge_device_id";//跳转常用充电桩携带的id
        String CHARGE_GUIDE_KEY = "charge_guide_key";//是否第一次进入

        String CHARGE_GUIDE_KEY_SHOW = "charge_guide_key_show";//是否是从引导页进入
        /**
         * INTENT_PAGE_TITLE and INTENT_PAGE_POSITION share a description but are distinct keys,
         * each carrying its own value.
         */
        String INTENT_PAGE_TITLE = "intent_page_title";//是否新车编辑  修改
        String INTENT_PAGE_POSITION = "intent_page_position";//是否新车编辑  修改

        /**
         * DialogUtils.showBottomDialog compares its flag with this value; when it matches, each
         * row shows "卡号:" before the card text at 14sp. Any other flag binds nothing to the rows.
         */
        int SELECT_CARD_DIALOG_TYPE = 9;//用于选择卡类型

    }

    //页面路由
    interface Activities {
        //主界面
        String ROUTE_CHARGING_MAIN_PATH = "/activity/charging/main";

        //详情
        String ROUTE_CHARGING_DETAILS_PATH = "/activity/charging/details";

        //常用充电桩
        String ROUTE_CHARGING_COMMON_LIST_PATH = "/activity/charging/CommonList";

        //html 页面
        String ROUTE_CHARGING_HTML_PATH = "/activity/charging/Html";
        //充电车辆
        String ROUTE_CHARGING_VEHICLE_PATH = "/activity/charging/Vehicle";

        //支付记录
        String ROUTE_CHARGING_PAY_RECORD_PATH = "/activity/charging/PayRecord";

        //我的充电卡
        String ROUTE_CHARGING_MY_CARDS_PATH = "/activity/charging/MyCard";

        //绑卡
        String ROUTE_CHARGING_BIND_CARD_PATH = "/activity/charging/BindCard";
        //卡列表
        String ROUTE_CHARGING_CARD_LIST_PATH = "/activity/charging/CardList";
        //余额预付
        String ROUTE_CHARGING_BALANCE_PREPAID_PATH = "/activity/charging/BalancePrepaid";

        //引导页
        String ROUTE_CHARGING_GUIDE_PATH = "/activity/charging/Guide";
    }


}
