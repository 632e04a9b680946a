/*
 * Models an appraisal as returned for a flow step. bizData holds the stored scores and remarks,
 * and doNextParam holds what is needed to move the flow to its next step. Fields are public and
 * also have getters and setters, so they can be read either way. Both nested references start null
 * until assigned. The nested types are static, so each can be created and filled without an outer
 * instance.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class AppraiseResponse {
    public BizData bizData;
    public DoNextParam doNextParam;
    /**
     * Because this is a primitive boolean, it reads false when never assigned rather than null.
     */
    public boolean withModelKey;

    public BizData getBizData() {
        return bizData;
    }

    public void setBizData(BizData bizData) {
        this.bizData = bizData;
    }

    public DoNextParam getDoNextParam() {
        return doNextParam;
    }

    public void setDoNextParam(DoNextParam doNextParam) {
        this.doNextParam = doNextParam;
    }

    public boolean isWithModelKey() {
        return withModelKey;
    }

    public void setWithModelKey(boolean withModelKey) {
        this.withModelKey = withModelKey;
    }

    /**
     * Holds four string fields for advancing a flow task: an action name, a form type, opinion
     * text and the task id. All four start null.
     */
    public static class DoNextParam {
        public String actionName, formType, opinion, taskId;

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getFormType() {
            return formType;
        }

        public void setFormType(String formType) {
            this.formType = formType;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }

    /**
     * Field names keep snake_case, with trailing underscores on the two id fields, and the
     * accessors reuse them verbatim (getId_, getProc_inst_id_). Renaming a field therefore means
     * renaming its accessor pair too. Scores are strings like the text fields, so any numeric use
     * needs parsing by the caller.
     */
    public static class BizData {
        public String id_, owner_is_solve, owner_service_attitude_content, owner_service_attitude_score,
                owner_service_quality_content, owner_service_quality_score, owner_unresolved_desc
                , proc_inst_id_;

        public String getOwner_service_quality_score() {
            return owner_service_quality_score;
        }

        public void setOwner_service_quality_score(String owner_service_quality_score) {
            this.owner_service_quality_score = owner_service_quality_score;
        }

        public String getOwner_is_solve() {
            return owner_is_solve;
        }

        public void setOwner_is_solve(String owner_is_solve) {
            this.owner_is_solve = owner_is_solve;
        }

        public String getOwner_unresolved_desc() {
            return owner_unresolved_desc;
        }

        public void setOwner_unresolved_desc(String owner_unresolved_desc) {
            this.owner_unresolved_desc = owner_unresolved_desc;
        }

        public String getOwner_service_attitude_score() {
            return owner_service_attitude_score;
        }

        public void setOwner_service_attitude_score(String owner_service_attitude_score) {
            this.owner_service_attitude_score = owner_service_attitude_score;
        }

        public String getOwner_service_attitude_content() {
            return owner_service_attitude_content;
        }

        public void setOwner_service_attitude_content(String owner_service_attitude_content) {
            this.owner_service_attitude_content = owner_service_attitude_content;
        }

        public String getOwner_service_quality_content() {
            return owner_service_quality_content;
        }

        public void setOwner_service_quality_content(String owner_service_quality_content) {
            this.owner_service_quality_content = owner_service_quality_content;
        }

        public String getId_() {
            return id_;
        }

        public void setId_(String id_) {
            this.id_ = id_;
        }

        public String getProc_inst_id_() {
            return proc_inst_id_;
        }

        public void setProc_inst_id_(String proc_inst_id_) {
            this.proc_inst_id_ = proc_inst_id_;
        }
    }

}
