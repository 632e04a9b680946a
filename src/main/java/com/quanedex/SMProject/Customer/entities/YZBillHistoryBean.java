/*
 * Holds a reply of shop orders in which value lists the orders, each with a number, status, link,
 * amount, creation time and its goods. Every amount, count and price is kept as text, so a caller
 * must parse the values before doing arithmetic. The nesting runs from reply to order to goods,
 * and any list left out of the reply stays null.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Shop orders of the user.
 */
public class YZBillHistoryBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String orderNo;
        private String orderStatus;
        private String orderUrl;
        /**
         * Amount as a string such as "12.50", which has to be parsed before orders are added up.
         */
        private String amount;
        private String createTime;
        private List<GoodsListBean> goodsList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderUrl() {
            return orderUrl;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One item of an order with a description, picture, quantity and price; num and price have
         * setters, while the description and picture do not.
         */
        public static class GoodsListBean {

            private String goodsDesc;
            private String goodsPic;
            private String num;
            private String price;

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
