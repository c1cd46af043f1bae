/*
 * Shows a Baidu map centred on the device's location, lets the user check in at the located
 * address, and lists today's check-ins. initView wires the views, starts the location client
 * through initLocation and asks for today's list through requestSignList. Each location fix in
 * onReceiveLocation stores the coordinates and address, re-centres the map, stops the client and
 * shows the address bubble; onResume and the locate button start the client again. Tapping fl_sign
 * once an address is known stamps postNow and sends SignInApi. response handles both the list
 * reply (SignBean) and the check-in reply (AgencyBean), and on a successful check-in inserts a
 * local row at the top.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.SignInAdapter;
import com.jalratix.housekeeper.product.agency.api.RequestSignInListApi;
import com.jalratix.housekeeper.product.agency.api.SignInApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.SignBean;
import com.jalratix.housekeeper.product.agency.bean.SignModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Receives its own location callbacks and view clicks, so one instance is both the
 * BDLocationListener and the OnClickListener for the zoom and sign controls.
 */
public class SignInActivity extends AgencyActivity implements BDLocationListener, View.OnClickListener {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private FrameLayout fl_sign;
    private ImageView iv_sign_loc, iv_sign_enlarge, iv_sign_narrow;
    private TextView tv_sign_time, tv_no_sign;
    private RecyclerView recyclerView;
    /**
     * Backing list of the adapter; response replaces this reference on each list reply and then
     * builds a new adapter, because the old adapter still points at the previous list.
     */
    private List<SignModel> list = new ArrayList<>();
    private SignInAdapter signInAdapter;
    /**
     * Logged-in user record read from LitePal in requestSignList and request; the AgencyBean
     * branch of response reads its name and department, so it must be loaded before a check-in
     * reply arrives.
     */
    private Identify identify;
    private SignModel signBo;
    private SignInApi signInApi;
    private RequestSignInListApi requestSignInListApi;
    private LocationClient mLocationClient;
    private BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * mLat, mLng and address are written only by onReceiveLocation and read by showAddress and
     * request; address stays null until the first fix, and onClick uses that to block check-in.
     */
    private double mLat;
    private double mLng;
    private boolean isFirstLoc = true;
    private String address;
    /**
     * Full timestamp sent with the check-in, set by setPostTime just before request.
     */
    private String postNow;
    /**
     * Short HH:mm time of the last successful check-in, set by setTime and used for the inserted
     * row.
     */
    private String now;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign_in_bj;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(getString(R.string.sign_in_title), true);
        mMapView = (MapView) findViewById(R.id.mapView);
        fl_sign = (FrameLayout) findViewById(R.id.fl_sign);
        iv_sign_loc = (ImageView) findViewById(R.id.iv_sign_loc);
        iv_sign_enlarge = (ImageView) findViewById(R.id.iv_sign_enlarge);
        iv_sign_narrow = (ImageView) findViewById(R.id.iv_sign_narrow);
        tv_sign_time = (TextView) findViewById(R.id.tv_sign_time);
        tv_no_sign = (TextView) findViewById(R.id.tv_no_sign);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        signInAdapter = new SignInAdapter(this, list);
        recyclerView.setAdapter(signInAdapter);

