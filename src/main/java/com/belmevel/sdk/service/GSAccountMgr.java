package com.belmevel.sdk.service;

import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.MemberAct;
import com.belmevel.sdk.model.UserLoginResult;
import com.belmevel.sdk.model.Zone;

import java.util.List;

/**
 * 用户管理类
 */
public interface GSAccountMgr {


    /**
     * Answers through its return value, unlike the login calls in this interface, which report
     * only through their callbacks.
     */
    boolean isLogin();

    /**
     * 用户登录
     * @param userName
     * @param password
     * @param callBack
     */
    public void userLogin(String userName, String password, PayloadCallBack<UserLoginResult.UserInfo> callBack);

    /**
     * app用户登录
     * @param userName
     * @param password
     * @param callBack
     */
    public void userLoginApp(String userName, String password, PayloadCallBack<UserLoginResult.UserInfo> callBack);

    /**
     * 用户登出
     */
    public void userLogout();

    /**
     * 刷新TOKEN
     */
    public void refreshToken();

    /**
     * 一键登录
     *
     * @param execId
     * @param callBack
     */
    public void oneKeyLogin(String execId, PayloadCallBack<List<Zone>> callBack);

    /**
     * token登录
     */
    public void tokenLogin(String account, String token, String execId, PayloadCallBack<String> callBack);

    /**
     * 发送验证码
     *
     * @param phone
     * @param msgPrefix
     */
    public void sendVerifyCode(String phone, String msgPrefix, PayloadCallBack<String> callBack);

    /**
     * 检查验证码是否正确
     *
     * @param phone
     * @param verifyCode
     */
    public void checkVerifyCode(String phone, String verifyCode, String msgPrefix, PayloadCallBack<List<Zone>> callBack);

    /**
     * 提交意见反馈
     *
     * @param phone
     * @param content
     */
    public void submitFeedBack(String phone, String content, PayloadCallBack<String> callBack);

    /**
     * 获取呼叫版本
     *
     * @param callBack
     */
    public void getCallVersion(PayloadCallBack<String> callBack);

    /**
     * 获取云子账号信息
     *
     * @param callBack
     */
    public void getCosAccount(PayloadCallBack<String> callBack);

    /**
     * 获取token信息
     *
     * @param callBack
     */
    public void getDdToken(PayloadCallBack<String> callBack);

    /**
     * 云子账号免打扰
     *
     * @param callBack
     */
    public void setAccountUndisturbed(String mac, PayloadCallBack<String> callBack);

    /**
     * 获取云子账号id列表
     *
     * @param callBack
     */
    public void getAllPhoneNum(PayloadCallBack<List<String>> callBack);


    /**
     * The result comes back only through the callback, typed as a plain String rather than a model
     * object.
     */
    public void getDdCustomer(PayloadCallBack<String> callBack);

    /**
     * Takes no arguments and no callback, so callers get no result or failure signal from this
     * call.
     */
    public void drop();


    /**
     * 获取成员账号列表
     */
    public void memberAccount(PayloadCallBack<List<MemberAct>> callBack);

    /**
     * 增加成员
     * @param phone
     * @param callBack
     */
    public void addMemberSendVerifyCode(String phone, PayloadCallBack<String> callBack);

    /**
     * The vcode argument pairs with addMemberSendVerifyCode, which takes the same phone. All six
     * arguments are Strings, so the compiler will not catch swapped positions.
     */
    public void addMember(String name, String nickName, String homeZoneId, String phone, String vcode, PayloadCallBack<String> callBack);


    /**
     * Shares most of its fields with addMember, but memberAct sits between homeZoneId and phone.
     * Passing arguments in addMember's order would shift them silently.
     */
    public void deleteMember(String name, String nickName, String homeZoneId, String memberAct, String phone, PayloadCallBack<String> callBack);
}
