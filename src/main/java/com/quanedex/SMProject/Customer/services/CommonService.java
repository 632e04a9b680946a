/*
 * Declares the app's HTTP API as a Retrofit service interface, with no logic or state of its own.
 * Each method maps one server endpoint to an RxJava Observable, and the request is only sent when
 * that Observable is subscribed to. Callers build most request bodies themselves as RequestBody
 * objects and pass identifiers through query or path parameters. Paths with a leading slash
 * resolve against the host root, while the others resolve under the configured base URL. Several
 * endpoints are declared twice with different method names or response types, such as the
 * video-call config, v2 immediate payment and the banner endpoint with different picType values.
 */
package com.quanedex.SMProject.Customer.services;

import com.netease.nim.demo.common.bean.MarketBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.ConfigBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorListBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorUserPicBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.HouseIdByEIdBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.NeteaseInfoBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.NeteaseKeyBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.TmpPwdBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.VisitorListBean;
import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayListBean;
import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayTimeBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.DefaultInvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceDetailBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceHistoryListBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceListBean;
import com.quanedex.SMProject.Customer.entities.ApplyInfoBean;
import com.quanedex.SMProject.Customer.entities.Appraise;
import com.quanedex.SMProject.Customer.entities.AppraiseResp;
import com.quanedex.SMProject.Customer.entities.Assigner;
import com.quanedex.SMProject.Customer.entities.Auth;
import com.quanedex.SMProject.Customer.entities.AutopayHistoryRecBean;
import com.quanedex.SMProject.Customer.entities.BankListBean;
import com.quanedex.SMProject.Customer.entities.BaseBean;
import com.quanedex.SMProject.Customer.entities.BaseRequestBean;
import com.quanedex.SMProject.Customer.entities.BaseSBBean;
import com.quanedex.SMProject.Customer.entities.BillHistoryOfflineBean;
import com.quanedex.SMProject.Customer.entities.BillHistoryOfflineDetailBean;
import com.quanedex.SMProject.Customer.entities.BillList;
import com.quanedex.SMProject.Customer.entities.BillZFBPayBean;
import com.quanedex.SMProject.Customer.entities.Building;
import com.quanedex.SMProject.Customer.entities.Butler;
import com.quanedex.SMProject.Customer.entities.CheckBindProtocolBean;
import com.quanedex.SMProject.Customer.entities.City;
import com.quanedex.SMProject.Customer.entities.ClientIdSMS;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.CommonStatus;
import com.quanedex.SMProject.Customer.entities.CommonValueBean;
import com.quanedex.SMProject.Customer.entities.ComplaintDetails;
import com.quanedex.SMProject.Customer.entities.ComplaintList;
import com.quanedex.SMProject.Customer.entities.ComplaintTypeResp;
import com.quanedex.SMProject.Customer.entities.Country;
import com.quanedex.SMProject.Customer.entities.DetailPageListBean;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;
import com.quanedex.SMProject.Customer.entities.EncrypMobileBean;
import com.quanedex.SMProject.Customer.entities.ErrandVaildBean;
import com.quanedex.SMProject.Customer.entities.Example;
import com.quanedex.SMProject.Customer.entities.GoodsCategoryBean;
import com.quanedex.SMProject.Customer.entities.GoodsListBean;
import com.quanedex.SMProject.Customer.entities.HelpCenterBean;
import com.quanedex.SMProject.Customer.entities.HomeActiveBean;
import com.quanedex.SMProject.Customer.entities.HomeDialogBean;
import com.quanedex.SMProject.Customer.entities.HomeDialogUserBean;
import com.quanedex.SMProject.Customer.entities.HomeProductsBean;
import com.quanedex.SMProject.Customer.entities.House;
import com.quanedex.SMProject.Customer.entities.HouseButler;
import com.quanedex.SMProject.Customer.entities.HouseholeListBean;
import com.quanedex.SMProject.Customer.entities.IsRegisterBean;
import com.quanedex.SMProject.Customer.entities.MineGoodsList;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.MyCarNumBean;
import com.quanedex.SMProject.Customer.entities.MyCarPositionBean;
import com.quanedex.SMProject.Customer.entities.OrderNumberBean;
import com.quanedex.SMProject.Customer.entities.PMList;
import com.quanedex.SMProject.Customer.entities.PayWay;
import com.quanedex.SMProject.Customer.entities.QianggouBean;
import com.quanedex.SMProject.Customer.entities.QuerySupportInfoBean;
import com.quanedex.SMProject.Customer.entities.QuestionListBean;
import com.quanedex.SMProject.Customer.entities.RefreshTokenBean;
import com.quanedex.SMProject.Customer.entities.RegisterResp;
import com.quanedex.SMProject.Customer.entities.RepairDetails;
import com.quanedex.SMProject.Customer.entities.RepairList;
import com.quanedex.SMProject.Customer.entities.RepairResp;
import com.quanedex.SMProject.Customer.entities.SJMarketBean;
import com.quanedex.SMProject.Customer.entities.SelValidDateBean;
import com.quanedex.SMProject.Customer.entities.ServiceNoticeBean;
import com.quanedex.SMProject.Customer.entities.QuaneDexBiList;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.entities.SystemBizDataTreeResp;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.entities.TestUserListBean;
import com.quanedex.SMProject.Customer.entities.TianyanBaseBean;
import com.quanedex.SMProject.Customer.entities.TianyanListBean;
import com.quanedex.SMProject.Customer.entities.TianyanOpenBean;
import com.quanedex.SMProject.Customer.entities.TianyanUrlBean;
import com.quanedex.SMProject.Customer.entities.Unit;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.entities.UserHouseRequestBean;
import com.quanedex.SMProject.Customer.entities.UserRepairsBean;
import com.quanedex.SMProject.Customer.entities.VersionCheckBean;
import com.quanedex.SMProject.Customer.entities.VersionResp;
import com.quanedex.SMProject.Customer.entities.Village;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.entities.VisitorDurationBean;
import com.quanedex.SMProject.Customer.entities.WebVipRequestBean;
import com.quanedex.SMProject.Customer.entities.WorkListCountBean;
import com.quanedex.SMProject.Customer.entities.WxLoginSuccess;
import com.quanedex.SMProject.Customer.entities.YZBillHistoryBean;
import com.quanedex.SMProject.Customer.entities.YjLoginAuth;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.entities.YouzanAddressListBean;
import com.quanedex.SMProject.Customer.entities.YouzanListBean;
import com.quanedex.SMProject.Customer.http.BillAliPayResp;
import com.quanedex.SMProject.Customer.http.BillConfirmResp;
import com.quanedex.SMProject.Customer.http.BillConfirmUsable;
import com.quanedex.SMProject.Customer.http.BillDetailsResp;
import com.quanedex.SMProject.Customer.http.BillDetailsRespV2;
import com.quanedex.SMProject.Customer.http.BillHistoryResp;
import com.quanedex.SMProject.Customer.http.BillHistoryRespV3;
import com.quanedex.SMProject.Customer.http.BillPersonList;
import com.quanedex.SMProject.Customer.http.ChangePasswordResp;
import com.quanedex.SMProject.Customer.http.ConfirmUseResq;
import com.quanedex.SMProject.Customer.http.ConfirmaCheckResq;
import com.quanedex.SMProject.Customer.http.ConfirmaSendResq;
import com.quanedex.SMProject.Customer.http.ConfirmationOrderResq;
import com.quanedex.SMProject.Customer.http.ImmediatePaymentResp;
import com.quanedex.SMProject.Customer.http.InvoiceAmountBean;
import com.quanedex.SMProject.Customer.http.OrderInfoResp;
import com.quanedex.SMProject.Customer.http.PropResp;
import com.quanedex.SMProject.Customer.http.Requests.PayTypeBean;
import com.quanedex.SMProject.Customer.http.Requests.PaymentBillList;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryListBean;
import com.quanedex.SMProject.Customer.http.Result.AddAutoPayResp;
import com.quanedex.SMProject.Customer.http.Result.BannerResp;
import com.quanedex.SMProject.Customer.http.Result.BuildingResp;
import com.quanedex.SMProject.Customer.http.Result.ChangeUserDataResp;
import com.quanedex.SMProject.Customer.http.Result.CheckPaymentResp;
import com.quanedex.SMProject.Customer.http.Result.ConfirmUpdateResq;
import com.quanedex.SMProject.Customer.http.Result.FeedBackResp;
import com.quanedex.SMProject.Customer.http.Result.ForgetPasswordResp;
import com.quanedex.SMProject.Customer.http.Result.OweDetailResp;
import com.quanedex.SMProject.Customer.http.Result.RepairAreaAndTypeResp;
import com.quanedex.SMProject.Customer.http.Result.SelectFeeItemResp;
import com.quanedex.SMProject.Customer.http.Result.UserDataResp;
import com.quanedex.SMProject.Customer.http.Result.UserParkingResp;
import com.quanedex.SMProject.Customer.http.Result.UserPaymentResp;
import com.quanedex.SMProject.Customer.http.SelectBillDetailsResp;
import com.quanedex.SMProject.Customer.http.QuaneDexJFResp;
import com.quanedex.SMProject.Customer.http.TicketHeaderListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime, so every method needs exactly one HTTP
 * annotation, and each parameter needs a Body, Query, Path or Part annotation. The converter
 * factory registered on the Retrofit instance deserializes the declared response types, and an
 * RxJava call adapter must be registered for Observable return types to work. Errors surface
 * through the Observable's onError rather than as thrown exceptions. Changing a path or parameter
 * name changes the request that goes on the wire, so it has to match the server route exactly.
 */
