/*
 * Holds the string keys and integer request codes that other classes use by name instead of
 * repeating literals. The string fields name stored or cached items such as tokens, the server
 * address, user info and home-page data, and two of them are dotted action-style strings. The int
 * fields are request-type codes, and each one's trailing comment says which call it labels. Every
 * field is public static final with a literal initializer, so the Java compiler copies the value
 * into each class that reads it, and a changed value only reaches other classes once they are
 * recompiled. The codes are not unique: several pairs and groups share one value, as noted where
 * they occur.
 */
package com.belmevel.sdk.constant;

/**
 * Has only constants, with no instance state, no methods and nothing computed at run time.
 */
public class BlkConstant {
    /**
     * Two places agree on an item only if their key strings are equal, so editing one of these
     * texts changes which item every user of the constant reads or writes after a rebuild.
     */
    public static final String SP_KEY_TOKEN = "token";
    public static final String SP_KEY_ACCESS_TOKEN = "access_token";
    public static final String SERVER_URL = "server_url";
    public static final String IS_FIRST_INSTALL = "is_first_install";
    public static final String START_APP_ADVERT = "start_app_advert";
    public static final String HOME_APP_ADVERT = "home_app_advert";
    public static final String HOME_APP_CONFIG = "home_app_config";
    public static final String HOME_APP_WEATHER = "home_app_weather";
    public static final String HOME_APP_MSG_CARD = "home_app_msg_card";
    public static final String SP_KEY_USER_INFO = "user_info";
    public static final String BIND_HOUSE_PK_NO = "bind_house_pk_no";
    /**
     * These two are dotted strings rather than plain keys. Java compares strings by content with
     * equals, so a matching side must use exactly the same text.
     */
    public static final String GOTO_MALL = "com.goto.mall";
    public static final String ORDER_INFO_ACTION = "com.me_setting";
    public static final int PWD_SHORTEST_LENGTH = 6; // 密码最短长度
    public static final String APP_VERSION = "app_version";
    public static final String HOME_HOT_GOODS = "home_hot_goods";
    public static final int TIME_INTERVAL_OF_EXIT_APP = 1500;//连按两次退出app的时间间隔
    public static final int TYPE_OF_TRY_MORE_THIRD = 1000; // 多种登录方式的点击
    /**
     * TYPE_OF_GET_TOKEN is 1 and TYPE_OF_LOGIN is 0, the lowest codes here. Small numbers, 1000s,
     * 2000s and 3000 are mixed rather than grouped by feature, so check a new code against every
     * existing value, not just the largest one.
     */
    public static final int TYPE_OF_GET_TOKEN = 1; // 获取token
    public static final int TYPE_OF_LOGIN = 0; // 核心登录
    /**
     * 1007 is also the value of TYPE_OF_GET_LAST_ANNOUNCEMENT and TYPE_OF_PROPERTYPAY_ONLINE. Code
     * that compares a type with == cannot tell these three apart, and a Java switch cannot list
     * two of them as separate case labels because duplicate case constants do not compile.
     */
    public static final int TYPE_OF_SMS_LOGIN = 1007; // 短信登录
    public static final int TYPE_OF_REGISTER = 3; // 注册
    //获取地区码
    public static final int TYPE_OF_GET_PROVINCES = 4; // 获取省/市/区
    public static final int TYPE_OF_GET_ALL_CITIES = 1011; // 获取所有城市
    public static final int TYPE_OF_CHECK_REGISTER_NAME = 2; // 检查用户名是否占用
    public static final int TYPE_OF_GET_BIND_AREA = 5; // 获取手机归属地
    /**
     * 2023 is shared with TYPE_OF_WX_ACCESS_TOKEN, TYPE_OF_GET_MEMBERMSG_LIST_BY_TYPE_CODE and
     * TYPE_OF_GET_UBIT_CHANGEHIS, so four names carry one value.
     */
    public static final int TYPE_OF_GET_TOP_ACTIVITY_CALENDAR = 2023;//获取置顶活动信息
    public static final  int TYPE_OF_GET_WEATHER_FROM_LOCATION=51;//获取天气
    public static final  int TYPE_OF_GET_BIND_AREA_CURRENT=63;//获取当前城市
    //开锁匙获取数据
    public static final int TYPE_OF_GET_LOCK_DOOR_KEY_LIST = 1003;//获取锁门钥匙
    /**
     * This has the same value as TYPE_OF_GET_TOP_ACTIVITY_CALENDAR above. TYPE_OF_WX_USER_INFO, on
     * the next line, is 2024 and is used only once.
     */
    public static final int TYPE_OF_WX_ACCESS_TOKEN = 2023; // 获取微信access token
    public static final int TYPE_OF_WX_USER_INFO = 2024; // 获取微信用户信息
    public static final int TYPE_OF_BIND_USER_INFO = 55; //   绑定用户信息响应
    public static final int TYPE_OF_CHANGE_DOOR_NAME = 7; // 改锁名
    public static final int TYPE_OF_SUCCESS_OPEN_DOOR = 8; // 开门成功
    public static final int TYPE_OF_GET_HOME_ADVERT = 9; // 获取首页广告
    public static final int TYPE_OF_APPLY_KEY = 10; // 申请临时钥匙
    public static final int TYPE_OF_GET_ORDER = 11; // 获取订单
    public static final int TYPE_OF_BIND_PHONE = 12; // 提交绑定手机号码
    public static final int TYPE_OF_DEFAULT_LOGIN = 13; // 默认登录
    public static final int TYPE_OF_GET_PALY_ACCOUNT = 14; // 获取支付宝账号
    public static final int TYPE_OF_GET_DEFAULT_MALL = 15; // 获取默认商城
    public static final int TYPE_OF_GET_NAME_MALL = 16; // 获取商城名称
    public static final int TYPE_OF_GET_TYPE_MALL = 17; // 根据商城获取类型
    public static final int TYPE_OF_MALL_GET_FREIGHT = 18; // 获取商城运费
    public static final int TYPE_OF_MALL_GET_SHOP_CART_COUNT = 19; // 获取购物车商品数量
    public static final int TYPE_OF_MALL_ADD_CART = 20; // 加入购物车中商品选择
    public static final int TYPE_OF_MALL_SORT = 21; // 商城分类
    public static final int TYPE_OF_MALL_CATEPKNO = 22; // 商城分类
    public static final int TYPE_OF_MALL_COLLECTION = 23; // 添加商城收藏
    public static final int TYPE_OF_MALL_BUY_NOW = 24; // 添加商城立即购买
    public static final int TYPE_OF_MALL_CHECK_IF_COLLECTION = 25; // 检查商品是否已收藏
    public static final int TYPE_OF_ME_GET_ORDER_INFO = 26; // 根据orderNo获取订单
    public static final int TYPE_OF_UPLOAD_IMG = 27; // 上传图片
    public static final int TYPE_OF_BIND_CLIENTID = 28; // 绑定clientId
    public static final int TYPE_OF_LOGIN_OUT = 29; // 注销登录
    public static final int TYPE_OF_CHANGE_PWD = 30; // 修改密码
    public static final int TYPE_OF_GET_COLLECTION_COUPON = 31; // 领取优惠券
    public static final int TYPE_OF_GET_SMS = 32; // 获取短信
    public static final int TYPE_OF_GET_REPAIR_TIME = 33; // 获取维修时间
    public static final int TYPE_OF_SAVE_REPAIR = 34; // 提交维修内容
    public static final int TYPE_OF_HOUSE_RENT_GET_INFO = 35; // 租房获取信息
    public static final int TYPE_OF_HOUSE_RENT_GET_DIRECTION = 36; // 租房获取房间方向
    public static final int TYPE_OF_SUGGESTION_SAVE = 37; // 保存投诉建议
    public static final int TYPE_OF_HOUSE_RENT_SHARE_SAVE = 38; // 租房分享出现保存信息
    public static final int TYPE_OF_GET_COLLECTION_LIST = 39; // 获取收藏列表
    public static final int TYPE_OF_GET_COLLECTION_MALL_GOOD_LIST = 40; // 获取商城收藏列表
    public static final int TYPE_OF_GET_CHAT_CONTACT = 41; // 获取微聊会话列表
    public static final int TYPE_OF_GET_CHAT_SCOPE = 42; // 获取微聊区域
    public static final int TYPE_OF_GET_CHAT_CITY = 43; // 获取微聊城市
    /**
     * 48 is shared with TYPE_OF_CHAT_SEND_MSG below, so the address lookup and sending a message
     * carry the same code. Apart from this entry, the chat codes 41 to 50 run in order.
     */
    public static final int TYPE_OF_GET_CHAT_ADDRESS = 48; // 获取微聊地址
    public static final int TYPE_OF_SAVE_CHAT_ADDRESS = 44; // 保存微聊地址
    public static final int TYPE_OF_UPLOAD_CHAT_IMG_FILE = 45; // 上传聊天图片
    public static final int TYPE_OF_UPLOAD_CHAT_VOICE_FILE = 46; // 上传聊天音频
    public static final int TYPE_OF_GET_CHAT_CUSTOMER_SERVICE = 47; // 获取智能客服
    public static final int TYPE_OF_CHAT_SEND_MSG = 48; // 发送消息
    public static final int TYPE_OF_DELETE_CHAT_CONTACT = 49; // 删除会话列表
    public static final int TYPE_OF_ADD_CHAT_CONTACT = 50; // 添加微聊
    public static final int TYPE_OF_GET_SUGGESTION_LIST = 52;//投诉建议列表信息获取
    public static final int TYPE_OF_SAVE_SUGGESTION = 53;//意见保存条件 建议投诉 或者返回的用户信息
    public static final int TYPE_OF_GET_SUGGESTION_REVIEW_LIST = 54;//获取投诉建议评论列表
    public static final int TYPE_OF_CHECK_IF_BINDED = 1015;//检测是否绑定
    /**
     * These three codes are described only by their names. 2025, 2026 and 2027 each appear only
     * once in this class.
     */
    public static final int TYPE_OF_BIND_UNION_ID = 2027;
    public static final int TYPE_OF_VERIFY_UNION_ID = 2025;
    public static final int TYPE_OF_GET_VERIFY_CODE = 2026;


