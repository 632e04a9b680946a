/*
 * Stand-in for the Baidu map SDK (not served; no map service here): a plain View that holds a BaiduMap (overlays and
 * map status as state). No tiles are drawn. onResume/onPause/onDestroy only keep the lifecycle state; onDestroy
 * clears the map's overlays.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap();
    private boolean mResumed;
    private boolean mDestroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
        mResumed = true;
    }

    public void onPause() {
        mResumed = false;
    }

    public void onDestroy() {
        mResumed = false;
        mDestroyed = true;
        mMap.clear();
    }
}
