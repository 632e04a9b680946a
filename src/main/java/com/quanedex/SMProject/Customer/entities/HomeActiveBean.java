/*
 * Holds a list of activity entries, each a tag plus its goods. Each good carries two picture
 * strings and a price with its money type, all as text. The reader must parse moneyPrice itself
 * before any arithmetic.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Shop activities shown on the home page.
 */
public class HomeActiveBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * tag has a getter but no setter, so code using this class can read it but not change it.
         */
        private String tag;
        private List<GoodBean> goodsList;

        public String getTag() {
            return tag;
        }

        public List<GoodBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodBean> goodsList) {
            this.goodsList = goodsList;
        }
    }

    public static class GoodBean {

        private String picSrc;
        private String picUrl;
        /**
         * The price stays text. Pairing it with moneyType for display is left to the reader.
         */
        private String moneyPrice;
        private String moneyType;

        public String getPicSrc() {
            return picSrc;
        }

        public void setPicSrc(String picSrc) {
            this.picSrc = picSrc;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getMoneyPrice() {
            return moneyPrice;
        }

        public String getMoneyType() {
            return moneyType;
        }
    }
}