public interface CommonService {

    //登录
    @POST("member/auth")
    Observable<Auth> passwordLogin(@Body RequestBody body);
    // 一键登录
    @POST("member/clickLogin")
    Observable<YjLoginAuth> yjlogin(@Body RequestBody body);

    /**
     * Posts the caller-built body unchanged to the member-check route and maps the reply into
     * WxLoginSuccess. The RequestBody carries its own media type, so the caller decides whether it
     * is sent as JSON or as a form. Unlike the two login calls above, this path does not start
     * with a slash, so it resolves under the base URL's path. Without a slash, the request reaches
     * a different URL whenever the base URL has a path segment.
     */
    @POST("member/wxAdjugeIsMember")
    Observable<WxLoginSuccess> wxlogin(@Body RequestBody body);

    /**
     * The alias is fixed inside the relative URL, so this call always asks for the same property
     * and takes no arguments. Retrofit keeps the literal query string when it builds the URL.
     * getWXKey hits the same route but supplies the alias as a Query parameter. The reply is
     * declared as a String, so the registered converter has to be able to turn the response body
     * into a String rather than into a bean.
     */
    @GET("portal/sys/sysProperties/v1/getByAlias?alias=mj_car_flag")
    Observable<String> getmjCarFlag();

    /**
     * The POST has no Body parameter, so Retrofit sends an empty request body and carries both
     * values only in the query string. Each value is URL-encoded, and a null argument drops that
     * parameter from the URL instead of sending an empty one. The reply type WebVipRequestBean is
     * shared with webIsVip and several other calls, so any field change to it affects all of those
     * responses.
     */
    @POST("app/house/getEquipList/getHouseIdsByUserId")
    Observable<WebVipRequestBean> getHouseIdsByUserId(@Query("orgName") String orgName,
                                                      @Query("phoneNo") String phoneNo);
    //立即车位支付
    @POST("/member/app/myCarSpace/immediatePayment")
    Observable<ImmediatePaymentResp> temporaryPayment(@Body RequestBody body);
    //车位历史记录
    @POST("/member/app/myCarSpace/getParkingLeasesByPlateNumber")
    Observable<TemporaryListBean> getParkingLeasesByPlateNumber(@Body RequestBody body);
    //我的车位
    @POST("/member/app/myCarSpace/getParkingInfos")
    Observable<MyCarPositionBean> getParkingInfos(@Body RequestBody body);
    //车牌getList
    @POST("/member/app/myCar/getList")
    Observable<MyCarNumBean> getCarNum(@Body RequestBody body);
    //车辆立即支付
    @POST("/member/app/myCar/immediatePayment")
    Observable<ImmediatePaymentResp> carPayment(@Body RequestBody body);
    //智能电表支付
    @POST("/member/app/mySmartMeter/immediatePayment")
    Observable<ImmediatePaymentResp> electricityPayment(@Body RequestBody body);
    //反馈
    @POST("/member/app/member/addFeedback")
    Observable<FeedBackResp> feedback(@Body RequestBody body);
    // 微信授权的key
    @GET("portal/sys/sysProperties/v1/getByAlias")
    Observable<Object> getWXKey(@Query("alias")String alias);

