/*
 * Holds the fixed event ID strings that the app reports for user actions on the home, mall, door,
 * service and "me" screens, plus a map from service names to service event IDs. Callers read the
 * IDs directly as public constants. The single instance exists only to build that map and hand it
 * out. getInstance returns the instance, which is created when the class is first initialized. Its
 * constructor fills the map once, and callers read it through getServiceMap.
 */
package com.quanedex.SMProject.Customer.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Every ID here is a static final String set from a literal, so it is a compile-time constant and
 * is inlined into calling classes. Changing a value therefore only takes effect in callers that
 * are recompiled.
 */
public class UMengEvent {

    /**
     * The instance is built during class initialization, so the map is filled at most once.
     * Reading a constant such as EVENT_ID_APG is inlined and does not initialize the class.
     * Calling getInstance does.
     */
    private static UMengEvent instance = new UMengEvent();

    /**
     * The value, not the constant name, is what gets reported. Names and values do not always line
     * up: for example, EVENT_ID_ME_UN_LOGIN holds "mine_userImage". Search by value when tracing a
     * reported event back to its code.
     */
    public static final String EVENT_ID_APG = "apg";

    public static final String EVENT_ID_KJ = "kj";

    public static final String EVENT_ID_CZDH = "czdh";

    /**
     * 首页
     */
    public static final String EVENT_ID_hOME_BANNER = "homeBanner";
    /**
     * The home group mostly uses a "home_" prefix on the value. EVENT_ID_hOME_BANNER above is the
     * exception, with the single word "homeBanner".
     */
    public static final String EVENT_ID_HOME_XFXS = "home_xfxs";
    public static final String EVENT_ID_HOME_CWXS = "home_cwxs";
    public static final String EVENT_ID_HOME_WYJF = "home_wyjf";
    public static final String EVENT_ID_HOME_FKSQ = "home_fksq";
    public static final String EVENT_ID_HOME_CZGY = "home_czgy";
    public static final String EVENT_ID_HOME_QIAODAO = "home_qiandao";
    public static final String EVENT_ID_HOME_JFGL = "home_jfgl";
    public static final String EVENT_ID_HOME_FWZL = "home_fwzl";
    public static final String EVENT_ID_HOME_HWTJ = "home_hwtj";
    public static final String EVENT_ID_HOME_MORE = "home_More";
    public static final String EVENT_ID_HOME_BZZX = "home_bzzx";
    public static final String EVENT_ID_hOME_SHJF = "home_shjf";
    public static final String EVENT_ID_hOME_LIFE = "home_life";
    public static final String EVENT_ID_hOME_LXGJ = "home_lxhj";
    public static final String EVENT_ID_HOME_TCJF = "home_tcjf";
    public static final String EVENT_ID_hOME_CRGL = "home_crhl";
    public static final String EVENT_ID_HOME_BDCFW = "home_bdcfw";
    public static final String EVENT_ID_HOME_ZNCD = "home_zncd";
    public static final String EVENT_ID_HOME_CWJF = "home_cwjf";
    public static final String EVENT_ID_hOME_HNBX = "home_hnbx";
    public static final String EVENT_ID_HOME_YBCZ = "home_ybcz";
    public static final String EVENT_ID_HOME_MSJS = "home_msjs";
    public static final String EVENT_ID_HOME_MYUED = "home_mYUEd";


    /**
     * 商城首页
     */
    public static final String EVENT_ID_MALL_HOME_BANNER = "sjbanner";
    /**
     * EVENT_ID_MALL_HOME_SPDJ and EVENT_ID_JINGXUAN_ITEM both hold "spdj". Actions sent with
     * either constant are counted under that one ID.
     */
    public static final String EVENT_ID_MALL_HOME_SCAN = "home_scan";
    public static final String EVENT_ID_MALL_HOME_NEWLIFE = "home_shiji_newLife";
    public static final String EVENT_ID_MALL_HOME_HOUSE = "home_house";
    public static final String EVENT_ID_MALL_HOME_SPDJ = "spdj";


