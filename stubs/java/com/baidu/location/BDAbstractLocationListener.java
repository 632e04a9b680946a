/* Stand-in for the Baidu location SDK (not served; no GPS or location service here): told each location result. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
