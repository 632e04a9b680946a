/*
 * Wraps three Retrofit service proxies behind one facade: the main backend, the door-access
 * (MenJin) backend and the health backend. Most methods serialize a request object or a small map
 * to JSON with Gson, wrap it as an application/json body, and return the service's RxJava
 * Observable unchanged, so nothing is sent until a caller subscribes. There are two lazily built
 * singletons. getInstance's clients attach the stored TOKEN as a bearer header;
 * getNoneHeaderInstance's clients do not. Many methods choose the backend from a boolean argument,
 * the application's isNewDoor setting or Consts values, so one call can reach different servers
 * with differently shaped bodies.
 */
package com.quanedex.SMProject.Customer.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.nim.demo.common.bean.MarketBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorListBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorUserPicBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.HouseIdByEIdBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.NeteaseInfoBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.NeteaseKeyBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.TmpPwdBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.VisitorListBean;
import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayListBean;
import com.quanedex.SMProject.Customer.Activities.advancepay.bean.AdvPayTimeBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.AddInvoiceReq;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.DefaultInvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceDetailBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceHistoryListBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceListBean;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.InvoiceListReq;
import com.quanedex.SMProject.Customer.Activities.invoice.bean.UpdateInvoiceReq;
import com.quanedex.SMProject.Customer.Activities.profile.ChangeUserDataReq;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.AddHouseholeBean;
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
import com.quanedex.SMProject.Customer.entities.BindWxMobile;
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
import com.quanedex.SMProject.Customer.entities.DetailPageListBean;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;
import com.quanedex.SMProject.Customer.entities.EncrypMobileBean;
import com.quanedex.SMProject.Customer.entities.ErrandVaildBean;
import com.quanedex.SMProject.Customer.entities.Example;
import com.quanedex.SMProject.Customer.entities.GoodsCategoryBean;
import com.quanedex.SMProject.Customer.entities.GoodsListBean;
import com.quanedex.SMProject.Customer.entities.HelpCenterBean;
import com.quanedex.SMProject.Customer.entities.HelpCenterRequest;
import com.quanedex.SMProject.Customer.entities.HomeActiveBean;
import com.quanedex.SMProject.Customer.entities.HomeDialogBean;
import com.quanedex.SMProject.Customer.entities.HomeDialogUserBean;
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
import com.quanedex.SMProject.Customer.entities.RequestUserHouseBean;
import com.quanedex.SMProject.Customer.entities.SJMarketBean;
import com.quanedex.SMProject.Customer.entities.SelValidDateBean;
import com.quanedex.SMProject.Customer.entities.ServiceNoticeBean;
import com.quanedex.SMProject.Customer.entities.QuaneDexBiBean;
import com.quanedex.SMProject.Customer.entities.QuaneDexBiList;
import com.quanedex.SMProject.Customer.entities.SmsCode;
import com.quanedex.SMProject.Customer.entities.SystemBizDataTreeResp;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.entities.TestUserListBean;
import com.quanedex.SMProject.Customer.entities.TianyanBaseBean;
import com.quanedex.SMProject.Customer.entities.TianyanIsOpenBean;
import com.quanedex.SMProject.Customer.entities.TianyanListBean;
import com.quanedex.SMProject.Customer.entities.TianyanOpenBean;
import com.quanedex.SMProject.Customer.entities.TianyanRequestListBean;
import com.quanedex.SMProject.Customer.entities.TianyanRequestUrlBean;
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
import com.quanedex.SMProject.Customer.entities.WxUserInfo;
import com.quanedex.SMProject.Customer.entities.YZBillHistoryBean;
import com.quanedex.SMProject.Customer.entities.YjLoginAuth;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.entities.YouzanAddressListBean;
import com.quanedex.SMProject.Customer.entities.YouzanListBean;
import com.quanedex.SMProject.Customer.http.Requests.ApplyAutoPayReq;
import com.quanedex.SMProject.Customer.http.Requests.ApplyListInfoReq;
import com.quanedex.SMProject.Customer.http.Requests.AppraiseReq;
import com.quanedex.SMProject.Customer.http.Requests.AppraiseResponse;
import com.quanedex.SMProject.Customer.http.Requests.BankListReq;
import com.quanedex.SMProject.Customer.http.Requests.BillConfirmReq;
import com.quanedex.SMProject.Customer.http.Requests.BillListReq;
import com.quanedex.SMProject.Customer.http.Requests.BindFaceToHouseCodeRequest;
import com.quanedex.SMProject.Customer.http.Requests.BindFaceToHouseRequest;
import com.quanedex.SMProject.Customer.http.Requests.BindHouseReq;
import com.quanedex.SMProject.Customer.http.Requests.ChangePasswordReq;
import com.quanedex.SMProject.Customer.http.Requests.CheckPaymentReq;
import com.quanedex.SMProject.Customer.http.Requests.ComplaintReq;
import com.quanedex.SMProject.Customer.http.Requests.FeedBackReq;
import com.quanedex.SMProject.Customer.http.Requests.ForgetPasswordReq;
import com.quanedex.SMProject.Customer.http.Requests.GetClientIdReq;
import com.quanedex.SMProject.Customer.http.Requests.GetSMSCodeRequest;
import com.quanedex.SMProject.Customer.http.Requests.GetSMSRequest;
import com.quanedex.SMProject.Customer.http.Requests.HeathyTimestampReq;
import com.quanedex.SMProject.Customer.http.Requests.HeathylogonReq;
import com.quanedex.SMProject.Customer.http.Requests.HouseIsBindResp;
import com.quanedex.SMProject.Customer.http.Requests.ImmPaymentReq;
import com.quanedex.SMProject.Customer.http.Requests.ImmediatePayCar;
import com.quanedex.SMProject.Customer.http.Requests.ImmediatePaymentReq;
import com.quanedex.SMProject.Customer.http.Requests.ImmediatePaymentReqV3;
import com.quanedex.SMProject.Customer.http.Requests.MeterPayBean;
import com.quanedex.SMProject.Customer.http.Requests.OrderInfoReq;
import com.quanedex.SMProject.Customer.http.Requests.OweDetailRequest;
import com.quanedex.SMProject.Customer.http.Requests.PayTypeBean;
import com.quanedex.SMProject.Customer.http.Requests.PaymentBillList;
import com.quanedex.SMProject.Customer.http.Requests.QueryReq;
import com.quanedex.SMProject.Customer.http.Requests.RegisterReq;
import com.quanedex.SMProject.Customer.http.Requests.RepairReq;
import com.quanedex.SMProject.Customer.http.Requests.SelectFeeItemReq;
import com.quanedex.SMProject.Customer.http.Requests.SmsCodeReq;
import com.quanedex.SMProject.Customer.http.Requests.SmsLoginReq;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryBillBean;
import com.quanedex.SMProject.Customer.http.Requests.TemporaryListBean;
import com.quanedex.SMProject.Customer.http.Requests.UnBindHouseReq;
import com.quanedex.SMProject.Customer.http.Requests.UnBindMenjinHouseReq;
import com.quanedex.SMProject.Customer.http.Requests.UserPaymentReq;
import com.quanedex.SMProject.Customer.http.Result.AddAutoPayResp;
import com.quanedex.SMProject.Customer.http.Result.BannerResp;
import com.quanedex.SMProject.Customer.http.Result.BuildingResp;
import com.quanedex.SMProject.Customer.http.Result.ChangeUserDataResp;
import com.quanedex.SMProject.Customer.http.Result.CheckPaymentResp;
import com.quanedex.SMProject.Customer.http.Result.ConfirmUpdateResq;
import com.quanedex.SMProject.Customer.http.Result.FeedBackResp;
import com.quanedex.SMProject.Customer.http.Result.ForgetPasswordResp;
import com.quanedex.SMProject.Customer.http.Result.HeathyTimestampResp;
import com.quanedex.SMProject.Customer.http.Result.HeathylogonResp;
import com.quanedex.SMProject.Customer.http.Result.OweDetailResp;
import com.quanedex.SMProject.Customer.http.Result.RepairAreaAndTypeResp;
import com.quanedex.SMProject.Customer.http.Result.SelectFeeItemResp;
import com.quanedex.SMProject.Customer.http.Result.UserDataResp;
import com.quanedex.SMProject.Customer.http.Result.UserParkingResp;
import com.quanedex.SMProject.Customer.http.Result.UserPaymentResp;
import com.quanedex.SMProject.Customer.services.CommonService;
import com.quanedex.SMProject.Customer.services.HealthyService;
import com.quanedex.SMProject.Customer.services.MenJinService;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;

/**
 * Each instance holds one proxy per backend. Both singletons are built by the same constructor and
 * differ only in whether the token interceptor is installed, as chosen by the constructor's flag.
 */
