/*
 * Wraps Baidu location and geocoding behind two calls. startLocation builds a new LocationClient
 * per call, requests a GPS-enabled fix with address, stops the client on the first result and fans
 * that fix out to four LocationListener callbacks. address2Location geocodes a text address and
 * reports either coordinates with the result's address or an error string to an
 * Address2LocationListener. Neither call keeps state in this object between calls.
 */
package com.galderel.modulemap;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * One-shot location (bd09ll, with address) and address geocoding over the Baidu SDK. Each
 * startLocation gives one fix to all of the listener's callbacks, on the main thread.
 */
public class BaiduLocationManager {

    public void startLocation(Context context, final LocationListener listener) {
        // The application context is passed, so the client does not hold on to the caller's
        // Activity.
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping on the first callback makes each call one-shot; since every call has
                // its own client, concurrent calls do not interfere.
                client.stop();
                // A null location or null listener ends here silently, with no callback of any
                // kind.
                if (location == null || listener == null) {
                    return;
                }
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                listener.onLocationSuccess(lat, lon, location.getProvince(), location.getCity(), location.getAddrStr(), location.getDistrict());
                listener.onLocationResult(lat, lon, location.getAddrStr(), location.getDistrict(), location.getCountry());
                // Argument order flips here: this onLocationResult and onAddressResult take
                // longitude first, the two calls above take latitude first.
                listener.onLocationResult(lon, lat, location.getCity(), location.getProvince(), location.getDistrict(), location.getAddrStr());
                listener.onAddressResult(lon, lat, location.getCity(), location.getDistrict(), location.getAddrStr());
            }
        });
        client.start();
    }

    public void address2Location(String address, final Address2LocationListener listener) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A null result, any SDK error code, or a missing location all give the same
                // "没有结果" (no result) message.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null) {
                    listener.error("没有结果");
                    return;
                }
                // Longitude comes first, matching Address2LocationListener.onSuccess.
                listener.onSuccess(result.getLocation().longitude, result.getLocation().latitude, result.getAddress());
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
        // The same string fills both the city and the address of the query.
        geoCoder.geocode(new GeoCodeOption().city(address).address(address));
    }

    /**
     * The screens override the callbacks they need; the others do nothing.
     */
    public static abstract class LocationListener {
        public void onLocationSuccess(double latitude, double longitude, String province, String city, String address, String district) {
        }

        public void onLocationResult(double latitude, double longitude, String address, String district, String country) {
        }

        public void onLocationResult(double lon, double lat, String cityName, String provinceName, String areaName, String address) {
        }

        public void onAddressResult(double lon, double lat, String cityName, String areaName, String detailAddress) {
        }
    }

    public interface Address2LocationListener {
        void onSuccess(double lon, double lat, String address);

        void error(String msg);
    }
}
