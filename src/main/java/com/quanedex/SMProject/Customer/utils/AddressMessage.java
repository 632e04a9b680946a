/*
 * Carries an event type code, such as ADDRESS_CHANGE_FOR_ALL, and an optional text message.
 */
package com.quanedex.SMProject.Customer.utils;

public class AddressMessage {

    public static final int  ADDRESS_CHANGE_FOR_ALL=1;
    public int type;
    String meg;
    public   AddressMessage(int type){

        this.type=type;
    }

    public   AddressMessage(int type,String meg){


        this.type=type;
        this.meg=meg;

    }
}
