/*
 * Parking spaces under a house: data is a list of entries, each with an ID and a display name.
 */
package com.quanedex.SMProject.Customer.http.Result;

import java.util.List;

/**
 * 房屋下的车位。
 */
public class UserParkingResp {
    private List<data> data;

    public List<data> getData() {
        return data;
    }

    public static class data {
        private String id;
        private String parkingName;

        public String getId() {
            return id;
        }

        public String getParkingName() {
            return parkingName;
        }
    }
}