    /**
     * 商城
     */
    public static final String EVENT_ID_QIANGGOU = "Grab_it_now";
    public static final String EVENT_ID_ME_TRADE_INFO = "me_trade_info ";
    public static final String EVENT_ID_ME_TRADE_DETAIL = "me_trade_detail";

    //活动专区
    public static final String EVENT_ID_MALL_HOME_ACTIVITY = "home_shiji_activity";

    /**
     * These mall IDs are bare abbreviations with no screen prefix. Keep each value exactly as
     * written, since the string itself is the reported ID.
     */
    public static final String EVENT_ID_JFFLS = "jffls";

    public static final String EVENT_ID_HWTJ = "hwtj";

    //精选专区
    public static final String EVENT_ID_JINGXUAN = "scjx";
    public static final String EVENT_ID_JINGXUAN_ITEM = "spdj";
    public static final String EVENT_ID_SHARE = "spfx";

    public static final String EVENT_ID_MALL = "scrk";

    public static final String EVENT_ID_SLSQ = "gzhtw";


    //拼团
    public static final String EVENT_ID_MALL_GROUP_BUY = "mall_group_buy";
    //秒杀
    public static final String EVENT_ID_MALL_SECKILL = "mall_seckill";
    //砍价
    public static final String EVENT_ID_MALL_BARGAINING = "mall_bargaining";
    //普购
    public static final String EVENT_ID_MALL_ORDINARY = "mall_ordinary";
        //导航按钮
    public static final String EVENT_ID_MALL_NAVIGATION= "mall_navigation";
        //加入购物车按钮
     public static final String EVENT_ID_MALL_ADD_CART = "mall_add_cart";
        //购买按钮
     public static final String EVENT_ID_MALL_PLACE_ORDER = "mall_place_order";
    /**购物车页面*/
     public static final String EVENT_ID_MALL_PAY = "mall_pay";
   /**支付成功页面*/
      public static final String EVENT_ID_MALL_PAY_SUCCESS = "mall_pay_success";

    /**
     * 我的
     */
    public static final String EVENT_ID_ME_UN_LOGIN = "mine_userImage";

    /**
     * Order and store IDs under "me" use a "mine_" prefix. The exception is this one, which uses
     * "me_store_".
     */
    public static final String EVENT_ID_ME_STORE_BARGAINING = "me_store_bargaining";

    public static final String EVENT_ID_ME_STORE_ALL_ORDERS = "mine_qbdd";
    public static final String EVENT_ID_ME_STORE_TOBE_PAID = "mine_Udfk";
    public static final String EVENT_ID_ME_STORE_TOBE_DELIVERED = "mine_Udfh";
    public static final String EVENT_ID_ME_STORE_TOBE_RECEIVED = "mine_Udsh";
    public static final String EVENT_ID_ME_STORE_TOBE_EVALUATED = "mine_Udpj";
    public static final String EVENT_ID_ME_STORE_SERVICE = "mine_Utk";

    public static final String EVENT_ID_ME_STORE_COUPON = "mine_wdyhq";
    public static final String EVENT_ID_ME_STORE_DISTRIBUTION = "mine_fxzx";
    public static final String EVENT_ID_ME_STORE_CUSTOMER_SERVICE = "mine_lxkf";
    public static final String EVENT_ID_ME_STORE_HELP_CENTER = "mine_help";

    /**
     * These two door-opening IDs are plain snake case, with no screen prefix.
     */
    public static final String EVENT_ID_ONLINE_OPEN_DOOR = "online_open_door";
    public static final String EVENT_ID_BLUETOOTH_OPEN_DOOR  = "bluetooth_open_door";

