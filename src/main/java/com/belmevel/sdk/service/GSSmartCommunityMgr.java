package com.belmevel.sdk.service;

import android.content.Context;

import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.blk.BindCurrentArea;
import com.belmevel.sdk.model.blk.ChatMessage;
import com.belmevel.sdk.model.blk.MessageInfo;
import com.belmevel.sdk.model.blk.NoticeCount;
import com.belmevel.sdk.model.blk.PayHistoryListInfo;
import com.belmevel.sdk.model.blk.PropertyPaymentInfo;
import com.belmevel.sdk.model.blk.RepairInfo;
import com.belmevel.sdk.model.blk.RepairListInfo;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * 智慧社区管理类
 */
public interface GSSmartCommunityMgr {

    /**
     * 进行上传用户人脸信息
     * @param file 图片文件
     * @param houseId 房间id
     * @param callBack
     */
    void uploadUserFace(File file, String houseId, PayloadCallBack<String> callBack);

    /**
     * 上传人脸信息
     * @param face_id 人脸id
     * @param face_feature 人脸特征
     * @param callBack
     */
    void uploadUserFaceProperty(String face_id, String face_feature, PayloadCallBack<String> callBack);

    /**
     * 删除用户人脸信息
     * @param callBack
     */
    void deleteFaceRecord(PayloadCallBack<Void> callBack);

    /**
     * 获取用户人脸信息
     * @param callBack
     */
    void getUserFaces(PayloadCallBack<String> callBack);

    /**
     * 修改授权状态
     * @param faceId
     * @param type
     * @param callBack
     */
    void modifyUserFace(int faceId, int type, PayloadCallBack<String> callBack);

    /**
     * 删除用户人脸信息
     * @param faceId
     * @param callBack
     */
    void deleteUserFace(int faceId, PayloadCallBack<String> callBack);

    /**
     * 获取房间信息
     * @param callBack
     */
    void getBindAreaCurrent(PayloadCallBack<BindCurrentArea> callBack);

    /**
     * 获取业主信息
     * @param callBack
     */
    void getPropertyNotice(String houseId, PayloadCallBack<List<NoticeCount>> callBack);

    /**
     * 通知未读消息
     * @param houseId
     * @param callBack
     */
    void getMsgListByTypeCode(String houseId, String pageSize, String POWER, PayloadCallBack<List<MessageInfo>> callBack);

    /**
     * 消息改成已读
     * @param message
     * @param callBack
     */
    void updateReadStatusByMessageId(String message, PayloadCallBack<String> callBack);

    /**
     * IM服务器获取token
     * @param callBack
     */
    void getToken(PayloadCallBack<String> callBack);

    /**
     * 获取室内机列表
     * @param callBack
     */
    void getIndooList(PayloadCallBack<String> callBack);

    /**
     * 图片上传
     * @param photoList
     * @param frontId
     * @param callBack
     */
    void reportFaceFile(File photoList, String frontId, PayloadCallBack<String> callBack);

    /**
     * 是否刷过脸
     * @param callBack
     */
    void reportFaceRecord(PayloadCallBack<Void> callBack);

    /**
     * 发送消息
     * @param imMessageSend
     * @param callBack
     */
    void requestSendMsg(ChatMessage imMessageSend, PayloadCallBack<Void> callBack);

    /**
     * 获取未读消息
     * @param callBack
     */
    void getUbitCount(PayloadCallBack<String> callBack);

    /**
     * 自动获取当前登录账号的 APP 相关配置
     * @param callBack
     */
    void getLogo(PayloadCallBack<String> callBack);

    /**
     * 获取物业缴费类型
     * @param houseId
     * @param callBack
     */
    void getPayPropertyPayInfo(String houseId, PayloadCallBack<List<PropertyPaymentInfo>> callBack);

    /**
     * 获取物业缴费记录
     * @param houseId
     * @param callBack
     */
    void getPropertyFeeMsg(String houseId, PayloadCallBack<List<PayHistoryListInfo>> callBack);

    /**
     * @param houseId
     * @param type  0 是车牌号 1是手机号
     * @param number 车牌号或者手机号
     * @param xieyistart
     * @param callBack
     */
    void submitCard(String houseId, int type, String number, String xieyistart, PayloadCallBack<String> callBack);

    /**
     * 提交IC卡报表
     * @param page
     * @param callBack
     */
    void getCardSubmitList(int page, PayloadCallBack<String> callBack);

    /**
     * 撤销IC卡申请
     * @param id
     * @param callBack
     */
    void cancelCardSubmit(int id, PayloadCallBack<String> callBack);

    /**
     * 提交维修信息
     * @param info
     * @param callBack
     */
    void saveRepair(RepairInfo info, PayloadCallBack<Void> callBack);

    /**
     * 上传维修照片
     * @param paths
     * @param jsessionid
     * @param callBack
     */
    void uploadRepairImage(Context context, List<InputStream> paths, String jsessionid, PayloadCallBack<String> callBack);

    /**
     * 获取维修列表
     * @param page
     * @param callBack
     */
    void getRepairList(String houseId, int page, int pageSize, PayloadCallBack<List<RepairListInfo>> callBack);

    /**
     *中止信息
     * @param uuid
     * @param reason
     * @param callBack
     */
   void abortRepair(String uuid, boolean reason,PayloadCallBack<String> callBack);

    /**
     * 获取维修详情
     * @param orderNo
     * @param callBack
     */
    void getRepairDetail(String orderNo, PayloadCallBack<RepairListInfo> callBack);

    /**
     * 消息提交
     * @param message
     * @param callBack
     */
    void sendMsg(String message, PayloadCallBack<String> callBack);

    /**
     * 获取用户绑卡号码
     * @param houseId
     * @param callBack
     */
    void getCardNoList(String houseId, PayloadCallBack<String> callBack);

    /**
     * 获取用户绑卡详情
     * @param cardNo
     * @param callBack
     */
    void getCardDetail(int cardNo, PayloadCallBack<String> callBack);

    /**
     * 获取用户缴费情况
     * @param houseId
     * @param houseName
     * @param page
     * @param callBack
     */
    void getCardPaymentRecord(String houseId, String houseName, int page, PayloadCallBack<String> callBack);

    /**
     * 请求支付
     * @param payId
     * @param houseId
     * @param callBack
     */
    void gotoPay(String payId, String houseId, PayloadCallBack<String> callBack);

    /**
     * 卡提交列表
     * @param houseId
     * @param page
     * @param callBack
     */
    void getCardExitList(String houseId, int page, PayloadCallBack<String> callBack);
}
