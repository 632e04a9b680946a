/*
 * Carries a state flag, a message and a list of ValueBean goods. Each good keeps its prices,
 * points and target page as strings. productType decides which of those values applies.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Goods shown on the mine page.
 */
public class MineGoodsList {

    private boolean state;
    private String message;
    private List<ValueBean> value;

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

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String id;
        private String title;
        private String picSrc;
        /**
         * price and listPrice are separate strings. The class neither compares them nor checks
         * that either parses as a number.
         */
        private String price;
        private String listPrice;
        private String point;
        /** 1 points, 3 money */
        private int productType;
        /**
         * The target page is stored as text and is not validated here.
         */
        private String page;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getListPrice() {
            return listPrice;
        }

        public void setListPrice(String listPrice) {
            this.listPrice = listPrice;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        /**
         * The code is returned unchanged, with no mapping or check. A good whose type was never
         * assigned reads 0, which matches neither listed code.
         */
        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }
}