public class PropApi {
    /**
     * The two singletons are independent. They are volatile so that the double-checked locking in
     * the getters publishes a fully constructed instance to other threads. Both getters lock
     * PropApi.class, so building one blocks building the other for that moment.
     */
    private static volatile PropApi sNonHeaderApi, sPropApi;
    /**
     * Shared JSON media type for request bodies. The charset parameter makes OkHttp encode the
     * serialized string as UTF-8, so non-ASCII text such as Chinese names reaches the server
     * intact.
     */
    private static final MediaType mCommonMediaType = MediaType.parse("application/json;charset=UTF-8");
    /**
     * Proxy for the main backend at Consts.commonBaseUrl. Most methods route here.
     */
    private CommonService mCommonService;
    /**
     * Proxy for the door-access backend at Consts.menjinBaseUrl. Face, visitor, device and newer
     * house-lookup calls use it.
     */
    private MenJinService mMenjinService;
    /**
     * Proxy for the health backend at Consts.healthBaseUrl. Only the two health calls use it.
     */
    private HealthyService mHealthyService;
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * All three proxies share one OkHttpClient.Builder, so their clients get the same
     * interceptors, timeouts and cookie jar. Each base URL is read once here. A later change to a
     * Consts URL only takes effect after the matching setNull call and a rebuild through the
     * getter.
     */
    private PropApi(boolean add) {
        // Retrofit's baseUrl throws on an empty or unparsable URL, so a fallback is written back
        // into Consts before use. Because the value is written into the shared static, other code
        // reading Consts.commonBaseUrl also sees the fallback afterwards.
        if (TextUtils.isEmpty(Consts.commonBaseUrl)) {
            Consts.commonBaseUrl = "https://api.example";
        }
        // Each builder.build() call below makes a separate OkHttpClient. They still share the
        // builder's interceptor objects and the single CookieJar instance created in
        // createBuilder.
        OkHttpClient.Builder builder = createBuilder(add);
        mCommonService = new Retrofit.Builder()
                .baseUrl(Consts.commonBaseUrl).client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(CommonService.class);


        // The door-access proxy is built exactly like the common one, only with
        // Consts.menjinBaseUrl and the MenJinService interface.
        mMenjinService = new Retrofit.Builder()
                .baseUrl(Consts.menjinBaseUrl).client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(MenJinService.class);
        //运动
        mHealthyService = new Retrofit.Builder()
                .baseUrl(Consts.healthBaseUrl).client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HealthyService.class);
    }


    /**
     * Clears the token-bearing singleton so the next getInstance call rebuilds the clients and
     * rereads the base URLs. Callers that already hold the old instance keep using its old clients
     * until they fetch it again.
     */
    public static void setNull() {
        sPropApi = null;
    }

    /**
     * Clears the header-less singleton, with the same rebuild-on-next-get behaviour as setNull.
     */
    public static void setNonHeaderNull() {
        sNonHeaderApi = null;
    }

    /**
     * Lazily creates the instance whose client adds the bearer token. The second null check inside
     * the lock stops two threads that both saw null outside it from each building an instance.
     */
    public static PropApi getInstance() {
        if (sPropApi == null) {
            synchronized (PropApi.class) {
                if (sPropApi == null) {
                    sPropApi = new PropApi(true);
                }
            }
        }
        return sPropApi;
    }

    /**
     * Same double-checked creation, but with add set to false. Requests from this instance carry
     * none of the Authorization, Content-Type or Accept headers that the token interceptor adds.
     */
    public static PropApi getNoneHeaderInstance() {
        if (sNonHeaderApi == null) {
            synchronized (PropApi.class) {
                if (sNonHeaderApi == null) {
                    sNonHeaderApi = new PropApi(false);
                }
            }
        }
        return sNonHeaderApi;
    }

    /**
     * Builds the shared client configuration. It has a BODY-level logging interceptor that
     * captures certain response text, 60-second connect, read and write timeouts with retry on
     * connection failure, the token interceptor when add is true, and an in-memory cookie jar
     * keyed by host.
     */
    private static OkHttpClient.Builder createBuilder(boolean add) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Runs on every request of the header-enabled client. It copies the request and adds JSON
        // headers plus the token, which is read from SPUtil at call time. A token saved after
        // login is therefore used without rebuilding the client.
        Interceptor mInterceptorToken = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // addHeader appends rather than replaces. If the request already has one of these
                // headers, the new value is sent alongside the existing one.
                builder.addHeader("Content-Type", "application/json");
                builder.addHeader("Accept", "application/json");
                // The token is looked up per request. When the stored value has length zero, no
                // Authorization header is added. A stored token abc produces the header
                // Authorization: Bearer abc.
                String token = SPUtil.getInstance().getValue("TOKEN");
                if (token.length() > 0) {
                    builder.addHeader("Authorization", "Bearer " + token);
                }
                return chain.proceed(builder.build());
            }
        };

        // This logger prints nothing. It only inspects each message. When a message contains the
        // upload-succeeded text, the whole message is saved under the faceList preference key. At
        // BODY level a response body arrives as a single message, so the entire JSON body is
        // stored.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (message.contains("上传成功")) {
                    SPUtil.getInstance().setValue("faceList", message);
                }
            }
        });

        // BODY level is what passes request and response bodies to the logger above. A lower level
        // would stop the faceList capture. At this level the interceptor reads each body into
        // memory in order to log it.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //增加重试、连接和超时的配置
        builder.retryOnConnectionFailure(true)
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor);

        // Application interceptors run in the order they are added. The logger therefore sees each
        // request before the token interceptor adds its headers, and the logged request lacks
        // Authorization.
        if (add) {
            builder.addInterceptor(mInterceptorToken);
        }

        // Cookies exist only in memory for the lifetime of these clients and are keyed by host
        // alone. Each response that sets cookies replaces the whole stored list for its host. A
        // later response setting one cookie therefore drops cookies an earlier response set for
        // that host.
        builder.cookieJar(new CookieJar() {
            private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Synchronized because OkHttp may call the jar from several request threads at
                // once, and a plain HashMap is not thread-safe.
                synchronized (cookieStore) {
                    cookieStore.put(url.host(), cookies);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies;
                synchronized (cookieStore) {
                    cookies = cookieStore.get(url.host());
                }
                // Returns an empty list for hosts with nothing stored, so requests to those hosts
                // go out with no Cookie header.
                return cookies != null ? cookies : new ArrayList<>();
            }
        });
        return builder;
    }

    /**
     * Serializes a PropReq envelope with the shared Gson. Only doExample uses it.
     */
    private String convertToJson(PropReq req) {
        return mGson.toJson(req);
    }

    public Observable<List<TestUserListBean>> getTestUserList() {
        return mCommonService.getTestUserList();
    }


    public Observable<SmsCode> sendVerifyCodeSMS(@Body SmsCodeReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.sendVerifyCodeSMS(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Sends the same serialized SmsCodeReq as sendVerifyCodeSMS, but to the service's
     * sendVerifyCodeSMS2 endpoint.
     */
    public Observable<SmsCode> sendVerifyCodeSMS2(@Body SmsCodeReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.sendVerifyCodeSMS2(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Serializes GetClientIdReq and posts it to the common service.
     */
    public Observable<ClientIdSMS> sendGetClientId(@Body GetClientIdReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.sendGetClientId(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Posts the SMS login request and emits the Auth result. The token interceptor reads TOKEN
     * from SPUtil, so any token in the result must be stored there before later calls will carry
     * it.
     */
    public Observable<Auth> authByVerifyCode(@Body SmsLoginReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.authByVerifyCode(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Serializes ChangePasswordReq and posts it to the common service.
     */
    public Observable<ChangePasswordResp> changePassword(@Body ChangePasswordReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.changePassword(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Queries the common service by memberId alone. The phone and phoneNo values are not sent.
     */
    public Observable<MineHouseIDs> getUserHousesForface(String memberId, String phone, String phoneNo) {
        return mCommonService.getUserHouses(memberId);
    }

    /**
     * isMenjin picks the backend. The door-access service is queried by phone plus
     * Consts.LoginUserChoosedDkDivideCode(); the common service is queried by memberId. Each of
     * memberId and phone reaches the server on only one branch.
     */
    public Observable<MineHouseIDs> getUserHouses(String memberId, String phone, boolean isMenjin) {
        if (isMenjin) {
            String divideCode = Consts.LoginUserChoosedDkDivideCode();
            return mMenjinService.getUserHouses(phone, divideCode);
        } else {
            return mCommonService.getUserHouses(memberId);

        }
    }

    /**
     * Wraps memberId and divideId in a RequestUserHouseBean and calls the body-taking
     * getUserHouses overload of the common service.
     */
    public Observable<UserHouseRequestBean> getUserHousesByUser(String memberId, String divideId) {
        RequestUserHouseBean request = new RequestUserHouseBean(memberId, divideId);
        String rsb = mGson.toJson(request);
        return mCommonService.getUserHouses(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * This getUserHouses overload passes divideId as the first argument of
     * getHousesInfoByIDsAndOrgId and the chosen divide code from Consts as the second, returning
     * VillageInfos rather than MineHouseIDs.
     */
    public Observable<VillageInfos> getUserHouses(String divideId) {
        String divideCode = Consts.LoginUserChoosedDkDivideCode();
        return mCommonService.getHousesInfoByIDsAndOrgId(divideId, divideCode);
    }

    /**
     * Posts to the common service whatever isMenjin holds. Unbinding through the door-access
     * backend goes through unBindHouseMenjin.
     */
    public Observable<MineHouseIDs> unBindHouse(@Body UnBindHouseReq request, boolean isMenjin) {
        String rsb = mGson.toJson(request);
        return mCommonService.unBindHouse(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Serializes UnBindMenjinHouseReq and posts it to the door-access service's unBindHouse
     * endpoint.
     */
    public Observable<MineHouseIDs> unBindHouseMenjin(@Body UnBindMenjinHouseReq request) {
        String rsb = mGson.toJson(request);
        return mMenjinService.unBindHouse(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Passes the house id string straight to the common service as a parameter.
     */
    public Observable<VillageInfos> getHousesInfoByIDs(String houseIds) {
        return mCommonService.getHousesInfoByIDs(houseIds);
    }

    /**
     * Asks the common service whether the mobile number belongs to a household.
     */
    public Observable<BaseBean> isHouseHold(String mobile) {
        return mCommonService.isHouseHold(mobile);
    }

    /**
     * Takes no house IDs. It sends {"phoneNo": logged-in phone} to the door-access service,
     * serialized with a fresh default Gson rather than mGson.
     */
    public Observable<VillageInfos> getHousesInfoByIDs() {
        String phone = Consts.LoginUserPhone();
        Map<String, String> map = new HashMap<>();
        map.put("phoneNo", phone);
        String json = new Gson().toJson(map);
        return mMenjinService.getUserHouses(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Always uses the common service. This is the route getHousesInfoByIDsAndOrgId takes when the
     * application's new-door setting is off.
     */
    public Observable<VillageInfos> getHousesInfoByIDsAndOrgIdUsingOld(String houseIds, String divideId) {
        return mCommonService.getHousesInfoByIDsAndOrgId(houseIds, divideId);
    }

    /**
     * When isNewDoor is true, both arguments are ignored and the door-access service is queried by
     * the logged-in phone, with the same body that getHousesInfoByIDs() builds. Otherwise houseIds
     * and divideId go to the common service.
     */
    public Observable<VillageInfos> getHousesInfoByIDsAndOrgId(String houseIds, String divideId) {
        if (PropApplication.getPropApplication().isNewDoor()) {
            String phone = Consts.LoginUserPhone();
            Map<String, String> map = new HashMap<>();
            map.put("phoneNo", phone);
            String json = new Gson().toJson(map);
            return mMenjinService.getUserHouses(RequestBody.create(mCommonMediaType, json));
        }
        return mCommonService.getHousesInfoByIDsAndOrgId(houseIds, divideId);

    }

    /**
     * Serializes RegisterReq and posts it to the common service.
     */
    public Observable<RegisterResp> register(RegisterReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.register(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Sends divideId first and houseIds second, matching the order of the service method's
     * parameters.
     */
    public Observable<HouseButler> getHousesKeepers(String divideId, String houseIds) {
        return mCommonService.getHousesKeepers(divideId, houseIds);
    }

    /**
     * Fetches the community-wide keepers for one divideId.
     */
    public Observable<Butler> getCommonKeepers(String divideId) {
        return mCommonService.getCommonKeeper(divideId);
    }

    /**
     * Passes the type string to the version endpoint.
     */
    public Observable<VersionResp> getAppVersion(String type) {
        return mCommonService.getAppVersion(type);
    }

    /**
     * Fetches banners with no parameters.
     */
    public Observable<BannerResp> getBanners() {
        return mCommonService.getBanners();
    }

    /**
     * Fetches data for the Qianggou screen with no parameters.
     */
    public Observable<QianggouBean> getQianggou() {
        return mCommonService.getQianggou();
    }

    /**
     * This is the only method that uses convertToJson and the generic PropReq and PropResp
     * envelope types.
     */
    public Observable<PropResp<Example>> doExample(PropReq<String> request) {
        String rsb = convertToJson(request);
        return mCommonService.doExample(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * QueryReq is serialized as the body. Its fields decide the filters, and the response is a
     * plain list of City.
     */
    public Observable<List<City>> getCities(QueryReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.getCities(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Uses the same QueryReq body form as getCities and returns an ArrayList of Village.
     */
    public Observable<ArrayList<Village>> getVillages(QueryReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.getVillages(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Posts a QueryReq to the complaint-list endpoint.
     */
    public Observable<ComplaintList> getComplaintList(QueryReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.getComplaintList(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Fetches complaint details by taskId, with no JSON body.
     */
    public Observable<ComplaintDetails> getComplaintDetails(String taskId) {
        return mCommonService.getComplaintDetails(taskId);
    }

    /**
     * Posts a QueryReq to the repair-list endpoint.
     */
    public Observable<RepairList> getRepairList(QueryReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.getRepairList(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Fetches repair details by taskId, with no JSON body.
     */
    public Observable<RepairDetails> getRepairDetails(String taskId) {
        return mCommonService.getRepairDetails(taskId);
    }

    /**
     * Serializes AppraiseReq and posts it.
     */
    public Observable<AppraiseResp> postAppraise(AppraiseReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.postAppraise(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * isComplaint picks the endpoint. true posts to postComplete and false to postCheckComplete.
     * The same JSON body is sent either way.
     */
    public Observable<AppraiseResp> postComplete(AppraiseResponse request, boolean isComplaint) {
        String rsb = mGson.toJson(request);
        if (isComplaint) {
            return mCommonService.postComplete(RequestBody.create(mCommonMediaType, rsb));
        }
        return mCommonService.postCheckComplete(RequestBody.create(mCommonMediaType, rsb));

    }


    /**
     * The body is {"bizId": taskId, "procDefKey": procDefKey}, serialized by a fresh default Gson.
     * That Gson omits map entries whose value is null, so a null procDefKey sends only bizId.
     */
    public Observable<Appraise> getAppraiseDetails(String taskId, String procDefKey) {
        Map<String, String> map = new HashMap<>();
        map.put("bizId", taskId);
        map.put("procDefKey", procDefKey);
        String json = new Gson().toJson(map);
        return mCommonService.getAppraiseDetails(
                RequestBody.create(mCommonMediaType, json));
    }


    /**
     * Looks up the assigner by userId.
     */
    public Observable<Assigner> getAssignerInfo(String userId) {
        return mCommonService.getAssignerInfo(userId);
    }


    /**
     * Serializes BindHouseReq and posts it to the common service.
     */
    public Observable<CommonStatus> bindMineHouse(BindHouseReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.bindMineHouse(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Posts a QueryReq to look up buildings on the common service.
     */
    public Observable<Building> queryBuilding(QueryReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.queryBuilding(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * With isMenjin, the divideId argument is replaced by Consts.LoginUserChoosedDkDivideCodeMJ()
     * and the door-access service is used. This is the MJ variant of the divide code, unlike
     * getUserHouses, which reads LoginUserChoosedDkDivideCode().
     */
    public Observable<List<BuildingResp>> queryBuildingNew(String divideId, boolean isMenjin) {
        if (isMenjin) {
            String division=Consts.LoginUserChoosedDkDivideCodeMJ();
            return mMenjinService.queryBuildingNew(division);
        }
        return mCommonService.queryBuildingNew(divideId);
    }


    /**
     * Posts a QueryReq to the common service and returns a Unit wrapper. queryUnitNew sends only a
     * buildingId to the door-access service and returns a plain list of Unit.Info.
     */
    public Observable<Unit> queryUnit(QueryReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.queryUnit(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Door-access counterpart of queryUnit. It sends only the buildingId.
     */
    public Observable<List<Unit.Info>> queryUnitNew(String buildingId) {
        return mMenjinService.queryUnit(buildingId);
    }

    /**
     * Posts a QueryReq to the common service. queryHouseNew is the door-access counterpart and
     * takes only a unitId.
     */
    public Observable<House> queryHouse(QueryReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.queryHouse(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Door-access house lookup by unit, returning VillageInfos.Info entries directly as a list.
     */
    public Observable<List<VillageInfos.Info>> queryHouseNew(String unitId) {
        return mMenjinService.queryHouse(unitId);
    }


    /**
     * Serializes BillListReq and posts it to the bill query.
     */
    public Observable<BillList> queryBill(BillListReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.queryBill(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Posts the same BillListReq shape as queryBill, to the pay-way endpoint.
     */
    public Observable<PayTypeBean> getPayWayByHouseId(BillListReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.getPayWayByHouseId(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Serializes OweDetailRequest and posts it to the arrears-detail query.
     */
    public Observable<OweDetailResp> queryOweDetail(OweDetailRequest request) {
        String rsb = mGson.toJson(request);
        return mCommonService.queryOweDetail(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Takes an already serialized JSON string and sends it unchanged. The caller must supply a
     * well-formed body, because nothing here passes it through Gson.
     */
    public Observable<BillHistoryRespV3> queryBillHistoryV3(String request) {
        String json = request;
        return mCommonService.queryBillHistoryV3(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Passes divideId as a parameter, with no JSON body.
     */
    public Observable<SelectBillDetailsResp> queryBillHistorySelect(String divideId) {
        return mCommonService.queryBillHistorySelect(divideId);
    }


    /**
     * Passes behaviorId as a parameter to the details endpoint.
     */
    public Observable<BillDetailsResp> queryBillDetails(String behaviorId) {
        return mCommonService.queryBillDetails(behaviorId);
    }

    /**
     * Same lookup as queryBillDetails, sent to the V2 endpoint and parsed into BillDetailsRespV2.
     */
    public Observable<BillDetailsRespV2> queryBillDetailsV2(String behaviorId) {
        return mCommonService.queryBillDetailsV2(behaviorId);
    }


    /**
     * Wraps the single houseId in a JSON object, {"houseId": houseId}.
     */
    public Observable<BillPersonList> queryHouseClient(String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        String json = mGson.toJson(map);
        return mCommonService.queryHouseClient(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Serializes BillConfirmReq and posts it.
     */
    public Observable<BillConfirmResp> confirmBill(BillConfirmReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.confirmBill(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Serializes ImmediatePaymentReq and posts it to the immediatePayment endpoint.
     */
    public Observable<ImmediatePaymentResp> immediatePayment(ImmediatePaymentReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.immediatePayment(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * version "1" selects the V3 endpoint. Any other value, including null, selects V2. Calling
     * equals on the literal avoids a NullPointerException when version is null.
     */
    public Observable<ImmediatePaymentResp> immediatePaymentV3(ImmediatePaymentReqV3 request, String version) {
        String rsb = mGson.toJson(request);
        if ("1".equals(version)) {
            return mCommonService.immediatePaymentV3(RequestBody.create(mCommonMediaType, rsb));
        } else {
            return mCommonService.immediatePaymentV2(RequestBody.create(mCommonMediaType, rsb));
        }

    }

    /**
     * Sends an ImmPaymentReq to the same immediatePayment endpoint that immediatePayment uses.
     * Either request class can be posted there.
     */
    public Observable<ImmediatePaymentResp> immediatePayment2(ImmPaymentReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.immediatePayment(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Serializes ConfirmaSendReq and posts it.
     */
    public Observable<ConfirmaSendResq> confirmaSendOrder(ConfirmaSendReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.confirmaSendOrder(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Serializes ConfirmaCheckReq and posts it.
     */
    public Observable<ConfirmaCheckResq> confirmaCheckOrder(ConfirmaCheckReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.confirmaCheckOrder(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Serializes ConfirmUpdateReq and posts it.
     */
    public Observable<ConfirmUpdateResq> confirmaUpdate(ConfirmUpdateReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.confirmaUpdate(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Serializes ConfirmUseReq and posts it.
     */
    public Observable<ConfirmUseResq> confirmaUse(ConfirmUseReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.confirmaUse(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Passes the order number directly as a service parameter, not as a JSON body.
     */
    public Observable<ConfirmationOrderResq> confirmationOrder(String orderNumber) {
        String rsb = orderNumber;
        return mCommonService.confirmationOrder(rsb);
    }

    /**
     * Serializes OrderInfoReq and posts it.
     */
    public Observable<OrderInfoResp> orderInfo(OrderInfoReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.orderInfo(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Posts the caller-built multipart part to the common service. The caller sets the part's form
     * field name and file body.
     */
    public Observable<UploadedFile> uploadFile(MultipartBody.Part file) {
        return mCommonService.uploadFile(file);
    }

    /**
     * Posts the same kind of multipart part to the door-access service instead.
     */
    public Observable<UploadedFile> uploadFileNew(MultipartBody.Part file) {
        return mMenjinService.uploadFile(file);
    }

    /**
     * Serializes RepairReq and posts it to the repair endpoint.
     */
    public Observable<RepairResp> uploadRepair(RepairReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.uploadRepair(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Sends the same RepairReq shape as uploadRepair, but to the uploadPaotui endpoint.
     */
    public Observable<RepairResp> uploadPaotui(RepairReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.uploadPaotui(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Fetches repair areas and types with no parameters.
     */
    public Observable<RepairAreaAndTypeResp> getRepairAreaAndType() {
        return mCommonService.getRepairAreaAndType();
    }

    /**
     * Serializes ComplaintReq and posts it to the complaint endpoint.
     */
    public Observable<RepairResp> uploadComplaint(ComplaintReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.uploadComplaint(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Fetches complaint types by categoryKey.
     */
    public Observable<List<ComplaintTypeResp>> getComplaintType(String categoryKey) {
        return mCommonService.getComplaintType(categoryKey);
    }

    /**
     * Looks up dictionary entries by typeKey through getSystemDictionary.
     */
    public Observable<List<SystemDataResp>> getSystemDictionary(String typeKey) {
        return mCommonService.getSystemDictionary(typeKey);
    }

    /**
     * Same argument and return type as getSystemDictionary, but sent to the getByTypeKey endpoint.
     */
    public Observable<List<SystemDataResp>> getByTypeKey(String typeKey) {
        return mCommonService.getByTypeKey(typeKey);
    }

    /**
     * Serializes ChangeUserDataReq and posts it.
     */
    public Observable<ChangeUserDataResp> changeUserData(ChangeUserDataReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.changeUserData(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Passes status and account as parameters.
     */
    public Observable<UserDataResp> getUserData(String status, String account) {
        return mCommonService.getUserData(status, account);
    }

    /**
     * Delegates to the service method spelled with a capital U, UserPayment.
     */
    public Observable<UserPaymentResp> userPayment(UserPaymentReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.UserPayment(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Serializes CheckPaymentReq and posts it.
     */
    public Observable<CheckPaymentResp> checkPayment(CheckPaymentReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.checkPayment(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Delegates to the service's getUserPark method with the houseId.
     */
    public Observable<UserParkingResp> getUserParking(String houseId) {
        return mCommonService.getUserPark(houseId);
    }

    /**
     * Delegates to the service's lower-case forgetpassword method.
     */
    public Observable<ForgetPasswordResp> forgetPassword(ForgetPasswordReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.forgetpassword(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Serializes FeedBackReq and posts it.
     */
    public Observable<FeedBackResp> feedback(FeedBackReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.feedback(
                RequestBody.create(mCommonMediaType, rsb));
    }

    //运动计时器
    public Observable<HeathyTimestampResp> getHeathyTimestamp(HeathyTimestampReq request) {
        // The health calls go through mHealthyService and its own base URL, but they share the
        // same interceptors and cookie jar as the other two proxies.
        String rsb = mGson.toJson(request);
        return mHealthyService.getheathyTimestamp(
                RequestBody.create(mCommonMediaType, rsb));
    }

    //运动获取uid
    public Observable<HeathylogonResp> getHeathyUid(HeathylogonReq request) {
        // Serializes HeathylogonReq and posts it to the health service.
        String rsb = mGson.toJson(request);
        return mHealthyService.getheathyUid(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Two overloads share this name. This one fetches by userid. The QuaneDexBiBean overload posts
     * a body to the queryQuaneDexHomeLS endpoint and returns a list type.
     */
    public Observable<QuaneDexJFResp> queryQuaneDexHomeUser(String userid) {

        return mCommonService.queryQuaneDexHomeUser(userid);
    }

    /**
     * Serializes QuaneDexBiBean and posts it to queryQuaneDexHomeLS.
     */
    public Observable<QuaneDexBiList> queryQuaneDexHomeUser(QuaneDexBiBean request) {

        String rsb = mGson.toJson(request);
        return mCommonService.queryQuaneDexHomeLS(
                RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Serializes BillConfirmzfReq and posts it.
     */
    public Observable<BillConfirmUsable> queryQuaneDexUsableJF(BillConfirmzfReq request) {
        String rsb = mGson.toJson(request);

        return mCommonService.queryQuaneDexUsableJF(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * 刷新token
     */
    public Observable<RefreshTokenBean> refreshToken() {

        // When called on the header-bearing instance, the current TOKEN goes out in the
        // Authorization header. Nothing here stores the refreshed token, so the subscriber must
        // write it to the TOKEN preference for later requests to use it.
        return mCommonService.refreshToken();


    }

    /**
     * 获取首页动态tab地址
     */

    public Observable<DynamicUrlBean> getDynamicUrl() {
        // Fetches the dynamic tab URL with no parameters.
        return mCommonService.getDynamicUrl();
    }

    /**
     * 社区最新通知
     */

    public Observable<BannerResp> getShequNotice() {
        // Fetches notices into the same BannerResp type that getBanners uses.
        return mCommonService.getShequNotice();
    }

    /**
     * 社区最新通知
     */

    public Observable<ServiceNoticeBean> getNotice(String divideId) {
        // Fetches notices for one divideId as a ServiceNoticeBean.
        return mCommonService.getNotice(divideId);
    }

    /**
     * 积分商城
     */
    public Observable<DynamicUrlBean> getServiceJifenMall() {
        // Fetches the points-mall URL into a DynamicUrlBean.
        return mCommonService.getServiceJifenMall();
    }

    /**
     * 判断跑腿功能是否开启
     */
    public Observable<ErrandVaildBean> checkErrandVaild(String orgId) {
        // Passes orgId to the errand-enabled check.
        return mCommonService.checkErrandVaild(orgId);
    }

    /**
     * 查询房屋是否签约
     */
    public Observable<CheckBindProtocolBean> checkHouseIsBindingProtocol(String houseId, HouseIsBindResp request) {
        // houseId is sent as a separate parameter alongside the JSON body. The media type parsed
        // inline here has the same value as mCommonMediaType.
        String rsb = mGson.toJson(request);
        return mCommonService.checkHouseIsBindingProtocol(houseId, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), rsb));
    }

    public Observable<SelectFeeItemResp> selectFeeItemByHouse(@Body SelectFeeItemReq request) {
        String rsb = mGson.toJson(request);
        // Serializes SelectFeeItemReq, with the media type parsed inline.
        return mCommonService.selectFeeItemByHouse(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), rsb));
    }


    /**
     * Serializes BankListReq and posts it.
     */
    public Observable<BankListBean> queryBanks(BankListReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.queryBanks(
                RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Serializes ApplyListInfoReq and posts it.
     */
    public Observable<ApplyInfoBean> queryApplyInfo(ApplyListInfoReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.queryApplyInfo(
                RequestBody.create(mCommonMediaType, rsb));
    }

    //自动代扣

    /**
     * 取消自动扣费
     */
    public Observable<CommonBean> cancelAutoPay(String id, String userId) {
        // The body is {"id": id, "userId": userId}, serialized with mGson.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", userId);
        String json = mGson.toJson(map);
        return mCommonService.cancelAutoPay(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Delegates to the service method spelled addAtuoPay.
     */
    public Observable<AddAutoPayResp> addAutoPay(ApplyAutoPayReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.addAtuoPay(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Posts the same ApplyAutoPayReq shape as addAutoPay, to the update endpoint.
     */
    public Observable<AddAutoPayResp> updateAutoPay(ApplyAutoPayReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.updateAutoPay(
                RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * The map holds Objects, so page and pageSize serialize as JSON numbers while the other values
     * stay strings. For example, page 2 and pageSize 20 send "page":2,"pageSize":20. The userId
     * argument is sent under the key id.
     */
    public Observable<AutopayHistoryRecBean> getAutoPayHistoryRec(String userId, String divideId, String houseId,
                                                                  String payMode, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", userId);
        map.put("divideId", divideId);
        map.put("houseId", houseId);
        map.put("payMode", payMode);
        map.put("page", page);
        map.put("pageSize", pageSize);

        String json = mGson.toJson(map);
        return mCommonService.getAutoPayHistoryRec(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * 自动扣费获取验证码
     */

    public Observable<AddAutoPayResp> getVerificationCode(ApplyAutoPayReq request) {
        // Uses the same ApplyAutoPayReq body shape as the add, update and confirm calls in this
        // group. Only the endpoint differs.
        String rsb = mGson.toJson(request);
        return mCommonService.getVerificationCode(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * 自动扣费修改 获取验证码
     */

    public Observable<AddAutoPayResp> getUpdateVerificationCode(ApplyAutoPayReq request) {
        // Sends ApplyAutoPayReq to the getUpdateVerificationCode endpoint.
        String rsb = mGson.toJson(request);
        return mCommonService.getUpdateVerificationCode(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * 开通自动扣费  确认数据
     */


    public Observable<AddAutoPayResp> confirmApplyData(ApplyAutoPayReq request) {
        // Sends ApplyAutoPayReq to the confirmApplyData endpoint.
        String rsb = mGson.toJson(request);
        return mCommonService.confirmApplyData(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * 修改自动扣费  确认数据
     */

    public Observable<AddAutoPayResp> confirmUpdateApplyData(ApplyAutoPayReq request) {
        // Sends ApplyAutoPayReq to the confirmUpdateApplyData endpoint.
        String rsb = mGson.toJson(request);
        return mCommonService.confirmUpdateApplyData(
                RequestBody.create(mCommonMediaType, rsb));
    }

    public Observable<AdvPayTimeBean> queryAdvPayTime() {

        // Fetches advance-payment times with no parameters.
        return mCommonService.queryAdvPayTime();


    }


    /**
     * Wraps houseId as {"houseId": houseId} for the fee-item query.
     */
    public Observable<AdvPayListBean> getAdvFeeItems(String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        String json = mGson.toJson(map);
        return mCommonService.getAdvFeeItems(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Sends the given divideCode and phone to the door-access service whatever isMenjin holds.
     * getEquiqList, by contrast, replaces divideCode on its door-access branch.
     */
    public Observable<DoorListBean> getEquiqListMJ(String divideCode, String phone, boolean isMenjin) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("divideCode", divideCode);
        map.put("phone", phone);
        String json = mGson.toJson(map);
        return mMenjinService.getEquiqList(RequestBody.create(mCommonMediaType, json));
    }

    public Observable<DoorListBean> getEquiqList(String divideCode, String phone, boolean isMenjin) {

        //设备列表
        Map<String, String> map = new HashMap<String, String>();
        // On the door-access branch, divideCode is replaced by
        // Consts.LoginUserChoosedDkDivideCodeMJ() and phone is added. On the common branch only
        // {"orgId": divideCode} is sent. For example, getEquiqList("D1", "p", false) posts
        // {"orgId":"D1"} to the common service.
        if (isMenjin) {
            map.put("divideCode", Consts.LoginUserChoosedDkDivideCodeMJ());
            map.put("phone", phone);
            String json = mGson.toJson(map);
            return mMenjinService.getEquiqList(RequestBody.create(mCommonMediaType, json));
        } else {
            map.put("orgId", divideCode);
            String json = mGson.toJson(map);
            return mCommonService.getEquiqList(RequestBody.create(mCommonMediaType, json));

        }


    }


    public Observable<CommonBean> openDoor(String equipId, String phoneNo, boolean isMenjin) {
        Map<String, String> map = new HashMap<String, String>();

        map.put("equipId", equipId);
        // equipId is in the body on both routes. phoneNo is added only when the door-access
        // service is used.
        if (isMenjin) {
            map.put("phoneNo", phoneNo);
            String json = mGson.toJson(map);
            return mMenjinService.openDoor(RequestBody.create(mCommonMediaType, json));

        } else {
            String json = mGson.toJson(map);
            return mCommonService.openDoor(RequestBody.create(mCommonMediaType, json));

        }


    }


    public Observable<CommonStateBean> sfirmOpenDoor(String userId, String deviceId, String type, String phone, boolean isMenjin) {
        // The door-access call receives phone, deviceId, type and an empty map. The common call
        // receives userId in place of phone. None of these are sent as a JSON body built here.
        if (isMenjin) {
            Map<String, Object> map = new HashMap<>();
            return mMenjinService.sfirmOpenDoor(phone, deviceId, type, map);

        } else {
            return mCommonService.sfirmOpenDoor(userId, deviceId, type);

        }


    }


    /**
     * The equipment id goes under the key unit and pwdType under amount, as a JSON number. For
     * example, createTmpPwd("E7", 2) sends {"unit":"E7","amount":2}.
     */
    public Observable<TmpPwdBean> createTmpPwd(String equipId, int pwdType) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unit", equipId);
        map.put("amount", pwdType);

        String json = mGson.toJson(map);
        return mCommonService.createTmpPwd(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Valid-date items come from the common service.
     */
    public Observable<List<SelValidDateBean>> getValidDateItem() {

        return mCommonService.getValidDateItem();
    }


    /**
     * Visit durations come from the door-access service, as a plain list.
     */
    public Observable<List<VisitorDurationBean>> getVisitDuration() {

        return mMenjinService.getVisitDuration();
    }


    public Observable<DoorUserPicBean> getDoorUserPic(String phoneNo, String divideCode, boolean isMenjin) {
        // The door-access branch uses Consts.LoginUserChoosedDkDivideCode() rather than the
        // divideCode argument. The common branch calls getDoorUserPic with no arguments.
        if (isMenjin) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("phone", phoneNo);
            map.put("divideCode", Consts.LoginUserChoosedDkDivideCode());
            String json = mGson.toJson(map);
            return mMenjinService.getDoorUserPic(RequestBody.create(mCommonMediaType, json));

        } else {
            return mCommonService.getDoorUserPic();

        }


    }


    /**
     * Always posts to the door-access service. bizId goes under the key removeUserMorePic, and the
     * divide code comes from Consts rather than from the divideCode parameter.
     */
    public Observable<CommonBean> removeDoorUserPic(String bizId, String phoneNo, String divideCode, boolean isMenjin) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("removeUserMorePic", bizId);
        map.put("phone", phoneNo);
        map.put("divideCode", Consts.LoginUserChoosedDkDivideCode());
        String json = mGson.toJson(map);

        return mMenjinService.removePic(RequestBody.create(mCommonMediaType, json));
    }

    public Observable<CommonBean> uploadDooUserPic(String userPic, String newUserMorePic, String oldUerMorePic, String phoneNo, String divideCode, boolean isMenjin) {
        Map<String, String> map = new HashMap<String, String>();
        // Each picture field is added only when non-null, so a call that changes one picture sends
        // only that key. oldUerMorePic is sent under the key oldUserPic.
        if (userPic != null) {
            map.put("userPic", userPic);

        }
        if (newUserMorePic != null) {
            map.put("newUserMorePic", newUserMorePic);

        }
        if (oldUerMorePic != null) {
            map.put("oldUserPic", oldUerMorePic);
        }
        map.put("phone", phoneNo);
        map.put("divideCode", Consts.LoginUserChoosedDkDivideCode());
        String json = mGson.toJson(map);

        return mMenjinService.uploadDooUserPic(RequestBody.create(mCommonMediaType, json));
    }


    /**
     * Posts phoneNo plus the divide code from Consts to the door-access visitor list.
     */
    public Observable<VisitorListBean> getVisitorList(String phoneNo, String divideCode, boolean isMenjin) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNo", phoneNo);
        map.put("divideCode", Consts.LoginUserChoosedDkDivideCode());
        String json = mGson.toJson(map);

        return mMenjinService.getVisitorList(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * The userName argument is sent as visitorId to the door-access service.
     */
    public Observable<CommonBean> removeVistor(String userName, boolean isMenjin) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("visitorId", userName);
        String json = mGson.toJson(map);

        return mMenjinService.removeVistor(RequestBody.create(mCommonMediaType, json));
    }


    public Observable<CommonBean> addVistor(String userPic, String userName, String userId, String houseId, String startTime,
                                            String endTime, String houseInfo, String phoneNo, String phone, String divideName, boolean isMenjin, boolean isFaceAccess, int type, boolean isNeedTruePassword) {
        // One map is shared by every route. It mixes a Boolean, needTempPwd, with strings, so Gson
        // writes that entry as JSON true or false.
        Map<String, Object> map = new HashMap<String, Object>();
        // When StringUtil.isNoEmpty rejects userPic, the body has no userPic key at all.
        if (StringUtil.isNoEmpty(userPic)) {
            map.put("userPic", userPic);
        }

        map.put("userName", userName);
        // The userId argument is sent as orgId. On the open-door-flag route it is later replaced
        // by Consts.LoginUserChoosedDkId().
        map.put("orgId", userId);
        map.put("houseId", houseId);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        map.put("houseInfo", houseInfo);
        map.put("phoneNo", phoneNo);
        map.put("userType", "visitor");
        map.put("visitor_type", "arrangeVisitor");
        // divideName starts as the fixed value arrangeVisitor. The divideName argument replaces it
        // only on the two door-access routes; the common-service routes keep the fixed value.
        map.put("divideName", "arrangeVisitor");
        map.put("needTempPwd", isNeedTruePassword);
        // type is turned into a string qrCodeValue only when it is positive. type 3 adds
        // "qrCodeValue":"3", while 0 or a negative value leaves the key out.
        if (type > 0) {
            map.put("qrCodeValue", String.valueOf(type));
        }
        // Routing has two levels. isMenjin with isFaceAccess goes to door-access; isMenjin without
        // it goes to the common service. Without isMenjin, Consts.getOpenDoorFlag() decides
        // between door-access and common.
        if (isMenjin) {
            if (isFaceAccess) {
                map.put("phone", phone);
                map.put("divideName", divideName);
                String json = mGson.toJson(map);

                return mMenjinService.addVistor(RequestBody.create(mCommonMediaType, json));
            } else {
                String json = mGson.toJson(map);
                return mCommonService.addVistor(RequestBody.create(mCommonMediaType, json));
            }


        } else {
            // A true global open-door flag sends the visitor to the door-access service even
            // though isMenjin is false.
            if (Consts.getOpenDoorFlag()) {
                map.put("phone", phone);
                map.put("divideName", divideName);
                // put on an existing key replaces the orgId set earlier from userId.
                map.put("orgId", Consts.LoginUserChoosedDkId());

                String json = mGson.toJson(map);

                return mMenjinService.addVistor(RequestBody.create(mCommonMediaType, json));
            } else {
                String json = mGson.toJson(map);

                return mCommonService.addVistor(RequestBody.create(mCommonMediaType, json));
            }

        }


    }


    /**
     * mediaType goes out as the number 3 and supplierCode as the string "1". The map holds
     * Objects, and Gson writes each value with its own type.
     */
    public Observable<NeteaseInfoBean> getNeteaseInfo(String phoneNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNo);
        map.put("mediaType", 3);
        map.put("supplierCode", "1");
        String json = mGson.toJson(map);

        return mCommonService.getNeteaseInfo(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Fetches the key with no parameters.
     */
    public Observable<NeteaseKeyBean> getNeteaseKey() {
        return mCommonService.getNeteaseKey();
    }


    /**
     * Builds one {"id": accoutId} body. It goes to the door-access service when the application's
     * isNewDoor is true, otherwise to the common service.
     */
    public Observable<HouseIdByEIdBean> getHouseInfoByEId(String accoutId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", accoutId);
        String json = mGson.toJson(map);
        if (PropApplication.getPropApplication().isNewDoor()) {
            return mMenjinService.getHouseInfoByEId(RequestBody.create(mCommonMediaType, json));
        } else {
            return mCommonService.getHouseInfoByEId(RequestBody.create(mCommonMediaType, json));
        }


    }

    /**
     * Builds the paged query from a PageBeanBean holding page, pageSize and isAll. setQuerys gets
     * an empty list, so the body carries an empty querys array rather than omitting the key.
     */
    public Observable<InvoiceListBean> getInvoiceList(int page, int pageSize, boolean isAll) {
        InvoiceListReq invoiceReq = new InvoiceListReq();
        InvoiceListReq.PageBeanBean pageBean = new InvoiceListReq.PageBeanBean(page, pageSize, isAll);
        invoiceReq.setPageBean(pageBean);
        invoiceReq.setPageBean(pageBean);
        invoiceReq.setQuerys(new ArrayList<>());

        String rsb = mGson.toJson(invoiceReq);
        return mCommonService.queryInvoiceList(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Passes the invoice id as a parameter, with no JSON body.
     */
    public Observable<InvoiceDetailBean> getInvoiceDetail(String invoiceMainId) {

        return mCommonService.getInvoiceDetail(invoiceMainId);

    }


    public Observable<InvoiceBean> addInvoice(String balance, String invoice, String bankName, String taxNumber, String registAddress
            , String telNumber, String userId, String invoiceType) {
        // The eight strings go to AddInvoiceReq's constructor by position, so the argument order
        // here must match that constructor.
        AddInvoiceReq addInvoiceReq = new AddInvoiceReq(balance, invoice, bankName, taxNumber, registAddress, telNumber, userId, invoiceType);

        String json = mGson.toJson(addInvoiceReq);
        return mCommonService.addInvoice(RequestBody.create(mCommonMediaType, json));
    }


    public Observable<InvoiceBean> updateInvoice(String balance, String invoice, String bankName, String taxNumber, String registAddress
            , String telNumber, String userId, String invoiceType, String orgId, String invoiceMainId) {
        // Takes the same fields as addInvoice plus orgId and invoiceMainId, packed into an
        // UpdateInvoiceReq in positional order.
        UpdateInvoiceReq addInvoiceReq = new UpdateInvoiceReq(balance, invoice, bankName, taxNumber, registAddress, telNumber, userId, invoiceType, orgId, invoiceMainId);

        String json = mGson.toJson(addInvoiceReq);
        return mCommonService.updateInvoice(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Passes invoiceId as a parameter.
     */
    public Observable<InvoiceBean> deleteInvoice(String invoiceId) {

        return mCommonService.deleteInvoice(invoiceId);

    }


    /**
     * The userId argument is sent under the key phone.
     */
    public Observable<DefaultInvoiceBean> getDefaultInvoice(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", userId);
        String json = mGson.toJson(map);
        return mCommonService.getDefaultInvoice(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * This overload fetches by user id only and is separate from the paged getInvoiceList(int,
     * int, boolean).
     */
    public Observable<TicketHeaderListBean> getInvoiceList(String userId) {

        return mCommonService.getInvoiceList(userId);
    }


    public Observable<InvoiceHistoryListBean> getInvoiceHistoryList(String userId, String houseId) {
        // The userId argument is sent under the key userPhone, alongside houseId.
        Map<String, Object> map = new HashMap<>();
        map.put("userPhone", userId);
        map.put("houseId", houseId);
        String json = mGson.toJson(map);
        return mCommonService.getInvoiceHistoryList(RequestBody.create(mCommonMediaType, json));
    }


    /**
     * Sends account and customer_id as two keys of a JSON object.
     */
    public Observable<IsRegisterBean> isRegistered(String account, String customer_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("customer_id", customer_id);

        String json = mGson.toJson(map);
        return mCommonService.isRegistered(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * page and pageSize are strings, "1" and "10000". One call therefore asks for up to 10000
     * records for the month in selectMonth, which is sent as date.
     */
    public Observable<BillHistoryOfflineBean> queryBillHistoryOffline(String houseId, String phone, String selectMonth) {

        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("phone", phone);
        map.put("date", selectMonth);

        map.put("page", "1");
        map.put("pageSize", "10000");


        String json = mGson.toJson(map);
        return mCommonService.queryBillHistoryOffline(RequestBody.create(mCommonMediaType, json));

    }


    public Observable<BillHistoryOfflineDetailBean> queryBillHistoryOfflineDetail(String houseId, String payMode, String payBehaviorId) {

        // Sends houseId, payMode and payBehaviorId as three string keys.
        Map<String, Object> map = new HashMap<>();


        map.put("houseId", houseId);
        map.put("payMode", payMode);
        map.put("payBehaviorId", payBehaviorId);

        String json = mGson.toJson(map);

        return mCommonService.queryBillHistoryOfflineDetail(RequestBody.create(mCommonMediaType, json));

    }

    /**
     * Fetches with no parameters.
     */
    public Observable<EncrypMobileBean> getEncrypMobile() {

        return mCommonService.getEncrypMobile();
    }


    /**
     * Fetches the data tree by typeKey.
     */
    public Observable<SystemBizDataTreeResp> getSystemDataTree(String typeKey) {

        return mCommonService.getSystemDataTree(typeKey);
    }


    public Observable<CommonStateBean> checkService(String communityId) {

        // Sends communityId with a fixed configuration key chosen here. Callers cannot check a
        // different key through this method.
        return mCommonService.checkService(communityId, "mjdl-sfyqxdxq");
    }


    /**
     * isMjNewVersion alone picks the backend. divideID is passed unchanged to either service.
     */
    public Observable<QuerySupportInfoBean> queryOrCodeSupportInfo(boolean isMjNewVersion, String divideID) {

        if (isMjNewVersion) {
            return mMenjinService.queryOrCodeSupportInfo(divideID);

        } else {
            return mCommonService.queryOrCodeSupportInfo(divideID);

        }
    }

    /**
     * Passes divideId to the door-access service.
     */
    public Observable<GetUcOrgReq> getUCOrgByDivideCode(String divideId) {
        return mMenjinService.getUCOrgByDivideCode(divideId);

    }


    public Observable<CommonStateBean> saveAcVistorDelay(String stime, String etime, String houseInfo,
                                                         String orgName, String phoneNo, String userName, String vistorId, boolean isMj, String qrCode) {
        // A string-only map for a visitor's new validity window. qrCode is added as qrCodeValue
        // only when StringUtil.isNoEmpty accepts it. isMj picks door-access or common, and both
        // receive the same body.
        Map<String, String> map = new HashMap<String, String>();
        map.put("startDate", stime);
        map.put("endDate", etime);
        map.put("houseInfo", houseInfo);
        map.put("orgName", orgName);
        map.put("phoneNo", phoneNo);
        map.put("userName", userName);
        map.put("vistorId", vistorId);
        map.put("visitor_type", "arrangeVisitor");

        if (StringUtil.isNoEmpty(qrCode)) {
            map.put("qrCodeValue", qrCode);
        }

        String json = mGson.toJson(map);
        if (isMj) {
            return mMenjinService.saveAcVistorDelay(RequestBody.create(mCommonMediaType, json));
        } else {
            return mCommonService.saveAcVistorDelay(RequestBody.create(mCommonMediaType, json));

        }

    }

    public Observable<CommonStateBean> sendTmpPassword(String stime, String etime, String userId,
                                                       String phoneNo, String vistorId, boolean isFaceAccess) {
        // Builds one body for both routes. isFaceAccess chooses the door-access service, otherwise
        // the common service.
        Map<String, String> map = new HashMap<String, String>();
        map.put("startDate", stime);
        map.put("endDate", etime);
        map.put("userId", userId);
        map.put("phoneNo", phoneNo);
        map.put("vistorId", vistorId);

        String json = mGson.toJson(map);
        if (isFaceAccess) {
            return mMenjinService.sendTmpPassword(RequestBody.create(mCommonMediaType, json));

        } else {
            return mCommonService.sendTmpPassword(RequestBody.create(mCommonMediaType, json));

        }


    }


    /**
     * Fetches the dialog for one divideId.
     */
    public Observable<HomeDialogBean> getHomeDialog(String divideId) {


        return mCommonService.getHomeDialog(divideId);
    }

    /**
     * The body is {"userId": userId}.
     */
    public Observable<CommonStateBean> saveHomeDialogUser(String userId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        String json = mGson.toJson(map);

        return mCommonService.saveHomeDialogUser(RequestBody.create(mCommonMediaType, json));

    }

    /**
     * Looks up the dialog record for userId.
     */
    public Observable<HomeDialogUserBean> getHomeDialogUser(String userId) {

        return mCommonService.getHomeDialogUser(userId);
    }


    /**
     * Fetches with no parameters.
     */
    public Observable<HomeActiveBean> getHomeShopActive() {

        return mCommonService.getHomeShopActive();
    }

    /**
     * Fetches the list by parentId.
     */
    public Observable<List<UserRepairsBean>> getUserRepair(String parentId) {


        return mCommonService.getUserRepair(parentId);
    }


    /**
     * The result is typed as Object, so the subscriber must interpret its structure.
     */
    public Observable<Object> getWXKey(String alias) {

        return mCommonService.getWXKey(alias);
    }

    /**
     * Fetches categories with no parameters.
     */
    public Observable<GoodsCategoryBean> getGoodsCategory() {
        return mCommonService.getGoodsCategory();
    }

    /**
     * Fetches goods for one category id.
     */
    public Observable<GoodsListBean> getGoodsList(String id) {
        return mCommonService.getGoodsList(id);
    }

    /**
     * Queries by mobile number.
     */
    public Observable<OrderNumberBean> getOrderNumber(String mobile) {
        return mCommonService.getOrderNumber(mobile);
    }

    /**
     * Queries counts by userId.
     */
    public Observable<WorkListCountBean> getWorkListBydefKeyCount(String userId) {
        return mCommonService.getWorkListBydefKeyCount(userId);
    }


    /**
     * Queries by divideId.
     */
    public Observable<CommonValueBean> checkIsCompany(String divideId) {
        return mCommonService.checkIsCompany(divideId);
    }

    /**
     * Serializes the caller-built map directly. The caller controls every key and value type.
     */
    public Observable<SJMarketBean> getSJMarketAuth(Map<String, Object> sjrequest) {
        String json = mGson.toJson(sjrequest);
        return mCommonService.getSJMarketAuth(RequestBody.create(mCommonMediaType, json));
    }


    /**
     * Same routing as sfirmOpenDoor, but without the empty-map argument on the door-access branch.
     */
    public Observable<CommonStateBean> thinmooOpenDoor(String userId, String deviceId, String type, String phone, boolean isMenjin) {
        if (isMenjin) {

            return mMenjinService.thinmooOpenDoor(phone, deviceId, type);

        } else {
            return mCommonService.thinmooOpenDoor(userId, deviceId, type);

        }

    }


    /**
     * Serializes WxUserInfo and posts it to the service's wxlogin endpoint.
     */
    public Observable<WxLoginSuccess> wxBind(WxUserInfo wxUserInfo) {
        String json = mGson.toJson(wxUserInfo);

        return mCommonService.wxlogin(RequestBody.create(mCommonMediaType, json));

    }


    /**
     * Passes the id as a parameter.
     */
    public Observable<BaseRequestBean> setDeviceId(String id) {

        return mCommonService.setDeviceId(id);
    }

    /**
     * Passes mobile as a parameter.
     */
    public Observable<BaseRequestBean> isMobile(String mobile) {
        return mCommonService.isMobile(mobile);
    }

    /**
     * Serializes BindWxMobile and posts it.
     */
    public Observable<BaseRequestBean> bindWxMobile(BindWxMobile mobile) {
        String json = mGson.toJson(mobile);


        return mCommonService.bindWxMobile(RequestBody.create(mCommonMediaType, json));
    }

    /**
     * Fetches with no parameters.
     */
    public Observable<MineGoodsList> mineProductsList() {
        return mCommonService.mineProductsList();
    }


    /**
     * Fetches by userId.
     */
    public Observable<PMList> getPMList(String userId) {
        return mCommonService.getPMList(userId);
    }


    /**
     * Passes mobile as a parameter.
     */
    public Observable<BaseRequestBean> unbindWx(String mobile) {
        return mCommonService.unbindWx(mobile);

    }

    /**
     * Passes mobile as a parameter.
     */
    public Observable<BaseRequestBean> isbindWx(String mobile) {
        return mCommonService.isbindWx(mobile);

    }

    /**
     * Passes mobile as a parameter.
     */
    public Observable<WebVipRequestBean> webIsVip(String mobile) {
        return mCommonService.webIsVip(mobile);

    }

    public Observable<BillZFBPayBean> getConfirmationOrder(String orderId, String version) {
        // version "1" selects the V3 endpoint. Any other value, including null, selects V2, the
        // same rule immediatePaymentV3 uses.
        if ("1".equals(version)) {
            return mCommonService.getConfirmationOrderV3(orderId);
        } else {
            return mCommonService.getConfirmationOrderV2(orderId);
        }

    }

    /**
     * Serializes BillAliPayReq and posts it.
     */
    public Observable<BillAliPayResp> aliPayPrepare(BillAliPayReq request) {
        String rsb = mGson.toJson(request);
        return mCommonService.aliPayPrepare(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Passes the int type as a parameter.
     */
    public Observable<VersionCheckBean> getVersionInfo(int type) {
        return mCommonService.getVersionInfo(type);
    }

    /**
     * Queries the door-access service by houseId.
     */
    public Observable<CommonStateBean> checkHouseBindedPhone(String houseId) {

        return mMenjinService.checkHouseBindedPhone(houseId);

    }


    /**
     * Two overloads with different request classes reach the same door-access endpoint. Java picks
     * the overload from the argument's static type at compile time.
     */
    public Observable<NewGetSMSResponser> getBindFaceSMS(@Body GetSMSRequest request) {
        String rsb = mGson.toJson(request);
        return mMenjinService.getBindFaceSMS(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Overload taking GetSMSCodeRequest. It posts to the same getBindFaceSMS endpoint.
     */
    public Observable<NewGetSMSResponser> getBindFaceSMS(@Body GetSMSCodeRequest request) {
        String rsb = mGson.toJson(request);
        return mMenjinService.getBindFaceSMS(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * 绑定房屋、绑定人脸
     */
    public Observable<BindFaceToHouseResponse> bindFaceToHouse(@Body BindFaceToHouseRequest request) {
        // Serializes BindFaceToHouseRequest and posts it to the door-access bindFaceToHouse
        // endpoint.
        String rsb = mGson.toJson(request);
        return mMenjinService.bindFaceToHouse(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Overload taking BindFaceToHouseCodeRequest. It posts to the same bindFaceToHouse endpoint.
     */
    public Observable<BindFaceToHouseResponse> bindFaceToHouse(@Body BindFaceToHouseCodeRequest request) {
        String rsb = mGson.toJson(request);
        return mMenjinService.bindFaceToHouse(RequestBody.create(mCommonMediaType, rsb));
    }


    /**
     * Fetches from the door-access service with no parameters.
     */
    public Observable<ArrayList<Village>> getUcOrgList() {
        return mMenjinService.getUcOrgList();
    }

    /**
     * Passes cityCode to the door-access service.
     */
    public Observable<MergeOrgResponse> mergeOrgList(String cityCode) {
        return mMenjinService.mergeOrgList(cityCode);
    }


    public Observable<PayWay> queryPayWay(BillListReq request) {
        // The request argument is not serialized, and the service call takes no parameters.
        return mCommonService.queryPayWay();
    }

    /**
     * tianyan
     */
    public Observable<TianyanOpenBean> tianyanIsOpen(String orgId) {
        // Wraps orgId in a TianyanIsOpenBean before serializing.
        TianyanIsOpenBean request = new TianyanIsOpenBean(orgId);
        String rsb = mGson.toJson(request);
        return mCommonService.tianyanIsOpen(
                RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * 获取天眼地区基础数据
     */

    public Observable<TianyanBaseBean> getRegionalBasicData() {

        // Fetches with no parameters.
        return mCommonService.getRegionalBasicData();
    }

    public Observable<TianyanListBean> getCameraList(String orgId, String type) {
        // Wraps orgId and type in a TianyanRequestListBean.
        TianyanRequestListBean request = new TianyanRequestListBean(orgId, type);
        String rsb = mGson.toJson(request);
        return mCommonService.getCameraList(RequestBody.create(mCommonMediaType, rsb));
    }

    public Observable<TianyanUrlBean> getVideoUrl(String cameraId) {
        // Wraps cameraId in a TianyanRequestUrlBean.
        TianyanRequestUrlBean request = new TianyanRequestUrlBean(cameraId);
        String rsb = mGson.toJson(request);
        return mCommonService.getVideoUrl(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<YjLoginAuth> yjlogin(String key) {
        // key is sent as the raw body text with no Gson step. The caller must already have
        // formatted it as the endpoint expects.
        String rsb = key;

        return mCommonService.yjlogin(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<HouseholeListBean> getHouseholdList(String divideId, String divideCode) {
        // The divideCode argument is sent under the key houseId. The map is serialized with a
        // fresh default Gson.
        Map<String, String> map = new HashMap<>();
        map.put("divideId", divideId);
        map.put("houseId", divideCode);
        String rsb = new Gson().toJson(map);


        return mCommonService.getHouseholdList(RequestBody.create(mCommonMediaType, rsb));
    }

    public Observable<CommonStateBean> addHousehold(AddHouseholeBean addHouseholeBean) {
        // Serializes AddHouseholeBean with a fresh default Gson.
        String rsb = new Gson().toJson(addHouseholeBean);
        return mCommonService.addHousehold(RequestBody.create(mCommonMediaType, rsb));
    }

    public Observable<CommonStateBean> deleteHousehold(String householdId) {
        // Passes householdId as a parameter.
        return mCommonService.deleteHousehold(householdId);

    }


    public Observable<HelpCenterBean> configPageList(HelpCenterRequest request) {
        // Serializes HelpCenterRequest and posts it to configPageList.
        String rsb = new Gson().toJson(request);
        return mCommonService.configPageList(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<DetailPageListBean> detailPageList(HelpCenterRequest request) {
        // Uses the same HelpCenterRequest shape, posted to detailPageList.
        String rsb = new Gson().toJson(request);
        return mCommonService.detailPageList(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<BaseSBBean> getYunPayInfo() {

        // Fetches with no parameters.
        return mCommonService.getYunPayInfo();

    }


    public Observable<YouZanBean> getYzOpenId(String userId) {

        // The userId argument is sent under the key memberId.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", userId);
        String rsb = new Gson().toJson(map);


        return mCommonService.getYzOpenId(RequestBody.create(mCommonMediaType, rsb));
    }

    public Observable<WebVipRequestBean> addYzOpenId(String userId, String openId) {
        // Pairs the member id with the yzOpenId to store.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", userId);
        map.put("yzOpenId", openId);

        String rsb = new Gson().toJson(map);


        return mCommonService.addYzOpenId(RequestBody.create(mCommonMediaType, rsb));


    }

    public Observable<WebVipRequestBean> updateAuth(String memberId) {

        // isAuth is always the string "1", so this method can only set the flag, never clear it.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("isAuth", "1");

        String rsb = new Gson().toJson(map);


        return mCommonService.updateAuth(RequestBody.create(mCommonMediaType, rsb));

    }

    public Observable<List<YouzanListBean>> geList() {
        // Fetches a plain list with no parameters.
        return mCommonService.geList();
    }

    public Observable<YouzanAddressListBean> getYzAddress(String openId) {
        // The body is {"yzOpenId": openId}.
        Map<String, String> map = new HashMap<>();
        map.put("yzOpenId", openId);

        String rsb = new Gson().toJson(map);


        return mCommonService.getYzAddress(RequestBody.create(mCommonMediaType, rsb));
    }

    public Observable<WebVipRequestBean> updateYzAddress(boolean isAdd, String phone, String province, String city,
                                                         String country, String code, String detail, String openId, String name, String address_id) {

        // Keys are snake_case. country is sent as county and code as area_code. address_id is
        // added only when updating and non-empty. isAdd then picks saveYzAddress or
        // updateYzAddress, and both get the remaining fields unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("tel", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("county", country);
        map.put("area_code", code);
        map.put("address_detail", detail);
        map.put("yz_open_id", openId);
        map.put("user_name", name);
        if (!isAdd && StringUtil.isNoEmpty(address_id)) {
            map.put("address_id", address_id);
        }

        String rsb = new Gson().toJson(map);

        if (isAdd) {
            return mCommonService.saveYzAddress(RequestBody.create(mCommonMediaType, rsb));

        } else {
            return mCommonService.updateYzAddress(RequestBody.create(mCommonMediaType, rsb));

        }

    }


    public Observable<YZBillHistoryBean> getYZBillList(String phone, String openId, String status, String startTime, String endTime) {
        // Sends the filter values as strings under the keys mobile, yzOpenId, orderStatus,
        // startTime and endTime.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("yzOpenId", openId);
        map.put("orderStatus", status);

        map.put("startTime", startTime);
        map.put("endTime", endTime);

        String rsb = new Gson().toJson(map);


        return mCommonService.getYZBillList(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<MyCarNumBean> getCarNum(String userId) {
        // The userId argument is sent under the key memberId.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", userId);

        String rsb = new Gson().toJson(map);


        return mCommonService.getCarNum(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<MyCarPositionBean> getParkingInfos(String userId) {
        // Same {"memberId": userId} body shape as getCarNum, sent to the parking-info endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", userId);

        String rsb = new Gson().toJson(map);


        return mCommonService.getParkingInfos(RequestBody.create(mCommonMediaType, rsb));
    }

    public Observable<ImmediatePaymentResp> carPayment(ImmediatePayCar request) {

        // Serializes ImmediatePayCar and posts it.
        String rsb = mGson.toJson(request);
        return mCommonService.carPayment(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<ImmediatePaymentResp> electricityPayment(MeterPayBean request) {
        // Serializes MeterPayBean and posts it.
        String rsb = mGson.toJson(request);
        return mCommonService.electricityPayment(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<ImmediatePaymentResp> temporaryPayment(TemporaryBillBean request) {
        // Serializes TemporaryBillBean and posts it.
        String rsb = mGson.toJson(request);
        return mCommonService.temporaryPayment(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<TemporaryListBean> getParkingLeasesByPlateNumber(String carNum, String parkingId) {
        // The carNum argument is sent under the key memberId, together with parkingId.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", carNum);
        map.put("parkingId", parkingId);

        String rsb = mGson.toJson(map);

        return mCommonService.getParkingLeasesByPlateNumber(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<String> getmjCarFlag() {
        // The response is emitted as a String.
        return mCommonService.getmjCarFlag();
    }


    public Observable<PaymentBillList> queryPayTypeBill(Map<String, Object> request) {

        // Serializes the caller-built map directly.
        String rsb = mGson.toJson(request);
        return mCommonService.queryPayTypeBill(RequestBody.create(mCommonMediaType, rsb));
    }


    public Observable<List<QuestionListBean>> getQuestionList(Map<String, Object> request) {
        // Serializes the caller-built map and emits a plain list.
        String rsb = mGson.toJson(request);
        return mCommonService.getQuestionList(RequestBody.create(mCommonMediaType, rsb));
    }

    /**
     * Passes billCode as a parameter.
     */
    public Observable<InvoiceAmountBean> getInvoiceAmount(String billCode) {


        return mCommonService.getInvoiceAmount(billCode);
    }


    /**
     * Fetches with no parameters.
     */
    public Observable<MarketBean> getMarket() {
        return mCommonService.getMarket();
    }
}
