/*
 * Collects the SDK's shared values in static fields: server paths that still need a base, absolute
 * addresses built on a fixed base, name strings and integer unlock action codes. Most fields are
 * compile-time constants, so their values are copied into calling classes when those are compiled
 * and changing one needs those callers rebuilt. A small group of non-final statics instead acts as
 * process-wide state that any code can read and overwrite at runtime.
 */
package com.belmevel.sdk.utils;

public class GSConstant {
    /**
     * Constants that start with a slash are paths with no host of their own; callers must prepend
     * a server base before using them.
     */
    public static final String ZONE_LOGO = "/phone/zone/logo";
    public static final String IMDATA = "/phone/im-data";
    public static final String MONTHLY_CARD_PAYMENT_RECORD = "/phone/parking/monthly-card-payment-record";
    public static final String DIANDOU_CUSTOMER = "/phone/diandou/customer";
    public static final String DIANDOU_ACCOUNT = "/phone/diandou/cos-account";
    public static final String DIANDOU_TOKEN = "/phone/diandou/access-token";
    public static final String CANCEL_MONTHLY_CARD_APP = "/phone/parking/cancel-monthly-card-app";
    public static final String NEW_MONTHLY_CARD = "/phone/parking/new-monthly-card-app";
    public static final String MONTHLY_CARD_APP = "/phone/parking/monthly-card-app";
    public static final String USER_CAR_LIST = "/phone/parking/user-car-list";
    public static final String CAR_EXIT_RECORD = "/phone/parking/car-exit-record";
    public static final String SET_UNDISTURBED = "/phone/set_account_undisturbed";
    public static final String DELETE_FACE = "/phone/face_delete";
    public static final String REPORT_FACE = "/phone/face_update";
    public static final String REPORT_FACE_FILE = "/phone/face_upload";//上传人脸图片             REPORT_FACE_FILE
    public static final String GET_USER_FACE_UPLOAD = "/phone/user-face-upload";//获取上传人脸图片token               GET_USER_FACE_UPLOAD
    /**
     * This and GET_USER_FACE_PROPERTY hold an identical path string, but they are separate
     * constants, so editing one leaves the other unchanged.
     */
    public static final String GET_USER_FACE_OPERATION = "/phone/user-face";//获取人脸操作令牌               GET_USER_FACE_OPERATION
    public static final String GET_USER_FACE_PROPERTY = "/phone/user-face";//获取人脸文件属性               GET_USER_FACE_PROPERTY
    public static final String ECURITY_CONFIGURATION = "/phone/ecurity_configuration";//安防设置
    public static final String WEIMOB_GETTOKEN = "/weiMob/getToken";//微盟token
    public static final String USERREGISTERD = "/phone/user_registered";//获取用户注册信息
    /**
     * Unlock action codes are plain ints compared by number, and the three values are distinct;
     * any new code must not reuse one of them.
     */
    public static final int OLD_APPKEY_UNLOCK = 1;//旧方案开门动作
    public static final int APPKEY_UNLOCK = 15;//市场应用方案开锁动作
    public static final int CALL_UNLOCK = 2;//呼叫开锁方案开门动作
    /**
     * Strings with no leading slash, such as this one, are names rather than server paths, and
     * nothing in the class joins them to a base.
     */
    public static final String USERPHONENUMBER = "user_phone_num";

    /**
     * Not final, so any code can replace the empty starting value at runtime, and every reader
     * sees the one process-wide copy.
     */
    public static String WM_TOKEN = "";
    public static final String ACCOUNT = "gs_account";

