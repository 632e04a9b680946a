package com.belmevel.sdk.service;

import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.Ad;
import com.belmevel.sdk.model.DeviceList;
import com.belmevel.sdk.model.HouseKeeperList;
import com.belmevel.sdk.model.ImEntityInfo;
import com.belmevel.sdk.model.ManagerList;
import com.belmevel.sdk.model.OutDoor;
import com.belmevel.sdk.model.OutDoorMac;
import com.belmevel.sdk.model.Room;
import com.belmevel.sdk.model.UserInfo;
import com.belmevel.sdk.model.Zone;

import java.util.List;
import java.util.Map;

/**
 * Zone模块管理类
 */
public interface GSZoneMgr {


    /**
     * 获取Zone的列表
     *
     * @param zoneId
     * @param callBack
     */
    public void getZoneList(String zoneId, PayloadCallBack<List<Zone>> callBack);

    /**
     * 新增zoneId
     *
     * @param zoneId
     * @param zoneName
     * @param callBack
     */
    public void addZone(String zoneId, String zoneName, PayloadCallBack<String> callBack);


    /**
     * 获取房间列表
     *
     * @param callBack 媒体Service登录使用
     */
    public void getRoomList(PayloadCallBack<String> callBack);


    /**
     * 获取广告Zone的列表
     *
     * @param zoneId
     * @param callBack
     */
    public void getAd(String zoneId, PayloadCallBack<List<Ad>> callBack);

    /**
     * 获取Zone下的室内机列表
     *
     * @param zoneId
     * @param callBack
     */
    public void getAllInDoorDevice(String zoneId, PayloadCallBack<DeviceList> callBack);

    /**
     * 获取Zone下的门口机列表
     *
     * @param zoneId
     * @param callBack
     */
    public void getAllOutDoorDevice(String zoneId, PayloadCallBack<DeviceList> callBack);


    /**
     * 调用EZ获取accessToken
     *
     * @param callBack
     */
    public void getEZAccessToken(String params, PayloadCallBack<String> callBack);

    /**
     * 获取房间列表
     *
     * @param callBack
     */
    public void getRoomNumberList(PayloadCallBack<List<Room>> callBack);


    /**
     * 获取手机验证码
     *
     * @param phone
     * @param callBack
     */
    public void getRegisterCode(String phone, PayloadCallBack<String> callBack);


    /**
     * 获取管家列表
     *
     * @param callBack
     */
    public void getHousekeeperList(PayloadCallBack<HouseKeeperList> callBack);

    /**
     * 获取物业列表
     *
     * @param callBack
     */
    public void getManagerList(PayloadCallBack<ManagerList> callBack);

    /**
     * Returns OutDoor models. getOutDoorMac below returns OutDoorMac models, so the two lists are
     * different types.
     */
    public void getAllOutDoor(PayloadCallBack<List<OutDoor>> callBack);

    /**
     * Looks up the given userId. The result is the model package's UserInfo, which is a separate
     * type from UserLoginResult.UserInfo used at login.
     */
    public void getUserInfo(String userId, PayloadCallBack<UserInfo> callBack);

    /**
     * 获取黑名单列表
     *
     * @param callBack
     */
    public void getOutDoorMac(PayloadCallBack<List<OutDoorMac>> callBack);


    /**
     * 获取Im的ID列表
     *
     * @param callBack
     */
    public void loginIm(String userId, PayloadCallBack<ImEntityInfo> callBack);

    /**
     * 获取Alert列表
     *
     * @param callBack
     */
    public void getAlertList(Map params, int isAll, PayloadCallBack<String> callBack);

    /**
     * 获取Alert的次数
     *
     * @param params
     * @param callBack
     */
    void getAlertListCount(Map params, PayloadCallBack<String> callBack);

    /**
     * 设置当前用户
     * @param params
     * @param callBack
     */
    void setUseDevice(Map params, PayloadCallBack<String> callBack);

    /**
     * 注册用户
     * @param user_register
     * @param callBack
     */
    void user_register(Map user_register, PayloadCallBack<String> callBack);

    /**
     * Takes a raw Map like the alert and binding calls, so key names and value types are not
     * checked at compile time.
     */
    void readMessage(Map params, PayloadCallBack<String> callBack);

    /**
     * 注册用户
     * @param params
     * @param callBack
     */
    void register(String params, String zoneId, PayloadCallBack<String> callBack);

