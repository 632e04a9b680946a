/*
 * Serves as the static entry point of the SDK. init stores the application context, and the
 * four-argument form also fills the GSConstant credentials and restores the saved login token.
 * Each accessor creates its manager on the first call, caches it in a static field, and returns
 * that same instance on later calls. No shown code checks that init has run before an accessor is
 * used.
 */
package com.belmevel.sdk;

import android.app.Application;
import android.content.Context;

import com.belmevel.sdk.service.GSAccountMgr;
import com.belmevel.sdk.service.GSHouseKeepMgr;
import com.belmevel.sdk.service.GSInvitationMgr;
import com.belmevel.sdk.service.GSPropertyMgr;
import com.belmevel.sdk.service.GSSmartCommunityMgr;
import com.belmevel.sdk.service.GSUCardInfoMgr;
import com.belmevel.sdk.service.GSUnlockMgr;
import com.belmevel.sdk.service.GSVoipMgr;
import com.belmevel.sdk.service.GSZoneMgr;
import com.belmevel.sdk.utils.GSConstant;
import com.belmevel.sdk.utils.PreferencesUtils;

public class GS {
    /**
     * Holds the application context, not the Application itself, and stays null until one of the
     * init overloads runs.
     */
    public static Context context = null;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    /**
     * Unlike the one-argument overload, this one also sets appId, appSecret, gid and the login
     * token in GSConstant.
     */
    public static void init(Application application, String appId, String appSecret, String gid) {
        context = application.getApplicationContext();
        GSConstant.appId = appId;
        GSConstant.appSecret = appSecret;
        // Reads the token back from preferences under "gs_tokenauth", falling back to the empty
        // string when none is stored.
        GSConstant.loginToken = PreferencesUtils.getString(context, "gs_tokenauth", "");
        GSConstant.gid = gid;
    }

    /**
     * Keeps one cached instance per manager, each null until its accessor is first called.
     * Accessors are unsynchronised, and none of these fields is ever reset.
     */
    private static GSAccountMgr accountMgr = null;
    private static GSZoneMgr zoneMgr = null;
    private static GSVoipMgr voipMgr = null;
    private static GSPropertyMgr propertyMgr = null;
    private static GSUnlockMgr unlockMgr = null;
    private static GSHouseKeepMgr houseKeepMgr = null;
    private static GSUCardInfoMgr uCardInfoMgr = null;
    private static GSSmartCommunityMgr smartCommunityMgr = null;
    private static GSInvitationMgr invitationMgr = null;
    private static GSWeiMengManager weiMengManager = null;

    /**
     * Example: the first call builds a GSAccountManager and stores it, and every later call
     * returns that same object.
     */
    public static GSAccountMgr accountMgr() {
        if (accountMgr == null) {
            accountMgr = new GSAccountManager();
        }
        return accountMgr;

    }

    public static GSZoneMgr zoneMgr() {
        if (zoneMgr == null) {
            zoneMgr = new GSZoneManager();
        }
        return zoneMgr;
    }

    public static GSVoipMgr voipMgr() {
        if (voipMgr == null) {
            voipMgr = new GSVoipManager();
        }
        return voipMgr;
    }

    public static GSPropertyMgr propertyMgr() {
        if (propertyMgr == null) {
            propertyMgr = new GSPropertyManager();
        }
        return propertyMgr;
    }

    public static GSUnlockMgr unlockMgr() {
        if (unlockMgr == null) {
            unlockMgr = new GSUnlockManager();
        }
        return unlockMgr;
    }

    /**
     * Unlike the other accessors, this one returns the concrete GSWeiMengManager class instead of
     * a Mgr interface type.
     */
    public static GSWeiMengManager gsWeiMengManager() {
        if (weiMengManager == null) {
            weiMengManager = new GSWeiMengManager();
        }
        return weiMengManager;
    }

    public static GSHouseKeepMgr houseKeepMgr() {
        if (houseKeepMgr == null) {
            houseKeepMgr = new GSHouseKeepManager();
        }
        return houseKeepMgr;
    }

    public static GSUCardInfoMgr uCardInfoMgr() {
        if (uCardInfoMgr == null) {
            uCardInfoMgr = new GSUCardInfoManager();
        }
        return uCardInfoMgr;
    }

    public static GSSmartCommunityMgr smartCommunityMgr() {
        if (smartCommunityMgr == null) {
            smartCommunityMgr = new GSSmartCommunityManager();
        }
        return smartCommunityMgr;
    }

    public static GSInvitationMgr invitationMgr() {
        if (invitationMgr == null) {
            invitationMgr = new GSInvitationManager();
        }
        return invitationMgr;
    }
}
