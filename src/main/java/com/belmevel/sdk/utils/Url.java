/*
 * Holds the app's web-page and server-API addresses as public static strings, most of them built
 * by joining a path onto WEB_HOST or HTTP_HOST, which are WEB_BASE plus "front/" or "app/". Static
 * initializers compute each derived string once, in declaration order, from whatever WEB_BASE
 * holds when the class loads. To move the app to another server, assign WEB_BASE and then call
 * getInstance().init(). That call reassigns the two hosts first and then rebuilds most derived
 * strings from them. Reassigning WEB_BASE alone changes no other field. The singleton holds no
 * state of its own, and its only instance method is init().
 */
package com.belmevel.sdk.utils;

/**
 * Every address field is static, so the one instance matters only as the receiver for init();
 * readers use the fields directly as Url.LOGIN and so on.
 */
public class Url {
	/**
	 * Stays null until the first getInstance() call. After that it holds the single instance for
	 * the rest of the process, since nothing here resets it.
	 */
	private static Url mInstance = null;
	/**
	 * Private so that getInstance() is the only way to obtain an instance.
	 */
	private Url(){}

	/**
	 * Lazily creates the instance on first use and returns that same object on every later call.
	 */
	public static Url getInstance() {
		// Locks on the class object on every call, not just the first, so the null check and the
		// creation happen as one step and two threads cannot each build an instance.
		synchronized (Url.class) {
			if (mInstance == null) {
				// Runs at most once, because later callers find the field already set while
				// holding the same lock.
				mInstance = new Url();
			}
		}
		// Read after the lock is released; by this point the block above has guaranteed the field
		// is non-null.
		return mInstance;
	}

	/**
	 * Root of every host-derived address, and it must end in "/" because the concatenations below
	 * add no separator. For a base without the slash, WEB_HOST would become base + "front/" with
	 * no "/" between them. Changing this field affects other fields only when init() runs next.
	 */
	public static String WEB_BASE = "https://app.example/";
	
	/**
	 * Evaluated once at class load from WEB_BASE's value at that moment. Java runs static
	 * initializers in textual order, so WEB_BASE must stay declared above this line. For a base B,
	 * this is B + "front/", and web-page fields below become B + "front/" + path.
	 */
	public static String WEB_HOST = WEB_BASE + "front/";
	
	/**
	 * Prefix of the server-API endpoints below, equal to the base plus "app/". For example, LOGIN
	 * comes out as base + "app/AppLogin/login".
	 */
	public static String HTTP_HOST = WEB_BASE + "app/";
	
	/**
	 * 烟雨url
	 */
	public static String WEB_YY =  "http://shake.example/CommonTouch/Locale/Shake/sea_app/index.html";

	/**
	 * 首页个人链接信息
	 */
	public static String WEB_LINK_MINE_BONUS = WEB_HOST+"members/myprofile/myBonus.do";//奖励金

	/**
	 * Each WEB_HOST-based field is written twice, here and again in init(). If the path is edited
	 * in only one place, the address differs before and after init() runs.
	 */
	public static String WEB_LINK_MINE_PROPERTY = WEB_HOST + "company/company.do";// 企业
	public static String WEB_LINK_MINE_CARD = WEB_HOST + "forum/member/memberNewsIndex.do";// 我的自发
	public static String WEB_LINK_MINE_ACTIVITY = WEB_HOST + "forum/member/memberParticipantNewsIndex.do";// 我参加的活动
	/**
	 * Holds exactly the same address as WEB_LINK_FOLLOW_MINE below, and init() assigns both the
	 * same path again. They are still separate fields, so reassigning one leaves the other
	 * unchanged.
	 */
	public static String WEB_LINK_MINE_FOLLOW = WEB_HOST + "forum/member/index.do";// 我的关注
	public static String WEB_LINK_FOLLOW_MINE = WEB_HOST + "forum/member/index.do";// 关注我的

	public static String WEB_LINK_MINE_COLLECTION = WEB_HOST+"collection/list.do";//我的收藏
	/**
	 * Starts as a full literal address with a "#" route, not built from WEB_BASE. init() replaces
	 * it with WEB_HOST + "members/myprofile/myOrder.do", so the value before and after init()
	 * points to different pages.
	 */
	public static String WEB_LINK_MINE_ORDER = "https://app.example/gc/#/mall/order"; // 我的订单
	/**
	 * Like the order link, this starts as a fixed literal, and init() reassigns it to WEB_HOST +
	 * "shopcart/list.do". Code that reads it before init() gets the "#" route, and code that reads
	 * it afterwards gets the WEB_HOST page.
	 */
	public static String WEB_LINK_MINE_SHOPPING_CAR = "https://app.example/gc/#/mall/car/list";//购物车
	public static String WEB_LINK_MINE_TOCOUPON = WEB_HOST + "coupon/toCoupon.do";//我的优惠券
	public static String WEB_LINK_ADDRESS = WEB_HOST + "address/list.do";// 地址管理url