    /**
     * 获取绑定设备列表
     * @param params
     * @param callBack
     */
    void getBindDevices(Map params, PayloadCallBack<String> callBack);

    /**
     * 获取绑定设备对应的用户
     * @param params
     * @param callBack
     */
    void getBindedDeviceUser(Map params, PayloadCallBack<String> callBack);

    /**
     * 获取子设备对应的用户
     * @param params
     * @param callBack
     */
    void getUsersWithDevice(Map params, PayloadCallBack<String> callBack);

    /**
     * 删除用户
     * @param params
     * @param callBack
     */
    void unbindSubUerWithDevice(Map params, PayloadCallBack<String> callBack);

    /**
     * 删除绑定
     * @param params
     * @param callBack
     */
    void unbindWithDevice(Map params, PayloadCallBack<String> callBack);


    /**
     * 添加无线电
     * @param caDeviceSnList
     * @param callBack
     */
    void AddRemote(String caDeviceSnList, PayloadCallBack<String> callBack);

    /**
     * 删除无线电
     * @param caremoteIdxList
     * @param callBack
     */
    void DelRemote(String caremoteIdxList, PayloadCallBack<String> callBack);

    /**
     * 碰撞码
     * @param rand
     * @param callBack
     */
    void GetACCodes(String rand, PayloadCallBack<String> callBack);

    /**
     * 无线电自定义按钮
     * @param rcmd_caremoteIdx
     * @param callBack
     */
    void GetCustomKeys(String rcmd_caremoteIdx, PayloadCallBack<String> callBack);

    /**
     * 获取组件
     * @param SidList
     * @param callBack
     */
    void GetRemoteIdxs(String SidList, PayloadCallBack<String> callBack);

    /**
     * 获取子设备列表
     * @param caDeviceSn
     * @param callBack
     */
    void GetRemoteList(String caDeviceSn, PayloadCallBack<String> callBack);

    /**
     * 获取周围无线电碰撞码
     * @param remoteCode 本地获取，蓝牙即获取
     * @param callBack
     */
    void GetCodes(String remoteCode, PayloadCallBack<String> callBack);

    /**
     * 发送碰撞码
     * @param remoteCode 本地获取，蓝牙即获取
     * @param callBack
     */
    void SendCodes(String remoteCode, PayloadCallBack<String> callBack);

    /**
     * 发送无线电按键
     * @param remoteCode 本地获取，蓝牙即获取
     * @param callBack
     */
    void SendKeys(String remoteCode, PayloadCallBack<String> callBack);

    /**
     * 发送虚拟按键
     * @param remoteCode 本地获取，蓝牙即获取
     * @param callBack
     */
    void SendRemotesKeys(String remoteCode, PayloadCallBack<String> callBack);

    /**
     * 重命名无线电
     * @param remoteCode 本地获取，蓝牙即获取
     * @param callBack
     */
    void SetRemoteName(String remoteCode, PayloadCallBack<String> callBack);

    /**
     * 发送虚拟按键
     * @param code_list 本地获取，蓝牙即获取
     * @param callBack
     */
    void SendACKeys(String code_list, PayloadCallBack<String> callBack);

    /**
     * 获取背景图
     *
     * @param caRemoteId
     * @param callBack
     */
    void GetBrands(String caRemoteId, PayloadCallBack<String> callBack);

    /**
     * 获取品牌
     *
     * @param caRemoteId
     * @param callBack
     */
    void GetCategory(String caRemoteId, PayloadCallBack<String> callBack);



    /**
     * Ios分享
     *
     * @param caRemoteId
     * @param callBack
     */
    void GetShareCode(String caRemoteId, PayloadCallBack<String>callBack);

    /**
     * Ios绑定
     *
     * @param caRemoteId
     * @param callBack
     */
    void BindWithQRcode(String caRemoteId, PayloadCallBack<String> callBack);

    /**
     * 授权方法，app提交背景图
     *
     * @param caRemoteId
     * @param callBack
     */
    void authorization_bind(String caRemoteId, PayloadCallBack<String> callBack);

    /**
     * 扫二维码绑定
     * @param deviceSnList
     * @param callBack
     */
    void ScanQRcodeBind(Map deviceSnList, PayloadCallBack<String> callBack);
}