    //通过验证码认证登录
    @POST("/member/authByVerifyCode")
    Observable<Auth> authByVerifyCode(@Body RequestBody body);

    //刷新token
    @GET("/member/refresh")
    Observable<RefreshTokenBean> refreshToken();

    //支付类型
    @POST("member/api/member/v1/welfare/getAppPayType")
    Observable<PayWay> queryPayWay();

    //检测会员
    @POST("member/api/member/v1/alter/getCardMobile")
    Observable<WebVipRequestBean> webIsVip(@Query("mobile") String mobile);

    //用户信息
    @GET("member/api/member/v1/member/getUserInfo")
    Observable<UserDataResp> getUserData(@Query("status") String status,
                                         @Query("account") String account);

    //忘记密码
    @POST("member/api/member/v1/member/forgetPassword")
    Observable<ForgetPasswordResp> forgetpassword(@Body RequestBody body);

    //获取网易云信配置
    @POST("member/api/menjin/v1/getWangyiYunxinConfig")
    Observable<ConfigBean> getWangyiYunxinConfig();

    //获取网易云信key
    @POST("member/api/menjin/v1/getWangyiYunxinConfig")
    Observable<NeteaseKeyBean> getNeteaseKey();

    //获取音视频信息
    @POST("member/app/member/getMediaInfo")
    Observable<NeteaseInfoBean> getNeteaseInfo(@Body RequestBody body);

    //版本检测
    @GET("maojia-app/android/version.json?")
    Observable<VersionResp> getAppVersion(@Query("") String version);

    //版本信息
    @GET("member/api/member/v1/alter/getVersionInfo")
    Observable<VersionCheckBean> getVersionInfo(@Query("type") int type);

    /*----------------------[app 轮播]----------------------*/
    //APP首页轮播图
    @POST("member/app/member/getBanners?picType=2")
    Observable<BannerResp> getBanners();

    /**
     * Sends the caller's body to the visitor-delay controller, which also serves sendTmpPassword
     * further down. The answer is read as CommonStateBean, the same status wrapper used by the
     * household and home-dialog calls. Callers therefore have to check the status fields inside
     * that bean, because a reply the server marks as failed still arrives through onNext as long
     * as the HTTP exchange succeeds and the body converts.
     */
    @POST("member/api/member/v1/acVistorDelay/saveAcVistorDelay")
    Observable<CommonStateBean> saveAcVistorDelay(@Body RequestBody requestBody);

    //按条件查询房屋
    @GET("app/proxy/mdm/api/mdm/v1/building/getHouseByCondition")
    Observable<List<BuildingResp>> queryBuildingNew(@Query("divide") String divide);

    //获取单元号list
    @POST("app/proxy/mdm/api/mdm/v1/unit/list")
    Observable<Unit> queryUnit(@Body RequestBody body);

    //楼栋信息
    @POST("app/proxy/mdm/api/mdm/v1/building/list")
    Observable<Building> queryBuilding(@Body RequestBody body);

    //房号信息
    @POST("app/proxy/mdm/api/mdm/v1/house/list")
    Observable<House> queryHouse(@Body RequestBody body);

    //城市列表
    @POST("app/proxy/mdm/app/division/getCityList")
    Observable<List<City>> getCities(@Body RequestBody body);

    //小区列表
    @POST("app/proxy/mdm/app/division/getDiviIdListNew")
    Observable<ArrayList<Village>> getVillages(@Body RequestBody body);

    //根据房屋id查询房屋信息
    @GET("app/proxy/mdm/app/division/getHouseListByIds")
    Observable<VillageInfos> getHousesInfoByIDs(@Query("houseIds") String houseIds);

    /**
     * Hits the same route as getHousesInfoByIDs but adds divideId as a second query parameter.
     * Both calls share the VillageInfos response type. houseIds goes out as one string, so a
     * caller holding several IDs has to join them into the format the server expects before
     * calling. getHousesKeepers takes the same two kinds of values in the reverse order (divideId
     * first), so callers must be careful with argument order when moving between these calls.
     */
    @GET("app/proxy/mdm/app/division/getHouseListByIds")
    Observable<VillageInfos> getHousesInfoByIDsAndOrgId(@Query("houseIds") String houseIds,
                                                        @Query("divideId") String divideId);

    //房屋管家
    @GET("app/proxy/mdm/app/division/getHousekepperByHouseId")
    Observable<HouseButler> getHousesKeepers(@Query("divideId") String divideId,
                                             @Query("houseIds") String houseIds);

    //发送短信验证码
    @POST("/member/api/jiguang/v1/sendVerifyCodeSMS")
    Observable<SmsCode> sendVerifyCodeSMS(@Body RequestBody body);

    //发送短信验证码
    @POST("/member/api/jiguang/v1/sendVerifyCodeSMS2")
    Observable<SmsCode> sendVerifyCodeSMS2(@Body RequestBody body);


    /*----------------------[缴费]----------------------*/
    //待缴账单费用项目调整接口(表格展示)
    @POST("app/fee/proxy/api/fee/pay/bill")
    Observable<BillList> queryBill(@Body RequestBody body);

    //欠费详情
    @POST("app/fee/proxy/api/fee/pay/bill_details")
    Observable<OweDetailResp> queryOweDetail(@Body RequestBody body);