	/**
	 * 首页其他URL
	 */
	public static String WEB_LINK_MINE_NEIGHBORHOOD = WEB_HOST + "forum/news/index.do?";// 邻声
	/**
	 * Starts as a fixed "#" route and becomes WEB_HOST + "goods/gotoMallIndex.do?" once init()
	 * runs. The trailing "?" lets query parameters be appended directly in both forms.
	 */
	public static String WEB_LINK_SHOP = "https://app.example/gc/#/mall?"; // 商城首页
	/**
	 * init() rebuilds this field, but not the two hash-route links below it. They keep the
	 * address fixed when the class loaded, even after WEB_BASE changes.
	 */
	public static String WEB_LINK_SURROUNDING_BUSINESS = WEB_HOST + "surroundingBusiness/index.do?";   //周边商家
	/**
	 * The "?" here comes after the "#", so anything appended to it belongs to the URL fragment.
	 * Browsers keep the fragment on the client and do not send it in the HTTP request.
	 */
	public static String WEB_LINK_GOODS_SPECIALOFFERS = "https://app.example/gc/#/mall/list/spec?";// 特惠商品详情
	public static String WEB_LINK_GOODS_GROUPBUY ="https://app.example/gc/#/mall/list/pick?";    // 采购团
	/**
	 * A trailing "?" on this and the neighbouring links means parameters can be appended as
	 * name=value pairs with no separator added. Links without it, such as
	 * WEB_LINK_MALL_GOOD_BUY_NOW, need their own "?" before any query.
	 */
	public static String WEB_LINK_COMMUNITYRESEARCH = WEB_HOST + "communityResearch/index.do?";// 问卷调查
	public static String WEB_LINK_REPAIR_RECODERS = WEB_HOST + "repair/repairList.do?";// 维修记录
	public static String WEB_LINK_FEEDBACK_COMMIT = WEB_HOST + "feedback/gotoForm.do?";// 意见反馈
	/**
	 * No trailing "?", unlike most of the WEB_HOST links around it, so a query string added to
	 * this one must begin with "?".
	 */
	public static String WEB_LINK_MALL_GOOD_BUY_NOW = WEB_HOST + "appOrder/BuyImmediately.do"; //立即购买
	/**
	 * The three links from here down end in "?" and are rebuilt in init() with identical paths.
	 */
	public static String WEB_LINK_BY_ORDERSPKNO = WEB_HOST + "order/view.do?";   // 完整查看订单
	public static String WEB_LINK_BY_MY_PAY_SUCCESS = WEB_HOST + "payController/paySuccess.do?";   // 支付完成
	public static String WEB_LINK_BY_MY_INFO = WEB_HOST + "members/myprofile/myInfo.do?";   // 完整信息（客户端的"信息"按钮）
	/**
	 * 新闻
	 */
	public static String WEB_LINK_BY_NEWS_LIST = WEB_HOST+"city/news/list.do?";

	/**
	 * 物业缴费列表
	 */
	public static String WEB_LINK_PROPERTY_PAYMENT_LIST = WEB_HOST + "ppPropertyPayment/list.do?";
	
	/**
	 * 获取Token
	 */
	public static String GET_TOKEN = HTTP_HOST + "AppLogin/getToken";
	/**
	 * 登录接口
	 */
	public static String LOGIN = HTTP_HOST + "AppLogin/login";
	/**
	 * sms 登录接口
	 */
	public static String SMS_LOGIN = HTTP_HOST + "AppLogin/nopwd/login.do";
	/**
	 * 校验unionID
	 */
	public static String VERIFY_UNION_ID = HTTP_HOST + "wxLogin/verifyUnionid.do";
	/**
	 * 获取手机验证码
	 */
	public static String GET_VERIFY_CODE = HTTP_HOST + "wxLogin/getVerifyCode.do";
	/**
	 * 绑定接口
	 */
	public static String BIND_UNION_ID = HTTP_HOST + "wxLogin/bindUnionid.do";
	/**
	 * 默认登录接口
	 */
	public static String DEFAULT_LOGIN = HTTP_HOST + "AppLogin/defaultLogin.do";
	/**
	 * 获取首页配置信息
	 */
	public static String GET_HOMEPAGE_CONFIG = HTTP_HOST + "homePage/getHomePageConfig.do";

	/**
	 * 获取首页商城热销商品
	 */
	public static String GET_HOT_GOODS = HTTP_HOST + "appGoods/getHotGoods.do";
	
	/**
	 * 根据会员标识获取最新一条消息
	 */
	public static String GET_LATEST_MSG = HTTP_HOST + "appMessage/member/getLatestMsg.do";
	
	/**
	 * 根据会员标识获取最新一条卡片消息
	 */
	public static String GET_LATEST_MSG_CARD = HTTP_HOST + "appMessage/member/getLatestMsgCard.do";
	
	/**
	 * 根据会员标识获取忽略最新消息
	 */
	public static String GET_MSG_CARD_IGNORE = HTTP_HOST + "appMessage/member/getMsgcardIgnore.do";
	
	/**
	 * 根据会员标识类型查询消息列表
	 */
	public static String GET_MSG_LIST_BY_TYPE_CODE = HTTP_HOST + "appMessage/member/getMemberMsgListByTypeCode.do";
	
	/**
	 * 根据消息标识更改阅读状态
	 */
	public static String UPDATE_READ_STATUS_BY_MESSAGE_ID = HTTP_HOST + "appMessage/member/updateReadStatusByMessageId.do";
	
	/**
	 * 保存维修申请记录
	 */
	public static String SAVE_REPAIR = HTTP_HOST + "repair/api/owner/submitApplication.do";
	
	/**
	 * 查询我的维修记录各个进行中的数目
	 */
	public static String REPAIR_RECORD_STATUS = HTTP_HOST + "repair/api/owner/countVisibleRepairRecordStatus.do";
	
	/**
	 * 查询我的维修列表
	 */
	public static String REPAIR_RECORD_LIST = HTTP_HOST + "repair/api/owner/applicationRecord/get.do";
	
	/**
	 * 查询服务记录详细信息 
	 */
	public static String REPAIR_RECORD_DETAIL = HTTP_HOST + "repair/api/repairInfo/get.do";
	
	/**
	 * 提交服务评价
	 */
	public static String SAVE_REPAIR_EVALUATE = HTTP_HOST + "repair/api/appraisal/submit.do";
	
	/**
	 * 维修支付
	 */
	public static String PAY_REPAIR = HTTP_HOST + "repairPayment/gotoPay.do";
	
	/**
	 * 取消维修(服务取消)
	 */
	public static String ABORT_REPAIR = HTTP_HOST + "repair/api/agree/abortRepair.do";

	/**
	 * 通告、通知列表
	 */
	public static String GET_ANNOUNCEMENT_LIST = HTTP_HOST + "annoucement/getAnnoucements.do";

	/**
	 * 获取新闻列表
	 */
	public static String GET_NEWS_LIST = HTTP_HOST + "news/getNewsList.do";

	/**
	 * 获取最新通告信息
	 */
	public static String GET_LAST_ANNOUNCEMENT = HTTP_HOST + "homePage/getLastAnnouncement.do";
	
	/**
	 * 功能卡片配置列表
	 */
	public static String GET_CARD_CONFIG = HTTP_HOST + "appFunctionCard/get.do";
	
	/**
	 * 活动日历列表
	 */
	public static String GET_ACTIVITY_CALENDAR = HTTP_HOST + "activityCalendar/get.do";
	
	/**
	 * 获取置顶活动日历
	 */
	public static String GET_TOP_ACTIVITY_CALENDAR = HTTP_HOST + "activityCalendar/top.do";
	
