/*
 * Builds a repair-order request from a BizData form, an optional flow start object and a
 * withModelKey flag. Callers create a BizData, fill it through one of its three init methods
 * (public area, indoor, or the one taking pd_remark), then wrap it with a constructor. Photo
 * attachments arrive as a list of Image objects and are stored in BizData as one JSON string made
 * by Gson.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import com.google.gson.Gson;

import java.util.List;

public class RepairReq {

    /**
     * Kept as a String, so it carries the text "false" rather than a boolean.
     */
    private String withModelKey;
    private BizData bizData;
    private StartFlowParamObject startFlowParamObject;

    /**
     * Sets withModelKey to the string "false" and attaches the flow start parameters.
     */
    public RepairReq(BizData bizData, StartFlowParamObject startFlowParamObject) {
        this.withModelKey ="false";
        this.bizData = bizData;
        this.startFlowParamObject = startFlowParamObject;
    }

    /**
     * Leaves withModelKey and startFlowParamObject null unless they are set later through their
     * setters.
     */
    public RepairReq(BizData bizData) {
        this.bizData = bizData;
    }

    public String getWithModelKey() {
        return withModelKey;
    }

    public void setWithModelKey(String withModelKey) {
        this.withModelKey = withModelKey;
    }

    public BizData getBizData() {
        return bizData;
    }

    public void setBizData(BizData bizData) {
        this.bizData = bizData;
    }

    public StartFlowParamObject getStartFlowParamObject() {
        return startFlowParamObject;
    }

    public void setStartFlowParamObject(StartFlowParamObject startFlowParamObject) {
        this.startFlowParamObject = startFlowParamObject;
    }

    /**
     * Form fields of a repair order. Most are private and reached only by the init methods or the
     * few accessors below; the category fields and bx_house_id are public, so they can be read or
     * changed directly.
     */
    public static class BizData {

        private String orderId;
        private String bx_area;
        private String bx_area_id;
        private String assign_grab_state;
        private String state;
        private String bx_recorder_id;
        private String bx_recorder;
        private String line_key;
        private String line_name;
        public String bx_cate_lv1_id;
        public String bx_cate_lv2_id;
        public String bx_cate_lv3_id;
        private String bx_dk_id;
        private String bx_dk;
        private String bx_content;
        private String bx_mobile;
        private String bx_user;
        private String bx_user_id;
        public String bx_cate_lv1;
        public String bx_cate_lv2;
        public String bx_cate_lv3;
        private String fault_area;
        private String fault_desc;
        private String bx_build_id;
        private String bx_unit_id;
        public String bx_house_id;
        private String bx_house;
        private String bx_property_ass;
        private String bx_property_ass_id;
        private String bx_way;
        private String bx_way_id;
        private String bx_appoint_time;
        private String bx_appoint_time_period;
        private String bx_appoint_time_period_id;
        /**
         * Holds the attachments as JSON text, not a list, so getBx_attachment returns a String
         * while the setter takes List<Image>.
         */
        private String bx_attachment;
        private String owner_app;
        private String pd_remark;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getBx_way() {
            return bx_way;
        }

        public void setBx_way(String bx_way) {
            this.bx_way = bx_way;
        }

        public String getBx_way_id() {
            return bx_way_id;
        }

        public void setBx_way_id(String bx_way_id) {
            this.bx_way_id = bx_way_id;
        }

        public String getBx_attachment() {
            return bx_attachment;
        }

        /**
         * A null list is passed straight to Gson here instead of being turned into an empty string
         * as the init methods do. If serialization throws, the previous value is kept.
         */
        public void setBx_attachment(List<Image> bx_attachment) {
            try {
                this.bx_attachment =new Gson().toJson(bx_attachment);
            }catch (Exception e){

            }
        }

        // Fills in a repair report for a public (outdoor) area.
        public void initPublicBizData(String bx_recorder_id,
                                      String bx_recorder,
                                      String bx_dk_id,
                                      String bx_dk,
                                      String bx_mobile,
                                      String bx_user,
                                      String bx_user_id,
                                      String bx_content,
                                      String bx_appoint_time,
                                      String bx_appoint_time_period,
                                      String bx_appoint_time_period_id,
                                      List<RepairReq.Image> bx_attachment){
            // Copies the caller's reporter, contact, text and appointment values first, then the
            // attachments, then fixed values for state, area, category, line, priority and
            // channel. Building, unit, house, fault_area, fault_desc and pd_remark are not
            // touched, so on a fresh object they stay null and on a reused one they keep their
            // earlier values.
            this.bx_recorder_id = bx_recorder_id;
            this.bx_recorder = bx_recorder;
            this.bx_dk = bx_dk;
            this.bx_dk_id = bx_dk_id;
            this.bx_user = bx_user;
            this.bx_user_id = bx_user_id;
            this.bx_mobile = bx_mobile;
            this.bx_content = bx_content;
            this.bx_appoint_time = bx_appoint_time;
            this.bx_appoint_time_period = bx_appoint_time_period;
            this.bx_appoint_time_period_id = bx_appoint_time_period_id;
            // Null attachments become an empty string, so Gson is only handed a non-null list.
            if(bx_attachment == null) {
                this.bx_attachment = "";
            }
            else {
                try {
                    this.bx_attachment = new Gson().toJson(bx_attachment);
                }catch (Exception e){

                }
            }



           // This method takes no category arguments: level 1 is preset, and levels 2 and 3 are
           // set to empty strings, not left null.
           this.state = "added";
           this.bx_area_id = "outdoor";
           this.bx_cate_lv1_id = "public_engineering";
           this.assign_grab_state = "1";
           this.line_key = "4981307";  //客服
           this.line_name = "客服";
           this.bx_cate_lv2_id = "";
           this.bx_cate_lv3_id = "";
           this.bx_property_ass_id = "normal";
           this.bx_property_ass = "一般";
           this.bx_way = "业主app";
           this.bx_way_id = "owner_app";
           this.owner_app = "业主app";
           this.bx_cate_lv1 = "公区工程类";
           this.bx_cate_lv2 = "";
           this.bx_cate_lv3 = "";
           this.bx_area = "公区";
    }

        // Fills in a repair report for inside a house (indoor).
        public void initInnerBizData(String bx_recorder_id,
                                     String bx_recorder,
                                     String bx_dk_id,
                                     String bx_dk,
                                     String bx_mobile,
                                     String bx_user,
                                     String bx_user_id,
                                     String bx_content,
                                     String bx_appoint_time,
                                     String bx_appoint_time_period,
                                     String bx_appoint_time_period_id,
                                     String bx_build_id,
                                     String bx_unit_id,
                                     String bx_house_id,
                                     String bx_house,
                                     List<RepairReq.Image> bx_attachment,
                                     String bx_cate_lv1_id,
                                     String bx_cate_lv2_id,
                                     String bx_cate_lv3_id,
                                     String bx_cate_lv1,
                                     String bx_cate_lv2,
                                     String bx_cate_lv3,
                                     String fault_area,
                                     String fault_desc

        ){
            // Same order as initPublicBizData, but it also takes the building, unit and house
            // location and all six category fields from the caller. The fixed part differs in the
            // area id indoor and its own area label; the state, line, priority and channel values
            // match the public version. pd_remark and orderId are left as they were.
            this.bx_recorder_id = bx_recorder_id;
            this.bx_recorder = bx_recorder;
            this.bx_dk = bx_dk;
            this.bx_dk_id = bx_dk_id;
            this.bx_user = bx_user;
            this.bx_user_id = bx_user_id;
            this.bx_mobile = bx_mobile;
            this.bx_content = bx_content;
            this.bx_appoint_time = bx_appoint_time;
            this.bx_appoint_time_period = bx_appoint_time_period;
            this.bx_appoint_time_period_id = bx_appoint_time_period_id;
            this.bx_build_id = bx_build_id;
            this.bx_unit_id = bx_unit_id;
            this.bx_house_id = bx_house_id;
            this.bx_house = bx_house;

            // Null attachments are stored as an empty string; otherwise the list becomes Gson JSON
            // with one object per Image.
            if(bx_attachment == null) {
                this.bx_attachment = "";
            }
            else {
                try {
                    this.bx_attachment = new Gson().toJson(bx_attachment);
                }catch (Exception e){

                }
            }

            this.state = "added";
            this.bx_area_id = "indoor";
            this.assign_grab_state = "1";
            this.line_key = "4981307";  //客服
            this.line_name = "客服";
            this.bx_cate_lv1_id = bx_cate_lv1_id;
            this.bx_cate_lv2_id = bx_cate_lv2_id;
            this.bx_cate_lv3_id = bx_cate_lv3_id;

            this.bx_cate_lv1 = bx_cate_lv1;
            this.bx_cate_lv2 = bx_cate_lv2;
            this.bx_cate_lv3 = bx_cate_lv3;
            this.fault_area = fault_area;
            this.fault_desc = fault_desc;

            this.bx_property_ass_id = "normal";
            this.bx_property_ass = "一般";
            this.bx_way = "业主app";
            this.bx_way_id = "owner_app";
            this.owner_app = "业主app";
            this.bx_area = "户内";
        }

        /**
         * Unlike the other two init methods, this one sets no state, area, category, line or grab
         * state, and it takes bx_way and bx_way_id from the caller instead of fixing them. It sets
         * only the appointment period, not bx_appoint_time, and it is the only place pd_remark is
         * assigned. Fields it skips keep their earlier values, so a fresh BizData per order avoids
         * carrying over old data.
         */
        public void initPaotuiBizData(String bx_user_id
                , String bx_user
                , String bx_mobile
                , String bx_dk
                , String bx_dk_id
                , String bx_way_id
                , String bx_way
                , String bx_appoint_time_period
                , String bx_content
                , String bx_property_ass
                , List<RepairReq.Image> bx_attachment
                , String pd_remark
        ){

            this.bx_dk = bx_dk;
            this.bx_dk_id = bx_dk_id;
            this.bx_user = bx_user;
            this.bx_user_id = bx_user_id;
            this.bx_mobile = bx_mobile;
            this.bx_appoint_time_period = bx_appoint_time_period;
            this.bx_way_id = bx_way_id;
            this.bx_way = bx_way;
            this.bx_content = bx_content;
            this.bx_property_ass = bx_property_ass;
            this.pd_remark = pd_remark;

            // Same null-to-empty rule as the other init methods.
            if(bx_attachment == null) {
                this.bx_attachment = "";
            }
            else {
                try {
                    this.bx_attachment = new Gson().toJson(bx_attachment);
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * One attachment entry. Gson writes its private fields under their own names; size is an int,
     * so it appears as 0 when unset rather than being omitted.
     */
    public static class Image {

        private String id;
        private String name;
        private int size;
        private String path;

        public Image(String id, String name, int size, String path) {
            this.id = id;
            this.name = name;

            this.size = size;
            this.path = path;
        }
    }

    /**
     * Flow start parameters: a flow key plus a StartFlowVars holding a single staging code.
     */
    public static class StartFlowParamObject {

        private String flowKey;
        private RepairReq.StartFlowVars vars;

        public StartFlowParamObject(String flowKey, RepairReq.StartFlowVars vars) {
            this.flowKey = flowKey;
            this.vars = vars;
        }
    }

    public static class StartFlowVars {

        private String stagingCode;

        public StartFlowVars(String stagingCode) {
            this.stagingCode = stagingCode;
        }
    }
}