    //待缴账单查询
    @POST("member/payInfo/history")
    Observable<BillHistoryResp> queryBillHistory(@Body RequestBody body);
    //带代码查询
    @POST("member/payInfo/v2/history")
    Observable<BillHistoryResp> queryBillHistoryV2(@Body RequestBody body);
    //非代缴查询
    @POST("member/payInfo/v3/history")
    Observable<BillHistoryRespV3> queryBillHistoryV3(@Body RequestBody body);
    //线下账单查询
    @POST("app/fee/proxy/api/fee/pay/underline")
    Observable<BillHistoryOfflineBean> queryBillHistoryOffline(@Body RequestBody body);

    //待缴账单详情
    @POST("member/payInfo/detail/{billId}")
    Observable<BillDetailsResp> queryBillDetails(@Path("billId") String billId);

    //线下账单详情
    @POST("app/fee/proxy/api/fee/pay/underline_details")
    Observable<BillHistoryOfflineDetailBean> queryBillHistoryOfflineDetail(@Body RequestBody body);

    //账单提交
    @POST("member/payInfo/pay")
    Observable<OrderInfoResp> orderInfo(@Body RequestBody body);

    //建行跳转
    @POST("member/payInfo/confirmationOrder/{value}")
    Observable<ConfirmationOrderResq> confirmationOrder(@Path("value") String value);

    /**
     * Posts to the fee proxy's check_jump route and returns BillConfirmResp. The path has no
     * leading slash, so it is appended to the base URL path, as the other app/fee/proxy routes in
     * this group are. The body is passed through untouched, so its field layout is set entirely by
     * the calling code.
     */
    @POST("app/fee/proxy/api/fee/payment/check_jump")
    Observable<BillConfirmResp> confirmBill(@Body RequestBody body);

    //房屋客户列表
    @POST("app/fee/proxy/api/fee/house-client-ref/queryHouseClient")
    Observable<BillPersonList> queryHouseClient(@Body RequestBody body);

    //房屋支付方式
    @POST("app/fee/proxy/api/fee/divide/getPayWayByHouseId")
    Observable<PayTypeBean> getPayWayByHouseId(@Body RequestBody body);

    //房屋车位
    @GET("app/fee/proxy/api/fee/houseParking/getByHouseId/{houseid}")
    Observable<UserParkingResp> getUserPark(@Path("houseid") String houseId);

    //按小区查询费项
    @POST("/app/fee/proxy/api/fee/fee-center/api/house/selectFeeItemByDivideId")
    Observable<SelectFeeItemResp> selectFeeItemByHouse(@Body RequestBody body);


    /*----------------------[缴费----支付宝支付提交]----------------------*/
    //建行-支付宝跳转
    @POST("member/payInfo/v2/confirmationOrder/{payid}")
    Observable<BillZFBPayBean> getConfirmationOrderV2(@Path("payid") String payid);
    /**
     * The v3 counterpart of getConfirmationOrderV2, with the same BillZFBPayBean response type. It
     * is chosen by calling the matching method, not by any parameter. payid replaces the
     * placeholder after URL encoding, so a value containing a slash is sent as %2F and cannot add
     * extra path segments. A null payid makes Retrofit reject the call with
     * IllegalArgumentException before any request is made.
     */
    @POST("member/payInfo/v3/confirmationOrder/{payid}")
    Observable<BillZFBPayBean> getConfirmationOrderV3(@Path("payid") String payid);


    /**
     * This is the v2 route for submitting bills, in contrast with orderInfo, which posts to the
     * unversioned member/payInfo/pay and returns OrderInfoResp. The two take the same kind of
     * body, but the responses are parsed into different types, so callers must read the result
     * from the bean that matches the route they called.
     */
    @POST("member/payInfo/v2/pay")
    Observable<BillAliPayResp> aliPayPrepare(@Body RequestBody body);// 支付宝支付


    //预充值
    @POST("app/fee/proxy/api/fee/payment/prepaycheck_in")
    Observable<CheckPaymentResp> checkPayment(@Body RequestBody body);

    /**
     * Pairs with checkPayment on the same fee payment controller, which posts to prepaycheck_in
     * where this posts to advancefeeitem_in. It returns UserPaymentResp instead of
     * CheckPaymentResp. The method name starts with a capital letter, unlike the rest of the
     * interface, and callers must use it exactly as declared.
     */
    @POST("app/fee/proxy/api/fee/payment/advancefeeitem_in")
    Observable<UserPaymentResp> UserPayment(@Body RequestBody body);

    //带代缴记录详情
    @POST("member/payInfo/v2/detail/{billId}")
    Observable<BillDetailsRespV2> queryBillDetailsV2(@Path("billId") String billId);

    //立即支付
    @POST("member/payInfo/v2/immediatePayment")
    Observable<ImmediatePaymentResp> immediatePayment(@Body RequestBody requestBody);

    //立即支付
    @POST("member/payInfo/v2/immediatePayment")
    Observable<ImmediatePaymentResp> immediatePaymentV2(@Body RequestBody requestBody);

    //v3--立即支付
    @POST("member/payInfo/v3/immediatePayment")
    Observable<ImmediatePaymentResp> immediatePaymentV3(@Body RequestBody requestBody);
    //选择支付方式
    @POST("member/payInfo/pospay/payment-bill/list")
    Observable<PaymentBillList> queryPayTypeBill(@Body RequestBody body);

    //开票金额
    @POST("member/payInfo/pospay/getInvoiceAmount/{id}")
    Observable<InvoiceAmountBean> getInvoiceAmount(@Path("id") String id);

    //提交成功后状态更新
    @POST("/member/payInfo/updatePayment")
    Observable<ConfirmUpdateResq> confirmaUpdate(@Body RequestBody body);
    //发送验证码
    @POST("/member/payInfo/pointbank/sendCode")
    Observable<ConfirmaSendResq> confirmaSendOrder(@Body RequestBody body);
    //核对验证码
    @POST("/member/payInfo/pointbank/check")
    Observable<ConfirmaCheckResq> confirmaCheckOrder(@Body RequestBody body);
    //使用积分支付
    @POST("/member/payInfo/usePointPay")
    Observable<ConfirmUseResq> confirmaUse(@Body RequestBody body);

    //查询费项(列表)
    @POST("member/payInfo/chargingItems/{divideId}")
    Observable<SelectBillDetailsResp> queryBillHistorySelect(@Path("divideId") String divideId);

