/*
 * A class with no fields or methods, so its instances carry no data.
 */
package com.quanedex.SMProject.Customer.entities;

public class ApplyAutoListDetailBean {

}
