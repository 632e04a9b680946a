/*
 * Stand-in for the Baidu map SDK (not served; no map service here). The map of a MapView, kept as state and never
 * drawn: overlays added, map status (target, zoom), the my-location layer (in FOLLOWING mode new location data
 * moves the target to it) and the marker click listener.
 * The stand-in's hooks for the host (tests, the start driver): getOverlays() lists what was added, and
 * performMarkerClick(marker) delivers a tap on a marker to the listener, as a finger on the map would.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mMapStatus = new MapStatus(null, 12f);
    private boolean mMyLocationEnabled;
    private MyLocationConfiguration mMyLocationConfiguration;
    private MyLocationData mMyLocationData;
    private OnMarkerClickListener mOnMarkerClickListener;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        if (data != null && mMyLocationEnabled && mMyLocationConfiguration != null
                && mMyLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            mMapStatus = new MapStatus(new LatLng(data.latitude, data.longitude), mMapStatus.zoom);
        }
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mMapStatus = update.applyTo(mMapStatus);
        }
    }

    /** No animation without drawing: the change applies at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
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
