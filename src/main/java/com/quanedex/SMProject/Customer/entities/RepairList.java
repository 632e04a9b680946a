/*
 * Holds one page of repair records: total, page and pageSize counters plus a list of Info rows,
 * each row keeping one record's values as private fields with a getter and setter apiece. It has
 * the same paging shape as ComplaintList, but its rows use bx_ prefixed fields, keep state and
 * app_state next to F_state, and hold two Long times. No method converts or checks anything, and
 * unlike ComplaintList it has no static helpers for images or statuses.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

public class RepairList {

    /**
     * Each counter is 0 until set; nothing ties total, page and pageSize to the size of rows.
     */
    private int total;
    private int page;
    private int pageSize;
    /**
     * Null until setRows runs, so callers should check before iterating; an empty list and a
     * missing one are different states here.
     */
    private List<Info> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<Info> getRows() {
        return rows;
    }

    public void setRows(List<Info> rows) {
        this.rows = rows;
    }

    /**
     * A non-static inner class, so a row can only be built in Java through an enclosing RepairList
     * instance.
     */
    public class Info {
        private String taskId;
        private String AssigneeId;
        private String AssigneeName;
        /**
         * F_state, state and app_state are three separate fields with their own accessors; setting
         * one never changes the others.
         */
        private String F_state;
        private String ID_;
        private String bx_house;
        /**
         * Kept as a String, unlike the Long bx_appoint_time beside it, and no code here relates
         * the two.
         */
        private String bx_appoint_time_period;
        private String bx_code;
        private String bx_content;
        private String bx_dk;
        private String bx_user;
        private String bx_mobile;
        /**
         * Millisecond timestamps. A missing value reads as null.
         */
        private Long bx_time;
        private Long bx_appoint_time;
        private String instance_id;
        private String bx_cate_lv1;
        private String bx_cate_lv2;
        private String bx_cate_lv3;
        private String bx_way;
        private String bx_area_id;
        private String state;
        private String app_state;
        /**
         * Boxed Integer, so it reads as null when never set and must be checked before unboxing to
         * int.
         */
        private Integer owner_is_evaluate;

        public Integer getOwner_is_evaluate() {
            return owner_is_evaluate;
        }

        public void setOwner_is_evaluate(Integer owner_is_evaluate) {
            this.owner_is_evaluate = owner_is_evaluate;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        /**
         * The three category levels bx_cate_lv1 to bx_cate_lv3 are independent strings; nothing
         * requires one level to be set when another is.
         */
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

        public String getBx_way() {
            return bx_way;
        }

        public void setBx_way(String bx_way) {
            this.bx_way = bx_way;
        }

        public String getBx_area_id() {
            return bx_area_id;
        }

        public void setBx_area_id(String bx_area_id) {
            this.bx_area_id = bx_area_id;
        }

        public String getAssigneeName() {
            return AssigneeName;
        }

        public void setAssigneeName(String value) {
            this.AssigneeName = value;
        }

        public String getF_state() {
            return F_state;
        }

        public void setF_state(String value) {
            this.F_state = value;
        }


        public String getID_() {
            return ID_;
        }

        public void setID_(String value) {
            this.ID_ = value;
        }

        public String getBx_appoint_time_period() {
            return bx_appoint_time_period;
        }

        public void setBx_appoint_time_period(String bx_appoint_time_period) {
            this.bx_appoint_time_period = bx_appoint_time_period;
        }

        public String getBx_code() {
            return bx_code;
        }

        public void setBx_code(String bx_code) {
            this.bx_code = bx_code;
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

        public String getBx_user() {
            return bx_user;
        }

        public void setBx_user(String bx_user) {
            this.bx_user = bx_user;
        }

        public String getBx_mobile() {
            return bx_mobile;
        }

        public void setBx_mobile(String bx_mobile) {
            this.bx_mobile = bx_mobile;
        }

        /**
         * Returns the boxed value; unboxing it to long throws a NullPointerException when it was
         * not set.
         */
        public Long getBx_time() {
            return bx_time;
        }

        public void setBx_time(Long bx_time) {
            this.bx_time = bx_time;
        }

        public Long getBx_appoint_time() {
            return bx_appoint_time;
        }

        public void setBx_appoint_time(Long bx_appoint_time) {
            this.bx_appoint_time = bx_appoint_time;
        }

        public String getInstance_id() {
            return instance_id;
        }

        public void setInstance_id(String instance_id) {
            this.instance_id = instance_id;
        }

        public String getAssigneeId() {
            return AssigneeId;
        }

        public void setAssigneeId(String value) {
            this.AssigneeId = value;
        }

        public String getBx_cate_lv1() {
            return bx_cate_lv1;
        }

        public void setBx_cate_lv1(String bx_cate_lv1) {
            this.bx_cate_lv1 = bx_cate_lv1;
        }

        public String getBx_house() {
            return bx_house;
        }

        public void setBx_house(String bx_house) {
            this.bx_house = bx_house;
        }

        /**
         * The getter for state sits apart from its setter, which comes after the app_state pair,
         * but both read and write the same field.
         */
        public String getState() {
            return state;
        }

        public String getApp_state() {
            return app_state;
        }

        public void setApp_state(String app_state) {
            this.app_state = app_state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