    //注册
    @POST("member/api/member/v1/member/register")
    Observable<RegisterResp> register(@Body RequestBody body);


    /*----------------------[房屋]----------------------*/
    // 修改个人信息
    @PUT("member/api/member/v1/member/updateUser")
    Observable<ChangeUserDataResp> changeUserData(@Body RequestBody body);

    //修改密码
    @POST("/member/api/member/v1/member/changUserPsd")
    Observable<ChangePasswordResp> changePassword(@Body RequestBody body);

    //获取加密手机号
    @POST("member/api/member/v1/member/getEncrypMobile")
    Observable<EncrypMobileBean> getEncrypMobile();

    //用户房屋id
    @GET("member/app/member/getHouseIdsByUserId")
    Observable<MineHouseIDs> getUserHouses(@Query("memberId") String memberId);

    //绑定房屋
    @POST("member/app/member/setHouseRefUser")
    Observable<CommonStatus> bindMineHouse(@Body RequestBody body);

    //解绑房屋
    @POST("member/app/member/removeHouseRef")
    Observable<MineHouseIDs> unBindHouse(@Body RequestBody body);


    /*----------------------[门禁----标识检测]----------------------*/
    //门禁控制接口
    @POST("member/api/menjin/v1/openDoor")
    Observable<CommonBean> openDoor(@Body RequestBody body);

    //更新门禁用户照片
    @POST("member/api/menjin/v1/updateUserPic")
    Observable<CommonBean> uploadDooUserPic(@Body RequestBody body);

    //获取门禁用户照片
    @POST("member/api/menjin/v1/getUserPic")
    Observable<DoorUserPicBean> getDoorUserPic();

    //删除门禁用户照片
    @POST("member/api/menjin/v1/removePic")
    Observable<CommonBean> removePic(@Body RequestBody body);

    //门禁设备列表
    @POST("member/api/menjin/v1/getEquiqList")
    Observable<DoorListBean> getEquiqList(@Body RequestBody body);

    //生成临时密码
    @POST("member/api/menjin/v1/createTmpPwd")
    Observable<TmpPwdBean> createTmpPwd(@Body RequestBody body);

    //访客列表
    @POST("member/api/menjin/v1/getVisitorList")
    Observable<VisitorListBean> getVisitorList();

    //添加访客
    @POST("member/api/menjin/v1/addVistor")
    Observable<CommonBean> addVistor(@Body RequestBody body);

    //删除访客
    @POST("member/api/menjin/v1/removeVistor")
    Observable<CommonBean> removeVistor(@Body RequestBody body);

    //访客有效时长
    @GET("portal/sys/sysProperties/v1/getByAlias?alias=effective_duration")
    Observable<List<VisitorDurationBean>> getVisitDuration();

    /**
     * All three segments are required path values and are filled in from left to right as userId,
     * deviceId and type. Each value is URL-encoded before it is substituted, and a null in any of
     * them makes Retrofit throw IllegalArgumentException when the call is built. The response is
     * the shared CommonStateBean status wrapper.
     */
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/sfirmOpenDoor/{userId}/{deviceId}/{type}")
    Observable<CommonStateBean> sfirmOpenDoor(@Path("userId") String userId,
                                              @Path("deviceId") String deviceId,
                                              @Path("type") String type);

    /**
     * Identical in shape to sfirmOpenDoor: same three path values, same order and same response
     * type. Only the last fixed path segment before the placeholders differs, so the method the
     * caller picks decides which server handler records the door-open event. Swapping the two
     * methods would send the same data to the other handler without any compile-time error.
     */
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/thinmooOpenDoor/{userId}/{deviceId}/{type}")
    Observable<CommonStateBean> thinmooOpenDoor(@Path("userId") String userId,
                                                @Path("deviceId") String deviceId,
                                                @Path("type") String type);

    /**
     * Starts a group of routes under member/api/member/v1/yz. Most routes in the group begin with
     * a slash, so they resolve from the host root and ignore any path on the base URL.
     * getOrderNumber, which sits in the middle of the group, has no leading slash and resolves
     * differently. This call posts the caller's body and parses the reply into YouZanBean.
     */
    @POST("/member/api/member/v1/yz/getYzOpenId")
    Observable<YouZanBean> getYzOpenId(@Body RequestBody body);

    /**
     * Posts the caller's body to the mergeOrder route and returns YZBillHistoryBean. The request
     * is lazy like every call here, so building the Observable without subscribing sends nothing.
     * Subscribing twice sends the request twice.
     */
    @POST("/member/api/member/v1/yz/mergeOrder")
    Observable<YZBillHistoryBean> getYZBillList(@Body RequestBody body);

    /**
     * Sends an address update and reads back WebVipRequestBean, the same reply type as updateAuth,
     * addYzOpenId and saveYzAddress. Those calls share one parsed shape, so code handling their
     * results cannot tell them apart by type alone.
     */
    @POST("/member/api/member/v1/yz/updateYzAddress")
    Observable<WebVipRequestBean> updateYzAddress(@Body RequestBody body);

    /**
     * Posts the caller's body to the updateAuth route in the same group. The reply shares
     * WebVipRequestBean with the address and add calls, so success checks have to read fields
     * inside that bean.
     */
    @POST("/member/api/member/v1/yz/updateAuth")
    Observable<WebVipRequestBean> updateAuth(@Body RequestBody body);

    /**
     * A GET whose query values are fixed in the path literal, so every call requests the same list
     * with id and level set to zero. The server must return a top-level JSON array, because the
     * reply is deserialized straight into a List of YouzanListBean with no wrapper object.
     */
    @GET("/member/api/member/v1/yz/list?id=0&level=0")
    Observable<List<YouzanListBean>> geList();


    /**
     * A POST with no body, so Retrofit sends an empty body and carries the mobile number only as a
     * URL-encoded query parameter. Passing null leaves the parameter out entirely. The path has no
     * leading slash, so it resolves under the base URL path, unlike the neighbouring routes.
     */
    @POST("member/api/member/v1/goods/getOrderNumber")
    Observable<OrderNumberBean> getOrderNumber(@Query("mobile") String mobile);

