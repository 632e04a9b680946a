/*
 * Stand-in for the Baidu map SDK (not served; no map service here). The map of a MapView, never drawn: it keeps the
 * overlays added and the marker click listener; the my-location layer and map status changes have nothing to show.
 * The stand-in's hooks for the host (tests, the start driver): getOverlays() lists what was added, and
 * performMarkerClick(marker) delivers a tap on a marker to the listener, as a finger on the map would.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> mOverlays = new ArrayList<>();
    private OnMarkerClickListener mOnMarkerClickListener;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    public void clear() {
        mOverlays.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /** The stand-in's hook: the overlays now on the map, in the order added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(mOverlays));
    }

    /** The stand-in's hook: a tap on a marker of this map; returns what the listener returned. */
    public boolean performMarkerClick(Marker marker) {
        if (mOnMarkerClickListener == null || !mOverlays.contains(marker)) {
            return false;
        }
        return mOnMarkerClickListener.onMarkerClick(marker);
    }
}
