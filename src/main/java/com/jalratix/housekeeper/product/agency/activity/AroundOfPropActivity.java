/*
 * Shows a property's position on a Baidu map and searches for places of a chosen kind within 8 km
 * of it, marking each result. Setup centres the map on the position, runs a bus-station search and
 * opens a bottom popup menu. Picking a row in that menu calls onItemClick, which starts a new
 * search with that row's keyword and marker type. Each result set clears the map, re-adds the
 * property marker and adds one marker per place; tapping a place marker shows its name and
 * straight-line distance from the property. The activity forwards its pause, resume and destroy
 * calls to the map view.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.constant.AroundSearchMarkType;
import com.jalratix.housekeeper.product.agency.util.MathFormat;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.widget.PopupBottomMenuView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class AroundOfPropActivity extends AgencyActivity implements AdapterView.OnItemClickListener{

	/**
	 * Fallback coordinates, used when the intent carries no TAG_LATITUDE or TAG_LONGITUDE extra.
	 */
	private double mLatitude = 40.045055;//纬度
	private double mLongitude = 116.438440;//经度
	/**
	 * Centre of the map, of every search and of every distance measurement; it is set once in
	 * initView.
	 */
	private LatLng myPosition;//我的位置
	private MapView mMapView;
	private ImageView mImgAround;//地图下方的一个小条
	private RelativeLayout mRlAround;//周边layout
	/**
	 * Built on the first tap of the handle and dropped in onPause when showing, so a later tap
	 * builds a new one.
	 */
	private PopupBottomMenuView menuWindow;
	/**
	 * Obtained in appendEvents, so setCenterPoint, searchAround and the listeners that use it must
	 * not run earlier.
	 */
	private BaiduMap baiduMap;
	@Override
	protected int setLayoutId() {
		return R.layout.activity_prop_around;
	}

	@Override
	protected void initView() {
		setToolbar(R.id.toolbar);
		setToolbar(getString(R.string.map_around), true);
		//百度坐标
		double latitude = getIntent().getDoubleExtra("TAG_LATITUDE", mLatitude);
		double longitude = getIntent().getDoubleExtra("TAG_LONGITUDE", mLongitude);
		myPosition = new LatLng(latitude, longitude);
		mMapView = (MapView) findViewById(R.id.bdmap_around_mapview);//地图
		mImgAround = (ImageView) findViewById(R.id.img_around_bottom_handle);//周边
		mRlAround = (RelativeLayout) findViewById(R.id.rl_around_maplayout);
	}

	@Override
	protected void appendEvents() {
		mImgAround.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (menuWindow == null) {
					// The activity is passed as both constructor arguments; onItemClick below
					// casts the clicked list's adapter to this popup's adapter type, so it expects
					// clicks from this menu.
					menuWindow = new PopupBottomMenuView(AroundOfPropActivity.this, AroundOfPropActivity.this);
				}
				// Set again on every tap; on dismiss it removes any blur from the map layout and
				// shows the handle again, undoing the hide below.
				menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						Blurry.delete(mRlAround);
						mImgAround.setVisibility(View.VISIBLE);
					}
				});
				// Either branch shows the menu at the bottom centre of the map layout with no
				// offset.
				if (!(menuWindow instanceof PopupWindow)) {
					menuWindow.showAtLocation(mRlAround, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				} else {
					VdsAgent.showAtLocation((PopupWindow) menuWindow, mRlAround, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				// The handle stays hidden while the menu is open.
				mImgAround.setVisibility(View.GONE);
			}
		});

		baiduMap = mMapView.getMap();
		mMapView.showScaleControl(false);
		mMapView.showZoomControls(false);
		//定位自己的位置
		setCenterPoint(myPosition.latitude, myPosition.longitude);
		//默认搜索交通
		searchAround(getString(R.string.bus_station), AroundSearchMarkType.traffic);
		setMapviewClick();
		// Opens the menu 100 ms later by simulating a tap on the handle, giving the layout time to
		// attach to a window, which a PopupWindow needs before it can be shown.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				mImgAround.performClick();
			}
		}, 100);
	}


	/**
	 *  设置地图中心点
	 */
	private void setCenterPoint(double lat , double lng ){
		//定义地图状态,地图上的中心点
		LatLng cenpt = new LatLng(lat, lng);
		//定义地图缩放级别
		MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(17).build();
		//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		//改变地图状态
		baiduMap.setMapStatus(mMapStatusUpdate);
	}

	/**
	 * 查找周边
	 */
	private void searchAround(String keyWord , final AroundSearchMarkType type ){
		//创建poi检索实例
		final PoiSearch mPoiSearch = PoiSearch.newInstance() ;
		// Runs when the nearby search returns and redraws the whole marker set from scratch.
		OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
			@Override
			public void onGetPoiResult(PoiResult poiResult) {
				List<PoiInfo> allPoi = poiResult.getAllPoi() ;
				// Clearing removes the previous search's markers, so the property marker is added
				// again first; its empty title is what makes a tap on it show nothing.
				baiduMap.clear();
				addMark(myPosition.latitude ,myPosition.longitude ,"",AroundSearchMarkType.prop) ;
				if (allPoi != null) {
					int size = allPoi.size() ;
					// An empty list leaves only the property marker and shows no toast, unlike a
					// null list.
					if( size <= 0 ) return ;
					for( int i = 0 ;  i < size ; i++ ){
						LatLng mLatLng = allPoi.get(i).location ;
						addMark(mLatLng.latitude ,mLatLng.longitude ,allPoi.get(i).name,type) ;
					}
					//获得第一个点的详情
					mPoiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(allPoi.get(0).uid));

				}  else {
					// A null list means no results; the map then shows only the property marker.
					toast(getString(R.string.no_search_result));
				}
			}
			@Override
			public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {}
		};
		mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
		// A radius of 8000 m and a page capacity of 10, so at most ten places, from the first page
		// of results, are marked per search.
		PoiNearbySearchOption pso = new PoiNearbySearchOption() ;
		//半径8km
		pso.location(new LatLng(myPosition.latitude , myPosition.longitude )).radius(8000)
				.pageCapacity(10).keyword(keyWord);
		mPoiSearch.searchNearby(pso) ;
	}

	/**
	 * 设置地图点击
	 */
	private void setMapviewClick(){
		// Opens an info window for a place marker; the property marker has an empty title, so
		// tapping it hides any open window instead.
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				String title = marker.getTitle();
				LatLng mTagLatLng = marker.getPosition() ;
				//计算两点间距离
				double distance = getDistance(mTagLatLng, myPosition);
				AppCompatTextView txt = new AppCompatTextView(getApplicationContext());
				txt.setBackgroundColor(Color.WHITE);
				txt.setTextColor(Color.BLACK);
				txt.setPadding(20, 20, 20, 20);
				// DistanceUtil returns metres, which matches the metre label appended after the
				// formatted number.
				txt.setText( title + "\r\n" + getString(R.string.distance) + MathFormat.endTwo(distance) + getString(R.string.meter));
				// The window is placed at the marker position with a y offset of -47.
				InfoWindow mInfoWindow = new InfoWindow(txt, marker.getPosition(), -47);
				// Tapping the window text closes it.
				txt.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						baiduMap.hideInfoWindow() ;
					}
				});
				if( StringUtil.isNullOrEmpty(title)){
					baiduMap.hideInfoWindow() ;
				}else{
					baiduMap.showInfoWindow(mInfoWindow);
				}
				// Returning false leaves the tap unconsumed, so the map's own handling of marker
				// clicks still runs.
				return false;
			}
		});
	}

	/**
	 * 添加标签
	 */
	private void addMark(double lat, double lng, String mTitle, AroundSearchMarkType type){
		LatLng point = new LatLng(lat, lng);
		// Anchor (1.0, 1.0) puts the icon's bottom-right corner on the point; the title stored
		// here is what the marker-click listener reads.
		OverlayOptions options = new MarkerOptions().position(point).icon(getBaiDuIcon(type)).title(mTitle).anchor(1.0f , 1.0f);
		baiduMap.addOverlay(options);
	}

	/**
	 * 计算两点间距离
	 */
	private double getDistance(LatLng latLng1, LatLng latLng2){
		// Straight-line distance in metres from the map library, not a travel distance.
		return DistanceUtil.getDistance( latLng1, latLng2);
	}

	/**
	 * Maps each marker type to its drawable; prop and any unlisted type both use the property
	 * coordinate icon. A new descriptor is built on every call, once per marker.
	 */
	private BitmapDescriptor getBaiDuIcon(AroundSearchMarkType type){
		BitmapDescriptor bitmap;
		switch (type){
			case school:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.school_make);
				break;
			case traffic:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.traffic_mark);
				break;
			case repast:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.repast_mark);
				break;
			case bank:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.bank_mark);
				break;
			case market:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.market_mark);
				break;
			case hospital:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.hospital_mark);
				break;
			case prop:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.prop_around_coordinate);
				break;
			default:
				bitmap = BitmapDescriptorFactory.fromResource(R.drawable.prop_around_coordinate);
				break;

		}
		return bitmap;
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		PopupBottomMenuView.PopupBttomMenuAdapter mAdapter = (PopupBottomMenuView.PopupBttomMenuAdapter) parent.getAdapter();
		// Highlights the tapped row before the search starts.
		mAdapter.setSelectIndex(position);
		mAdapter.notifyDataSetChanged();
		PopupBottomMenuView.PopupIBottomMenutem menu = (PopupBottomMenuView.PopupIBottomMenutem) mAdapter.getItem(position);
		// The traffic row is recognised by its title and searches the bus-station keyword rather
		// than its own title; every other row uses its title as the keyword.
		if(menu.title.equals(getString(R.string.traffic))){
			searchAround(getString(R.string.bus_station), AroundSearchMarkType.traffic);
		}else {
			// The marker type comes from the row position, so the menu rows must stay in the order
			// getmaektype expects.
			searchAround(menu.title, getmaektype(position));
		}
	}

	/**
	 * Position 0 gives school, 1 traffic, 2 repast, 3 bank, 4 market and 5 hospital; any other
	 * position falls back to school. For example, tapping row 3 searches that row's title and
	 * marks the results with the bank icon.
	 */
	private AroundSearchMarkType getmaektype(int poistion){
		AroundSearchMarkType type;
		switch (poistion){
			case 0:
				type = AroundSearchMarkType.school;
				break;
			case 1:
				type = AroundSearchMarkType.traffic;
				break;
			case 2:
				type = AroundSearchMarkType.repast;
				break;
			case 3:
				type = AroundSearchMarkType.bank;
				break;
			case 4:
				type = AroundSearchMarkType.market;
				break;
			case 5:
				type = AroundSearchMarkType.hospital;
				break;
			default:
				type = AroundSearchMarkType.school;
				break;
		}
		return type;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a popup that is showing is dismissed and dropped; one that was created but is
		// hidden is kept for reuse.
		if( menuWindow != null && menuWindow.isShowing()){
			menuWindow.dismiss();
			menuWindow = null;
		}
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onDestroy() {
		// The map is destroyed before the activity's own teardown runs.
		mMapView.onDestroy();
		super.onDestroy();
	}
}
