/* Stand-in for the Baidu map SDK (not served; no map service here): describes an overlay for BaiduMap.addOverlay. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
