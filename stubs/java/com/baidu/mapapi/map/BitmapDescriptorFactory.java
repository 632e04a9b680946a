/* Stand-in for the Baidu map SDK (not served; no map service here): makes marker icons; nothing is drawn. */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