    public static final String DOMAIN = "gs_server";
    public static final String WELCOMEPAGEISHOW = "welcomepageishow";
    public static final String ISPRIMARY = "gs_is_primary";
    public static final String ZONENAME = "gs_zonename";
    public static final String CURRENT_DEVICES = "current_devices";
    public static final String ROOMNO = "gs_roomno";
    public static final String UNITNO = "gs_unitno";
    public static final String SERVERID = "gs_server_id";
    public static final String USERID = "gs_user_id";
    public static final String SIPSERVER = "gs_sip_server";
    public static final String SIPPWD = "gs_sip_pwd";
    public static final String SIPACCOUNT = "gs_sip_account";
    public static final String TOKENCODE = "gs_tokencode";
    public static final String TOKENAUTH = "gs_tokenauth";
    public static final String ZONECODE = "gs_zonecode";
    public static final String ABLIECLOUDTOKEN = "gs_ablecloudToken";
    public static final String ABLECLOUDUID = "gs_ableclouduid";
    public static final String GUANJIAID = "user_guangjia_id";
    public static final String PROPERTYREADYE = "property_readye";
    public static final String USERUCSTOKEN = "user_ucstoken";
    public static final String BINDCODE = "devcode";
    public static final String BINDMACID = "bind_mac_id";
    public static final String CURRENBINDID = "bind_id";
    public static final String INVITATIONADD = "/phone/invitation_card_add";
    public static final String QRCODE = "/phone/phone_randpwd_gen";//随机密码
    public static final String ROOMLIST = "/phone/phone_call";
    public static final String GETGUANJIAID = "/phone/phone_call_butler";
    public static final String SACCOUNTCODES = "/phone/phone_smscode";
    public static final String SVERIFYCODES = "/phone/phone_login";
    public static final String USERINFOR = "/phone/phone_auth";
    public static final String LOGOUT = "/phone/phone_logout";
    public static final String ONE_KEY_LOGIN = "/phone/one_key_login";
    public static final String GETROOMLIST = "/phone/user_room_list";
    public static final String ADDZONE = "/phone/user_room_add";
    public static final String ACCOUNTINFO = "/phone/phone_account_list";
    public static final String ADDSUBACCOUNT = "/phone/phone_subaccount_add";
    public static final String DELETESUBACCOUNT = "/phone/phone_subaccount_del";
    public static final String GETACCOUNTCODE = "/phone/phone_generate_validatecode";

    public static final String ROOMINFO = "/phone/phone_ownerroom_list";

    public static final String GETCALLVERSION = "/pstn/find_call_version";
    public static final String FEEDBACKMESSAGE = "/pstn/report_feedback";//提交反馈信息
    public static final String ALLPHONENUM = "/pstn/all_phonenum";//获取设备电话接口
    public static final String ALLINDOORDEV = "/pub/all_indoor_dev";//获取所有室内机
    public static final String ALLOUTDOORDEV = "/pub/all_outdoor_dev";//获取所有室外机
    public static final String PROPERTY = "/pub/pub_notice_list";//获取所有物业消息

    //云视频接口
    public static final String OUTDOORLIST = "/phone/phone_outdoor_list";
    public static final String GETTKEYPAKAGE = "/phone/phone_getall_outdoor";
    public static final String UNLOCK = "/phone/phone_msgforward";//开门接口
    public static final String ADDOWN = "/pub/pub_ad_download";//广告下载接口
    public static final String ADLIST = "/pub/pub_ad_fileInfo";//广告文件信息接口

    public static final String GETZONELIST = "/phone/phone_zone_list";//获取小区列表
    public static final String AUTOLOGIN = "/phone/phone_tokenlogin";//token登录

    /**
     * NEWDOMAIN carries scheme, host and port with no trailing slash, while WAYDOMAIN ends in a
     * slash; a slash-led path appended to WAYDOMAIN would give a double slash.
     */
    public final static String NEWDOMAIN = "http://cloud.example:9009";
    public final static String WAYDOMAIN = "http://203.0.113.10:9009/";

    /**
     * These constants concatenate NEWDOMAIN in a constant expression, so they are already absolute
     * URLs and must not be given another base; changing NEWDOMAIN changes all of them together.
     */
    public static final String GETSHARECODE = NEWDOMAIN + "/jh-cloud/get_sharecode";//获取分享码