	/**
	 * 当前登陆人绑定客户端ID
	 */
	public static String BIND_CLIENTID = HTTP_HOST + "AppClientIDBind/registerInfo.do";
	/**
	 * 验证登录名是否存在
	 */
	public static String CHECK_LOGINNAME_EXIST = HTTP_HOST + "Register/checkRegisterName";
	/**
	 * 保存游客
	 */
	public static String REGISTER = HTTP_HOST + "Register/saveMembers";

	/**
	 * 获取绑定地址
	 */
	public static String GET_BIND_AREA = HTTP_HOST + "appBinding/findBindingList.do";
	/**
	 * 获取当前绑定地址
	 */
	public static String GET_BIND_AREA_CURRENT = HTTP_HOST + "community/getCurrentBinding.do";
	
	/**
	 * 检查版本升级信息
	 */
	public static String GET_UPDATE_INFO = HTTP_HOST + "AppLogin/getAppVersion.do";
	
	/**
	 * 修改密码
	 */
	public static String CHANGE_PWD = HTTP_HOST + "AppLogin/modifyPassword.do";
	
	/**
	 * 获取我的信息
	 */
	public static String GET_MYINFO = HTTP_HOST + "profile/myInfo.do";
	
	/**
	 * 获取我的基本信息
	 */
	public static String GET_MY_BASIC = HTTP_HOST + "profile/myBasic.do";
	
	/**
	 * 获取首页打开广告
	 */
	public static String GET_HOME_ADVERT = HTTP_HOST + "advertising/getAdvertisingList.do";
	
	/**
	 * 获取首次开打广告
	 */
	public static String GET_START_ADVERT = HTTP_HOST + "advertising/getStartAppAds.do";

	/**
	 * 获取运费数额
	 */
	public static String MALL_GET_FREIGHT = HTTP_HOST + "homePage/getLogisticsSum.do";

	/**
	 * 获取购物车数量
	 */
	public static String MALL_GET_SHOP_CART_COUNT = HTTP_HOST + "homePage/count.do";
	
	/**
	 * 加入购物车
	 */
	public static String MALL_ADD_SHOP_CART = HTTP_HOST + "homePage/addToShopCart.do";
	
	/**
	 * 商品收藏
	 */
	public static String MALL_GOOD_COLECTION = HTTP_HOST + "homePage/doCollection.do";
	
	/**
	 * 是否收藏商品
	 */
	public static String MALL_GOOD_CHECK_COLECTION = HTTP_HOST + "homePage/isCollected.do";
	
	/**
	 * 获取个人中心订单数
	 */
	public static String ME_SETTING_GET_ORDER_INFO = HTTP_HOST + "homePage/countOrders.do";
	
	/**
	 * 上传头像
	 */
	public static String ME_UPLOAD_IMG = HTTP_HOST + "homePage/uploadAavatar.do";
	
	/**
	 * 获取其他数
	 */
	public static String  ME_GET_COLLECTION_COUPON_COUNT = HTTP_HOST + "homePage/getOtherCounts.do";
	
	
	
	/**
	 * 获取支付base64字符串
	 */
	public static String PAY_INFO_URL = HTTP_HOST + "payOnline/androidCharge.do";
	
	/**
	 * 调起支付接口
	 */
	public static String GET_ORDER_INFO = HTTP_HOST + "order/gotoPay.do";
	
	/**
	 * 发现页面维修url
	 */
	public static String REPAIR_URL = WEB_HOST + "workflow/repair/application.do?";
	/**
	 * 获取授权key
	 */
	public static String GET_APPLYING_KEY = HTTP_HOST + "miaodou/applyingKey.do";
	
	/**
	 * 获取门禁钥匙列表
	 */
	public static String GET_LOCK_DOOR_KEY_LIST = HTTP_HOST + "miaodou/getEntranceGuardAndKeys.do";

    /**
	 * 获取钥匙列表
	 */
	public static String GET_LOCK_DOOR_LINLIN_KEY_LIST = HTTP_HOST + "appOpenDoor/getKeys.do";
	/**
	 * 获取分享钥匙
	 */
	public static String GET_SHARE_DOOR_KEY = HTTP_HOST + "miaodou/createVisitorKey.do";
	/**
	 * 更改锁名称
	 */
	public static String CHANGE_LOCK_NAME = HTTP_HOST + "miaodou/defineMyLock";
	
	/**
	 * 开门记录保存
	 */
	public static String SUCCESS_OPEN_DOOR = HTTP_HOST + "miaodou/saveOpenDoorRecord.do";
	
	/**
	 * 申请新钥匙
	 */
	public static String APPLY_DOOR_KEY = HTTP_HOST + "miaodou/applyingKey.do";
	
	/**
	 * 绑定手机号
	 */
	public static String BIND_PHONE = HTTP_HOST + "miaodou/bindPhone.do";
	
	/**
	 * 查看支付渠道类型
	 */
	public static String CHECK_FOR_PAY_CHANEL = HTTP_HOST + "payOnline/getPayChanel.do";	
	
	
	/**
	 * Built from HTTP_HOST at class load and rebuilt by init() with the same path, like the other
	 * HTTP_HOST endpoints.
	 */
	public static String  GET_SMS = HTTP_HOST + "aliBabaSms/sendSmsByAliBaba.do";
	
	/**
	 * 获取出售，出租信息
	 */
	public static String  HOUSE_RENT_GET_INFO = HTTP_HOST + "android/findHousePoByrentalSales.do";
	
	/**
	 * 获取加载分享租房页面相关数据
	 */
	public static String  HOUSE_RENT_GET_COMMUNITY = HTTP_HOST + "android/getCommunityAndContent.do";
	
	/**
	 * 出租出售保存
	 */
	public static String  HOUSE_RENT_SHARE_SAVE = HTTP_HOST + "android/saveHouse.do";
	
	
	/**
	 * 意见反馈保存
	 */
	public static String SUGGESTION_SAVE = HTTP_HOST + "feedback/submitFeedback.do";
	/**
	 * 获取消息详情
	 */
	public static String GET_SUGGESTION_DETAIL =  HTTP_HOST + "feedback/getFeedbackDetails.do";
	/**
	 * 收藏列表
	 */
	public static String GET_COLLECTION_URL =  HTTP_HOST + "homePage/getCollections.do";
	/**
	 * 获取收藏商品详细
	 */
	public static String GET_COLLECTION_MALL_GOOD_URL =  HTTP_HOST + "homePage/goodsDetail.do";

	
	
