/*
 * Shows a map of where a key box is, with a circle of the stored box range around it, and lets the
 * user borrow or return a key only while their device's location is inside that circle. initView
 * reads the range, starts the orientation listener and sets up the map and a location client that
 * reports about once a second. appendEvents relies on the map that initLocation assigns; it reads
 * the key details from the intent, chooses borrow or return mode, and draws the box marker and
 * circle when the coordinates pass checkLatLngInCN. Each location fix in onReceiveLocation moves
 * the location dot and turns the action button on or off. Pressing the button leads to a
 * confirmation dialog, then the server request, then a second dialog that ends the screen with
 * RESULT_OK.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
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
import com.jalratix.housekeeper.product.agency.api.SmartBorrowOrReturnKeyApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailBean;
import com.jalratix.housekeeper.product.agency.util.MyOrientationListener;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Locale;

/**
 * Receives location fixes through BDLocationListener and compass headings through
 * OnOrientationListener, and both kinds of callback write into the fields below.
 */
public class KeyBoxMapActivity extends AgencyActivity implements BDLocationListener, MyOrientationListener.OnOrientationListener {

    private MapView mMapView;
    private ImageView mImgBt;
    private ImageView mImgLoc;
    private AppCompatTextView mAtvBranch;
    private AppCompatTextView mAtvLocTip;
    private AppCompatTextView mAtvBottomTip;

    private BDLocation mBdLocation;
    private BaiduMap mBaiduMap;
    private MyLocationData mLocData;
    /**
     * Stays null when the box coordinates fail checkLatLngInCN, and onReceiveLocation then always
     * keeps the button disabled.
     */
    private LatLng mBranchLatLng;
    /**
     * A one-shot flag set by the locate icon: the next location fix recenters the map on the user
     * and clears it.
     */
    private boolean mIsLocClick = false;

    private SmartBorrowOrReturnKeyApi mSmartBorrowOrReturnKeyApi;
    private KeyDetailBean mKeyDetailBean;

    private String mRemark;
    private boolean mIsBorrow;
    /**
     * Serves both as the circle radius and as the limit for the DistanceUtil distance, so both are
     * read in the same unit.
     */
    private int mBoxRange;

