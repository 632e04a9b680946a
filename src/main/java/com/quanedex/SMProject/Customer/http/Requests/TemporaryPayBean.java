/*
 * Holds one parking space with its division, lot and property, the plate numbers tied to it, plus
 * a boolean isShow and an int showNum that no code here reads or derives. Every member is a plain
 * field with a getter and setter.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class TemporaryPayBean {

    /**
     * divideId is an int here, while the other classes in this package hold divideId as a String,
     * so values passed between them need conversion.
     */
    private int    divideId;
    private String parkingNum;
    private String        divideName;
    private String        parkingId;
    private String        parkingProperty;
    private String        parkingLotName;
    private String        parkingLotId;
    private String        parkingName;
    /**
     * Primitive fields default to false and 0 when nothing sets them.
     */
    private boolean       isShow;
    private int           showNum;
    private List<PlateNumbersBean> plateNumbers;

    public int getDivideId() {
        return divideId;
    }

    public void setDivideId(int divideId) {
        this.divideId = divideId;
    }

    public String getParkingNum() {
        return parkingNum;
    }

    public void setParkingNum(String parkingNum) {
        this.parkingNum = parkingNum;
    }

    public String getDivideName() {
        return divideName;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    /**
     * The getter is named isIsShow, so bean introspection maps it to a property called isShow.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public String getParkingProperty() {
        return parkingProperty;
    }

    public void setParkingProperty(String parkingProperty) {
        this.parkingProperty = parkingProperty;
    }

    public List<PlateNumbersBean> getPlateNumbers() {
        return plateNumbers;
    }

    public void setPlateNumbers(List<PlateNumbersBean> plateNumbers) {
        this.plateNumbers = plateNumbers;
    }

    /**
     * Wraps each plate number in an object, so list entries are objects with a plateNumber field
     * rather than bare strings.
     */
    public static class PlateNumbersBean {

        private String plateNumber;

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }
}
