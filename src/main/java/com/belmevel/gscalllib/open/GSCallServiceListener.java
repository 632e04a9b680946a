package com.belmevel.gscalllib.open;

import com.belmevel.gscalllib.open.model.GSCallBack;

/**
 * 呼叫中心回调
 *
 */
public interface GSCallServiceListener {

    /**
     * 此回调调用后，表示连接已成功
     */
     void onConnectionSuccessful();

    /**
     * 此回调调用后，表示开始进行连接
     */
     void onConnecting();

    /**
     * 此回调调用后，判断是否进行连接成功回调
     */
    void onConnectStatusSuccessful();

    /**
     * 此回调调用后，判断是否进行连接失败回调
     */
     void onConnectStatusFailed();


    /**
     * 此回调调用后，表示连接已失败，并且返回失败原因
     *
     * @param gsCallBack  {code : 错误码}
     */
    void onConnectionFailed(GSCallBack gsCallBack);


    /**
     * 此回调调用后，表示开始响铃
     */
     void onAlerting();

    /**
     * 摄像头变换照片
     * @param data  数据流
     * @param length 流长度
     */
    void onTransPreviewImg(byte[] data, int length);

    /**
     * 此回调可接听：表示收到了新的呼入
     *
     */
    void onIncomingCall(String s);

     /**
      * 单通道视频
     */
    void singlePass(int value);


     /**
     * 接听回调
     */
     void onAnswer();

     /**
     * 挂断回调 （reason.code）
     */
     void onHangUp(GSCallBack gsCallBack);

     /**
     * 拨打失败
     * @param gsCallBack 失败原因
     */
    void onDialFailed(GSCallBack gsCallBack);

     /**
      *
      * @param iNetWorkStates  网络类型
      * @param sNetIp  网络ip
	 */
    void onNetWorkState(int iNetWorkStates, String sNetIp);
}
