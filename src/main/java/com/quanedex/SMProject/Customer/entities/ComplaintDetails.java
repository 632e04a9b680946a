/*
 * Holds the details of one complaint as a three-level object: the outer object keeps an Info, the
 * Info keeps an InfoComplaintModel, and the model carries the record's values as private fields
 * with one getter and one setter each. To read a value, a caller walks
 * getData().getCustomer_complain_model() and then calls the field getter. Either link may be null
 * if it was never set, so callers must check both before going deeper. No method converts,
 * validates or combines values; each setter stores exactly what it is given and each getter
 * returns it unchanged.
 */
package com.quanedex.SMProject.Customer.entities;

public class ComplaintDetails {

    /**
     * The only state of the outer object. It is null until setData is called, so getData then
     * returns null and any chained read throws a NullPointerException.
     */
    private Info data;
    public Info getData() {
        return data;
    }

    public void setData(Info data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so each Info is tied to an enclosing ComplaintDetails
     * and can only be created in Java through an existing one, as in details.new Info().
     */
    public class Info {

        /**
         * The single link from Info to the record; it stays null until setCustomer_complain_model
         * is called.
         */
        private InfoComplaintModel customer_complain_model;


        public InfoComplaintModel getCustomer_complain_model() {
            return customer_complain_model;
        }

        public void setCustomer_complain_model(InfoComplaintModel customer_complain_model) {
            this.customer_complain_model = customer_complain_model;
        }

    }

    /**
     * Also a non-static inner class of ComplaintDetails, so outside code needs an enclosing
     * instance to build one. Nothing ties a model to a particular Info, and the setter accepts the
     * same model object for more than one Info.
     */
    public class InfoComplaintModel{



        /**
         * Every String field starts as null and stays null until its setter runs, so callers must
         * treat null as a value that was not provided.
         */
        private String F_ts_attachment;
        private String F_handle_user_id;

        private String F_ts_house;
        private String F_ts_mobile;
        private String F_line_name;
        private String F_ts_code;
        private String F_ts_property;
        private String org_project_level;
        private String F_ts_property_id;
        /**
         * Spelled id_ here, while ComplaintList.Info keeps its id in a field named ID_ with getter
         * getID_. Code that moves a value between the two types has to call the matching pair by
         * hand.
         */
        private String id_;
        private String F_ts_recorder;
        private String F_ts_dk;
        private String F_app_state;
        private String F_ts_user_id;
        private String F_ts_cate;
        /**
         * The only primitive field. It reads as 0 when never set, so a zero cannot be told apart
         * from a missing value, unlike the null of the String fields.
         */
        private int F_unsatisfy_version;
        private String instance_id;
        private String F_original_code;
        private String F_line_key;
        private String F_ts_way;
        private String F_ts_cate_id;
        private String F_state;
        private String ref_id_;
        private String F_ts_dk_id;
        /**
         * Kept as raw text; no method here parses or formats it, so any date handling is left to
         * the caller.
         */
        private String F_ts_time;
        private String F_ts_user;
        private String F_ts_recorder_id;
        private String F_ts_content;
        private String F_ts_way_id;

        public String getF_handle_user_id() {
            return F_handle_user_id;
        }

        public void setF_handle_user_id(String value) {
            this.F_handle_user_id = value;
        }

        public String getF_ts_house() {
            return F_ts_house;
        }

        public void setF_ts_house(String value) {
            this.F_ts_house = value;
        }

        public String getF_ts_mobile() {
            return F_ts_mobile;
        }

        public void setF_ts_mobile(String value) {
            this.F_ts_mobile = value;
        }

        public String getF_line_name() {
            return F_line_name;
        }

        public void setF_line_name(String value) {
            this.F_line_name = value;
        }

        public String getF_ts_code() {
            return F_ts_code;
        }

        public void setF_ts_code(String value) {
            this.F_ts_code = value;
        }

        public String getF_ts_property() {
            return F_ts_property;
        }

        public void setF_ts_property(String value) {
            this.F_ts_property = value;
        }

        public String getOrg_project_level() {
            return org_project_level;
        }

        public void setOrg_project_level(String org_project_level) {
            this.org_project_level = org_project_level;
        }

        public String getF_ts_property_id() {
            return F_ts_property_id;
        }

        public void setF_ts_property_id(String value) {
            this.F_ts_property_id = value;
        }

        /**
         * Getter names copy the field names, trailing underscore included, so getId_ and
         * getRef_id_ pair with id_ and ref_id_.
         */
        public String getId_() {
            return id_;
        }

        public void setId_(String id_) {
            this.id_ = id_;
        }

        public String getF_ts_recorder() {
            return F_ts_recorder;
        }

        public void setF_ts_recorder(String value) {
            this.F_ts_recorder = value;
        }

        public String getF_ts_dk() {
            return F_ts_dk;
        }

        public void setF_ts_dk(String value) {
            this.F_ts_dk = value;
        }

        public String getF_app_state() {
            return F_app_state;
        }

        public void setF_app_state(String value) {
            this.F_app_state = value;
        }

        public String getF_ts_user_id() {
            return F_ts_user_id;
        }

        public void setF_ts_user_id(String value) {
            this.F_ts_user_id = value;
        }

        public String getF_ts_cate() {
            return F_ts_cate;
        }

        public void setF_ts_cate(String value) {
            this.F_ts_cate = value;
        }

        public int getF_unsatisfy_version() {
            return F_unsatisfy_version;
        }

        public void setF_unsatisfy_version(int value) {
            this.F_unsatisfy_version = value;
        }

        public String getInstance_id() {
            return instance_id;
        }

        public void setInstance_id(String instance_id) {
            this.instance_id = instance_id;
        }

        public String getF_original_code() {
            return F_original_code;
        }

        public void setF_original_code(String value) {
            this.F_original_code = value;
        }

        public String getF_line_key() {
            return F_line_key;
        }

        public void setF_line_key(String value) {
            this.F_line_key = value;
        }

        public String getF_ts_way() {
            return F_ts_way;
        }

        public void setF_ts_way(String value) {
            this.F_ts_way = value;
        }

        public String getF_ts_cate_id() {
            return F_ts_cate_id;
        }

        public void setF_ts_cate_id(String value) {
            this.F_ts_cate_id = value;
        }

        public String getF_state() {
            return F_state;
        }

        public void setF_state(String value) {
            this.F_state = value;
        }

        public String getRef_id_() {
            return ref_id_;
        }

        public void setRef_id_(String ref_id_) {
            this.ref_id_ = ref_id_;
        }

        public String getF_ts_dk_id() {
            return F_ts_dk_id;
        }

        public void setF_ts_dk_id(String value) {
            this.F_ts_dk_id = value;
        }

        public String getF_ts_time() {
            return F_ts_time;
        }

        public void setF_ts_time(String value) {
            this.F_ts_time = value;
        }

        public String getF_ts_user() {
            return F_ts_user;
        }

        public void setF_ts_user(String value) {
            this.F_ts_user = value;
        }

        public String getF_ts_recorder_id() {
            return F_ts_recorder_id;
        }

        public void setF_ts_recorder_id(String value) {
            this.F_ts_recorder_id = value;
        }

        public String getF_ts_content() {
            return F_ts_content;
        }

        public void setF_ts_content(String value) {
            this.F_ts_content = value;
        }

        public String getF_ts_way_id() {
            return F_ts_way_id;
        }

        public void setF_ts_way_id(String value) {
            this.F_ts_way_id = value;
        }

        public String getF_ts_attachment() {
            return F_ts_attachment;
        }

        public void setF_ts_attachment(String value) {
            this.F_ts_attachment = value;
        }
    }


}
