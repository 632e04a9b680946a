/*
 * Public fields carry a fee item, house and parking id together.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class OweDetailRequest {
    public String feeItemId;
    public String houseId;
    public String parkingId;
}
