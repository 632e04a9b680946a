package com.quanedex.SMProject.Customer.services;

import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorListBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorUserPicBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.HouseIdByEIdBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.VisitorListBean;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.QuerySupportInfoBean;
import com.quanedex.SMProject.Customer.entities.Unit;
import com.quanedex.SMProject.Customer.entities.UploadedFile;
import com.quanedex.SMProject.Customer.entities.Village;
import com.quanedex.SMProject.Customer.entities.VillageInfos;
import com.quanedex.SMProject.Customer.entities.VisitorDurationBean;
import com.quanedex.SMProject.Customer.http.BindFaceToHouseResponse;
import com.quanedex.SMProject.Customer.http.GetUcOrgReq;
import com.quanedex.SMProject.Customer.http.MergeOrgResponse;
import com.quanedex.SMProject.Customer.http.NewGetSMSResponser;
import com.quanedex.SMProject.Customer.http.Result.BuildingResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 新门禁平台（Consts.menjinBaseUrl）的接口。与 CommonService 中同名接口路径相同，
 * 用户以手机号和小区编码（divideCode）识别；CommonService 没有的接口放在 member/api/menjin/v1/ 下。
 */
public interface MenJinService {

    /*----------------------[房屋]----------------------*/
    //手机号在小区下的房屋id
    @GET("member/app/member/getHouseIdsByUserId")
    Observable<MineHouseIDs> getUserHouses(@Query("phoneNo") String phoneNo,
                                           @Query("divideCode") String divideCode);

    //手机号绑定的房屋信息，body: {"phoneNo"}
    @POST("member/api/menjin/v1/getUserHouses")
    Observable<VillageInfos> getUserHouses(@Body RequestBody body);

    //解绑房屋，body: UnBindMenjinHouseReq
    @POST("member/app/member/removeHouseRef")
    Observable<MineHouseIDs> unBindHouse(@Body RequestBody body);

    //小区下的楼栋
    @GET("app/proxy/mdm/api/mdm/v1/building/getHouseByCondition")
    Observable<List<BuildingResp>> queryBuildingNew(@Query("divide") String divide);

    //楼栋下的单元
    @GET("member/api/menjin/v1/queryUnit")
    Observable<List<Unit.Info>> queryUnit(@Query("buildingId") String buildingId);

    //单元下的房屋
    @GET("member/api/menjin/v1/queryHouse")
    Observable<List<VillageInfos.Info>> queryHouse(@Query("unitId") String unitId);

    //房屋已绑定的手机号
    @GET("member/api/menjin/v1/checkHouseBindedPhone")
    Observable<CommonStateBean> checkHouseBindedPhone(@Query("houseId") String houseId);

    //向房产预留手机号发送绑定验证码，body: GetSMSCodeRequest
    @POST("member/api/menjin/v1/getBindFaceSMS")
    Observable<NewGetSMSResponser> getBindFaceSMS(@Body RequestBody body);

    //绑定房产（人脸），body: BindFaceToHouseCodeRequest
    @POST("member/api/menjin/v1/bindFaceToHouse")
    Observable<BindFaceToHouseResponse> bindFaceToHouse(@Body RequestBody body);

    /*----------------------[小区]----------------------*/
    //按小区编码查询门禁组织（门禁类型标志）
    @GET("member/api/menjin/v1/getUCOrgByDivideCode")
    Observable<GetUcOrgReq> getUCOrgByDivideCode(@Query("divideCode") String divideCode);

    //门禁平台的小区列表
    @GET("member/api/menjin/v1/getUcOrgList")
    Observable<ArrayList<Village>> getUcOrgList();

    //合并后的小区列表，cityCode 为空时不限城市
    @GET("member/api/menjin/v1/mergeOrgList")
    Observable<MergeOrgResponse> mergeOrgList(@Query("cityCode") String cityCode);

    //二维码通行支持信息
    @GET("app/proxy/customer/app/community/queryQrCodeSupportInfo")
    Observable<QuerySupportInfoBean> queryOrCodeSupportInfo(@Query("orgCode") String orgCode);

    /*----------------------[门禁]----------------------*/
    //门禁设备列表，body: {"divideCode","phone"}
    @POST("member/api/menjin/v1/getEquiqList")
    Observable<DoorListBean> getEquiqList(@Body RequestBody body);

    //远程开门，body: {"equipId","phoneNo"}
    @POST("member/api/menjin/v1/openDoor")
    Observable<CommonBean> openDoor(@Body RequestBody body);

    //供应商 4 的设备开门，userId 为手机号
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/sfirmOpenDoor/{userId}/{deviceId}/{type}")
    Observable<CommonStateBean> sfirmOpenDoor(@Path("userId") String userId,
                                              @Path("deviceId") String deviceId,
                                              @Path("type") String type,
                                              @Body Map<String, Object> body);

    //供应商 5 的设备开门，userId 为手机号
    @POST("app/proxy/customer/api/customer/v1/acUserOpenDoorHistory/thinmooOpenDoor/{userId}/{deviceId}/{type}")
    Observable<CommonStateBean> thinmooOpenDoor(@Path("userId") String userId,
                                                @Path("deviceId") String deviceId,
                                                @Path("type") String type);

    //根据设备账号获取房屋信息，body: {"id"}
    @POST("member/api/menjin/v1/getHouseInfoByEId")
    Observable<HouseIdByEIdBean> getHouseInfoByEId(@Body RequestBody body);

    /*----------------------[人脸照片]----------------------*/
    //获取门禁用户照片，body: {"phone","divideCode"}
    @POST("member/api/menjin/v1/getUserPic")
    Observable<DoorUserPicBean> getDoorUserPic(@Body RequestBody body);

    //更新门禁用户照片，body: {"userPic","newUserMorePic","oldUserPic","phone","divideCode"}
    @POST("member/api/menjin/v1/updateUserPic")
    Observable<CommonBean> uploadDooUserPic(@Body RequestBody body);

    //删除门禁用户照片，body: {"removeUserMorePic","phone","divideCode"}
    @POST("member/api/menjin/v1/removePic")
    Observable<CommonBean> removePic(@Body RequestBody body);

    //上传文件
    @Multipart
    @POST("app/proxy/portal/system/file/v1/upload")
    Observable<UploadedFile> uploadFile(@Part MultipartBody.Part file);

    /*----------------------[访客]----------------------*/
    //访客有效时长
    @GET("portal/sys/sysProperties/v1/getByAlias?alias=effective_duration")
    Observable<List<VisitorDurationBean>> getVisitDuration();

    //访客列表，body: {"phoneNo","divideCode"}
    @POST("member/api/menjin/v1/getVisitorList")
    Observable<VisitorListBean> getVisitorList(@Body RequestBody body);

    //添加访客
    @POST("member/api/menjin/v1/addVistor")
    Observable<CommonBean> addVistor(@Body RequestBody body);

    //删除访客，body: {"visitorId"}
    @POST("member/api/menjin/v1/removeVistor")
    Observable<CommonBean> removeVistor(@Body RequestBody body);

    //访客延期
    @POST("member/api/member/v1/acVistorDelay/saveAcVistorDelay")
    Observable<CommonStateBean> saveAcVistorDelay(@Body RequestBody body);

    //发送临时密码
    @POST("member/api/member/v1/acVistorDelay/sendTmpPassword")
    Observable<CommonStateBean> sendTmpPassword(@Body RequestBody body);
}