    /**
     * Holds the latest heading, which the map shows only when the next location fix rebuilds the
     * location data.
     */
    private float mCurrentX;
    private MyOrientationListener mMyOrientationListener;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_key_box_map;
    }

    private void findView() {
        mMapView = (MapView) findViewById(R.id.mapView);
        mImgBt = (ImageView) findViewById(R.id.img_bt);
        mImgLoc = (ImageView) findViewById(R.id.img_loc);
        mAtvBranch = (AppCompatTextView) findViewById(R.id.atv_branch);
        mAtvLocTip = (AppCompatTextView) findViewById(R.id.atv_loc_tip);
        mAtvBottomTip = (AppCompatTextView) findViewById(R.id.atv_bottom_tip);
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        findView();

        // With the default of 0, no distance is below the range, so the button is never enabled
        // and the circle has zero radius.
        mBoxRange = SprfUtil.getInt(this, "BOXRANGE", 0);

        // 方向传感器监听器
        mMyOrientationListener = new MyOrientationListener(this);
        mMyOrientationListener.setOnOrientationListener(this);
        // Started here and again in onResume, and stopped in onStop.
        mMyOrientationListener.start();

        // 隐藏百度详情
        View child = mMapView.getChildAt(1);
        // The type check keeps this from hiding some other view that happens to sit at index 1.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 隐藏比例尺
        mMapView.showScaleControl(false);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);

        // This assigns mBaiduMap, which appendEvents uses to add overlays.
        initLocation();

    }

    @Override
    protected void appendEvents() {

        // This extra is required, because the next statement dereferences it.
        mKeyDetailBean = getIntent().getParcelableExtra("KEY_BOX_DETAIL_OBJECT");
        mRemark = getIntent().getStringExtra("KEY_BOX_PEER_REMARK");
        // Borrow mode applies only when the key status text equals the toolbar_key_box string; any
        // other status means return mode.
        mIsBorrow = mKeyDetailBean.getPropKeyStatus().equals(getString(R.string.toolbar_key_box));
        // A borrow with an empty remark gets the self-borrow title, a borrow with a remark gets
        // the peer-borrow title, and otherwise the return title is used.
        setToolbar(getString(mIsBorrow ? (StringUtil.isNullOrEmpty(mRemark) ? R.string.toolbar_self_borrow : R.string.toolbar_peer_borrow) : R.string.toolbar_return_key), true);
        // The button starts with the "no" icon, and the first location fix then sets its icon and
        // enabled state.
        mImgBt.setImageResource(mIsBorrow ? R.drawable.ic_borrow_key_no : R.drawable.ic_return_key_no);
        mImgBt.setVisibility(View.VISIBLE);

        // The marker, the centering and the circle are drawn only for coordinates that pass the
        // check, and mBranchLatLng is set only here.
        if (checkLatLngInCN()) {
            BitmapDescriptor mBranchMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_key_box_map_branch_marker);
            // checkLatLngInCN has already parsed these same strings, so they are known to be
            // non-empty and numeric here.
            mBranchLatLng = new LatLng(Double.valueOf(mKeyDetailBean.getBoxLatitude()), Double.valueOf(mKeyDetailBean.getBoxLongitude()));
            OverlayOptions option = new MarkerOptions()
                    .position(mBranchLatLng)
                    .anchor(0.5f, 0.5f)
                    .icon(mBranchMarker);
            mBaiduMap.addOverlay(option);

            //设定中心点坐标
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(mBranchLatLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            //在地图上添加圆形,并设置圆心和半径，设置颜色
            OverlayOptions ooCircle = new CircleOptions().fillColor(0x2247A0FF)
                    .center(mBranchLatLng).stroke(new Stroke(1, 0xFF47A0FF))
                    .radius(mBoxRange)
                    .visible(true);
            mBaiduMap.addOverlay(ooCircle);
        } else {
            showErrorTip(getString(R.string.key_box_location_beyond_CN));
        }

        mAtvBranch.setText(String.format(Locale.CHINA, "所属分行：%s", mKeyDetailBean.getKeyLocation()));

        mImgBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                operateCheck();
            }
        });

        setDefaultTimeOut(200000);
        // The API object is created once and reused for each request. A response whose flag is
        // true moves on to secondCheck, and a false flag shows the server's error message.
        mSmartBorrowOrReturnKeyApi = new SmartBorrowOrReturnKeyApi(this, new ResponseListener() {
            @Override
            public void response(Object response) {
                cancelLoadingDialog();
                // The cast assumes the API always delivers an AgencyBean.
                AgencyBean bean = (AgencyBean) response;
                if (bean.getFlag()) {
                    secondCheck();
                } else {
                    showErrorTip(bean.getErrorMsg());
                }
            }

            @Override
            public void responseError(VolleyError error) {
                cancelLoadingDialog();
                showErrorTip(error.toString());
            }
        });
        // When the stored switch is false or missing, a dialog that cannot be cancelled appears,
        // and its only button closes the screen.
        if (!SprfUtil.getBoolean(this, "CENTABOXSWITCH", false)) {
            new AlertDialog.Builder(this).setMessage(R.string.key_box_close_deliver).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    finish();
                }
            }).setCancelable(false).show();
        }
    }

    @Override
    protected void tipAction() {
        finish();
    }

    /**
     * This is the first confirmation. Cancel only dismisses the dialog, and confirm sends the
     * request.
     */
    private void operateCheck() {
        new AlertDialog.Builder(this)
                .setMessage(getString(mIsBorrow ? R.string.borrow_key_tip : R.string.return_key_tip))
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        requestBorrowOrReturn();
                    }
                }).show();
    }

    /**
     * Runs only after a successful server response. It shows the box number, cell number and key
     * number, and its confirm button is the only path that returns RESULT_OK.
     */
    private void secondCheck() {
        new AlertDialog.Builder(this)
                .setMessage(String.format(Locale.CHINA, "钥匙箱%s号柜%s号格已打开，请及时%s钥匙，钥匙编号：%s", mKeyDetailBean.getBoxNo(),
                        mKeyDetailBean.getCellNo(),
                        getString(mIsBorrow ? R.string.key_box_take : R.string.key_box_put),
                        mKeyDetailBean.getProKeyNo()))
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        setResult(RESULT_OK);
                        finish();
                    }
                }).show();
    }

    /**
     * The parameters are set again before each call because the API object is shared. Both
     * listener callbacks close the loading dialog opened here.
     */
    private void requestBorrowOrReturn() {
        loadingDialog();
        mSmartBorrowOrReturnKeyApi.setBorrow(mIsBorrow);
        mSmartBorrowOrReturnKeyApi.setPropertyKeyKeyId(mKeyDetailBean.getProKeyKeyId());
        mSmartBorrowOrReturnKeyApi.setRemark(mRemark);
        mSmartBorrowOrReturnKeyApi.setEmployeeNo(PermUserUtil.getIdentify().getUserNo());
        aRequest(mSmartBorrowOrReturnKeyApi);
    }

    // 初始化地图定位
    private void initLocation() {
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mImgLoc.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag only marks the click, and the recentering waits for the next fix, up to
                // one scan interval later.
                mIsLocClick = true;
            }
        });

        mBaiduMap = mMapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient = new LocationClient(this);
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // It asks for bd09ll coordinates, the system that the Baidu map's LatLng uses.
        option.setCoorType("bd09ll");
        // A 1000 ms scan span gives about one fix per second, and each fix reruns the range check.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.setLocOption(option);//设置定位参数
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.start(); // 开启定位
        // This uses NORMAL mode with the direction shown and no custom icon, so the map draws its
        // default location marker.
        mBaiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(mCurrentMode, true, null));

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        VdsAgent.onReceiveLocation(this, location);

        // map view销毁后不在处理新接收的位置
        if (location == null || mMapView == null)
            return;

        this.mBdLocation = location;
        LatLng ll = new LatLng(location.getLatitude(),
                location.getLongitude());
        // 设置定位数据
        mLocData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentX).accuracy(0)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(mLocData);

        if (mIsLocClick) {
            mIsLocClick = false;
            //设定中心点坐标
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }


        if (mBranchLatLng != null) {
            // The comparison is strict. For example, with a range of 50, a distance of 49.9
            // enables the button but exactly 50 disables it.
            if (DistanceUtil.getDistance(mBranchLatLng, ll) < mBoxRange) {
                mAtvLocTip.setText(getString(R.string.key_box_map_loc_tip_yes));
                mAtvBottomTip.setText(getString(R.string.key_box_map_bottom_tip_yes));
                mImgBt.setEnabled(true);
                mImgBt.setImageResource(mIsBorrow ? R.drawable.ic_borrow_key : R.drawable.ic_return_key_yes);
            } else {
                mAtvLocTip.setText(getString(R.string.key_box_map_loc_tip_no));
                mAtvBottomTip.setText(getString(R.string.key_box_map_bottom_tip_no));
                mImgBt.setEnabled(false);
                mImgBt.setImageResource(mIsBorrow ? R.drawable.ic_borrow_key_no : R.drawable.ic_return_key_no);
            }
        } else {
            mAtvLocTip.setText(getString(R.string.key_box_map_loc_tip_no));
            mAtvBottomTip.setText(getString(R.string.key_box_map_bottom_tip_no));
            mImgBt.setEnabled(false);
            mImgBt.setImageResource(mIsBorrow ? R.drawable.ic_borrow_key_no : R.drawable.ic_return_key_no);
        }
    }

    /**
     * Location updates, the location layer and the compass all stop while the screen is not
     * visible, and onResume restarts all three.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        com.jalratix.housekeeper.applicaion.BDLocation.mLocationClient.stop();
        // 关闭方向感应监听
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
        // 在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
    }

    @Override
    public void onOrientationChanged(float x) {
        // The heading is only stored here, and it reaches the map with the next location fix.
        mCurrentX = x;
    }

    /**
     * Returns false when either coordinate string is null or empty. Otherwise it parses both, and
     * a non-numeric string throws NumberFormatException. For example, latitude 31.2 and longitude
     * 121.5 fall inside the fixed bounds and give true, while latitude 10.0 fails the lower
     * latitude bound and gives false.
     */
    private boolean checkLatLngInCN() {
        boolean inCN;
        if (StringUtil.isNullOrEmpty(mKeyDetailBean.getBoxLatitude()) || StringUtil.isNullOrEmpty(mKeyDetailBean.getBoxLongitude())) {
            inCN = false;
        } else {
            double lat = Double.valueOf(mKeyDetailBean.getBoxLatitude());
            double lng = Double.valueOf(mKeyDetailBean.getBoxLongitude());
            if (lat <= 90 && lat >= -90 && lng <= 180 && lat >= -180) {
                // All four bounds are strict, so a point lying exactly on a bound counts as
                // outside.
                inCN = lat < 54.410527 && lat > 19.222352 && lng < 134.619317 && lng > 68.094692;
            } else {
                inCN = false;
            }
        }
        return inCN;
    }

}
