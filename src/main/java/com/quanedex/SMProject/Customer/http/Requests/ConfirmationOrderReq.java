/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class ConfirmationOrderReq {

}