    /**
     * Posts the caller's body to the add route with a leading slash, so it resolves from the host
     * root. The reply is the shared WebVipRequestBean.
     */
    @POST("/member/api/member/v1/yz/add")
    Observable<WebVipRequestBean> addYzOpenId(@Body RequestBody body);

    /**
     * Fetches the stored addresses by posting the caller's body, with the reply parsed into
     * YouzanAddressListBean. It pairs with saveYzAddress and updateYzAddress, which write to the
     * same address data through separate routes.
     */
    @POST("/member/api/member/v1/yz/getYzAddress")
    Observable<YouzanAddressListBean> getYzAddress(@Body RequestBody body);

    /**
     * Saves an address through a separate route from updateYzAddress, although both return
     * WebVipRequestBean. The caller's choice between save and update decides which server handler
     * receives the body.
     */
    @POST("/member/api/member/v1/yz/saveYzAddress")
    Observable<WebVipRequestBean> saveYzAddress(@Body RequestBody body);

    // 设备帐号判断
    @POST("member/appUser/userJudge")
    Observable<BaseRequestBean> setDeviceId(@Query("deviceId") String deviceId);

    //手机号是否为会员
    @POST("member/appUser/mobileAdjugeIsMember")
    Observable<BaseRequestBean> isMobile(@Query("mobile") String mobile);

    //是否绑定
    @POST("member/appUser/isbindWxByMobile")
    Observable<BaseRequestBean> isbindWx(@Query("mobile") String mobile);
    //绑定微信
    @POST("member/appUser/bindWxMobile")
    Observable<BaseRequestBean> bindWxMobile(@Body RequestBody requestBody);
    //解绑微信
    @POST("member/appUser/unbindWx")
    Observable<BaseRequestBean> unbindWx(@Query("mobile") String mobile);


    /*----------------------[物业费金额提交]----------------------*/
    //获取绑定的发票
    @GET("appcenter/api/appcenter/v1/pos/getInvoice")
    Observable<TicketHeaderListBean> getInvoiceList(@Query("memberId") String memberId);

    /*----------------------[发票抬头]----------------------*/
    //发票抬头列表
    @POST("member/api/member/v1/invoiceRise/queryInvoiceRiseListByPage")
    Observable<InvoiceListBean> queryInvoiceList(@Body RequestBody body);

    //默认发票抬头
    @POST("member/api/member/v1/invoiceRise/getInvoiceRiseOfDefault")
    Observable<DefaultInvoiceBean> getDefaultInvoice(@Body RequestBody body);

    //发票抬头详情
    @GET("member/api/member/v1/invoiceRise/get/{id}")
    Observable<InvoiceDetailBean> getInvoiceDetail(@Path("id") String id);

    //添加发票抬头
    @POST("member/api/member/v1/invoiceRise/addInvoiceRiseInfo")
    Observable<InvoiceBean> addInvoice(@Body RequestBody body);

    //修改发票抬头
    @POST("member/api/member/v1/invoiceRise/updateInvoiceRiseInfo")
    Observable<InvoiceBean> updateInvoice(@Body RequestBody body);

    //删除发票抬头
    @POST("member/api/member/v1/invoiceRise/deleteInvoiceRiseById/{id}")
    Observable<InvoiceBean> deleteInvoice(@Path("id") String id);

    //开票历史
    @POST("/app/fee/proxy/api/fee/fee-center/api/invoices/appPage")
    Observable<InvoiceHistoryListBean> getInvoiceHistoryList(@Body RequestBody body);

    //#####################################################################
    /**
     * 天眼相关
     */
    //监控列表数据
    @POST("/member/api/member/v1/monitorEye/getCameraList")
    Observable<TianyanListBean> getCameraList(@Body RequestBody body);

    //监控登录后的url地址
    @POST("/member/api/member/v1/monitorEye/getVideoUrl")
    Observable<TianyanUrlBean> getVideoUrl(@Body RequestBody body);

    //key and accessToken的集合
    @POST("/member/api/member/v1/monitorEye/getRegionalBasicData")
    Observable<TianyanBaseBean> getRegionalBasicData();

    //是否开通服务
    @POST("/member/api/member/v1/monitorEye/isOpen")
    Observable<TianyanOpenBean> tianyanIsOpen(@Body RequestBody body);


    //#####################################################################

    //获取orcode二维码地址
    @GET("app/proxy/customer/app/community/queryQrCodeSupportInfo")
    Observable<QuerySupportInfoBean> queryOrCodeSupportInfo(@Query("orgCode") String orgCode);


    // 获取应用市场配置
    @GET("AndriodMarket.json")
    Observable<MarketBean> getMarket();

    // 根据设备ID获取房屋信息
    @POST("member/api/menjin/v1/getHouseInfoByEId")
    Observable<HouseIdByEIdBean> getHouseInfoByEId(@Body RequestBody body);

    //测试用户列表
    @GET("http://203.0.113.10:8080/glub/test_js_user_list.json")
    Observable<List<TestUserListBean>> getTestUserList();

    /**
     * Retrofit keeps the full generic return type, so the converter receives PropResp
     * parameterized with Example and can fill the wrapper's inner payload as that type.
     * getCountries relies on the same mechanism with a list of Country. These routes live under
     * api/Common rather than the member or app prefixes, so they only reach a matching server if
     * the base URL points at a host that serves them.
     */
    @POST("api/Common/tryconnect")
    Observable<PropResp<Example>> doExample(@Body RequestBody body);

    //国家列表
    @GET("api/Common/countries")
    Observable<PropResp<ArrayList<Country>>> getCountries();


    //------------------------------------------------------------------
    //查询积分
    @GET("/member/payInfo/pointbank/customerAccount")
    Observable<QuaneDexJFResp> queryQuaneDexHomeUser(@Query("userPhone") String userPhone);

    //历史记录
    @POST("/member/payInfo/pointbank/customerAccount/history")
    Observable<QuaneDexBiList> queryQuaneDexHomeLS(@Body RequestBody body);

    //可使用积分
    @POST("/member/payInfo/getPointSplit")
    Observable<BillConfirmUsable> queryQuaneDexUsableJF(@Body RequestBody body);


