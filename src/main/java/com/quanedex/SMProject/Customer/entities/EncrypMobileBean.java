/*
 * Pairs a boolean status with one String value, both public fields.
 */
package com.quanedex.SMProject.Customer.entities;

public class EncrypMobileBean {
    public boolean status;
    public String value;
}