    /**
     * 服务
     */
    public static final String EVENT_ID_SERVICE_MY_PROPERTY = "service_myhouse";
    /**
     * The service group uses a "service_" prefix. Several values here also appear as literals in
     * initMap, such as "service_fksq", "service_jfcp" and "service_cfgg". Editing one of them here
     * does not change the map entry.
     */
    public static final String EVENT_ID_SERVICE_SMJD = "service_smjd";
    public static final String EVENT_ID_SERVICE_TYJK = "service_tyjk";
    public static final String EVENT_ID_SERVICE_GHJY = "service_ghjy";
    public static final String EVENT_ID_SERVICE_SMYX = "service_smyx";

    public static final String EVENT_ID_SERVICE_QHXQ = "service_qhxq";
    public static final String EVENT_ID_SERVICE_SMLY = "service_smly";
    public static final String EVENT_ID_SERVICE_HNBX = "service_hnbx";
    public static final String EVENT_ID_SERVICE_GQBX = "service_gqbx";

    public static final String EVENT_ID_SERVICE_JKGL = "service_jkgl";
    public static final String EVENT_ID_SERVICE_MJGL = "service_mjgl";
    /**
     * This holds "service_crgl", which is also the map value for 出入管理. The home constant
     * EVENT_ID_hOME_CRGL holds "home_crhl", so the two are counted as separate events.
     */
    public static final String EVENT_ID_SERVICE_ACCESS_CONTROL = "service_crgl";
    public static final String EVENT_ID_SERVICE_CWGL = "service_cwgl";

    public static final String EVENT_ID_SERVICE_BDCFW = "service_bdcfw";
    public static final String EVENT_ID_SERVICE_TCJF = "service_tcjf";
    public static final String EVENT_ID_SERVICE_WYJF = "service_wyjf";
    public static final String EVENT_ID_SERVICE_ZNCD = "service_zncd";
    public static final String EVENT_ID_SERVICE_YBCZ = "service_ybcz";
    public static final String EVENT_ID_SERVICE_CWJF = "service_cwjf";
    public static final String EVENT_ID_SERVICE_CLGL = "service_clgl";
    public static final String EVENT_ID_SERVICE_ZHGL = "service_zhgl";

    public static final String EVENT_ID_SERVICE_KITCHENWARE = "service_cfgg";
    public static final String EVENT_ID_SERVICE_GENERAL_MERCHANDISE = "service_jjbh";
    public static final String EVENT_ID_SERVICE_PHYSICAL_EXAMINATION = "service_jkyj";
    public static final String EVENT_ID_SERVICE_VISITOR_APPLICATION = "service_fksq";
    public static final String EVENT_ID_SERVICE_BEDDING = "service_jfcp";
    public static final String EVENT_ID_SERVICE_ELECTRICAL_EQUIPMENT = "service_jydq";
    public static final String EVENT_ID_SERVICE_FAMILY_CARE = "service_jtxh";
    public static final String EVENT_ID_SERVICE_FRESH_FOOD = "service_spsx";

    public static final String EVENT_ID_SERVICE_CONTACT_HOUSEKEEPER = "service_lxhj";
    /**
     * Constants from here through EVENT_ID_SERVICE_FACE_ENTRY carry the same strings the map uses
     * for its service names, except EVENT_ID_SERVICE_CONTACT_HOUSEKEEPER. Keep each pair in step
     * by hand when renaming.
     */
    public static final String EVENT_ID_SERVICE_REAL_ESTATE_SERVICES = "service_real_estate_services";
    public static final String EVENT_ID_SERVICE_HEALTH_MANAGEMENT = "service_health_management";
    public static final String EVENT_ID_SERVICE_YUE_EDUCATION = "service_yue_education";
    public static final String EVENT_ID_SERVICE_SM_HOTEL = "service_sm_hotel";
    public static final String EVENT_ID_SERVICE_SM_PARADISE = "service_sm_paradise";
    public static final String EVENT_ID_SERVICE_CUSTOMER_COMPLAINTS = "service_customer_complaints";
    public static final String EVENT_ID_SERVICE_LIVING_EXPENSES = "service_living_expenses";
    public static final String EVENT_ID_SERVICE_HOUSEHOLD_MANAGE = "service_household_manage";
    public static final String EVENT_ID_SERVICE_FACE_ENTRY = "service_face";

