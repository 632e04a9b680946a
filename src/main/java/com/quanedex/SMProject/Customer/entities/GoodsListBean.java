/*
 * Holds a page of shop goods nested four levels deep: value, then data, then list, then a list of
 * DataBean goods. Reaching a goods entry means calling getValue().getData().getList().getData(),
 * and any step can be null. Each DataBean carries the id, name, image, price and point cost of one
 * item, its buy type, and a Goods_skuBean with a line price and line point.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Goods of a shop category.
 */
public class GoodsListBean {

    private int code;
    private ValueBean value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public static class DataBeanX {

            private ListBean list;

            public ListBean getList() {
                return list;
            }

            public void setList(ListBean list) {
                this.list = list;
            }

            public static class ListBean {

                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * Read-only from outside, since the goods fields have getters only.
                 */
                public static class DataBean {

                    private String goods_id;
                    private String goods_name;
                    private String goods_image;
                    /**
                     * Price and point are strings here, while line_point in the SKU is an int.
                     * Parse them before doing arithmetic, for example with
                     * Double.parseDouble(getGoods_price()).
                     */
                    private String goods_price;
                    private String goods_point;
                    /**
                     * Null when the answer has no SKU object, and getGoods_sku().getLine_price()
                     * then throws.
                     */
                    private Goods_skuBean goods_sku;
                    /** 10 money, 20 points */
                    private int buy_type;

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getGoods_image() {
                        return goods_image;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getGoods_point() {
                        return goods_point;
                    }

                    public Goods_skuBean getGoods_sku() {
                        return goods_sku;
                    }

                    public int getBuy_type() {
                        return buy_type;
                    }

                    public static class Goods_skuBean {

                        private String line_price;
                        private int line_point;

                        public String getLine_price() {
                            return line_price;
                        }

                        public int getLine_point() {
                            return line_point;
                        }
                    }
                }
            }
        }
    }
}