        iv_sign_enlarge.setOnClickListener(this);
        iv_sign_narrow.setOnClickListener(this);
        fl_sign.setOnClickListener(this);
        // The time label stays hidden until a check-in succeeds and setTime fills it.
        tv_sign_time.setVisibility(View.GONE);
        // 隐藏地图上的第二个子控件（logo 或缩放控件）
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 隐藏缩放比例尺
        mMapView.showScaleControl(false);
        // 隐藏Zoom
        mMapView.showZoomControls(false);
        // initLocation must run before anything that touches mLocationClient or mBaiduMap, because
        // both are created there.
        initLocation();
        requestSignList();
    }

    private void initLocation() {
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The locate button only restarts the client; onReceiveLocation stops it again after one
        // fix, so each tap gives a single update.
        iv_sign_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                mLocationClient.start();
            }
        });
        //获取地图控件引用
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);
        //设置定位监听，这个监听可以设置多个，LocationClient.registerLocationListener(BDLocationListener listener);提供了设置多个定位监听的方法。
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); //设置返回值的坐标类型，目前仅支持传入bd09ll和bd09
        // A 1000 ms span makes the client report periodically, but onReceiveLocation stops it on
        // the first result, so in practice one fix is taken per start.
        option.setScanSpan(1000); //设置定位间隔，小于1秒则一次定位;大于等于1秒则定时定位
        option.setIsNeedAddress(true); //返回的定位结果包含地址信息
        //可选，设置定位模式，默认高精度，LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置LocationClientOption
        mLocationClient.setLocOption(option); //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        // start 开启定位:
        mLocationClient.start();
        // 直接设置bitmap
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_sign_btn_sing);

        // Uses the NORMAL mode, so the map does not follow or rotate with the user; the custom
        // marker replaces the default location icon.
        mBaiduMap
                .setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));
    }

    /**
     * Builds a white text bubble at the stored coordinates, lifted 55 pixels above the point,
     * showing the address or "暂无" when no address has been received yet.
     */
    private void showAddress() {

        LatLng tagLatLng = new LatLng(mLat, mLng);
        // 文字覆盖物
        AppCompatTextView txt = new AppCompatTextView(getApplicationContext());
        txt.setBackgroundColor(Color.WHITE);
        txt.setTextColor(Color.BLACK);
        txt.setPadding(20, 20, 20, 20);
        txt.setText(address == null ? "暂无" : address);
        InfoWindow mInfoWindow = new InfoWindow(txt, tagLatLng, -55);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Both API calls report here, so the reply type decides the branch: SignBean is the day's list
     * and AgencyBean is the result of a check-in.
     */
    @Override
    public void response(Object obj) {
        if (obj instanceof SignBean) { // 请求签到列表成功
            SignBean signBean = (SignBean) obj;
            list = signBean.getSigns();
            if (list == null) {
                list = new ArrayList<>();
            }

            if (list == null || list.size() == 0) {
                tv_no_sign.setVisibility(View.VISIBLE);
            } else {
                tv_no_sign.setVisibility(View.GONE);
            }

            // If getSigns() returned null, list is an empty list here, so the loop does nothing.
            for (SignModel signModel : list) {
                try {
                    // Picks the parse pattern by length: a value without fractional seconds is 19
                    // characters and takes the first pattern, while one like ...T09:05:30.123 is
                    // 23 characters and takes the second; both are reduced to "09:05".
                    if (signModel.getCheckInTime().length() < 20) {
                        Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(signModel.getCheckInTime());
                        signModel.setCheckInTime(new SimpleDateFormat("HH:mm").format(d));
                    } else {
                        Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(signModel.getCheckInTime());
                        signModel.setCheckInTime(new SimpleDateFormat("HH:mm").format(d));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
            signInAdapter = new SignInAdapter(this, list);
            recyclerView.setAdapter(signInAdapter);

        } else if (obj instanceof AgencyBean) { // 提交签到的返回结果
            AgencyBean agencyBean = (AgencyBean) obj;
            // On success the row is built locally instead of reloading the list: name and
            // department come from identify, the address from the last fix and the time from
            // setTime.
            if (agencyBean.getFlag()) {
                setTime();
                SignModel signModel = new SignModel();
                signModel.setEmployeeName(identify.getUName());
                signModel.setCheckInAddress(address);
                signModel.setEmployeeDeptName(identify.getDepartName());
                signModel.setCheckInTime(now);
                // The row is inserted into the same list the current adapter holds, so addData(0)
                // only has to announce the insert at position 0.
                list.add(0, signModel);
                signInAdapter.addData(0);
                recyclerView.smoothScrollToPosition(0);
                tv_no_sign.setVisibility(View.GONE);
            } else {
                toast(agencyBean.getErrorMsg());
            }

        }
    }

    /**
     * Asks for today's check-ins for the logged-in user with scope 4 from page 0; when no Identify
     * row is stored it only shows a "log in again" toast.
     */
    private void requestSignList() {
        if (DataSupport.findFirst(Identify.class) != null) {
            identify = DataSupport.findFirst(Identify.class);
            if (requestSignInListApi == null) {
                requestSignInListApi = new RequestSignInListApi(this, this);
            }
            requestSignInListApi.setScope(4);
            requestSignInListApi.setEmployeeKeyId(identify.getUId());
            requestSignInListApi.setEmployeeDeptKeyId(identify.getDepartId());
            requestSignInListApi.setPageIndex(0);
            // Must run after the API object exists, because it writes the time range straight into
            // requestSignInListApi.
            setPostTimeList();
            aRequest(requestSignInListApi);
        } else {
            toast("请重新登录");
        }
    }

    /**
     * Sends the check-in with the user's identity, the postNow timestamp and the last fix; onClick
     * calls setPostTime first so postNow is current.
     */
    private void request() {
        if (DataSupport.findFirst(Identify.class) != null) {
            identify = DataSupport.findFirst(Identify.class);
            if (signInApi == null) {
                signInApi = new SignInApi(this, this);
            }
            signInApi.setEmployeeKeyId(identify.getUId());
            signInApi.setEmployeeName(identify.getUName());
            signInApi.setEmployeeDeptKeyId(identify.getDepartId());
            signInApi.setEmployeeDeptName(identify.getDepartName());
            signInApi.setCheckInTime(postNow);

            signInApi.setCheckInAddress(address);
            signInApi.setLongitude(mLng);
            signInApi.setLatitude(mLat);
            signInApi.setMobileRequest(true);

            aRequest(signInApi);
        } else {
            toast("请重新登录");
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        VdsAgent.onReceiveLocation(this, location);
        if (location == null || mMapView == null) {
            return;
        }
        // Accuracy 0 gives the location marker no accuracy circle.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        mLat = location.getLatitude();
        mLng = location.getLongitude();
        address = location.getAddrStr();
        LatLng ll = new LatLng(location.getLatitude(),
                location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 is the same level at which onClick stops zooming in further.
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Stopping here turns the periodic client into a single fix per start.
        mLocationClient.stop();
        showAddress();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sign_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Stops location updates for any menu item, then routes the record item by permission in a
     * fixed order: MyDept, MySelf, None, All. The first match wins, so a user holding both MySelf
     * and All opens the personal page; with none of the four, a "no permission" toast is shown.
     * Every path returns the superclass result.
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        mLocationClient.stop();
        if (item.getItemId() == R.id.menu_record) {
            boolean managerPermissions = PermUserUtil.hasRight("Center.CheckIn.Search-MyDept");
            boolean agentPermissions = PermUserUtil.hasRight("Center.CheckIn.Search-MySelf");
            boolean nonePermissions = PermUserUtil.hasRight("Center.CheckIn.Search-None");
            boolean allPermissions = PermUserUtil.hasRight("Center.CheckIn.Search-All");
            if (managerPermissions) {
                startActivity(new Intent(this, RecordManagerActivity.class));
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(new Boolean(handled));
                return handled;
            } else if (agentPermissions) {
                startActivity(new Intent(this, RecordPersonalActivity.class));
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(new Boolean(handled));
                return handled;
            } else if (nonePermissions) {
                toast("抱歉，您没有相关权限！");
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(new Boolean(handled));
                return handled;
            } else if (allPermissions) {
                startActivity(new Intent(this, RecordManagerActivity.class));
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(new Boolean(handled));
                return handled;
            } else {
                toast("抱歉，您没有相关权限！");
            }

        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    /**
     * Sends the whole current day as the range: the date part from the device clock is joined with
     * 00:00:00 and 23:59:59 and a fixed +08:00 offset. The local postNow shadows the field, so the
     * check-in timestamp is not changed.
     */
    private void setPostTimeList() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'");
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        String postNow = (format.format(date));
        requestSignInListApi.setTimeFrom(postNow + "00:00:00.00000+08:00");
        requestSignInListApi.setTimeTo(postNow + "23:59:59.00000+08:00");
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restarts location every time the screen comes back, so returning to it refreshes the
        // position and address.
        mLocationClient.start();
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and map location turned off before the map is destroyed; nulling
        // mMapView makes onReceiveLocation ignore later callbacks.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Formats the current device time as HH:mm, stores it in now for the new row and shows it in
     * the time label.
     */
    private void setTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date d1 = new Date(time);
        now = (format.format(d1));

        tv_sign_time.setText(now);
        tv_sign_time.setVisibility(View.VISIBLE);
    }

    private void setPostTime() {
        long time = System.currentTimeMillis();
        // SSSSS pads the milliseconds to five digits, so 123 ms prints as 00123, and Z adds the
        // device offset in the form +0800.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSZ");
        Date d2 = new Date(time);
        postNow = (format.format(d2));

    }

    @Override
    protected void appendEvents() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_sign_enlarge: // 放大
                // Zooming in is allowed only while the level is 18 or below, and zooming out only
                // while it is above 4, which keeps the map within those bounds.
                if (mBaiduMap.getMapStatus().zoom <= 18) {
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                }
                break;
            case R.id.iv_sign_narrow: // 缩小
                if (mBaiduMap.getMapStatus().zoom > 4) {
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                }
                break;
            case R.id.fl_sign: // 签到
                // A check-in needs an address from a location fix; without one the user is asked
                // to locate again.
                if (address != null) {
                    setPostTime();
                    request();
                }else {
                    toast("请重新定位");
                }

                break;

        }

    }

}
