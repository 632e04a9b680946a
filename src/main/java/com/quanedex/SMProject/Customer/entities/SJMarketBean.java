/*
 * Carries state and message, then a ValueBean with the project's id, name, code, zone code, a flag
 * and two lists. Each AuthBean pairs a code with a page string. Each LifeBean describes one banner
 * or entry with a title, picture, link type and URL. Nothing here filters life entries by type.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * The mall entries of a project.
 */
public class SJMarketBean {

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

        private String projectId;
        private String projectName;
        private String projectCode;
        private String zoneCode;
        /**
         * A string, so a reader compares it as text, e.g. with equals, not as a number.
         */
        private String flag;
        /**
         * auth and life have getters only, and those return the stored lists. Editing a returned
         * list changes what this ValueBean holds.
         */
        private List<AuthBean> auth;
        private List<LifeBean> life;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public List<AuthBean> getAuth() {
            return auth;
        }

        public List<LifeBean> getLife() {
            return life;
        }

        public static class AuthBean {

            private String code;
            private String page;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }
        }

        public static class LifeBean {

            /** 1 banner, 2 and 3 function entries */
            private int type;
            private String title;
            private String picSrc;
            /**
             * An int with no setter and no codes defined here. How url is opened for a given
             * linkType is left to the reader.
             */
            private int linkType;
            private String url;

            /**
             * Types 2 and 3 both mean function entries. A reader splitting banners from entries
             * tests type == 1 for banners and treats 2 or 3 alike.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicSrc() {
                return picSrc;
            }

            public void setPicSrc(String picSrc) {
                this.picSrc = picSrc;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