	/**
	 * 教我吧列表
	 */
	public static String GET_SUGGESTION_LIST_URL =  HTTP_HOST + "feedback/getMemFeedbacks.do";
	
	
	/**
	 * 评论提问
	 */
	public static String SAVE_SUGGESTION_REVIEW_URL =  HTTP_HOST + "feedback/saveFeedbackReply.do";


	/**
	 * 评论、点评列表
	 */
	public static String GET_SUGGESTION_REVIEW_LIST_URL =  HTTP_HOST + "feedback/getFeedbackDetails.do";
	
	/**
	 * 绑定用户信息url
	 */
	public static String BIND_USER_INFO_URL =  HTTP_HOST + "qrBindToHouse/gotoAppQrBind.do";
	/**
	 * 获取物业支付信息
	 */
	public static String PAY_PROPERTY_PAYINFO = HTTP_HOST + "huaFaPropertyPayment/getPropertyPaymentMsg.do";
	/**
	 * 派发物业支付
	 */
	public static String PAY_PROPERTY_PAYMENT = HTTP_HOST + "huaFaPropertyPayment/gotoPay.do";
	
	/**
	 * ubit充值
	 */
	public static String RECHARGE_UBIT = HTTP_HOST + "ubit/gotoBuyUbit.do";
	
	/**
	 * 查询剩余的币
	 */
	public static String GET_UBIT_COUNT = HTTP_HOST + "ubit/getResidualUrCoins.do";	
	
	
	/**
	 * 支付物业
	 */
	public static String PAY_BY_UBIT = HTTP_HOST + "huaFaPropertyPayment/payByUbit.do";	
	
	/**
	 * 历史账单列表
	 */
	public static String GET_PAY_HISTORY = HTTP_HOST + "huaFaPropertyPayment/getPayHistory.do";	
	
	/**
	 * 获取ubit历史列表
	 */
	public static String GET_UBIT_CHANGEHIS = HTTP_HOST + "ubit/getUbitChangeHis.do";	
	
	/**
	 * 获取物业账单消息
	 */
	public static String GET_PROPERTY_FEE_MSG = HTTP_HOST + "huaFaPropertyPayment/getPropertyFeeMsg.do";	
	
	/**
	 * 充值
	 */
	public static String PAY_RECHARGE = HTTP_HOST + "bonus/gotoPay.do";	
	
	/**
	 * 获取充值记录
	 */
	public static String GET_INTEGRAL = HTTP_HOST + "bonus/getBonusList.do";
	/**
	 * 积分兑换u币接口
	 */
	public static String EXCHANGE_COINS_BY_BONUS = HTTP_HOST + "ubit/exchangeCoinsByBonus.do";	
	/**
	 * 消息记录
	 */
	public static String PROPERTY_NOTICE = HTTP_HOST + "appMessage/member/countMemberMsgByTypes";	
	/**
	 * 聊天下文件路径临时
	 */
	public static String CHAT_POP_FILE_URL = HTTP_HOST + "file/read.do?cate=" + "sysType" + "&file=";


    /*
	 * 获取绑定所有区域
	 */
	public static String GET_BINDING_LIST = HTTP_HOST + "address/bindingList.do";

	/*
	 * 获取所有城市
	 */
	public static String GET_ALL_CITIES = HTTP_HOST + "address/findAllCities.do";

	/*
	 * 根据城市id获取小区
	 */
	public static String GET_COMMUNITY_BY_AREA = HTTP_HOST + "address/findCommunityByArea.do";

	/*
	 * 根据小区id获取游期、楼宇、住房
	 */
	public static String GET_PART_BY_COMMUNITY = HTTP_HOST
			+ "address/findPartsAndBuildingsAndHousesByCommunity.do";

	/*
	 * 根据地址ID 更新地址(修改地址业主)
	 */
	public static String SAVE_OR_UPDATE_BINDING = HTTP_HOST + "address/saveOrUpdateBinding.do";

	/*
	 * 根据地址id修改默认绑定
	 */
	public static String UPDATE_DEFAULT_BINDING = HTTP_HOST + "address/updateDefaultBinding.do";

	/*
	 * 根据地址id删除地址绑定
	 */
	public static String DELETE_MEMBER_BINDING = HTTP_HOST + "address/deleteMemberBinding.do";

	/*
	 * 检查当前绑定地址状态
	 */
	public static String CHECK_IF_BINDED = HTTP_HOST + "address/checkIfBinded.do";

	/*
	 * 业主绑定申请审核
	 */
	public static String OWNER_APPLY_AUDIT = HTTP_HOST + "address/ownerApplyAudit.do";

	/*
	 * 抹掉原绑定并且提交新的绑定的逻辑
	 */
	public static String OWNER_EJECT_AUDIT = HTTP_HOST + "address/ownerEjectAudit.do";

	/*
	 * 审核打回逻辑
	 */
	public static String OWNER_RE_AUDIT = HTTP_HOST + "address/ownerReAudit.do";
	/**
	 * Has no descriptive comment, but follows the same pattern as the address/ endpoints above:
	 * HTTP_HOST plus a path, repeated verbatim in init().
	 */
	public static String GET_BINDING_ADDRESS_UNDER_MY_HOUSE = HTTP_HOST + "address/getBindingAddressUnderMyHouse.do";

	/* 匹配门牌 地址 */
	public static String GET_MATCHING_ADDRESS_BY_LL = HTTP_HOST + "address/matchingAddressByLL.do";
	
	/*上传文件*/
	public static String UPLOADER_FILE = HTTP_HOST + "uploader/upload.do";
	
	/*签到规则*/
	public static String SIGN_RULE = HTTP_HOST + "sign/rule.do";
	
	/*签到*/
	public static String SIGN_DAY = HTTP_HOST + "sign/day.do";
	
	/*一周签到*/
	public static String SIGN_WEEK = HTTP_HOST + "sign/week.do";
	
	/*历史签到*/
	public static String SIGN_HISTORY = HTTP_HOST + "sign/history.do";

	/**
	 * Listing endpoint of the houseAdvertising group; the next field uses load.do under the same
	 * prefix.
	 */
	public static String GET_HOUSE_ADVERTISING = HTTP_HOST + "houseAdvertising/get.do";

