/* Stand-in for the Baidu location SDK (not served; no GPS or location service here): location request options, kept as state. */
package com.baidu.location;

public class LocationClientOption {

    private boolean mOpenGps;
    private String mCoorType = "gcj02";
    private boolean mIsNeedAddress;

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public boolean isOpenGps() {
        return mOpenGps;
    }

    public String getCoorType() {
        return mCoorType;
    }
}
