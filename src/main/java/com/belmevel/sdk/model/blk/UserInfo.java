/*
 * Keeps one process-wide holder for the current User, parsed with fastjson from the "user_info"
 * preference, with the access token taken from the separate "access_token" preference. getUser
 * loads and caches, getLocalUser re-reads storage on every call, setUser replaces only the cache,
 * and clear wipes both the cache and the stored keys.
 */
package com.belmevel.sdk.model.blk;

import com.alibaba.fastjson.JSON;
import com.belmevel.sdk.utils.blk.SharePreferenceUtil;

public class UserInfo {

    private static UserInfo mInstance;
    private User mUser;

    public static UserInfo getInstance() {
        // The class lock guards creation, so concurrent first calls share one instance. After
        // clear(), the next call builds a new one.
        synchronized (UserInfo.class) {
            if(mInstance == null) {
                mInstance = new UserInfo();
            }
        }
        return mInstance;
    }

    public User getLocalUser() {
        User user = null;
        String userJson = (String) SharePreferenceUtil.get("user_info", "");
        if (!"".equals(userJson) && userJson != null) {
            user = JSON.parseObject(userJson, User.class);
        }

        if (user != null) {
            user.setAccessToken((String) SharePreferenceUtil.get("access_token", ""));
        }

        return user;
    }

    public User getUser() {
        // Fills the cache only when it is empty. With no stored user, the cache stays null and
        // storage is read again on every call.
        if (this.mUser == null) {
            String userJson = (String) SharePreferenceUtil.get("user_info", "");
            if (!"".equals(userJson) && userJson != null) {
                this.mUser = JSON.parseObject(userJson, User.class);
            }

            if (this.mUser != null) {
                this.mUser.setAccessToken((String) SharePreferenceUtil.get("access_token", ""));
            }
        }
        return this.mUser;
    }
    /**
     * Returns the cache without falling back to storage.
     */
    public User getLoginUser() {
        return mUser;
    }

    public void setUser(String userJson) {
        if (userJson != null && !"".equals(userJson)) {
            // Does not apply the stored access token, and getUser later returns this cached object
            // without adding one.
            this.mUser = JSON.parseObject(userJson, User.class);
        } else {
            this.mUser = null;
        }
    }

    public void clear() {
        this.mUser = null;
        mInstance = null;
        SharePreferenceUtil.remove("user_info");
        SharePreferenceUtil.remove("access_token");
    }
}
