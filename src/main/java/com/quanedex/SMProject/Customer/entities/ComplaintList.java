/*
 * Holds one page of complaints and maps status and category text to display values. A page carries
 * total, page and pageSize counters plus a list of Info rows, each row keeping one complaint's
 * fields as getter and setter pairs. GetComplaintStatusImage and GetComplaintStatusValue read the
 * same five status words and return a drawable id or a Consts.enComplaintStatus value.
 * GetComplaintTypeImage picks a drawable for a category label. Each helper falls back to a default
 * for text it does not recognise.
 */
package com.quanedex.SMProject.Customer.entities;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;

import java.util.List;

public class ComplaintList {

    /**
     * Paging values are plain ints, each 0 until set; nothing here checks that rows holds at most
     * pageSize items or that page stays within total.
     */
    private int total;
    private int page;
    private int pageSize;
    /**
     * Null until setRows is called, so an unset list must be checked before iterating.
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
     * A non-static inner class, so each row belongs to an enclosing ComplaintList and needs one to
     * be created in Java.
     */
    public class Info {

        private String taskId;
        private String AssigneeId;
        private String AssigneeName;
        private String F_state;

        private String F_ts_mobile;
        private String ID_;
        private String F_ts_dk;
        private String F_app_state;
        private String F_ts_cate;
        private String F_ts_code;
        private String F_ts_property;
        private String F_ts_content;
        /**
         * A millisecond timestamp, unlike the String F_ts_time in ComplaintDetails.
         */
        private Long F_ts_time;
        private String instance_id;
        private String F_ts_user;
        private String F_ts_attachment;
        /**
         * Boxed Integer, so a row where it was never set reads as null rather than 0 and must be
         * checked before unboxing.
         */
        private Integer owner_is_evaluate;

        public Integer getOwner_is_evaluate() {
            return owner_is_evaluate;
        }

        public void setOwner_is_evaluate(Integer owner_is_evaluate) {
            this.owner_is_evaluate = owner_is_evaluate;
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


        public String getF_ts_mobile() {
            return F_ts_mobile;
        }

        public void setF_ts_mobile(String value) {
            this.F_ts_mobile = value;
        }

        public String getID_() {
            return ID_;
        }

        public void setID_(String value) {
            this.ID_ = value;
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

        public String getF_ts_cate() {
            return F_ts_cate;
        }

        public void setF_ts_cate(String value) {
            this.F_ts_cate = value;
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

        public String getF_ts_content() {
            return F_ts_content;
        }

        public void setF_ts_content(String value) {
            this.F_ts_content = value;
        }

        /**
         * Returns the boxed Long; assigning it straight to a long throws a NullPointerException
         * when it was never set.
         */
        public Long getF_ts_time() {
            return F_ts_time;
        }

        public void setF_ts_time(Long value) {
            this.F_ts_time = value;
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


        public String getF_ts_user() {
            return F_ts_user;
        }

        public void setF_ts_user(String value) {
            this.F_ts_user = value;
        }

        public String getF_ts_attachment() {
            return F_ts_attachment;
        }

        public void setF_ts_attachment(String value) {
            this.F_ts_attachment = value;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }


    /**
     * Compares the status with equalsIgnoreCase through an if-else chain, so "Closed" and "CLOSED"
     * both give R.drawable.finished. Any word not in the chain, such as "pending", falls through
     * to R.drawable.newer, the same image as "added". A null status throws a NullPointerException
     * at the first comparison.
     */
    public static int GetComplaintStatusImage(String status){

        if(status.equalsIgnoreCase("added")){
            return R.drawable.newer ;
        }
        else if(status.equalsIgnoreCase("acceptance")){
            return R.drawable.appected ;
        }
        else if(status.equalsIgnoreCase("dealing")){//处理中
            return R.drawable.dealing ;
        }
        else if(status.equalsIgnoreCase("no_appraise")){
            return R.drawable.to_appraise ;
        }
        else if(status.equalsIgnoreCase("closed")){
            return R.drawable.finished ;
        }

        return R.drawable.newer ;
    }

    /**
     * Each branch needs an exact text match apart from letter case. A label with extra spaces or
     * other characters misses every branch and gets R.drawable.qita_lei, and a null type throws a
     * NullPointerException.
     */
    public static int GetComplaintTypeImage(String type){
        if(type.equalsIgnoreCase("工程维修类")){
            return R.drawable.gongcheng_weixiu ;
        }
        else if(type.equalsIgnoreCase("秩序安全类")){
            return R.drawable.zhixu_anquan ;
        }
        else if(type.equalsIgnoreCase("绿化环境类")){
            return R.drawable.lvhuan_huanjing ;
        }
        else if(type.equalsIgnoreCase("地产维保类")){
            return R.drawable.dichan_weibao ;
        }
        else if(type.equalsIgnoreCase("环境保洁类")){
            return R.drawable.huanjing_baojie ;
        }
        else  if(type.equalsIgnoreCase("综合服务类")){
            return R.drawable.zhonghe_fuwu ;
        }

        return R.drawable.qita_lei ;
    }

    /**
     * Uses the same five words as GetComplaintStatusImage, so the two must be changed together.
     * For example, "dealing" gives Dealing here and R.drawable.dealing there.
     */
    public static Consts.enComplaintStatus GetComplaintStatusValue(String status){

        if(status.equalsIgnoreCase("added")){
            return Consts.enComplaintStatus.Added;
        }
        else if(status.equalsIgnoreCase("acceptance")){
            return Consts.enComplaintStatus.Acceptance;
        }
        else if(status.equalsIgnoreCase("dealing")){
            return Consts.enComplaintStatus.Dealing;
        }
        else if(status.equalsIgnoreCase("no_appraise")){
            return Consts.enComplaintStatus.No_appraise;
        }
        else if(status.equalsIgnoreCase("closed")){
            return Consts.enComplaintStatus.Closed;
        }

        // Unknown statuses come back as Added instead of being signalled, so callers cannot tell
        // an unrecognised status from a new one.
        return Consts.enComplaintStatus.Added;
    }
}
