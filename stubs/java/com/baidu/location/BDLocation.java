/*
 * Stand-in for the Baidu location SDK (not served; no GPS or location service here): one location result. The
 * stand-in only ever makes results without a fix: locType 62 (TypeCriteriaException), latitude and longitude
 * 4.9E-324 (the value Baidu reports when it has no fix), no city.
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeCriteriaException = 62;

    private int mLocType;
    private double mLatitude = Double.MIN_VALUE;
    private double mLongitude = Double.MIN_VALUE;
    private float mRadius;
    private float mDirection;
    private String mCity;

    BDLocation(int locType) {
        mLocType = locType;
    }

    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public float getDirection() {
        return mDirection;
    }

    public String getCity() {
        return mCity;
    }
}
