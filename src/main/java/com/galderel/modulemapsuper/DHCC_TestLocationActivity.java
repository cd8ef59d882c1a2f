/*
 * Test screen for map and location features. It shows a map view and starts a location client.
 * Each valid fix re-centers the map, drops a marker and starts a reverse-geocode lookup, and any
 * point the user taps is marked and reverse-geocoded the same way. Both paths share baiduMap,
 * geoCoder and the text_00 label, and each clears the map before adding its one marker, so only
 * the latest point stays marked. Four buttons, routed through onViewClicked, call the shared
 * location manager, forward-geocode a fixed city name, open a map dialog and refresh the location.
 */
package com.galderel.modulemapsuper;

import android.view.View;
import android.widget.TextView;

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
import com.belrovio.DHCC_BaseActivity;
import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.manager.DHCC_LocationManager;
import com.belrovio.util.DHCC_ToastUtils;
import com.belrovio.widget.DHCC_TitleBar;
import com.galderel.modulemap.BaiduLocationManager;

public class DHCC_TestLocationActivity extends DHCC_BaseActivity {


    @BindView(R2.id.mytitlebar)
    public DHCC_TitleBar titleBar;
    @BindView(R2.id.mapview)
    public MapView mapview;

    @BindView(R2.id.text_00)
    public TextView text_00;


    /**
     * Taken from mapview in initData and null until then; the listener and click handler both draw
     * on it.
     */
    public BaiduMap baiduMap;
    /**
     * Created in initData; onDestroy and the tv_4 branch dereference it, so they rely on initData
     * having run.
     */
    public LocationClient locationClient;

    /**
     * Most recent accepted fix, written only by MyLocationListener and replaced on every valid
     * callback.
     */
    public LatLng myLocation;


    @Override
    public int getLayoutId() {
        return R.layout.dhcc_activity_test_location;
    }

