/*
 * Holds a result made of a boolean state, a message text and a CustomerInfo value whose houses
 * list holds CustomerHouse entries, which have no fields.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

public class CustomerInfoBean {

    public boolean state;

    public String messsage;

    public CustomerInfo value;

    public static class CustomerInfo {
        public String customer_id;
        public String customer_name;
        public String credentials_type;
        public String account;

        public List<CustomerHouse> houses;
    }

    public static class CustomerHouse {
    }

}
