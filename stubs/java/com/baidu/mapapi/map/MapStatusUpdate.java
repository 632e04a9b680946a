/* Stand-in for the Baidu map SDK (not served; no map service here): a change to the map status; no map is drawn. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