    /**
     * This holds "service_myhouse", the same value as EVENT_ID_SERVICE_MY_PROPERTY and the map
     * entry for 我的房产. All three end up as one reported ID.
     */
    public static final String EVENT_ID_ME_SERVICE_PROPERTY = "service_myhouse";
    public static final String EVENT_ID_ME_SERVICE_BILL_PAYMENT = "me_service_bill_payment";
    public static final String EVENT_ID_ME_SERVICE_BILL_COMPLAINT = "mine_wdts";
    public static final String EVENT_ID_ME_SERVICE_BANK_COLLECTION = "mine_yhts";

    /**
     * 开门
     */
    public static final String EVENT_ID_OPENDOOR_RK = "openDoor_rk";
    /**
     * Unlike the other groups, the door-opening IDs here use camel case after the "openDoor"
     * prefix.
     */
    public static final String EVENT_ID_OPENDOOR_SELECT = "openDoor_select";



    public static final String EVENT_ID_MENJIN_JHKSHDJHJ = "menjin_jhkshdjhj";

    public static final String EVENT_ID_MME_SERVICE_BILL_REPAIR = "mine_wdbx";

    /**
     * These six IDs mix camel case and a hyphen ("App-se"). The value must stay character for
     * character as written.
     */
    public static final String EVENT_ID_MALL_MAIN_HOME = "AppHome";
    public static final String EVENT_ID_MALL_MAIN_DOOR = "AppDoor";
    public static final String EVENT_ID_MALL_MAIN_SERVICE = "App-se";
    public static final String EVENT_ID_MALL_MAIN_STORE = "AppSc";
    public static final String EVENT_ID_MALL_MAIN_ME = "AppMe";
    public static final String EVENT_ID_MALL_MAIN_OPENDOOR = "openDoor";
    //     门禁管理-》绑定房屋
    public static final String EVENT_ID_MALL_MAIN_BINDINGHOUSE = "openDoor-bindingHouse";


    /*  * 我的
      */
    public static final String EVENT_ID_ME_SETTING= "mine_set";//  更多 --》设置界面center=Setting
    /**
     * Each settings-page ID shares the "me_set_" prefix. The settings entry itself,
     * EVENT_ID_ME_SETTING, uses "mine_set" instead.
     */
    public static final String EVENT_ID_ME_SET_GRXX= "me_set_grxx";//  更多 --》设置界面center=Setting -》个人信息
    public static final String EVENT_ID_ME_SET_YHXY= "me_set_yhxy";//  更多 --》设置界面center=Setting -》用户协议
    public static final String EVENT_ID_ME_SET_YSZZ= "me_set_yszz";//  更多 --》设置界面center=Setting -》隐私政策
    public static final String EVENT_ID_ME_SET_TSJY= "me_set_tsjy";// 更多 --》设置界面center=Setting -》投诉建议

    public static final String EVENT_ID_ME_SET_BBJC= "me_set_bbjc";//  更多 --》设置界面center=Setting -》版本检查
    public static final String EVENT_ID_ME_SET_XGMM =  "me_set_xgmm";//  更多 --》设置界面center=Setting -》修改密码
    public static final String EVENT_ID_ME_SET_FPTT= "me_set_fptt";//  更多 --》设置界面center=Setting -》发票抬头

    public static final String EVENT_ID_ME_SET_BBXX ="me_set_bbxx";// 更多 --》设置界面center=Setting -》版本详情
    public static final String EVENT_ID_ME_SET_WXJB= "me_set_wxjb";// 更多 --》设置界面center=Setting -》wx解绑
    public static final String EVENT_ID_ME_SET_SHDZ= "me_set_shdz";//  更多 --》设置界面center=Setting -》收货地址



