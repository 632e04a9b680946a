package com.quanedex.SMProject.Customer.entities;

/**
 * Products of the home page.
 */
public class HomeProductsBean {

    private boolean state;
    private String message;

}
