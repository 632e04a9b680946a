/*
 * Holds a reply of delivery addresses in which value carries a count and a data list, with each
 * entry one address: id, recipient, phone, province, city, county, detail and area code. The
 * fields keep underscores, such as user_name, so any binding by field name needs keys spelled the
 * same way.
 */
package com.quanedex.SMProject.Customer.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery addresses of the user in the shop.
 */
public class YouzanAddressListBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * count is a separate number, and this class does not keep it in step with data.size().
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One address, which is Serializable so it can be serialized whole; only its id can be
         * changed after reading.
         */
        public static class DataBean implements Serializable {

            private String id;
            private String user_name;
            private String tel;
            private String province;
            private String city;
            private String county;
            private String address_detail;
            private String area_code;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getTel() {
                return tel;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public String getArea_code() {
                return area_code;
            }
        }
    }
}