	/**
	 * Differs from GET_HOUSE_ADVERTISING only in ending with load.do instead of get.do.
	 */
	public static String GET_HOUSE_ADVERTISING_DETAIL = HTTP_HOST + "houseAdvertising/load.do";
	
	/**
	 * Holds exactly the same address as GET_NEWS_LIST above, and init() keeps the two equal.
	 * Because they are separate fields, changing one path does not change the other.
	 */
	public static String INDEX_NEWS_LIST = HTTP_HOST + "news/getNewsList.do";
	
	/*
	 * 聊天相关
	 */
	public static String GET_CHAT_CHAT_CONTACT = HTTP_HOST + "voiceChat/contacts.do";
	
	/**
	 * The voiceChat group from here to DELETE_CHAT_CONTACT all share the HTTP_HOST + "voiceChat/"
	 * prefix. init() rebuilds each one in the same order.
	 */
	public static String GET_CHAT_CHAT_SCOPE = HTTP_HOST + "voiceChat/businessScopes.do";
	
	public static String GET_CHAT_CHAT_CITY = HTTP_HOST + "voiceChat/allShippingCityInfo.do";
	
	public static String SAVE_CHAT_ADDRESS = HTTP_HOST + "voiceChat/submitNewShippingAddress.do";
	
	/**
	 * The media upload endpoint within the voiceChat group, and init() rebuilds it with the same
	 * path.
	 */
	public static String UPLOAD_CHAT_IMG_OR_SOUND = HTTP_HOST + "voiceChat/uploadMedia.do";
	
	public static String GET_CHAT_CUSTOMER_SERVICE = HTTP_HOST + "voiceChat/getMerchantsVoiceChatAssistant.do";
	
	/**
	 * Differs from GET_CHAT_CUSTOMER_SERVICE only in the path after "voiceChat/"; both resolve
	 * under the same host.
	 */
	public static String GET_CHAT_CHAT_CUSTOMER_CONTACT = HTTP_HOST + "voiceChat/getPmVoiceChatAssistant.do";
	
	public static String SEND_CHAT_MESSAGE = HTTP_HOST + "voiceChat/sendMsg.do";
	
	public static String GET_RECEIVER_ADDRESS = HTTP_HOST + "voiceChat/shippingAddress.do";
	
	/**
	 * Last of the voiceChat endpoints, rebuilt by init() with the same path.
	 */
	public static String DELETE_CHAT_CONTACT = HTTP_HOST + "voiceChat/deleteContacts.do";
	
	/**
	 * 获取反馈详情
	 */
	public static String GET_COMPLAINT_DETAIL_FROM_PK = HTTP_HOST + "android/getFeedbackDetails.do";
	
	/**
	 * 获取天气
	 */
	public static String GET_WEATHER_FROM_LOCATION = HTTP_HOST + "weatherApi/getWeatherByCity.do";
	
	/**
	 * 获取帮助列表
	 */
	public static String GET_HELP_LIST = HTTP_HOST + "help/getHelps.do";
	
	/**
	 * 获取业主服务热线
	 */
	public static String GET_PROPERTY_SERVICE = HTTP_HOST + "property/getPropertyServiceNo.do";
	
	/**
	 * 获取管家信息
	 */
	public static String GET_HOUSEKEEPER_INFO = HTTP_HOST + "butler/getPmButlersByDefaultOwnerBundleInfo.do";
	
	/**
	 * 分类房源信息上传
	 */
	public static String UPLOAD_CLASSIFY_HOUSE_INFO = HTTP_HOST + "classifyHouse/release.do?";
	
	/**
	 * 获取租房热线
	 */
	public static String GET_RENTAL_PHONE = HTTP_HOST + "phoneSetting/getCustomerServicePhone.do?";

	/**
	 * 获取顾问接口
	 */
	public static String GET_CONSULTANT_FOR_CHAT = HTTP_HOST + "realtyConsultant/api/getConsultantForChat.do";

	/**
	 * 获取租房服务管家
	 */
	public static String GET_RENTAL_CUSTOMER_FOR_CHAT = HTTP_HOST + "comprehensiveConsultant/api/getConsultantForChat.do";

	
	
	
	/**
	 * 帮助页面
	 */
	public static String GET_HELP_PROTOCOL = WEB_HOST + "help/gotoHelpsDetailPage.do?helpPkno=yonghuxieyi";
	/**
	 * The help-page links differ only in the helpPkno query value, which is fixed in the string,
	 * so each field opens one specific page.
	 */
	public static String GET_HELP_INTEGRAL = WEB_HOST + "help/gotoHelpsDetailPage.do?helpPkno=jifenjieshao";
	public static String GET_HELP_FIRST = WEB_HOST + "help/gotoHelpsDetailPage.do?helpPkno=huanyingshiyong";
	public static String GET_HELP_UBIT_FIRST = WEB_HOST + "help/gotoHelpsDetailPage.do?helpPkno=youbijieshao";
	/**
	 * WEB_HOST already ends in "/" and this path starts with one. For a base B, the result is B +
	 * "front//help/gotoHelpsDetailPage.do?...", with two slashes, while the links above have one.
	 */
	public static String GET_OPEN_DOOR = WEB_HOST + "/help/gotoHelpsDetailPage.do?helpPkno=shoujikaimen";
    /**
     * Built the same way as GET_OPEN_DOOR, so it also contains "front//help/".
     */
    public static String GET_SCENE = WEB_HOST + "/help/gotoHelpsDetailPage.do?helpPkno=zhinengjiaju";

	/**
	 * These three strings start with "/" and contain no host. Nothing in this class prefixes them,
	 * and init() never reassigns them.
	 */
	public static String DD_ACTIVITIES = "/wxOrApp/index.do?";
	
	public static String DD_WORK = "/CrApp/index.do?";
	
	/**
	 * Like the two above, a bare path that keeps its value whatever WEB_BASE becomes.
	 */
	public static String DD_HISTORY = "/cr/app/service/serviceIndex.do?";

