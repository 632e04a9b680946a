/*
 * Wraps one private SharedPreferences file in a lazily created process-wide singleton with string
 * and boolean getters, setters and removal. The login-user variants append the current user id
 * from Consts to the key, so one name keeps a separate value for each user.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.common.Consts;

public class SPUtil {
    private static SPUtil sSPUtil;
    private SharedPreferences mSharedPreferences;

    /**
     * Synchronized so two threads cannot create two instances; the first call needs
     * PropApplication ready, because the constructor reads from it.
     */
    public static synchronized SPUtil getInstance() {
        if (sSPUtil == null) {
            sSPUtil = new SPUtil();
        }
        return sSPUtil;
    }

    private SPUtil() {
        mSharedPreferences = PropApplication.getPropApplication().getSharedPreferences("PROPRIETOR_APP",
                Context.MODE_PRIVATE);
    }

    /**
     * @param name 获取到的值的key
     */
    public String getValue(String name) {
        // A missing key returns "" rather than null.
        return mSharedPreferences.getString(name, "");
    }

    /**
     * @param name 获取到的boolean值的key
     */
    public boolean getBooleanValue(String name){
        return mSharedPreferences.getBoolean(name,false);
    }

    /**
     * @param name 获取到的值的key(登录用户的唯一性)
     */
    public String getLoginUserValue(String name) {
        // With name "token" and user id "42" the key read is "token42"; after the user id changes,
        // values stored under the old id are no longer found.
        return getValue(name + Consts.GetLoginUserID());
    }

    /**
     * @param name  设置值的key
     * @param value 设置的值
     */
    public void setValue(String name, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so an
        // immediate getValue already sees the new value.
        mSharedPreferences.edit().putString(name, value).apply();
    }

    /**
     * 存取登录用户唯一登录的信息
     *
     * @param name  设置值的key(登录用户的唯一性)
     * @param value 设置的值
     */
    public void setLoginUserValue(String name, String value) {
        setValue(name + Consts.GetLoginUserID(), value);
    }


    /**
     * @param name 删除的值的key
     */
    public void removeValue(String name) {
        mSharedPreferences.edit().remove(name).apply();
    }

    /**
     * 删除存取登录用户唯一登录的信息
     *
     * @param name 删除的值的key(登录用户的唯一性)
     */
    public void removeLoginUserValue(String name) {
        removeValue(name + Consts.GetLoginUserID());
    }

    /**
     * @param name  设置Boolean值的key
     * @param value 设置Boolean值
     */
    public void setBooleanValue(String name,boolean value){
        mSharedPreferences.edit().putBoolean(name,value).apply();
    }
}
