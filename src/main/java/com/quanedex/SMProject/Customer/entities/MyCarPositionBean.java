/*
 * Holds a list under data. Each entry names a parking space and the lot it belongs to, both as
 * plain strings.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Parking spaces of the user.
 */
public class MyCarPositionBean {

    /**
     * Unlike the value-based holders in this package, the list sits under data with no state or
     * message fields beside it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String parkingLotName;
        private String parkingName;

        public String getParkingLotName() {
            return parkingLotName;
        }

        public void setParkingLotName(String parkingLotName) {
            this.parkingLotName = parkingLotName;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }
    }
}