	/**
	 * 根据当前 WEB_BASE 重新生成各地址
	 */
	public void init() {
		// init() rebuilds the derived fields from WEB_BASE as it is now. It leaves WEB_BASE itself
		// alone, and also the two "#" links noted above, WEB_LINK_PROPERTY_PAYMENT_LIST and the
		// three DD_ paths, which keep their class-load values. WEB_YY is reset to the same literal
		// it is declared with, so it never depends on WEB_BASE.
		WEB_YY = "http://shake.example/CommonTouch/Locale/Shake/sea_app/index.html";
		// The two hosts must be reassigned before anything else, because every later line reads
		// them. Moving these lines lower would build the fields above them from the old hosts. For
		// a base B, WEB_HOST becomes B + "front/" and HTTP_HOST becomes B + "app/".
		WEB_HOST = WEB_BASE + "front/";
		HTTP_HOST = WEB_BASE + "app/";
		WEB_LINK_MINE_BONUS = WEB_HOST + "members/myprofile/myBonus.do";
		WEB_LINK_MINE_PROPERTY = WEB_HOST + "company/company.do";
		WEB_LINK_MINE_CARD = WEB_HOST + "forum/member/memberNewsIndex.do";
		WEB_LINK_MINE_ACTIVITY = WEB_HOST + "forum/member/memberParticipantNewsIndex.do";
		WEB_LINK_MINE_FOLLOW = WEB_HOST + "forum/member/index.do";
		WEB_LINK_FOLLOW_MINE = WEB_HOST + "forum/member/index.do";
		WEB_LINK_MINE_COLLECTION = WEB_HOST + "collection/list.do";
		// This path is not the "#" route the field is declared with, so after init() the order
		// link points to a WEB_HOST page.
		WEB_LINK_MINE_ORDER = WEB_HOST + "members/myprofile/myOrder.do";
		// This also replaces a literal "#" route with a WEB_HOST page.
		WEB_LINK_MINE_SHOPPING_CAR = WEB_HOST + "shopcart/list.do";
		WEB_LINK_MINE_TOCOUPON = WEB_HOST + "coupon/toCoupon.do";
		WEB_LINK_ADDRESS = WEB_HOST + "address/list.do";
		WEB_LINK_MINE_NEIGHBORHOOD = WEB_HOST + "forum/news/index.do?";
		// This replaces the literal "#" mall route with a WEB_HOST page, and keeps the trailing
		// "?".
		WEB_LINK_SHOP = WEB_HOST + "goods/gotoMallIndex.do?";
		// Nothing between this line and the next reassigns WEB_LINK_GOODS_SPECIALOFFERS or
		// WEB_LINK_GOODS_GROUPBUY.
		WEB_LINK_SURROUNDING_BUSINESS = WEB_HOST + "surroundingBusiness/index.do?";
		WEB_LINK_COMMUNITYRESEARCH = WEB_HOST + "communityResearch/index.do?";
		WEB_LINK_REPAIR_RECODERS = WEB_HOST + "repair/repairList.do?";
		WEB_LINK_FEEDBACK_COMMIT = WEB_HOST + "feedback/gotoForm.do?";
		WEB_LINK_MALL_GOOD_BUY_NOW = WEB_HOST + "appOrder/BuyImmediately.do";
		WEB_LINK_BY_ORDERSPKNO = WEB_HOST + "order/view.do?";
		WEB_LINK_BY_MY_PAY_SUCCESS = WEB_HOST + "payController/paySuccess.do?";
		WEB_LINK_BY_MY_INFO = WEB_HOST + "members/myprofile/myInfo.do?";
		// The WEB_HOST-based links end here, and WEB_LINK_PROPERTY_PAYMENT_LIST is not among them.
		// After a base change, that field still holds the class-load WEB_HOST.
		WEB_LINK_BY_NEWS_LIST = WEB_HOST + "city/news/list.do?";
		// The HTTP_HOST endpoints start here, in the same order as their declarations. Some paths,
		// such as this one, LOGIN, REGISTER, CHANGE_LOCK_NAME and PROPERTY_NOTICE, have no ".do"
		// suffix, and they are copied exactly as declared.
		GET_TOKEN = HTTP_HOST + "AppLogin/getToken";
		LOGIN = HTTP_HOST + "AppLogin/login";
		SMS_LOGIN = HTTP_HOST + "AppLogin/nopwd/login.do";
		VERIFY_UNION_ID = HTTP_HOST + "wxLogin/verifyUnionid.do";
		GET_VERIFY_CODE = HTTP_HOST + "wxLogin/getVerifyCode.do";
		BIND_UNION_ID = HTTP_HOST + "wxLogin/bindUnionid.do";
		DEFAULT_LOGIN = HTTP_HOST + "AppLogin/defaultLogin.do";
		GET_HOMEPAGE_CONFIG = HTTP_HOST + "homePage/getHomePageConfig.do";
		GET_HOT_GOODS = HTTP_HOST + "appGoods/getHotGoods.do";
		GET_LATEST_MSG = HTTP_HOST + "appMessage/member/getLatestMsg.do";
		GET_LATEST_MSG_CARD = HTTP_HOST + "appMessage/member/getLatestMsgCard.do";
		GET_MSG_CARD_IGNORE = HTTP_HOST + "appMessage/member/getMsgcardIgnore.do";
		GET_MSG_LIST_BY_TYPE_CODE = HTTP_HOST + "appMessage/member/getMemberMsgListByTypeCode.do";
		UPDATE_READ_STATUS_BY_MESSAGE_ID = HTTP_HOST + "appMessage/member/updateReadStatusByMessageId.do";
		SAVE_REPAIR = HTTP_HOST + "repair/api/owner/submitApplication.do";
		REPAIR_RECORD_STATUS = HTTP_HOST + "repair/api/owner/countVisibleRepairRecordStatus.do";
		REPAIR_RECORD_LIST = HTTP_HOST + "repair/api/owner/applicationRecord/get.do";
		REPAIR_RECORD_DETAIL = HTTP_HOST + "repair/api/repairInfo/get.do";
		SAVE_REPAIR_EVALUATE = HTTP_HOST + "repair/api/appraisal/submit.do";
		PAY_REPAIR = HTTP_HOST + "repairPayment/gotoPay.do";
		ABORT_REPAIR = HTTP_HOST + "repair/api/agree/abortRepair.do";
		GET_ANNOUNCEMENT_LIST = HTTP_HOST + "annoucement/getAnnoucements.do";
		// Assigned the same path as INDEX_NEWS_LIST further down, so the two stay equal after each
		// init().
		GET_NEWS_LIST = HTTP_HOST + "news/getNewsList.do";
		GET_LAST_ANNOUNCEMENT = HTTP_HOST + "homePage/getLastAnnouncement.do";
		GET_CARD_CONFIG = HTTP_HOST + "appFunctionCard/get.do";
		GET_ACTIVITY_CALENDAR = HTTP_HOST + "activityCalendar/get.do";
		GET_TOP_ACTIVITY_CALENDAR = HTTP_HOST + "activityCalendar/top.do";
		BIND_CLIENTID = HTTP_HOST + "AppClientIDBind/registerInfo.do";
		CHECK_LOGINNAME_EXIST = HTTP_HOST + "Register/checkRegisterName";
		REGISTER = HTTP_HOST + "Register/saveMembers";
		GET_BIND_AREA = HTTP_HOST + "appBinding/findBindingList.do";
		GET_BIND_AREA_CURRENT = HTTP_HOST + "community/getCurrentBinding.do";
		GET_UPDATE_INFO = HTTP_HOST + "AppLogin/getAppVersion.do";
		CHANGE_PWD = HTTP_HOST + "AppLogin/modifyPassword.do";
		GET_MYINFO = HTTP_HOST + "profile/myInfo.do";
		GET_MY_BASIC = HTTP_HOST + "profile/myBasic.do";
		GET_HOME_ADVERT = HTTP_HOST + "advertising/getAdvertisingList.do";
		GET_START_ADVERT = HTTP_HOST + "advertising/getStartAppAds.do";
		MALL_GET_FREIGHT = HTTP_HOST + "homePage/getLogisticsSum.do";
		MALL_GET_SHOP_CART_COUNT = HTTP_HOST + "homePage/count.do";
		MALL_ADD_SHOP_CART = HTTP_HOST + "homePage/addToShopCart.do";
		MALL_GOOD_COLECTION = HTTP_HOST + "homePage/doCollection.do";
		MALL_GOOD_CHECK_COLECTION = HTTP_HOST + "homePage/isCollected.do";
		ME_SETTING_GET_ORDER_INFO = HTTP_HOST + "homePage/countOrders.do";
		ME_UPLOAD_IMG = HTTP_HOST + "homePage/uploadAavatar.do";
		ME_GET_COLLECTION_COUPON_COUNT = HTTP_HOST + "homePage/getOtherCounts.do";
		PAY_INFO_URL = HTTP_HOST + "payOnline/androidCharge.do";
		GET_ORDER_INFO = HTTP_HOST + "order/gotoPay.do";
		// Uses WEB_HOST, not HTTP_HOST, matching its declaration, even though it sits among the
		// API endpoints.
		REPAIR_URL = WEB_HOST + "workflow/repair/application.do?";
		// Same path as APPLY_DOOR_KEY below, so the two fields always hold equal strings after
		// init().
		GET_APPLYING_KEY = HTTP_HOST + "miaodou/applyingKey.do";
		GET_LOCK_DOOR_KEY_LIST = HTTP_HOST + "miaodou/getEntranceGuardAndKeys.do";
		GET_LOCK_DOOR_LINLIN_KEY_LIST = HTTP_HOST + "appOpenDoor/getKeys.do";
		GET_SHARE_DOOR_KEY = HTTP_HOST + "miaodou/createVisitorKey.do";
		CHANGE_LOCK_NAME = HTTP_HOST + "miaodou/defineMyLock";
		SUCCESS_OPEN_DOOR = HTTP_HOST + "miaodou/saveOpenDoorRecord.do";
		// Repeats GET_APPLYING_KEY's path exactly.
		APPLY_DOOR_KEY = HTTP_HOST + "miaodou/applyingKey.do";
		BIND_PHONE = HTTP_HOST + "miaodou/bindPhone.do";
		CHECK_FOR_PAY_CHANEL = HTTP_HOST + "payOnline/getPayChanel.do";
		GET_SMS = HTTP_HOST + "aliBabaSms/sendSmsByAliBaba.do";
		HOUSE_RENT_GET_INFO = HTTP_HOST + "android/findHousePoByrentalSales.do";
		HOUSE_RENT_GET_COMMUNITY = HTTP_HOST + "android/getCommunityAndContent.do";
		HOUSE_RENT_SHARE_SAVE = HTTP_HOST + "android/saveHouse.do";
		SUGGESTION_SAVE = HTTP_HOST + "feedback/submitFeedback.do";
		// Same path as GET_SUGGESTION_REVIEW_LIST_URL below.
		GET_SUGGESTION_DETAIL = HTTP_HOST + "feedback/getFeedbackDetails.do";
		GET_COLLECTION_URL = HTTP_HOST + "homePage/getCollections.do";
		GET_COLLECTION_MALL_GOOD_URL = HTTP_HOST + "homePage/goodsDetail.do";
		GET_SUGGESTION_LIST_URL = HTTP_HOST + "feedback/getMemFeedbacks.do";
		SAVE_SUGGESTION_REVIEW_URL = HTTP_HOST + "feedback/saveFeedbackReply.do";
		// Repeats GET_SUGGESTION_DETAIL's path, so both fields name one endpoint.
		GET_SUGGESTION_REVIEW_LIST_URL = HTTP_HOST + "feedback/getFeedbackDetails.do";
		BIND_USER_INFO_URL = HTTP_HOST + "qrBindToHouse/gotoAppQrBind.do";
		PAY_PROPERTY_PAYINFO = HTTP_HOST + "huaFaPropertyPayment/getPropertyPaymentMsg.do";
		PAY_PROPERTY_PAYMENT = HTTP_HOST + "huaFaPropertyPayment/gotoPay.do";
		RECHARGE_UBIT = HTTP_HOST + "ubit/gotoBuyUbit.do";
		GET_UBIT_COUNT = HTTP_HOST + "ubit/getResidualUrCoins.do";
		PAY_BY_UBIT = HTTP_HOST + "huaFaPropertyPayment/payByUbit.do";
		GET_PAY_HISTORY = HTTP_HOST + "huaFaPropertyPayment/getPayHistory.do";
		GET_UBIT_CHANGEHIS = HTTP_HOST + "ubit/getUbitChangeHis.do";
		GET_PROPERTY_FEE_MSG = HTTP_HOST + "huaFaPropertyPayment/getPropertyFeeMsg.do";
		PAY_RECHARGE = HTTP_HOST + "bonus/gotoPay.do";
		GET_INTEGRAL = HTTP_HOST + "bonus/getBonusList.do";
		EXCHANGE_COINS_BY_BONUS = HTTP_HOST + "ubit/exchangeCoinsByBonus.do";
		PROPERTY_NOTICE = HTTP_HOST + "appMessage/member/countMemberMsgByTypes";
		// Written as one literal here, but it equals the three-part concatenation in the
		// declaration. It ends in an open "file=" parameter, so a file value is joined directly
		// onto the end.
		CHAT_POP_FILE_URL = HTTP_HOST + "file/read.do?cate=sysType&file=";
		GET_BINDING_LIST = HTTP_HOST + "address/bindingList.do";
		GET_ALL_CITIES = HTTP_HOST + "address/findAllCities.do";
		GET_COMMUNITY_BY_AREA = HTTP_HOST + "address/findCommunityByArea.do";
		GET_PART_BY_COMMUNITY = HTTP_HOST + "address/findPartsAndBuildingsAndHousesByCommunity.do";
		SAVE_OR_UPDATE_BINDING = HTTP_HOST + "address/saveOrUpdateBinding.do";
		UPDATE_DEFAULT_BINDING = HTTP_HOST + "address/updateDefaultBinding.do";
		DELETE_MEMBER_BINDING = HTTP_HOST + "address/deleteMemberBinding.do";
		CHECK_IF_BINDED = HTTP_HOST + "address/checkIfBinded.do";
		OWNER_APPLY_AUDIT = HTTP_HOST + "address/ownerApplyAudit.do";
		OWNER_EJECT_AUDIT = HTTP_HOST + "address/ownerEjectAudit.do";
		OWNER_RE_AUDIT = HTTP_HOST + "address/ownerReAudit.do";
		// Rebuilt here although its declaration has no descriptive comment, so it follows a base
		// change like its neighbours.
		GET_BINDING_ADDRESS_UNDER_MY_HOUSE = HTTP_HOST + "address/getBindingAddressUnderMyHouse.do";
		GET_MATCHING_ADDRESS_BY_LL = HTTP_HOST + "address/matchingAddressByLL.do";
		UPLOADER_FILE = HTTP_HOST + "uploader/upload.do";
		SIGN_RULE = HTTP_HOST + "sign/rule.do";
		SIGN_DAY = HTTP_HOST + "sign/day.do";
		SIGN_WEEK = HTTP_HOST + "sign/week.do";
		SIGN_HISTORY = HTTP_HOST + "sign/history.do";
		// The list and load endpoints keep the relation they have in their declarations: same
		// prefix, different last segment.
		GET_HOUSE_ADVERTISING = HTTP_HOST + "houseAdvertising/get.do";
		GET_HOUSE_ADVERTISING_DETAIL = HTTP_HOST + "houseAdvertising/load.do";
		// Same path as GET_NEWS_LIST assigned earlier in this method.
		INDEX_NEWS_LIST = HTTP_HOST + "news/getNewsList.do";
		GET_CHAT_CHAT_CONTACT = HTTP_HOST + "voiceChat/contacts.do";
		GET_CHAT_CHAT_SCOPE = HTTP_HOST + "voiceChat/businessScopes.do";
		GET_CHAT_CHAT_CITY = HTTP_HOST + "voiceChat/allShippingCityInfo.do";
		SAVE_CHAT_ADDRESS = HTTP_HOST + "voiceChat/submitNewShippingAddress.do";
		UPLOAD_CHAT_IMG_OR_SOUND = HTTP_HOST + "voiceChat/uploadMedia.do";
		GET_CHAT_CUSTOMER_SERVICE = HTTP_HOST + "voiceChat/getMerchantsVoiceChatAssistant.do";
		GET_CHAT_CHAT_CUSTOMER_CONTACT = HTTP_HOST + "voiceChat/getPmVoiceChatAssistant.do";
		SEND_CHAT_MESSAGE = HTTP_HOST + "voiceChat/sendMsg.do";
		GET_RECEIVER_ADDRESS = HTTP_HOST + "voiceChat/shippingAddress.do";
		// Last voiceChat endpoint, matching the declaration order.
		DELETE_CHAT_CONTACT = HTTP_HOST + "voiceChat/deleteContacts.do";
		GET_COMPLAINT_DETAIL_FROM_PK = HTTP_HOST + "android/getFeedbackDetails.do";
		GET_WEATHER_FROM_LOCATION = HTTP_HOST + "weatherApi/getWeatherByCity.do";
		GET_HELP_LIST = HTTP_HOST + "help/getHelps.do";
		GET_PROPERTY_SERVICE = HTTP_HOST + "property/getPropertyServiceNo.do";
		GET_HOUSEKEEPER_INFO = HTTP_HOST + "butler/getPmButlersByDefaultOwnerBundleInfo.do";
		// This endpoint and the next both end in "?", so a query can be appended directly.
		UPLOAD_CLASSIFY_HOUSE_INFO = HTTP_HOST + "classifyHouse/release.do?";
		GET_RENTAL_PHONE = HTTP_HOST + "phoneSetting/getCustomerServicePhone.do?";
		GET_CONSULTANT_FOR_CHAT = HTTP_HOST + "realtyConsultant/api/getConsultantForChat.do";
		GET_RENTAL_CUSTOMER_FOR_CHAT = HTTP_HOST + "comprehensiveConsultant/api/getConsultantForChat.do";
		// The help-page links are rebuilt on WEB_HOST with their fixed helpPkno values.
		GET_HELP_PROTOCOL = WEB_HOST + "help/gotoHelpsDetailPage.do?helpPkno=yonghuxieyi";
		GET_HELP_INTEGRAL = WEB_HOST + "help/gotoHelpsDetailPage.do?helpPkno=jifenjieshao";
		GET_HELP_FIRST = WEB_HOST + "help/gotoHelpsDetailPage.do?helpPkno=huanyingshiyong";
		GET_HELP_UBIT_FIRST = WEB_HOST + "help/gotoHelpsDetailPage.do?helpPkno=youbijieshao";
		// The path still begins with "/", so the rebuilt value keeps the double slash after
		// "front/".
		GET_OPEN_DOOR = WEB_HOST + "/help/gotoHelpsDetailPage.do?helpPkno=shoujikaimen";
		// Last assignment. When init() returns, every field it touched reflects the current
		// WEB_BASE until WEB_BASE changes and init() is called again.
		GET_SCENE = WEB_HOST + "/help/gotoHelpsDetailPage.do?helpPkno=zhinengjiaju";
	}
}
