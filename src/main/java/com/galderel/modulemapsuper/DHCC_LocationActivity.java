/*
 * Map screen for choosing a location. Location fixes, map taps and reverse-geocode replies all
 * feed setLocationInfo, which holds the pending city code, address and coordinates and shows the
 * address. The confirm button copies these to the shared UserLocation fields, posts a
 * checked-location event and finishes. A title-bar action toggles a search panel whose typing
 * requests place suggestions in the located city; picking a suggestion writes UserLocation
 * directly and finishes.
 */
package com.galderel.modulemapsuper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.belrovio.DHCC_BaseActivity;
import com.belrovio.config.DHCC_CommonConstants;
import com.belrovio.entity.eventbus.DHCC_CheckedLocation;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.manager.DHCC_StatisticsManager;
import com.belrovio.util.DHCC_KeyboardUtils;
import com.belrovio.util.DHCC_ToastUtils;
import com.belrovio.widget.DHCC_TitleBar;

import java.util.ArrayList;
import java.util.List;

public class DHCC_LocationActivity extends DHCC_BaseActivity {
    @BindView(R.id.mytitlebar)
    public DHCC_TitleBar titleBar;
    @BindView(R.id.location_mapview)
    public MapView mapview;
    @BindView(R.id.location_et)
    public EditText editText;
    @BindView(R.id.location_sure)
    public TextView sure;

    @BindView(R.id.location_search_layout)
    public LinearLayout location_search_layout;
    @BindView(R.id.location_et_search)
    public EditText location_et_search;
    @BindView(R.id.location_search_list)
    public RecyclerView location_search_list;

    /**
     * Created in initSearch and destroyed in onDestroy; it and geoCoder are destroyed without null
     * checks, so initView and initData must have run first.
     */
    public SuggestionSearch suggestionSearch;
    public List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();

    public static final String TAG = "LocationActivity";
    public BaiduMap baiduMap;
    public LocationClient locationClient;
    public BitmapDescriptor markerIcon;
    /**
     * Set only from the first accepted fix. Later fixes reuse it for the marker, camera and
     * reverse geocode, while setLocationInfo still gets each fix's own coordinates.
     */
    public LatLng currentLatLng;
    public GeoCoder geoCoder = null;
    /**
     * City from the latest fix, used to scope suggestion searches; it stays empty until a fix
     * arrives.
     */
    public String cityName = "";
    /**
     * These coordinates, cityCode and address form the pending choice. They change only through
     * setLocationInfo and are published on confirm, so confirming before any fix or tap sends
     * empty strings and 0.0 coordinates.
     */
    public double selectedLongitude;
    public double selectedLatitude;
    public String cityCode = "";
    public String address = "";

    /**
     * Records a choice and mirrors its address in the edit box with the cursor at the end. It is
     * called with raw fix data and with reverse-geocode replies, so whichever runs last decides
     * what confirm publishes.
     */
    public final void setLocationInfo(String cityCode, String address, double longitude, double latitude) {
        this.cityCode = cityCode;
        this.address = address;
        this.selectedLongitude = longitude;
        this.selectedLatitude = latitude;
        editText.setText(address);
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dhcc_activity_location;
    }

    @Override
    public void initView() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("定位");