    /**
     * The remaining "mine_" IDs sit outside the settings group.
     */
    public static final String EVENT_ID_MINE_TJZH= "mine_tjzh";



    public static final String EVENT_ID_MINE_WDCW = "mine_wdcw";
    public static final String EVENT_ID_MINE_KPJL = "mine_kpjl";
    public static final String EVENT_ID_MINE_WDKQ = "mine_wdkq";
    public static final String EVENT_ID_MINE_BZZX = "mine_bzzx";

    public static final String EVENT_ID_MINE_BDFC = "mine_bdfc";
    public static final String EVENT_ID_MINE_JBFC = "mine_jbfc";
    public static final String EVENT_ID_MINE_CKCL = "mine_ckcl";
    public static final String EVENT_ID_MINE_BDCL = "mine_bdcl";

    public static final String EVENT_ID_MINE_ZHCK = "mine_zhck";

    public static final String EVENT_ID_MALL_MINE_SMB = "mine_smb";

    // 服务名称 -> 统计事件 ID
    public HashMap serviceMap = new HashMap();

    /**
     * Returns the eagerly built instance with no locking. Class initialization already guarantees
     * that one instance is created and fully constructed before any thread sees it.
     */
    public static UMengEvent getInstance() {
        return instance;
    }

    /**
     * The serviceMap field initializer runs before this constructor body. That is why initMap
     * finds a non-null map to write into.
     */
    private UMengEvent() {
        initMap();
    }

    /**
     * Returns the field itself rather than a copy, so any change a caller makes is seen by every
     * other caller of the singleton. A raw HashMap is returned as Map<String, String> through an
     * unchecked conversion. Looking up a name that initMap never added gives null, as HashMap.get
     * does.
     */
    public Map<String, String> getServiceMap() {
        return serviceMap;
    }

    /**
     * Adds nineteen entries, each under a distinct Chinese service name. A repeated key would
     * silently replace the earlier value through put. Each value is a literal rather than a
     * reference to a constant. For example, get("健康体检") yields "service_jkyj", which equals
     * EVENT_ID_SERVICE_PHYSICAL_EXAMINATION only because both literals match.
     */
    private void initMap() {
        serviceMap.put("生活缴费", "service_living_expenses");
        // This value matches both EVENT_ID_SERVICE_MY_PROPERTY and EVENT_ID_ME_SERVICE_PROPERTY.
        serviceMap.put("我的房产", "service_myhouse");
        serviceMap.put("联系管家", "service_lxhj");
        serviceMap.put("客户投诉", "service_customer_complaints");
        serviceMap.put("人脸录入", "service_face");
        serviceMap.put("访客申请", "service_fksq");
        // This entry maps to the service-screen ID "service_crgl", not to the home-screen value
        // "home_crhl".
        serviceMap.put("出入管理", "service_crgl");
        serviceMap.put("不动产服务", "service_real_estate_services");
        // The map value "service_yue_education" matches the constant
        // EVENT_ID_SERVICE_YUE_EDUCATION. The Chinese key is the name callers look up; the
        // constant's name is not used as a key.
        serviceMap.put("光核教育", "service_yue_education");
        serviceMap.put("世贸酒店", "service_sm_hotel");
        serviceMap.put("世贸乐园", "service_sm_paradise");
        serviceMap.put("健康管理", "service_health_management");
        serviceMap.put("食品生鲜", "service_spsx");
        serviceMap.put("家纺床品", "service_jfcp");
        serviceMap.put("厨房锅具", "service_cfgg");
        serviceMap.put("家用电器", "service_jydq");
        serviceMap.put("家庭洗护", "service_jtxh");
        serviceMap.put("家具百货", "service_jjbh");
        // This key maps to "service_jkyj", while the different key 健康管理 maps to
        // "service_health_management". Callers must pass the exact key text to get the intended
        // ID.
        serviceMap.put("健康体检", "service_jkyj");
    }

}
