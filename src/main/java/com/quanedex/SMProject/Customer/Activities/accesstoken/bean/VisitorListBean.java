/*
 * Holds a reply whose data is a list of DataBean entries, one per invited visitor.
 * VisitorsListActivity copies the entries into its own list, passes id and the dates to its
 * presenter, and forwards an entry's fields as extras when a visit is extended.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.bean;

import java.util.List;

/**
 * Visitors the user has invited.
 */
public class VisitorListBean {

    private int code;
    private String msg;
    /**
     * VisitorsListActivity treats a null list the same as an empty one.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String userName;
        private String userPhone;
        private String userPic;
        private String orgName;
        private String houseInfo;
        private String startDate;
        private String endDate;
        private String idFlagMsgcode;
        private String qrCodeValue;

        /**
         * id is the only field with a setter; the list screen sends it when removing a visitor,
         * resending a code and extending a visit.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getIdFlagMsgcode() {
            return idFlagMsgcode;
        }

        /**
         * The list screen draws this value as a QR code and opens no dialog when it is empty.
         */
        public String getQrCodeValue() {
            return qrCodeValue;
        }
    }
}
