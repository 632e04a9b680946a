/*
 * Builds the request that starts a complaint flow: a BizData with the complaint record, a
 * StartFlowParamObject naming the flow key and a staging code, and a withModelKey string. A caller
 * creates a BizData, fills it with initBizData, and passes it with the start parameters to the
 * constructor. The constructor keeps both references, so later changes to either object still show
 * in the request. Attachments are given as Image entries and stored as a JSON string made with
 * Gson.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import com.google.gson.Gson;

import java.util.List;

public class ComplaintReq {
    /**
     * This is a string, not a boolean, defaulting to "false"; the constructor leaves it as is.
     */
    private String withModelKey= "false";
    private BizData bizData;
    private StartFlowParamObject startFlowParamObject;
    public ComplaintReq(BizData bizData,StartFlowParamObject startFlowParamObject){
        this.bizData=bizData;
        this.startFlowParamObject=startFlowParamObject;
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

    public static class StartFlowParamObject{
        private String flowKey;
        private StartFlowVars vars;

        public StartFlowParamObject(String flowKey, StartFlowVars vars) {
            this.flowKey = flowKey;
            this.vars = vars;
        }
    }

    public static class StartFlowVars{
        private String stagingCode;

        public StartFlowVars(String stagingCode) {
            this.stagingCode = stagingCode;
        }
    }

    /**
     * Describes one uploaded file by id, name, size and path, all fixed at construction.
     */
    public static class Image {
        /**
         * name : test.png
         * path : cmUserModel/common_complain/1001/J8OKQGV5kH.jpg
         * size : 495606
         */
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
    public static class BizData {

        /**
         * Only the attachment field has accessors. Every other field is assigned only by
         * initBizData and stays null until that method runs.
         */
        private String F_ts_recorder_id;
        private String F_ts_recorder;
        private String F_ts_dk;
        private String F_ts_dk_id;
        private String F_ts_user;
        private String F_ts_user_id;
        private String F_ts_build_id;
        private String F_ts_unit_id;
        private String F_ts_house_id;
        private String F_ts_house;
        private String F_ts_content;
        private String F_ts_attachment;
        private String F_ts_cate;
        private String F_ts_cate_id;
        private String F_state;
        private String F_ts_property_id;
        private String F_line_key;
        private String F_line_name;
        private String F_ts_way_id;
        private String F_ts_property;
        private String F_ts_way;
        private String F_ts_mobile;

        /**
         * Returns the JSON text built from the image list, not the list itself.
         */
        public String getF_ts_attachment() {
            return F_ts_attachment;
        }

        /**
         * Here Gson turns a null list into the text "null", while initBizData stores an empty
         * string for null; an empty list becomes "[]". If serialization throws, the previous value
         * is kept.
         */
        public void setF_ts_attachment(List<Image> list) {
            try {
                this.F_ts_attachment = new Gson().toJson(list);
            } catch (Exception ignored) {
            }
        }

        /**
         * Parameter order differs from field order: the dk id comes before the dk name, and the
         * mobile is fifth, just before the user name.
         */
        public void initBizData(String F_ts_recorder_id, String F_ts_recorder, String F_ts_dk_id
                , String F_ts_dk, String F_ts_mobile, String F_ts_user, String F_ts_user_id
                , String F_ts_build_id, String F_ts_unit_id, String F_ts_house_id, String F_ts_house
                , String F_ts_content, String F_ts_cate, String F_ts_cate_id, List<Image> F_ts_attachment) {
            this.F_ts_recorder_id = F_ts_recorder_id;
            this.F_ts_recorder = F_ts_recorder;
            this.F_ts_dk = F_ts_dk;
            this.F_ts_dk_id = F_ts_dk_id;
            this.F_ts_user = F_ts_user;
            this.F_ts_user_id = F_ts_user_id;
            this.F_ts_mobile = F_ts_mobile;
            this.F_ts_build_id = F_ts_build_id;
            this.F_ts_unit_id = F_ts_unit_id;
            this.F_ts_house_id = F_ts_house_id;
            this.F_ts_house = F_ts_house;
            this.F_ts_content = F_ts_content;
            if (F_ts_attachment==null){
                this.F_ts_attachment ="";
            }else {
                try {
                    this.F_ts_attachment = new Gson().toJson(F_ts_attachment);
                } catch (Exception ignored) {
                }
            }
            this.F_ts_cate = F_ts_cate;
            this.F_ts_cate_id = F_ts_cate_id;
            // These remaining fields are not taken from arguments; each call overwrites them with
            // the same fixed state, property, way and line values.
            this.F_state = "added";
            this.F_ts_property_id = "common_complain";
            this.F_ts_way_id = "owner_app";
            this.F_line_key = "4981307";
            this.F_line_name = "客服";
            this.F_ts_property = "一般投诉";
            this.F_ts_way = "业主app";
        }
    }

}