    //---------------------[工单]-----------------------
    //客户对公司的评价
    @POST("app/proxy/work-order/workOrder/proprietorAppraise/v1/save")
    Observable<AppraiseResp> postAppraise(@Body RequestBody body);
    //显示所有的评论
    @POST("app/proxy/work-order/workOrder/proprietorAppraise/v1/getByBizIdAndDefKey")
    Observable<Appraise> getAppraiseDetails(@Body RequestBody body);
    //关于投诉列表
    @POST("app/proxy/work-order/workOrder/task/v1/getWorkListBydefKey?defKey=customer_complain_flow")
    Observable<ComplaintList> getComplaintList(@Body RequestBody body);
    //基础信息查询
    @GET("app/proxy/mdm/app/division/getUser")
    Observable<Butler> getCommonKeeper(@Query("divideId") String divideId);
    //显示某位管家基础信息
    @GET("app/proxy/uc/api/user/v1/user/getUserById")
    Observable<Assigner> getAssignerInfo(@Query("userId") String userId);
    //投诉详情
    @GET("app/proxy/bpm-runtime/runtime/instance/v1/getInstFormAndBO")
    Observable<ComplaintDetails> getComplaintDetails(@Query("proInstId") String proInstId);
    //投诉类型
    @GET("app/proxy/work-order/workOrder/bizData/v1/getBaseList")
    Observable<List<ComplaintTypeResp>> getComplaintType(@Query("categoryKey") String categoryKey);
    //关于维修种类
    @GET("app/proxy/work-order/workOrder/customerRepair/v1/getRepairAreaAndType")
    Observable<RepairAreaAndTypeResp> getRepairAreaAndType();
    // 维修列表
    @POST("app/proxy/work-order/workOrder/task/v1/getWorkListBydefKey?defKey=customer_repair_flow")
    Observable<RepairList> getRepairList(@Body RequestBody body);
    // 维修详情
    @GET("app/proxy/bpm-runtime/runtime/instance/v1/getInstFormAndBO")
    Observable<RepairDetails> getRepairDetails(@Query("proInstId") String proInstId);
    // 工单数量
    @GET("app/proxy/work-order/workOrder/task/v1/getWorkListBydefKeyCount")
    Observable<WorkListCountBean> getWorkListBydefKeyCount(@Query("userId") String userId);
    // 用户报修
    @POST("appcenter/api/appcenter/v1/userSloganRef/userRepairs")
    Observable<List<UserRepairsBean>> getUserRepair(@Query("id") String id);


    // 用户关联的物业人员
    @GET("member/app/member/getUserStaffRefByUserId")
    Observable<PMList> getPMList(@Query("memberId") String memberId);
    // 跑腿服务有效性判断
    @GET("app/proxy/work-order/workOrder/customerRepair/v1/checkLegworkPilot")
    Observable<ErrandVaildBean> checkErrandVaild(@Query("id") String id);
    //团购部分家政服务
    @POST("member/app/member/getProductsConfig")
    Observable<MineGoodsList> mineProductsList();
    //首页商品配置
    @POST("/member/app/member/getProductsConfig")
    Observable<HomeProductsBean> getHomeProducts();


    // 提交投诉
    @POST("app/proxy/work-order/workOrder/taskRun/v1/start")
    Observable<RepairResp> uploadComplaint(@Body RequestBody body);
    //提交维修详情
    @POST("app/proxy/work-order/workOrder/customerRepair/v1/start")
    Observable<RepairResp> uploadRepair(@Body RequestBody body);
    //提交跑腿单
    @POST("app/proxy/work-order/workOrder/customerRepair/v1/demo/legworkStart")
    Observable<RepairResp> uploadPaotui(@Body RequestBody body);
    //维修审批完成
    @POST("app/proxy/work-order/workOrder/customerRepair/v1/complete")
    Observable<AppraiseResp> postComplete(@Body RequestBody body);
    //检查  退回， 通过
    @POST("app/proxy/work-order/workOrder/taskRun/v1/complete")
    Observable<AppraiseResp> postCheckComplete(@Body RequestBody body);

    // 上传文件
    @Multipart
    @POST("app/proxy/portal/system/file/v1/upload")
    Observable<UploadedFile> uploadFile(@Part MultipartBody.Part file);



    //  获取展示的相关服务动态
    @POST("/member/app/member/getBanners?picType=3")
    Observable<DynamicUrlBean> getDynamicUrl();
    //帮助中心配置页
    @POST("/member/api/helpCenter/v1/configPageList")
    Observable<HelpCenterBean> configPageList(@Body RequestBody body);
    // 获取相关问题列表
    @POST("/member/api/helpCenter/v1/detailPageList")
    Observable<DetailPageListBean> detailPageList(@Body RequestBody body);

    // 满意度问卷题目
    @POST("member/api/v1/satisfactionQuestionnaireAnswer/questionList")
    Observable<List<QuestionListBean>> getQuestionList(@Body RequestBody body);


    //是否第一次登录
    @GET("app/proxy/customer/api/appConf/v1/bannerConf/checkWorldCollection")
    Observable<CommonStateBean> checkWorldCollection(@Query("id") String id);
    //是否首次进入服务动态
    @GET("app/proxy/customer/api/appConf/v1/bannerConf/checkService")
    Observable<CommonStateBean> checkService(@Query("id") String id, @Query("key") String key);

    //------------------------------------------------------------------




    //-------------------------------------------------
    // 物业服务
    // 业务数据树
    @GET("none-auth/work-order/workOrder/bizData/v1/getBizDataTree")
    Observable<SystemBizDataTreeResp> getSystemDataTree(@Query("categoryKey") String categoryKey);

    //字典项
    @GET("app/proxy/portal/sys/dataDict/v1/getByTypeKey")
    Observable<List<SystemDataResp>> getSystemDictionary(@Query("typeKey") String typeKey);

    //字典项
    @GET("/app/proxy/portal/sys/dataDict/v1/getByTypeKey")
    Observable<List<SystemDataResp>> getByTypeKey(@Query("typeKey") String typeKey);


