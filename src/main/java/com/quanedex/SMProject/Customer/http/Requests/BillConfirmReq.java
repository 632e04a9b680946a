/*
 * Names a house and the receivables to confirm for it, each wrapped in an Info that holds one
 * receivable id.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class BillConfirmReq {

    /**
     * paymentList : [{"receivableId":"aaaaaa"},{"receivableId":"bbbbb"}]
     */

    private String houseId;
    private List<Info> paymentList;
    /**
     * The constructor keeps the given list reference itself; a null or empty list is stored
     * unchanged.
     */
    public BillConfirmReq(String houseId,List<Info> paymentList){
        this.houseId=houseId;
        this.paymentList=paymentList;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public List<Info> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<Info> paymentList) {
        this.paymentList = paymentList;
    }

    /**
     * Its single field is private with no accessor, so the id is fixed once constructed.
     */
    public static class Info {
        private String receivableId;
        public Info(String receivableId){
            this.receivableId=receivableId;
        }

    }
}