    public static final String USERREGISTER = NEWDOMAIN + "/jh-cloud/user-register";//用户注册
    public static final String UNBINDSUBACCOUNT = NEWDOMAIN + "/jh-cloud/authorize-unbind";//解除绑定子账号
    public static final String SCANQRCODEBIND = NEWDOMAIN + "/jh-cloud/bind-device";//扫描二维码绑定
    public static final String AUTHORIZATION_BIND = NEWDOMAIN + "/jh-cloud/authorize-bind";//授权绑定子账号
    public static final String GETSUBACCOUNTS = NEWDOMAIN + "/jh-cloud/get_subaccounts";//获取子账号列表
    public static final String GETUSERSWITHDEVICES = NEWDOMAIN + "/jh-cloud/get_users";//获取设备下的所有的用户
    public static final String GETBINDDEVICES = NEWDOMAIN + "/jh-cloud/get_devices";//获取用户下的设备
    public static final String UNBINDDEVICE = NEWDOMAIN + "/jh-cloud/unbind-device";//解绑设备
    public static final String SETUSEDEVICE = NEWDOMAIN + "/jh-cloud/set_use_device";//设置当前的设备
    public static final String WITHCODEBIND = NEWDOMAIN + "/jh-cloud/sharecode_bind";//通过分享码绑定
    public static final String ALERT_LIST = NEWDOMAIN + "/push/to_urgent_list";//获取紧急消息列表
    public static final String COUNT_ALERT = NEWDOMAIN + "/push/count_unread";//获取紧急消息未读数
    public static final String READ_UNREAD_MESSAGE = NEWDOMAIN + "/push/read_unread_message";//主动设置消息已读
    public static final String TO_LIST = NEWDOMAIN + "/push/to_list";//获取消息列表
    public static final String TO_UNREAD_LIST = NEWDOMAIN + "/push/to_unread_list";//获取未读消息列表

    /**
     * Name strings for the DD values; the dd_ prefix keeps them apart from the gs_ names above.
     */
    public static final String DD_SERVERURL = "dd_serverurl";
    public static final String DD_PID = "dd_pid";
    public static final String DD_TOKEN = "dd_token";
    public static final String DD_APPIDENTIFIER = "dd_appidentifier";
    public static final String DD_PASSWORD = "dd_password";
    public static final String DD_MOBILE = "dd_mobile";

    /**
     * Relative paths again, like those before the NEWDOMAIN block.
     */
    public static final String YSSUBTOKEN = "/yinshi/get_subtoken";//获取子账号token
    public static final String GET_INDOOR_LIST = "/phone/getZoneDeviceInfoList";//获取所有室内机
    public static final String CAMERA_LIST = "/phone/camera/list";//获取摄像头列表
    public static final String CCTV_CONFIG = "/phone/cctv/config";//获取监控配置

    public static final String GET_USER_FACES = "/phone/user-faces";

    /**
     * These agreement pages carry their host inline, so they do not follow changes to NEWDOMAIN.
     */
    public static final String URL_USERAGREEMEN = "http://www.example:9090/external/userAgreement";//用户协议
    public static final String URL_PRIVACY = "http://www.example:9090/external/privacy";//隐私协议
    /**
     * Mutable session fields: gid, mqToken, loginToken and tokencode start as null, while appId
     * and appSecret start empty, so readers must handle null for some fields and empty for others.
     */
    public static String gid ;
    public static String mqToken ;
    /**
     * Starts at -1 rather than Java's default of zero, and code that tests for -1 will see that
     * value until something assigns the field.
     */
    public static int mqUid = -1;
    public static String loginToken;
    public static String tokencode;
    public static String appId = "";
    public static String appSecret = "";

    /**
     * Flag and setting names; like the gs_ names they carry no slash and are not joined to a
     * server base.
     */
    public final static String IS_KICK_OUT = "isKickOut";
    public final static String HAS_MISS_CALL_SET = "hasMissCallSet";
    public final static String UNDISTURBED = "undisturbed";
    public final static String UNDISTURBED_APP = "undisturbedApp";//(app)Y开启,N关闭
    public final static String UNDISTURBED_PHONE = "undisturbedPhone";//(短信)Y开启,N关闭
    public static final String CALLTEMPTIME = "calltemptime";
    public static final String CALL_VERSION = "callVersion";
    public static final String IS_OPEN_NEW_BLE = "isOpenNewBle";
    /**
     * A relative path again, even though it sits among name strings.
     */
    public static final String GETREGISTERCODE = "/phone/get_verification_code";//获取用户手机验证码   GETREGISTERCODE
}