        //定位图标
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.dhcc_icon_location);
        //地图初始化
        baiduMap = mapview.getMap();
        //设置普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置初始缩放级别
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(10)
                .build();
        // Starts at zoom 10 before any fix; the first fix animates to the same level again.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // Fixes arrive on MyLocationListener, which is registered before start is called.
        locationClient = new LocationClient(mContext);
        //注册监听函数
        locationClient.registerLocationListener(new MyLocationListener());
        // bd09ll is Baidu's latitude/longitude system, which matches the map, so markers land on
        // the fixed position.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Address data is requested so that fixes carry the city, city code and address string
        // read in onReceiveLocation.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        //开启定位
        locationClient.start();
        //反地理编码监听
        geoCoder = GeoCoder.newInstance();
        // The listener is a field initialized at construction, so it is already non-null here.
        geoCoder.setOnGetGeoCodeResultListener(reverseGeoCodeListener);
        // 点击事件
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // A tap replaces every overlay with one marker at the tapped point and asks for that
            // point's address; the reply fills the pending choice through reverseGeoCodeListener.
            // currentLatLng is left unchanged.
            @Override
            public void onMapClick(LatLng latLng) {
                // 清除已有的Marker
                baiduMap.clear();
                // 添加新的Marker
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng) // 设置标记的位置
                        .icon(markerIcon);
                baiduMap.addOverlay(markerOptions);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    @Override
    public void initData() {
        initSearch();
    }

    /**
     * Only reverse geocoding is used, so forward-geocode results are ignored.
     */
    public OnGetGeoCoderResultListener reverseGeoCodeListener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A reply without a location is dropped silently. An error code shows a no-result
            // toast and keeps the previous choice.
            if (result == null || result.getLocation() == null) {
                return;
            }
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                DHCC_ToastUtils.show(mContext, "没有结果");
                return;
            }
            // Concatenating with "" turns the reply's city code into a String.
            setLocationInfo("" + result.getCityCode(), result.getAddress(), result.getLocation().longitude, result.getLocation().latitude);
        }
    };

    /**
     * Stops location updates and releases the geocoder, the suggestion search and the map view
     * after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        geoCoder.destroy();
        suggestionSearch.destroy();
        if (mapview != null) {
            mapview.onDestroy();
        }
    }

    /**
     * Pauses the map along with the activity and closes the statistics page interval opened in
     * onResume under TAG.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapview != null) {
            mapview.onPause();
        }
        DHCC_StatisticsManager.onPageEnd(mContext, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapview != null) {
            mapview.onResume();
        }
        DHCC_StatisticsManager.onPageStart(mContext, TAG);
    }

    //定位SDK监听函数
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Each accepted fix records the city, redraws a single marker at currentLatLng, centers
         * and zooms the map there, requests that point's address, and stores the fix's own address
         * and coordinates.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapview is null once the view binding has been cleared, so fixes arriving after that
            // are ignored.
            if (location == null || mapview == null) {
                return;
            }
            // Only GPS, network and offline fixes carry a position; any other type is an error.
            if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation) {
                return;
            }
            cityName = location.getCity();

            if (currentLatLng == null) {
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
            // Removes all overlays, including a marker placed by an earlier tap.
            baiduMap.clear();

            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(currentLatLng);
            MapStatusUpdate zoomTo = MapStatusUpdateFactory.zoomTo(10);
            MarkerOptions options = new MarkerOptions()
                    .position(currentLatLng) // 设置标记的位置
                    .icon(markerIcon);
            // The reply goes through reverseGeoCodeListener; if it runs after setLocationInfo
            // below, it replaces the fix's values.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));

            baiduMap.addOverlay(options);
            baiduMap.setMapStatus(msu);
            baiduMap.animateMapStatus(zoomTo);

            // Concatenating with "" would turn a null city code into the text "null".
            setLocationInfo("" + location.getCityCode(), location.getAddrStr(), location.getLongitude(), location.getLatitude());
        }
    }

    /**
     * Publishes the pending choice to the shared UserLocation fields, posts a checked event and
     * then closes the screen.
     */
    @OnClick({R.id.location_sure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.location_sure) {
            DHCC_CommonConstants.UserLocation.cityCode = cityCode;
            DHCC_CommonConstants.UserLocation.address = address;
            DHCC_CommonConstants.UserLocation.longitude = selectedLongitude;
            DHCC_CommonConstants.UserLocation.latitude = selectedLatitude;
            DHCC_EventBusManager.getInstance().post(new DHCC_CheckedLocation(true));
            finish();
        }
    }

    /**
     * Sets up the search panel: the results list and adapter, the suggestion listener, the title
     * action that toggles the panel, and a text watcher that queries on every edit. Runs from
     * initData.
     */
    public final void initSearch() {
        titleBar.setActionText("搜索");

        suggestionSearch = SuggestionSearch.newInstance();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        location_search_list.setLayoutManager(layoutManager);
        final DHCC_LocationResultAdapter adapter = new DHCC_LocationResultAdapter(mContext, suggestions);
        location_search_list.setAdapter(adapter);
        // Choosing a suggestion bypasses the pending choice and writes straight to UserLocation,
        // with an empty city code because the code here takes none from a suggestion.
        adapter.setAdapterItemClickListener(new DHCC_LocationResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SuggestionResult.SuggestionInfo item) {
                DHCC_CommonConstants.UserLocation.cityCode = "";
                DHCC_CommonConstants.UserLocation.address = item.getAddress();
                DHCC_CommonConstants.UserLocation.longitude = item.getPt().longitude;
                DHCC_CommonConstants.UserLocation.latitude = item.getPt().latitude;
                DHCC_EventBusManager.getInstance().post(new DHCC_CheckedLocation(true));
                finish();
            }
        });
        final OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                final List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
                // A reply with no suggestion list leaves the previous results on screen.
                if (allSuggestions != null) {
                    adapter.replaceData(allSuggestions);
                }
            }
        };
        suggestionSearch.setOnGetSuggestionResultListener(listener);
        titleBar.setOnActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the panel's visibility, then sets the title, action text, focus and
                // keyboard to match the new state.
                int visibility = location_search_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                location_search_layout.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    titleBar.setTitle("搜索");
                    titleBar.setActionText("关闭搜索");
                    location_et_search.requestFocus(location_et_search.getText().length());
                    DHCC_KeyboardUtils.showKeyboard(location_et_search);
                } else {
                    titleBar.setTitle("定位");
                    titleBar.setActionText("搜索");
                    location_et_search.clearFocus();
                    DHCC_KeyboardUtils.hideKeyboard(location_et_search);
                }
            }
        });

        location_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request with the trimmed text, including when the text
                // becomes empty.
                String keyword = s.toString().trim();
                // Before any fix, the search falls back to a fixed default city.
                String city = TextUtils.isEmpty(DHCC_LocationActivity.this.cityName) ? "郑州" : DHCC_LocationActivity.this.cityName;
                suggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).keyword(keyword));
            }
        });
    }
}