    public static final int TYPE_OF_PROPERTY_NOTICE = 2010; //物业通告列表
    public static final int TYPE_OF_SIGN_DAY = 2013;//签到
    public static final int TYPE_OF_GET_PART_BY_COMMUNITY = 1228;//获取部分广告
    public static final int TYPE_OF_RECHARGE_UBIT = 2017;  //充值优币
    public static final int TYPE_OF_GET_UBIT_COUNT = 2018; //优币详情
    public static final int TYPE_OF_PAY_BY_UBIT = 2019; //优币支付
    public static final int TYPE_OF_SIGN_RULE = 2012; //积分规则
    public static final int TYPE_OF_SIGN_HISTORY = 2015;
    public static final int TYPE_OF_SIGN_WEEK = 2014;//每周签到
    public static final int TYPE_OF_GET_CARD_CONFIG = 2011;
    /**
     * This is the second field with the value 1007. See TYPE_OF_SMS_LOGIN.
     */
    public static final int TYPE_OF_GET_LAST_ANNOUNCEMENT = 1007; // 获取最新公告
    public static final int TYPE_OF_HOUSE_RENT_INFO = 2001; // 租房看房公告
    public static final int TYPE_OF_UPLOADER_FILE = 2002; // 上传文件
    public static final int TYPE_OF_GET_START_ADVERT = 1009; // 获取启动页广告
    public static final int TYPE_OF_GET_HOUSE_ADVERTISING = 2028;//获取房屋广告
    public static final int TYPE_OF_GET_UPDATE_INFO = 1008; // app升级
    public static final int TYPE_OF_GET_HELP_LIST = 1001;//获取帮助列表
    public static final int TYPE_OF_GET_HOMEPAGE_CONFIG = 100; // 获取首页设置的配置
    public static final int TYPE_OF_GET_NEWS_LIST = 2055; // 获取新闻列表
    /**
     * 2008 is shared with TYPE_OF_PAY_PROPERTY_PAYINFO further down.
     */
    public static final int TYPE_OF_GET_ANNOUNCEMENT_LIST = 2008;// 公告列表
    public static final int TYPE_OF_GET_MSG_CARD_IGNORE = 2036; // 忽略消息卡片
    public static final int TYPE_OF_PAY_ONLINE = 1002; // 在线支付
    public static final int TYPE_OF_SHARE_DOOR_KEY = 1005; // 分享锁匙
    public static final int TYPE_OF_APPLYING_KEY = 1004; // 申请锁门钥匙
    /**
     * 1006 is shared with TYPE_OF_GET_HOUSEKEEPER_INFO further down.
     */
    public static final int TYPE_OF_PROPERTY_SERVICE = 1006; // 获取物业种类服务
    public static final int TYPE_OF_GET_LATEST_MSG_CARD = 2035; //获取最新消息卡片
    public static final int TYPE_OF_REPAIR_RECORD_STATUS = 2003;
    public static final int TYPE_OF_REPAIR_RECORD_LIST = 2004; // 报修记录列表
    public static final int TYPE_OF_REPAIR_RECORD_DETAIL = 2007;
    public static final int TYPE_OF_SAVE_SUGGESTION_REVIEW = 2005; // 保存投诉建议评论
    public static final int TYPE_OF_REPAIR_EVALUATE = 2006; // 维修去评价
    public static final int TYPE_OF_PAY_PROPERTY_PAYINFO = 2008; // 物业缴费信息
    /**
     * This is the third field with the value 1007, alongside TYPE_OF_SMS_LOGIN and
     * TYPE_OF_GET_LAST_ANNOUNCEMENT.
     */
    public static final int TYPE_OF_PROPERTYPAY_ONLINE = 1007; // 物业付费
    public static final int TYPE_OF_SUGGESTION_DETAIL = 2009;//投诉建议的详细信息
    public static final int TYPE_OF_GET_LATEST_MSG = 102; // 获取最新的物业消息
    public static final int TYPE_OF_GET_HOUSEKEEPER_INFO = 1006; // 获取管家的信息
    public static final int TYPE_OF_PROPERTY_PAY = 56;//管家里的物业缴费
    public static final int TYPE_OF_RECHARGE_PAY= 59; //优充值后调用
    public static final int TYPE_OF_GET_COMPLAINT_CODE = 58; //投诉码
    public static final int TYPE_OF_GET_COMPLAINT_DETAIL_FROM_PK = 60; //根据投诉code或pk no
    public static final int TYPE_OF_CHECK_PAY_CHANEL = 61; //检测支付渠道
    public static final int TYPE_OF_REPAIR_PAY = 62;//维修付费
    /**
     * 3000 is the largest code in the class. The next largest is 2055, for the news list.
     */
    public static final int TYPE_OF_ABORT_REPAIR = 3000;//取消报修
    public static final int TYPE_OF_ONE_KEY_OPEN=57;//一体机的钥匙列表
    public static final int TYPE_OF_GET_RENTAL_CUSTOMER_FOR_CHAT = 2031;
    public static final int TYPE_OF_GET_CONSULTANT_FOR_CHAT = 2029;
    public static final int TYPE_OF_GET_RENTAL_PHONE = 2030;
    public static final int TYPE_OF_GET_INDEX_NEWS_LIST= 2037;//获取首页新闻列表


