/*
 * Carries a login response: the inherited code and message plus a data object holding token codes,
 * status, primary flag, user id and zone code. getData and setData expose that object, and the
 * nested class's getters and setters read and change its private fields.
 */
package com.belmevel.sdk.model;

import com.belmevel.sdk.service.MessageResult;

public class UserLoginResult extends MessageResult {

    /**
     * A member type takes precedence over a type of the same name in the same package. So UserInfo
     * here resolves to the nested UserLoginResult.UserInfo, not the model class UserInfo. The
     * field is package-private, so code outside the package must go through getData.
     */
    UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    /**
     * This is an inner, non-static class, so Java code that creates one needs an enclosing
     * UserLoginResult, as in result.new UserInfo().
     */
    public class UserInfo {
        private String tokencode;
        /**
         * The int fields such as userStatus, isPrimary and userId stay 0 until they are set.
         */
        private int userStatus;
        private String tokenauth;
        private int isPrimary;
        private String ablecloudToken;
        private int userId;

        private String zoneCode; //区域Code

        public String getTokencode() {
            return tokencode;
        }

        public void setTokencode(String tokencode) {
            this.tokencode = tokencode;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public String getTokenauth() {
            return tokenauth;
        }

        public void setTokenauth(String tokenauth) {
            this.tokenauth = tokenauth;
        }

        public int getIsPrimary() {
            return isPrimary;
        }

        public void setIsPrimary(int isPrimary) {
            this.isPrimary = isPrimary;
        }

        public String getAblecloudToken() {
            return ablecloudToken;
        }

        public void setAblecloudToken(String ablecloudToken) {
            this.ablecloudToken = ablecloudToken;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }
    }
}
