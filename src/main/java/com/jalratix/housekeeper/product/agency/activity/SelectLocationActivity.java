/*
 * Picks a place near the device's current position on a Baidu map and returns its text to the
 * caller under "Address". initView hides built-in map controls, creates the reverse geocoder,
 * shows a loading dialog and starts location. The first usable fix centres the map, stores a
 * "current position" entry in mPoiInfo, asks for the nearby places and stops the client. The
 * geocode callback lists mPoiInfo first, then the nearby places. Choosing a row sets the result
 * and closes the screen half a second later, and onResume, onPause and onDestroy pass through to
 * the map view.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.NearbyLocAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 说明：选择位置
 */

public class SelectLocationActivity extends AgencyActivity implements BDLocationListener, View.OnClickListener, OnGetGeoCoderResultListener {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private RecyclerView mRecyclerView;
    private TextView mTvNoLoc;

    private LocationClient mLocationClient;
    private GeoCoder mBMGeoCoder;
    private NearbyLocAdapter mNearbyLocAdapter;
    private PoiInfo mPoiInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_location;
    }

    private void findView() {
        mMapView = (MapView) findViewById(R.id.mapView);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTvNoLoc = (TextView) findViewById(R.id.tv_no_loc);
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("选择位置", true);

        findView();

        // The map view's second child is hidden only when it is an image or a zoom control.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBMGeoCoder = GeoCoder.newInstance();
        mBMGeoCoder.setOnGetGeoCodeResultListener(this);

        // The dialog stays up until a failed fix or a reverse-geocode result closes it.
        loadingDialog();
        initLocation();
    }

    /**
     * Needs mMapView from findView() for getMap(). Requests bd09ll coordinates, the type the map
     * is given, with GPS, direction and address data in high-accuracy mode.
     */
    private void initLocation() {
        //定位模式
        MyLocationConfiguration.LocationMode currentMode = MyLocationConfiguration.LocationMode.NORMAL;
        //客户端定位
        mBaiduMap = mMapView.getMap();
        //显示定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位Client
        mLocationClient = new LocationClient(this);
        //定位注册监听函数
        mLocationClient.registerLocationListener(this);
        //参数
        LocationClientOption option = new LocationClientOption();
        //打开gps
        option.setOpenGps(true);
        //坐标类型
        option.setCoorType("bd09ll");
        // Asks for a fix every 5000 ms, but onReceiveLocation stops the client after its first
        // callback, so each start yields one fix.
        option.setScanSpan(5000);
        //可选，设置是否需要设备方向结果，默认false
        option.setNeedDeviceDirect(true);
        //地址信息
        option.setIsNeedAddress(true);
        //定位模式，精准模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置参数
        mLocationClient.setLocOption(option);
        //设置定位配置
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                currentMode, true, null));
        //开启定位
        mLocationClient.start();
    }

    @Override
    protected void appendEvents() {

    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        VdsAgent.onReceiveLocation(this, bdLocation);
        if (bdLocation == null || mMapView == null) {
            return;
        }
        int type = bdLocation.getLocType();
        // Only GPS and network fixes are used; any other type shows a failure toast and closes the
        // dialog.
        if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
            // The accuracy circle is fixed at 500 instead of taking the fix's own radius.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(500)//定位精度
                    .direction(bdLocation.getDirection())//方向
                    .latitude(bdLocation.getLatitude())//纬度
                    .longitude(bdLocation.getLongitude())//经度
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // This entry becomes row 0 of the list, with its address from the fix and its location
            // left unset.
            mPoiInfo = new PoiInfo();
            mPoiInfo.address = bdLocation.getAddrStr();
            mPoiInfo.name = "当前位置";
            //定位后移动
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());

            //根据经纬度获取地址
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(ll);
            // The lookup is asynchronous; its answer arrives in onGetReverseGeoCodeResult,
            // registered as the listener in initView.
            mBMGeoCoder.reverseGeoCode(reverseGeoCodeOption);

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(16.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            toast("定位失败");
            cancelLoadingDialog();
        }
        //停止定位
        mLocationClient.stop();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.img_narrow:
                // Zooming out only while the zoom is above 4 and in only while it is at most 18
                // keeps the map within that range.
                if (mBaiduMap.getMapStatus().zoom > 4.0f) {
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                }
                break;
            case R.id.img_enlarge:
                if (mBaiduMap.getMapStatus().zoom <= 18.0f) {
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                }
                break;
            case R.id.img_loc:
                // Starting again gives one more fix, which re-centres the map and rebuilds the
                // list.
                mLocationClient.start();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The geocoder and location client are released before the map view and the base activity.
        mBMGeoCoder.destroy();
        mLocationClient.stop();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // With no nearby places the "no location" text shows and the existing list is left in
        // place, without even the current-position row.
        if (reverseGeoCodeResult.getPoiList() == null || reverseGeoCodeResult.getPoiList().size() == 0) {
            mTvNoLoc.setVisibility(View.VISIBLE);
            cancelLoadingDialog();
            return;
        }
        mTvNoLoc.setVisibility(View.INVISIBLE);
        // Row 0 is the current position, then the nearby places; for example 5 places give 6 rows.
        final List<PoiInfo> poiInfos = new ArrayList<>();
        poiInfos.add(mPoiInfo);
        poiInfos.addAll(reverseGeoCodeResult.getPoiList());
        mNearbyLocAdapter = new NearbyLocAdapter(poiInfos, new SwipeItemCallback<PoiInfo>() {
            @Override
            public void callback(View view, int position, PoiInfo poiInfo) {
                // Row 0's location becomes (0,0) and the picked row's becomes null, and both rows
                // are redrawn; picking row 0 leaves it null.
                poiInfos.get(0).location = new LatLng(0, 0);
                poiInfos.get(position).location = null;
                mNearbyLocAdapter.notifyItemChanged(0);
                mNearbyLocAdapter.notifyItemChanged(position);
                Intent intent = new Intent();
                // The POI name is returned to the caller under "Address"; row 0 returns the located address.
                intent.putExtra("Address", position == 0 ? poiInfos.get(0).address : poiInfos.get(position).name);
                setResult(Activity.RESULT_OK, intent);

                // finish() runs on the Timer's own thread after 500 ms, so the redrawn rows stay
                // on screen that long.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
        mRecyclerView.setAdapter(mNearbyLocAdapter);
        cancelLoadingDialog();
    }
}
