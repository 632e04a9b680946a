/*
 * Declares SIP registration control: registering to a domain, refreshing, adding a listener, and
 * querying registration and service readiness.
 */
package com.belmevel.sdk.service;

/**
 * VOIP管理类
 */
public interface GSVoipMgr {


    public boolean isRegister();

    /**
     * 刷新注册
     */
    public void refreshRegister();

    /**
     * 注册到SIP服务器
     */
    public void register(String username, String phone, String domain);

    /**
     * 添加Sip监听
     */
    public void addListener();

    /**
     * 返回sdk是否初始化
     *
     * @return
     */
    boolean isServiceReady();


}
