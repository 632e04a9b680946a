/*
 * Holds a reply with an int code, a message and a two-level payload: the outer object wraps
 * DataBeanX, which wraps DataBean, so reading the token is getData().getData().getAppToken().
 * Either level may still be null, so each level needs a null check.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.bean;

/**
 * The intercom (NetEase) account of the user.
 */
public class NeteaseInfoBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * appAccId and appToken have getters but no setters in this class.
             */
            private String appAccId;
            private String appToken;

            public String getAppAccId() {
                return appAccId;
            }

            public String getAppToken() {
                return appToken;
            }
        }
    }
}