    public static final int TYPE_OF_GET_MYINFO = 2034;
    public static final int TYPE_OF_GET_PROPERTY_FEE_MSG = 2033;//获取物业费用信息
    /**
     * Codes 100 to 104 form one run: 100 home-page config, 101 hot goods, 102 latest property
     * message, 103 message list by type code and 104 read-status update. This name and the next
     * two drop the OF_ part of the usual prefix.
     */
    public static final int TYPE_UPDATE_READ_STATUS_BY_MESSAGE_ID = 104;
    public static final int TYPE_GET_HOT_GOODS=101;//获取热卖商品信息
    public static final int TYPE_GET_MSG_LIST_BY_TYPE_CODE=103;//根据类型码获取消息列表

    /**
     * This is the fourth field with the value 2023. See TYPE_OF_GET_TOP_ACTIVITY_CALENDAR.
     */
    public static final int TYPE_OF_GET_MEMBERMSG_LIST_BY_TYPE_CODE = 2023;
    public static final int TYPE_OF_GET_LINLIN_LOCK_DOOR_KEY_LIST = 2039; // 获取林林锁门钥匙(我的子钥匙列表)

    public static final int TYPE_OF_GET_MY_BASIC = 2038;



    public static final int TYPE_OF_GET_HOUSE_ADVERTISING_DETAIL = 2032;//获取房屋广告详情
    /**
     * This is the last of the four fields equal to 2023. The neighbouring codes 2020, 2021, 2022
     * and 2016 are each used only once.
     */
    public static final int TYPE_OF_GET_UBIT_CHANGEHIS = 2023 ;          // 获取优币变动记录
    public static final int TYPE_OF_GET_INTEGRAL = 2021 ;               // 积分
    public static final int TYPE_OF_GET_PAY_HISTORY = 2020 ;           // 积分支付记录
    public static final int TYPE_OF_GET_ACTIVITY_CALENDAR = 2016 ;      // 获取首页活动提示信息
    public static final int TYPE_OF_EXCHANGE_COINS_BY_BONUS = 2022;
    /**通过林林小区id取吾付平台所需的小区机构id*/
    public static final int TYPE_OF_GET_COMMUNITY_BY_AREA = 1018;
    /**
     * The owner-audit codes 1019, 1020 and 1021 follow 1018 for the community lookup, with no gaps
     * and no repeats.
     */
    public static final int TYPE_OF_OWNER_APPLY_AUDIT = 1019;//林林审核申请用户的信息
    public static final int TYPE_OF_OWNER_EJECT_AUDIT = 1020;//驱逐业主的信息
    public static final int TYPE_OF_OWNER_RE_AUDIT = 1021;//再次审核业主申请的信息
    /**林林相关信息*/
    public static final int TYPE_OF_GET_BINDING_LIST = 1010;//登记表信息的获取
    public static final int TYPE_OF_DELETE_MEMBER_BINDING = 1014;//删除 登记表信息

    /**
     * Pass is 1017 and refuse is 1016, the reverse of their declaration order. Compare against the
     * named fields rather than assuming the first declared code is the smaller one.
     */
    public static final int TYPE_OF_TENANT_PASS = 1017; //租户审核通过
    public static final int TYPE_OF_TENANT_REFUSE = 1016;//租户审核拒绝

    // 通过匹配地址保存编号
    public static final int TYPE_OF_GET_BINDING_ADDRESS_UNDER_MY_HOUSE = 1022;//通过userInfo表保存编号获取iuser和ihis信息
    /**
     * 1012 and 1013 fill the gap between the registration-list fetch (1010) and delete (1014). The
     * value 1011 in that range belongs to TYPE_OF_GET_ALL_CITIES.
     */
    public static final int TYPE_OF_SAVE_OR_UPDATE_BINDING = 1012;//登记表的保存或更新
    public static final int TYPE_OF_UPDATE_DEFAULT_BINDING = 1013;//更新默认登记信息
    /**
     * Each value from 1010 to 1023 is used exactly once in this class. A new code in this family
     * can therefore start at 1024 without clashing with anything declared here.
     */
    public static final int TYPE_OF_GET_MATCHING_ADDRESS_BY_LL = 1023;
}