    //服务积分商城
    @POST("/member/app/member/getBanners?picType=3&code=product_category")
    Observable<DynamicUrlBean> getServiceJifenMall();
    //社区公告
    @POST("/member/app/member/getBanners?picType=3&code=shequ_notice")
    Observable<BannerResp> getShequNotice();

    //跑腿积分商品选取
    @POST("member/api/member/v1/goods/getGoodsCategory")
    Observable<GoodsCategoryBean> getGoodsCategory();
    //跑腿积分商品选取
    @POST("member/api/member/v1/goods/getGoodsList")
    Observable<GoodsListBean> getGoodsList(@Query("categoryId") String categoryId);

    // 有效期内容
    @GET("portal/sys/sysProperties/v1/getByAlias?alias=lsmmxxpz_item")
    Observable<List<SelValidDateBean>> getValidDateItem();


    // 跑腿积分兑换
    @POST("member/api/member/v1/alter/getMarketNew")
    Observable<SJMarketBean> getSJMarketAuth(@Body RequestBody body);


    // 天眼 用户房屋
    @POST("member/api/member/v1/monitorEye/getHouseIdsByUserId")
    Observable<UserHouseRequestBean> getUserHouses(@Body RequestBody body);


    // 限时抢购
    @POST("/member/app/member/getMiaoshaProductsConfig")
    Observable<QianggouBean> getQianggou();

    // 首页活动
    @POST("/member/api/maojia/active/getActive")
    Observable<BaseSBBean> getYunPayInfo();

    // 首页弹窗图片
    @POST("member/api/member/v1/alter/getImg")
    Observable<HomeDialogBean> getHomeDialog(@Query("divideId") String divideId);

    // 首页弹窗用户
    @POST("member/api/member/v1/alter/getUser")
    Observable<HomeDialogUserBean> getHomeDialogUser(@Query("userId") String userId);

    // 保存首页弹窗用户
    @POST("member/api/member/v1/alter/saveUser")
    Observable<CommonStateBean> saveHomeDialogUser(@Body RequestBody body);

    // 首页商城活动
    @POST("member/api/member/v1/alter/getShopActive")
    Observable<HomeActiveBean> getHomeShopActive();

    // 服务公告
    @POST("member/api/member/v1/alter/getNotice")
    Observable<ServiceNoticeBean> getNotice(@Query("divideId") String divideId);


    //家庭成员列表
    @POST("member/api/appHousehold/v1/householdList")
    Observable<HouseholeListBean> getHouseholdList(@Body RequestBody body);
    //家庭成员删除
    @POST("member/api/appHousehold/v1/delete/{id}")
    Observable<CommonStateBean> deleteHousehold(@Path("id") String id);
    //家庭成员添加
    @POST("member/api/appHousehold/v1/add")
    Observable<CommonStateBean> addHousehold(@Body RequestBody body);
    //是否为家庭成员
    @GET("/member/api/appHousehold/v1/isHouseHold")
    Observable<BaseBean> isHouseHold(@Query("mobile") String mobile);
    //获取clientId
    @POST("/member/api/appHousehold/v1/getClientId")
    Observable<ClientIdSMS> sendGetClientId(@Body RequestBody body);

    //是否为企业
    @GET("member/api/member/v1/alter/isCompany")
    Observable<CommonValueBean> checkIsCompany(@Query("divideId") String divideId);

    //发送临时密码
    @POST("member/api/member/v1/acVistorDelay/sendTmpPassword")
    Observable<CommonStateBean> sendTmpPassword(@Body RequestBody body);


    // 自动缴费 银行列表
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/queryBanks")
    Observable<BankListBean> queryBanks(@Body RequestBody body);
    // 自动缴费 applyInfo
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/applyInfo")
    Observable<ApplyInfoBean> queryApplyInfo(@Body RequestBody body);
    // 自动缴费 confirmApplyData
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/confirmApplyData")
    Observable<AddAutoPayResp> confirmApplyData(@Body RequestBody body);
    // 自动缴费 addForApp
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/addForApp")
    Observable<AddAutoPayResp> addAtuoPay(@Body RequestBody body);
    // 自动缴费 updateForApp
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/updateForApp")
    Observable<AddAutoPayResp> updateAutoPay(@Body RequestBody body);
    // 自动缴费 getVerificationCode
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/getVerificationCode")
    Observable<AddAutoPayResp> getVerificationCode(@Body RequestBody body);
    // 自动缴费 getUpdateVerificationCode
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/getUpdateVerificationCode")
    Observable<AddAutoPayResp> getUpdateVerificationCode(@Body RequestBody body);
    // 自动缴费 confirmUpdateApplyData
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/confirmUpdateApplyData")
    Observable<AddAutoPayResp> confirmUpdateApplyData(@Body RequestBody body);
    // 自动缴费 cancelForApp
    @POST("app/fee/proxy/api/fee/fee-center/api/collection-protocol/cancelForApp")
    Observable<CommonBean> cancelAutoPay(@Body RequestBody body);
    // 房屋是否已绑定代扣协议
    @POST("/app/fee/proxy/api/fee/fee-center/api/collection-protocol/checkHouseIsBindingProtocol/{houseId}")
    Observable<CheckBindProtocolBean> checkHouseIsBindingProtocol(@Path("houseId") String houseId,
                                                                  @Body RequestBody body);
    // historyRec  searchByHouseId
    @POST("app/fee/proxy/api/fee/fee-center/api/income-detail/searchByHouseId")
    Observable<AutopayHistoryRecBean> getAutoPayHistoryRec(@Body RequestBody body);
    // 提前缴费时间
    @GET("maojia-app/payitems/items.json")
    Observable<AdvPayTimeBean> queryAdvPayTime();
    // 提前缴费列表  getPreFeeItems
    @POST("app/fee/proxy/api/fee/fee-center/api/getPreFeeItems")
    Observable<AdvPayListBean> getAdvFeeItems(@Body RequestBody body);

    //-------------------------------------------------
    // 物业服务

    //获取提交注册状态
    @POST("app/proxy/customer/api/customer/v1/epidemicPreventionManage/customerInfo/isRegistered")
    Observable<IsRegisterBean> isRegistered(@Body RequestBody body);
}
