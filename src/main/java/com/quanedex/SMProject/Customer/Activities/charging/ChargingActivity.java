/*
 * Shows a Baidu map centred on the user's position and marks nearby chargers on it. startLocation
 * registers a listener, and each location fix updates the my-location dot and recentres the map.
 * Only the first fix sends the charger query for that point. The presenter answers through
 * setChargeData, which parses a list of SMChargeSysBean and either shows the failure dialog or
 * adds one marker per bean whose position parses. Tapping a marker opens the charger-details route
 * with that bean's gtel as the device id, then closes this screen.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.quanedex.SMProject.Customer.Activities.charging.bean.SMChargeSysBean;
import com.quanedex.SMProject.Customer.Activities.charging.other.ArrayUtils;
import com.quanedex.SMProject.Customer.R;

import java.util.List;

@Route(path = "/activity/charging/main")
public class ChargingActivity extends ChargeBaseActivity {

    private static final String TAG = "ChargingActivity";

    /**
     * The companion injector class sets this from the "intent_page_title" extra, and it may be
     * null.
     */
    @Autowired(name = "intent_page_title")
    String title;

    private MapView mMapView;

    private BaiduMap mBaiduMap;

    private LocationClient mLocationClient;
    private ChargingPresenter presenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_charging);
    }

    @Override
    protected void initView() {
        super.initView();

        mMapView = (MapView) findViewById(R.id.bmapView);

        // The header keeps its existing text unless a title was passed in.
        if (title != null && m_headerTitle != null) {
            m_headerTitle.setText(title);
        }

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // showUserLocation uses this presenter to request chargers. attachView routes its replies
        // back to this activity's setChargeData.
        presenter=new ChargingPresenter();
        presenter.attachView(this);
        // Location must start after mBaiduMap is set, because startLocation configures the map and
        // the listener writes to it.
        startLocation();
    }

    @Override
    protected void onResume() {
        // The MapView lifecycle is forwarded so that the map pauses and resumes with the activity.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map is torn down. Any late fix is also dropped by the
        // listener once mMapView is null.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    private void startLocation() {

        mLocationClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks the location SDK for coordinates in Baidu's lat/lng system, which is the
        // system the map uses.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);

        // FOLLOWING mode keeps the camera on the location dot. The true argument enables the
        // direction arrow, and null keeps the default icon.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);

        mBaiduMap.setMyLocationConfiguration(config);

        mLocationClient.registerLocationListener(new MyLocationListener());

        mLocationClient.start();
    }

    private void showUserLocation(double latitude, double longitude) {

        LatLng latLng = new LatLng(latitude, longitude);

        // The zoom level is applied at once, and then the move to the point is animated.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(16);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(mapStatusUpdate);

        // For example, latitude 31.2 and longitude 121.4 give "POINT(121.4,31.2)": longitude comes
        // first, and the text is appended unencoded to the pt parameter.
        String reqString="";
        String bottomUrl="https://charge.example//member/api/member/v1/charge/SMChargeRange?pt=";
        reqString="POINT("+longitude+","+latitude+")";

        Log.d(TAG, "showUserLocation: "+reqString);

        // Only query nearby chargers on the first location fix
        if (!isLoad) {
            presenter.getChargeData(bottomUrl+reqString,null);
            // isLoad is never reset, so later fixes only move the map and the dot.
            isLoad=true;
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Fixes that arrive after onDestroy has cleared mMapView are ignored.
            if (location == null || mMapView == null) {
                return;
            }

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            // The fix's accuracy radius and heading drive the dot's accuracy circle and direction
            // arrow.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();

            mBaiduMap.setMyLocationData(locationData);

            showUserLocation(latitude, longitude);
        }
    }

    /**
     * isLoad stays false until the first charger query has been sent.
     */
    private boolean isLoad;

    @Override
    public void setChargeData(String json, String url) {
        super.setChargeData(json, url);
        // The reply is expected to be a JSON array of SMChargeSysBean.
        smChargeSysBeans=gson.fromJson(json,new TypeToken<List<SMChargeSysBean>>(){}.getType());
        if (ArrayUtils.size(smChargeSysBeans)==0) {
            setFails();
            return;
        }
        // A non-empty par on the first bean is treated as an error reply rather than data, so no
        // markers are drawn.
        if (!TextUtils.isEmpty(smChargeSysBeans.get(0).getPar())){
            setFails();
            return;
        }
        initMarker(smChargeSysBeans);
    }

    /**
     * All markers share one bitmap descriptor. Each marker stores its bean's gtel in a Bundle
     * under "marker" for the click handler.
     */
    private void initMarker(List<SMChargeSysBean> smChargeSysBeans) {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.charge_local);

       for (int i=0;i<smChargeSysBeans.size();i++){
           LatLng point= null;
           SMChargeSysBean bean=smChargeSysBeans.get(i);
           String wz=bean.getWz();
           // wz has the form "POINT(lng lat)"
           try {
               // substring(6) drops "POINT(".
               String lngText = wz.substring(6).split(" ")[0];
               // For example, "POINT(121.47 31.23)" becomes "121.47 31.23)" after substring(6).
               // The split then gives lng "121.47" and lat "31.23)", and the ")" is removed.
               String latText = wz.substring(6).split(" ")[1].replace(")", "");
               double lng=Double.parseDouble(lngText);
               double lat = Double.parseDouble(latText);
               point = new LatLng(lat, lng);
           } catch (Exception e) {
               // A null, short or malformed wz skips only that bean, and the remaining beans still
               // get markers.
               continue;
           }
           OverlayOptions option = new MarkerOptions()
                   .position(point)
                   .icon(bitmap);
           //在地图上添加Marker，并显示
           Marker marker = (Marker) mBaiduMap.addOverlay(option);
           Bundle bundle = new Bundle();
           bundle.putSerializable("marker", bean.getGtel());
           marker.setExtraInfo(bundle);
       }
        // The listener is set on the whole map, so setting it again on a later reply replaces the
        // earlier one.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                String  ID = bundle.getString("marker");
                ARouter.getInstance()
                        .build("/activity/charging/details")
                        .withString("charge_device_id", ID)
                        .withString("intent_page_title","充电桩")
                        .navigation();
                // This screen finishes after navigating, so pressing back from the details screen
                // does not return to the map.
                ChargingActivity.this.finish();
                return true;
            }
        });
    }


    private void setFails(){
        setFails("附近目前没有可用的充电桩!");
    }

}
