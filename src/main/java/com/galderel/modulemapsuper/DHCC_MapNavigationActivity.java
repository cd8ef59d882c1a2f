/*
 * Shows one location passed in by intent on a Baidu map. initView reads the latitude, longitude
 * and address extras, draws the address into an inflated view used as the marker icon, centres the
 * map on the point and animates to zoom level 14. The same stored coordinates and address are
 * handed to the dialog manager's showOpenMapDialog when the open-map button is tapped. Page start
 * and end are reported on resume and pause, and the map view is destroyed with the activity.
 */
package com.galderel.modulemapsuper;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.DHCC_BaseActivity;
import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.manager.DHCC_StatisticsManager;
import com.belrovio.widget.DHCC_TitleBar;

/**
 * 百度地图导航界面
 */
public class DHCC_MapNavigationActivity extends DHCC_BaseActivity {

    /**
     * Passed to both onPageStart and onPageEnd so the two statistics calls pair up under one name.
     */
    public static final String PAGE_NAME = "MapNavigationActivity";

    /**
     * Intent extra keys a caller must use to pass the point and its label.
     */
    public static final String LAT_KEY = "lat";
    public static final String LON_KEY = "lon";
    public static final String ADDRESS_KEY = "address";

    @BindView(R2.id.mytitlebar)
    public DHCC_TitleBar titleBar;
    @BindView(R2.id.location_mapview)
    public MapView mapview;
    public BaiduMap baiduMap;

    public double latitude, longitude;
    public String address;

    @Override
    public int getLayoutId() {
        return R.layout.dhcc_activity_map_navigation;
    }

    @Override
    public void initView() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("导航");
        baiduMap = mapview.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Missing extras fall back to 0.0, so an intent without coordinates centres the map at
        // latitude 0, longitude 0 instead of failing; a missing address leaves the label text
        // null.
        latitude = getIntent().getDoubleExtra(LAT_KEY, 0d);
        longitude = getIntent().getDoubleExtra(LON_KEY, 0d);
        address = getIntent().getStringExtra(ADDRESS_KEY);
        View view = View.inflate(mContext, R.layout.dhcc_layout_map_location, null);
        TextView tv = view.findViewById(R.id.map_location_info);
        tv.setText(address);
        // The icon is a snapshot of the inflated view, so the address text must be set before this
        // call.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);

        LatLng ll = new LatLng(latitude, longitude);
        // Centres on the point at once, then animates the zoom, so the zoom happens around the
        // marker.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14));

        MarkerOptions option = new MarkerOptions()
                .position(ll)
                .icon(bitmapDescriptor);
        baiduMap.addOverlay(option);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a null map view before releasing the map.
        if (mapview != null) {
            mapview.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DHCC_StatisticsManager.onPageEnd(mContext, PAGE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        DHCC_StatisticsManager.onPageStart(mContext, PAGE_NAME);
    }

    @OnClick(R2.id.map_navigation_openMap)
    public void onViewClicked(View view) {
        // The id check limits the dialog to the open-map button even if this handler is bound to
        // other views.
        if (view.getId() == R.id.map_navigation_openMap) {
            DHCC_DialogManager.getInstance(mContext).showOpenMapDialog(latitude, longitude, address);
        }
    }
}
