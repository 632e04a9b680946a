/*
 * Stand-in for the Baidu location SDK (not served; no GPS or location service here): one location result. The
 * stand-in only ever makes results without a fix: latitude and longitude 4.9E-324 (the value Baidu reports when it
 * has no fix), no city.
 */
package com.baidu.location;

public class BDLocation {

    BDLocation() {
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    public String getCity() {
        return null;
    }
}
