/*
 * Request body for confirming the bills of one house: an order type and a list of Info lines, each
 * a receivable id, an amount and an optional parking id. Fields are set only through constructors
 * and have no accessors.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

public class BillConfirmzfReq {

    /**
     * houseId : 5ab5369c6ed1e612ec503961
     * pOrderType : 15
     * detailList : [{"receivableId":"d7c52a32-22f7-425e-b419-8a3901211", "totalReceivableAmount":2.18,"parkingId": "asdawe--qweqeq"}]
     */

    private String houseId;
    private String pOrderType;
    private List<Info> detailList;

    public BillConfirmzfReq(String houseId, String pOrderType, List<Info> detailList) {
        this.houseId = houseId;
        this.pOrderType = pOrderType;
        this.detailList = detailList;
    }

    public static class Info {
        /**
         * receivableId : d7c52a32-22f7-425e-b419-8a3901211
         * totalReceivableAmount : 2.18
         * parkingId : asdawe--qweqeq
         */

        private String receivableId;
        /**
         * The amount travels as text, for example 2.18 is passed as "2.18", so the caller chooses
         * the number formatting.
         */
        private String totalReceivableAmount;
        private String parkingId;

        /**
         * Leaves parkingId null; use the three-argument form when a parking id applies.
         */
        public Info(String receivableId, String totalReceivableAmount) {
            this.receivableId = receivableId;
            this.totalReceivableAmount = totalReceivableAmount;
        }

        public Info(String receivableId, String totalReceivableAmount, String parkingId) {
            this.receivableId = receivableId;
            this.totalReceivableAmount = totalReceivableAmount;
            this.parkingId = parkingId;
        }
    }
}
