/* Stand-in for the Baidu map SDK (not served; no map service here): a marker icon; nothing is drawn. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