    @Override
    public void initData() {

        baiduMap = mapview.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Zoom 10 is only the starting level; each location fix animates back to zoom 10, so a
        // zoom the user picked is reset when a fix arrives.
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(10)  //设置新的缩放级别
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);//设置完后更新地图状态

        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(mContext);
        MyLocationListener myListener = new MyLocationListener();
        locationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);// 打开gps

        // bd09ll matches the map's own coordinate system, so fix coordinates are passed to the map
        // without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Without address data, getCity and getDistrict in the listener return null and the label
        // would read "null-null".
        option.setIsNeedAddress(true);

        locationClient.setLocOption(option);
        // Fixes arrive asynchronously in MyLocationListener; the tv_4 branch later checks
        // isStarted to choose between requesting and restarting.
        locationClient.start();


        // 初始化搜索模块，注册搜索事件监听
        geoCoder = GeoCoder.newInstance();
        // 注册搜索事件监听
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);


        // geoCoder is created just above, so this handler can use it on the first tap.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                // Clearing first removes the previous tap marker or location marker, keeping a
                // single marker on the map.
                baiduMap.clear();
                //构建Marker使用的icon
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.dhcc_ic_dou_hot);

                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bd);
                //在地图上添加Marker，并显示
                baiduMap.addOverlay(option);


                // Asynchronous; the answer lands in geoCodeListener, which overwrites text_00 with
                // the tapped point's address.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(latLng));






            }

            // POI taps are ignored, so no marker or lookup happens for them.
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });



    }

    @Override
    public void initView() {
        titleBar.setTitle("地图功能测试");
        titleBar.setFinishActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the client ends fix delivery, so the listener no longer updates views of a
        // destroyed screen.
        locationClient.stop();
        geoCoder.destroy();
        if (mapview != null) {
            mapview.onDestroy();
        }
    }

    /**
     * The map view needs the lifecycle calls forwarded; the null check covers bindings already
     * cleared.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapview != null) {
            mapview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapview != null) {
            mapview.onResume();
        }
    }

    /**
     * Handles every fix from locationClient, dropping null results and error types before
     * redrawing the map.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation result) {

            if (result == null) {
                return;
            }

            if (mapview == null) {
                return;
            }

            // Only GPS, network and offline fixes carry a position; any other type is an error.
            if (result.getLocType() != BDLocation.TypeGpsLocation && result.getLocType() != BDLocation.TypeNetWorkLocation
                    && result.getLocType() != BDLocation.TypeOffLineLocation) {
                return;
            }

            // Only reached for GPS, network or offline fixes, so the coordinates are real
            // positions.
            myLocation  = new LatLng(result.getLatitude(), result.getLongitude());

            baiduMap.clear();
            // The center is applied at once with setMapStatus, and the zoom is then animated from
            // that new center.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(myLocation);
            MapStatusUpdate zoomTo = MapStatusUpdateFactory.zoomTo(10);
            //构建Marker使用的icon
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.dhcc_ic_dou_hot);

            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(myLocation)
                    .icon(bd);
            // The label is set below to "我的位置：city-district" first; when this async lookup
            // returns, geoCodeListener replaces it with the full address.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(myLocation));
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            baiduMap.setMapStatus(mapStatusUpdate);
            baiduMap.animateMapStatus(zoomTo);

            // A missing city or district is printed as the text "null" by string concatenation.
            text_00.setText("我的位置："+result.getCity()+"-"+result.getDistrict());


        }

    }


    /**
     * Ids are attached through DHCC_TestLocationActivity_ViewBinding, which forwards every button
     * click here.
     */
    @OnClick({R2.id.tv_1, R2.id.tv_2,R2.id.tv_3,R2.id.tv_4})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_1) {
            DHCC_ToastUtils.show(mContext,"开始定位");

            // Only onAddressResult changes the label; the plain location callback is left empty.
            DHCC_LocationManager.getInstance().startLocation(mContext, new BaiduLocationManager.LocationListener() {
                @Override
                public void onLocationResult(double lon, double lat, String cityName, String provinceName, String areaName, String address) {

                }

                @Override
                public void onAddressResult(double lon, double lat, String cityName, String areaName, String detailAddress) {
                    text_00.setText(areaName+"=="+detailAddress);
                }
            });
        }else
        if (view.getId() == R.id.tv_2) {
            // Forward-geocodes a fixed city name; error is empty, so on failure the label keeps
            // its old text.
            DHCC_LocationManager.getInstance().address2Location("郑州市", new BaiduLocationManager.Address2LocationListener() {
                @Override
                public void onSuccess(double lon, double lat, String address) {
                    text_00.setText("lon=="+lon+",,lat="+lat);
                }

                @Override
                public void error(String msg) {

                }
            });
        }else
        if (view.getId() == R.id.tv_3) {

            // Passes fixed coordinates and a place label to the open-map dialog.
            DHCC_DialogManager.getManager(mContext).showOpenMapDialog(40.056858, 116.308194, "百度大厦");


        }else
        if (view.getId() == R.id.tv_4) {

            // A running client is asked for one more fix, and a stopped one is started again;
            // either way the result comes back through MyLocationListener.
            if (locationClient.isStarted()){
                locationClient.requestLocation();
            }else {
                locationClient.start();
            }

        }
}

    /**
     * Null until initData runs; the map-click handler and location listener both send lookups
     * through it.
     */
    public GeoCoder geoCoder = null;
    /**
     * Both reverse-geocode callers share this listener, so whichever result arrives last sets
     * text_00.
     */
    public OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        /**
         * 反地理编码查询结果回调函数
         *
         * @param result 反地理编码查询结果
         */
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null result or location returns with no toast; only a result that has a location
            // but an error code shows "没有结果".
            if (result == null
                    || result.getLocation() == null) {
                return;
            }

                LatLng latlng = result.getLocation();
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                DHCC_ToastUtils.show(mContext,"没有结果");
                return;
            }
            // Address and latitude are joined with no separator, so address "X" at latitude 34.75
            // shows "X34.75".
            text_00.setText(result.getAddress()+latlng.latitude);

        }

        /**
         * 地理编码查询结果回调函数
         *
         * @param result 地理编码查询结果
         */
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.getLocation() == null) {
                return;
            }

                LatLng latlng = result.getLocation();



            // Same order as the reverse path: the location check runs before the error check, so a
            // failure without a location stays silent.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                DHCC_ToastUtils.show(mContext,"没有结果");
                return;
            }

            text_00.setText(result.getAddress()+latlng.latitude);
        }
    };

}
