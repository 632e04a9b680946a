/*
 * Holds the help center's sections as a state, a message and a ValueBean whose rows list holds one
 * RowsBean per section. A section keeps its id, name, picture source and a list of ItemRowsBean
 * questions. Each question carries its section's configId, a serial number, the question and
 * answer text, and who created and updated it and when, plus a delete flag. DetailPageListBean's
 * question rows extend ItemRowsBean, so they share its fields and accessors.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Sections of the help center; the questions of each section are filled in later (setList).
 */
public class HelpCenterBean {

    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * The list reference is stored and returned as it is, so edits through getRows() reach
         * every holder.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String id;
            private String name;
            private String picSrc;
            /**
             * Null until setList is called, so code that shows a section before its questions
             * arrive must handle null.
             */
            private List<ItemRowsBean> list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicSrc() {
                return picSrc;
            }

            public void setPicSrc(String picSrc) {
                this.picSrc = picSrc;
            }

            public List<ItemRowsBean> getList() {
                return list;
            }

            public void setList(List<ItemRowsBean> list) {
                this.list = list;
            }

            /**
             * Both its getters and its constructors are inherited by DetailPageListBean's
             * RowsBean, which adds nothing of its own.
             */
            public static class ItemRowsBean {

                private String id;
                private String configId;
                /**
                 * An int, so a missing value reads as 0. Sorting by it puts such rows first.
                 */
                private int serialNumber;
                private String problemDesc;
                private String problemAnswer;
                private String createBy;
                /**
                 * Kept as a string, and one of the two fields here with a setter, so it can be
                 * rewritten after loading.
                 */
                private String createTime;
                private String updateBy;
                private String updateTime;
                /**
                 * Held as a plain int; this class does not filter rows by it.
                 */
                private int delFlag;

                /**
                 * Declaring the full constructor alone would remove Java's implicit no-argument
                 * constructor. Keeping this one lets the class still be built with no arguments,
                 * as reflective creation such as JSON mapping needs.
                 */
                public ItemRowsBean() {
                }

                /**
                 * Assigns every field in parameter order. With eight string parameters and two int
                 * ones, swapping two strings compiles without error and silently puts values in
                 * the wrong fields.
                 */
                public ItemRowsBean(String id, String configId, int serialNumber, String problemDesc, String problemAnswer,
                                    String createBy, String createTime, String updateBy, String updateTime, int delFlag) {
                    this.id = id;
                    this.configId = configId;
                    this.serialNumber = serialNumber;
                    this.problemDesc = problemDesc;
                    this.problemAnswer = problemAnswer;
                    this.createBy = createBy;
                    this.createTime = createTime;
                    this.updateBy = updateBy;
                    this.updateTime = updateTime;
                    this.delFlag = delFlag;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getConfigId() {
                    return configId;
                }

                public int getSerialNumber() {
                    return serialNumber;
                }

                public String getProblemDesc() {
                    return problemDesc;
                }

                public String getProblemAnswer() {
                    return problemAnswer;
                }

                public String getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getUpdateBy() {
                    return updateBy;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public int getDelFlag() {
                    return delFlag;
                }
            }
        }
    }
}
