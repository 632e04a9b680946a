/*
 * Holds a list of flash sale goods. Each ValueBean has a title, short text and a nested
 * ItemPicSrcBean with a picture path. It also keeps prices and points as strings, a productType
 * code, an enabledFlag and a target page.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Flash sale goods.
 */
public class QianggouBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String title;
        private String shortDesc;
        /**
         * The picture is an object with a path, not a bare string as in MineGoodsList. Readers go
         * through getItemPicSrc().getPath() and must allow for a null itemPicSrc.
         */
        private ItemPicSrcBean itemPicSrc;
        private String price;
        private String listPrice;
        private String point;
        /** 1 points, 2 points and money, 3 money */
        private int productType;
        /**
         * An int with a getter only; this class does not say which values mean enabled.
         */
        private int enabledFlag;
        private String page;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public ItemPicSrcBean getItemPicSrc() {
            return itemPicSrc;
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
         * With productType 2 both price and point apply, so a reader showing the good needs both
         * strings. The default of 0 is none of the listed codes.
         */
        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getEnabledFlag() {
            return enabledFlag;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public static class ItemPicSrcBean {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
