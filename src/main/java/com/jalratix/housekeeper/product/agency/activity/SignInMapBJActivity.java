/*
 * Shows a map screen where the user clocks in at a nearby store. After the map loads, it fetches
 * the store list and draws a marker and a sign-radius circle for each store. Each location fix,
 * requested once a second, then picks the closest store within that radius. The clock-in button is
 * enabled only while the user is inside a radius, and pressing it sends the chosen store's id and
 * coordinates plus the user's position through PunChinApi. A successful reply, or a server flag
 * that disallows pushing, locks the button in its signed state; location and orientation updates
 * pause between onStop and onResume.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.api.PunChinApi;
import com.jalratix.housekeeper.main.api.StoreApi;
import com.jalratix.housekeeper.main.bean.StoreInfoBean;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.util.MyOrientationListener;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.SignPermissionsUtils;

import java.util.List;
import java.util.Locale;

public class SignInMapBJActivity extends AgencyActivity implements MyOrientationListener.OnOrientationListener, BDLocationListener, BaiduMap.OnMapLoadedCallback {

    private MyLocationConfiguration.LocationMode mLocationMode;
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * Set by the locate button and after the stores are drawn; the next location fix consumes it
     * to center the map at zoom 18, then clears it.
     */
    private boolean mIsLocClick;
    private ImageView mImgBt;
    private ImageView mImgLoc;
    private AppCompatTextView mAtvBranch;
    private AppCompatTextView mAtvLocTip;
    private AppCompatTextView mAtvBottomTip;
    // 方向传感器X方向的值
    private float mCurrentX;
    private MyOrientationListener mMyOrientationListener;
    private BDLocation mBdLocation;
    private PunChinApi mPunChinApi;
    /**
     * Clock-in radius in meters read from preferences; it sizes both the drawn circles and the
     * in-range checks.
     */
    private int mSignRadius;
    /**
     * Position of the store the last fix matched, or null; targetCicle also overwrites it while
     * drawing, until the next fix resets it.
     */
    private LatLng mBranchLatLng;
    /**
     * Becomes true once getNearly finishes a scan of a non-null list, so it stays false until the
     * store list has arrived.
     */
    private boolean isCanSign;
    /**
     * Store picked by the latest fix; operateCheck reads it, and the button is enabled only in the
     * branch where it is non-null.
     */
    private StoreInfoBean.StoreListBean mTarget;
    /**
     * Server flag that clock-in is still allowed; set false after a successful clock-in, and while
     * false every fix keeps the button disabled with the signed icon.
     */
    private boolean isCanPush = true;
    /**
     * Null until the StoreApi reply arrives in response.
     */
    private List<StoreInfoBean.StoreListBean> storeList;

    /**
     * Opens the screen only if clocking in is turned on for the department and the user has the
     * right, checked in that order; otherwise a toast names the failed check and nothing starts.
     */
    public static void start(Context context) {
        if (!SignPermissionsUtils.isOpen(context)) {
            Toast.makeText(context, "您的部门未开启打卡功能！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!SignPermissionsUtils.hasRight(context)) {
            Toast.makeText(context, "您没有打卡权限！", Toast.LENGTH_SHORT).show();
            return;
        }

        context.startActivity(new Intent(context, SignInMapBJActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign_in_map_bj;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);

        findView();

        // A missing preference gives radius 0, so only a store at zero distance could ever count
        // as in range.
        mSignRadius = SprfUtil.getInt(this, "CLOCK_IN_RADIUS", 0);
        mMyOrientationListener = new MyOrientationListener(this);
        mMyOrientationListener.setOnOrientationListener(this);
        mMyOrientationListener.start();
        // Hides the map view's second child when it is an image or zoom control, along with the
        // scale and zoom controls turned off below.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        initLocation();

    }

    @Override
    protected void appendEvents() {
        setToolbar(getString(R.string.sign_in_map_title), true);
        mAtvBranch.setText(String.format(Locale.CHINA, "所属部门：%s", PermUserUtil.getIdentify().getDepartName()));
        mImgBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateCheck();
            }
        });
        // Starts disabled; only onReceiveLocation enables it, once a fix lands inside a store's
        // radius.
        mImgBt.setEnabled(false);
        setDefaultTimeOut(200000);
        mPunChinApi = new PunChinApi(this, new ResponseListener(){

            @Override
            public void response(Object object) {
                // Only a successful AgencyBean reply changes the screen; a false flag or an error
                // leaves the button as it was, so the user can try again.
                if (object instanceof AgencyBean) {
                    AgencyBean agencyBean = (AgencyBean) object;
                    if (agencyBean.getFlag()) {
                        toast("打卡成功");
                        isCanPush = false;
                        mImgBt.setEnabled(false);
                        mImgBt.setImageResource(R.drawable.ic_has_sign);
                    }
                }
            }

            @Override
            public void responseError(VolleyError error) {

            }
        });
    }

    @Override
    public void onOrientationChanged(float x) {
        // Latest heading from the orientation listener; the next location fix passes it as the
        // marker direction.
        mCurrentX = x;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null && mMapView != null) {
            mBdLocation = location;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Accuracy is passed as 0 rather than the fix's own value.
            MyLocationData locationData = new MyLocationData.Builder()
                    .direction(mCurrentX)
                    .accuracy(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            // getNearly reads this location data back from the map, so it must be set before the
            // store search below.
            mBaiduMap.setMyLocationData(locationData);
            if (mIsLocClick) {
                mIsLocClick = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }
            // Re-picked on every fix, so the target follows the user; a null result (no list yet,
            // or no store in range) falls through to the disabled branch.
            mTarget = getNearly(storeList);
            if (mTarget != null) {
                // Store coordinates arrive as strings; a value that does not parse throws
                // NumberFormatException.
                Double targetLatitude = Double.valueOf(mTarget.getLatitude());
                Double targetLongitude = Double.valueOf(mTarget.getLongitude());
                mBranchLatLng = new LatLng(targetLatitude, targetLongitude);
            } else {
                mBranchLatLng = null;
            }
            if (mBranchLatLng != null && isCanSign) {
                // This check is strict, while getNearly accepts a distance equal to the radius, so
                // a user exactly on the circle's edge gets the out-of-range state.
                if (DistanceUtil.getDistance(mBranchLatLng, latLng) < mSignRadius) {
                    mAtvLocTip.setText(R.string.sign_in_cover);
                    mAtvBottomTip.setVisibility(View.GONE);
                    mImgBt.setEnabled(true);
                    mImgBt.setImageResource(R.drawable.ic_bj_sign_in);

                } else {
                    mAtvLocTip.setText(R.string.sign_in_un_cover);
                    mAtvLocTip.setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                    mAtvBottomTip.setVisibility(View.VISIBLE);
                    mAtvBottomTip.setText(R.string.sign_in_check_in_tip);
                    mImgBt.setEnabled(false);
                    mImgBt.setImageResource(R.drawable.ic_bi_un_sign_in);
                }
            } else {
                mAtvLocTip.setText(R.string.sign_in_un_cover);
                mAtvLocTip.setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                mAtvBottomTip.setVisibility(View.VISIBLE);
                mAtvBottomTip.setText(R.string.sign_in_check_in_tip);
                mImgBt.setEnabled(false);
                mImgBt.setImageResource(R.drawable.ic_bi_un_sign_in);
            }
            // Applied last so that a completed or disallowed clock-in overrides whatever the range
            // check just set.
            if (!isCanPush) {
                mImgBt.setEnabled(false);
                mImgBt.setImageResource(R.drawable.ic_has_sign);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the shared location client and the sensor while hidden; onResume starts them
        // again.
        mBaiduMap.setMyLocationEnabled(false);
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.stop();
        mMyOrientationListener.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mBaiduMap.setMyLocationEnabled(true);
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.start();
        mMyOrientationListener.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        // The store list is requested once the map has loaded; this activity is the listener, so
        // the reply arrives in response below.
        aRequest(new StoreApi(this, this));
    }

    @Override
    public void response(Object object) {
        super.response(object);
        if (object instanceof StoreInfoBean){
            StoreInfoBean storeInfoBean=(StoreInfoBean)object;
            // Each store-list reply overwrites the flag with the server's value.
            isCanPush = storeInfoBean.isIsCanPush();
            String warName=storeInfoBean.getWarName();
            storeList = storeInfoBean.getStoreList();
            // Role code chooses the department label: 34 shows the first store's name (blank for
            // an empty list), 30 and 36 show warName, and any other role keeps the department name
            // set in appendEvents.
            Integer roleCode = Integer.valueOf(PermUserUtil.getIdentify().getRoleCode());
            if (roleCode == 34) {
                mAtvBranch.setText(String.format(Locale.CHINA, "所属部门：%s", storeList.size() == 0 ? "" : storeList.get(0).getStoreName()));
            } else if (roleCode == 30 || roleCode == 36) {
                mAtvBranch.setText(String.format(Locale.CHINA, "所属部门：%s", warName));
            }
            // Draws a marker and a circle per store on a background thread, then sets mIsLocClick
            // so the next fix centers the map on the user.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (StoreInfoBean.StoreListBean model : storeList) {
                        Double targetLatitude = Double.valueOf(model.getLatitude());
                        Double targetLongitude = Double.valueOf(model.getLongitude());
                        targetCicle(targetLatitude, targetLongitude);
                    }
                    mIsLocClick = true;
                }
            }).start();
        }
    }

    private void findView() {
        mMapView = (MapView) findViewById(R.id.mapView);
        mImgBt = (ImageView) findViewById(R.id.img_bt);
        mImgLoc = (ImageView) findViewById(R.id.img_loc);
        mAtvBranch = (AppCompatTextView) findViewById(R.id.atv_branch);
        mAtvLocTip = (AppCompatTextView) findViewById(R.id.atv_loc_tip);
        mAtvBottomTip = (AppCompatTextView) findViewById(R.id.atv_bottom_tip);
    }

    private void initLocation() {
        mLocationMode = com.baidu.mapapi.map.MyLocationConfiguration.LocationMode.NORMAL;

        mImgLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsLocClick = true;
            }
        });
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // The client lives in a static field on the application's BDLocation class, which the
        // lifecycle methods here stop and start.
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient = new LocationClient(this);
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests bd09ll coordinates and a fix every 1000 ms in high-accuracy mode with GPS on;
        // each fix arrives in onReceiveLocation and is compared with store coordinates as-is.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.setLocOption(option);

        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.start();
        // onMapLoaded fires once the map is ready and starts the store request.
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setMyLocationConfigeration(
                new com.baidu.mapapi.map.MyLocationConfiguration(
                        mLocationMode, true, null));
    }

    /**
     * Adds a centered marker and a circle of mSignRadius meters for one store, and leaves
     * mBranchLatLng pointing at that store.
     */
    private void targetCicle(double latitude, double logitude) {
        BitmapDescriptor mBranchMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_bj_location);
        mBranchLatLng = new LatLng(latitude, logitude);
        OverlayOptions option = new MarkerOptions().position(mBranchLatLng).anchor(0.5f, 0.5f)
                .icon(mBranchMarker);
        mBaiduMap.addOverlay(option);

        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2247A0FF).center(mBranchLatLng)
                .stroke(new Stroke(1, 0xFF47A0FF)).radius(mSignRadius)
                .visible(true);
        mBaiduMap.addOverlay(ooCircle);
    }

    /**
     * Returns the closest store within mSignRadius of the location last set on the map, or null
     * when the list or the map location is missing or no store is in range. For example, with
     * radius 100 and stores at 70 m, 40 m and 120 m in that order, 70 m becomes the target, 40 m
     * replaces it and 120 m is skipped; ties keep the earlier store because the comparison is
     * strict.
     */
    private StoreInfoBean.StoreListBean getNearly(List<StoreInfoBean.StoreListBean> list) {
        if (list != null) {
            StoreInfoBean.StoreListBean target = null;
            MyLocationData locationData = mBaiduMap.getLocationData();
            if (locationData == null) {
                return null;
            }
            LatLng Location = new LatLng(locationData.latitude, locationData.longitude);
            LatLng mBranchPosition;
            double oldDistance = 0.0;
            for (StoreInfoBean.StoreListBean model : list) {
                Double notLatitude = Double.valueOf(model.getLatitude());
                Double notLongitude = Double.valueOf(model.getLongitude());
                mBranchPosition = new LatLng(notLatitude, notLongitude);
                if (DistanceUtil.getDistance(mBranchPosition, Location) <= mSignRadius) {
                    if (target == null) {
                        target = model;
                        oldDistance = DistanceUtil.getDistance(mBranchPosition, Location);
                    } else {
                        if (DistanceUtil.getDistance(mBranchPosition, Location) < oldDistance) {
                            target = model;
                            oldDistance = DistanceUtil.getDistance(mBranchPosition, Location);
                        }
                    }
                }
            }
            // Set whenever the scan runs, even when no store is in range.
            isCanSign = true;
            return target;
        } else {
            return null;
        }
    }

    /**
     * Relies on mTarget and mBdLocation from onReceiveLocation, which enables the button only
     * after both are set. The store coordinate goes longitude first and the user coordinate
     * latitude first, each as comma-joined text.
     */
    private void operateCheck() {
        mPunChinApi.setStoreCoordinate(mTarget.getLongitude() + "," + mTarget.getLatitude());
        mPunChinApi.setStoreKeyId(mTarget.getKeyId());
        double latitude = mBdLocation.getLatitude();
        double longitude = mBdLocation.getLongitude();
        mPunChinApi.setUserCoordinate(latitude + "" + "," + longitude + "");
        aRequest(mPunChinApi);
    }
}
