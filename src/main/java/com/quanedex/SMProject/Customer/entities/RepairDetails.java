/*
 * The order is reached through data, then customer_repair_mode, an InfoRepairModel that holds
 * every order field as a string. Fields and accessors keep the same snake_case names, such as
 * getBx_code. Nothing is parsed here, so times, codes and categories stay text. A reader must
 * null-check data and customer_repair_mode first.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * Details of a repair or errand order.
 */
public class RepairDetails {

    private Info data;

    public Info getData() {
        return data;
    }

    public void setData(Info data) {
        this.data = data;
    }

    public static class Info {

        /**
         * Info has only a getter for this field, so the model inside can be read but not replaced
         * through Info.
         */
        private InfoRepairModel customer_repair_mode;

        public InfoRepairModel getCustomer_repair_mode() {
            return customer_repair_mode;
        }
    }

    public static class InfoRepairModel {

        /**
         * A string code, not an enum; whatever value is set is kept without checks.
         */
        private String app_state;
        private String bx_code;
        /**
         * bx_area has a getter but no setter, unlike the fields around it.
         */
        private String bx_area;
        /**
         * The three category levels are stored independently; setting one does not change the
         * others. A caller updating a category must set all three itself.
         */
        private String bx_cate_lv1;
        private String bx_cate_lv2;
        private String bx_cate_lv3;
        private String bx_content;
        private String bx_dk;
        private String bx_house;
        private String bx_mobile;
        /**
         * bx_time, bx_appoint_time and bx_appoint_time_period are three separate strings. The
         * period is not derived from the appointment time here.
         */
        private String bx_time;
        private String bx_appoint_time;
        private String bx_appoint_time_period;
        /**
         * A single string; this class does not decide whether it holds one reference or several
         * joined together.
         */
        private String bx_attachment;
        /**
         * From bx_property_ass onward, the fields have getters but no setters, so code using this
         * class can read them but not change them.
         */
        private String bx_property_ass;
        /**
         * Stays text, so comparing it with bx_time needs parsing first.
         */
        private String c_deadline_time;
        private String pd_user_id;
        private String pd_remark;

        public String getApp_state() {
            return app_state;
        }

        public void setApp_state(String app_state) {
            this.app_state = app_state;
        }

        public String getBx_code() {
            return bx_code;
        }

        public void setBx_code(String bx_code) {
            this.bx_code = bx_code;
        }

        public String getBx_area() {
            return bx_area;
        }

        public String getBx_cate_lv1() {
            return bx_cate_lv1;
        }

        public void setBx_cate_lv1(String bx_cate_lv1) {
            this.bx_cate_lv1 = bx_cate_lv1;
        }

        public String getBx_cate_lv2() {
            return bx_cate_lv2;
        }

        public void setBx_cate_lv2(String bx_cate_lv2) {
            this.bx_cate_lv2 = bx_cate_lv2;
        }

        public String getBx_cate_lv3() {
            return bx_cate_lv3;
        }

        public void setBx_cate_lv3(String bx_cate_lv3) {
            this.bx_cate_lv3 = bx_cate_lv3;
        }

        public String getBx_content() {
            return bx_content;
        }

        public void setBx_content(String bx_content) {
            this.bx_content = bx_content;
        }

        public String getBx_dk() {
            return bx_dk;
        }

        public void setBx_dk(String bx_dk) {
            this.bx_dk = bx_dk;
        }

        public String getBx_house() {
            return bx_house;
        }

        public void setBx_house(String bx_house) {
            this.bx_house = bx_house;
        }

        public String getBx_mobile() {
            return bx_mobile;
        }

        public void setBx_mobile(String bx_mobile) {
            this.bx_mobile = bx_mobile;
        }

        public String getBx_time() {
            return bx_time;
        }

        public void setBx_time(String bx_time) {
            this.bx_time = bx_time;
        }

        public String getBx_appoint_time() {
            return bx_appoint_time;
        }

        public void setBx_appoint_time(String bx_appoint_time) {
            this.bx_appoint_time = bx_appoint_time;
        }

        public String getBx_appoint_time_period() {
            return bx_appoint_time_period;
        }

        public void setBx_appoint_time_period(String bx_appoint_time_period) {
            this.bx_appoint_time_period = bx_appoint_time_period;
        }

        public String getBx_attachment() {
            return bx_attachment;
        }

        public void setBx_attachment(String bx_attachment) {
            this.bx_attachment = bx_attachment;
        }

        public String getBx_property_ass() {
            return bx_property_ass;
        }

        public String getC_deadline_time() {
            return c_deadline_time;
        }

        public String getPd_user_id() {
            return pd_user_id;
        }

        public String getPd_remark() {
            return pd_remark;
        }
    }
}
