/*
 * Describes a service card with a background, logo, title and a list of tabs, where each tab
 * carries its own logo, title, visibility and new flags and an optional click callback. Cards and
 * tabs both start visible and compare equal by logo and title alone. List lookups such as contains
 * or indexOf therefore match on those two strings, whatever the id, background or tabs hold.
 */
package com.quanedex.SMProject.Customer.entities;

import android.text.TextUtils;

import java.util.List;

public class ServiceBean {

    public ServiceBean(int id, String bg, String logo, String title, List<TabBean> tabBean) {
        this.id = id;
        this.bg = bg;
        this.logo = logo;
        this.title = title;
        this.tabBean = tabBean;
    }

    /**
     * Leaves id at 0, so cards built this way cannot be told apart by id, though equality does not
     * use it anyway.
     */
    public ServiceBean(String bg, String logo, String title, List<TabBean> tabBean) {
        this.bg = bg;
        this.logo = logo;
        this.title = title;
        this.tabBean = tabBean;
    }

    private int id;
    /**
     * Starts true, and only setShow changes it afterwards.
     */
    private boolean show = true;
    private String bg;
    private String logo;
    private String title;
    private List<TabBean> tabBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TabBean> getTabBean() {
        return tabBean;
    }

    public void setTabBean(List<TabBean> tabBean) {
        this.tabBean = tabBean;
    }

    /**
     * Compares only logo and title through TextUtils.equals, which treats two nulls as equal, so
     * two cards with null logo and null title are equal. Any object that is not a ServiceBean
     * falls back to identity comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ServiceBean){
            return TextUtils.equals(logo, ((ServiceBean) obj).getLogo()) && TextUtils.equals(title, ((ServiceBean) obj).getTitle());
        }
        return super.equals(obj);
    }

    /**
     * A single entry of a card. The four constructors differ in which of id, show, isNew and
     * action they fill, and the rest keep their defaults: id 0, show true, isNew false, action
     * null.
     */
    public static class TabBean{
        private int id;
        private boolean show = true;
        private boolean isNew = false;
        private String tabLogo;
        private String tabTitle;
        private TabAction action;

        public TabBean(int id, String tabLogo, String tabTitle) {
            this.id = id;
            this.tabLogo = tabLogo;
            this.tabTitle = tabTitle;
        }

        public TabBean(int id, String tabLogo, String tabTitle, boolean show) {
            this.id = id;
            this.tabLogo = tabLogo;
            this.tabTitle = tabTitle;
            this.show = show;
        }

        /**
         * The only constructor that sets an action, and id stays 0 here.
         */
        public TabBean(String tabLogo, String tabTitle, TabAction action) {
            this.tabLogo = tabLogo;
            this.tabTitle = tabTitle;
            this.action = action;
        }
        public TabBean(boolean isNew, int id, String tabLogo, String tabTitle) {
            this.isNew = isNew;
            this.id = id;
            this.tabLogo = tabLogo;
            this.tabTitle = tabTitle;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getTabLogo() {
            return tabLogo;
        }

        public void setTabLogo(String tabLogo) {
            this.tabLogo = tabLogo;
        }

        public String getTabTitle() {
            return tabTitle;
        }

        public void setTabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
        }

        public TabAction getAction() {
            return action;
        }

        public void setAction(TabAction action) {
            this.action = action;
        }

        /**
         * Same rule as the card: logo and title decide, so tabs with different ids, flags or
         * actions but equal strings are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof TabBean){
                return TextUtils.equals(tabLogo, ((TabBean) obj).getTabLogo()) && TextUtils.equals(tabTitle, ((TabBean) obj).getTabTitle());
            }
            return super.equals(obj);
        }
    }

    /**
     * The callback a tab holds; nothing in this class invokes it.
     */
    public interface TabAction{
        void onClick();
    }
}
