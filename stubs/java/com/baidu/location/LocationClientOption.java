/* Stand-in for the Baidu location SDK (not served; no GPS or location service here): location request options; with no fix to make, none has an effect. */
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
