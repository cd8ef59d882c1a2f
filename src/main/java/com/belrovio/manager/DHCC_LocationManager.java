/*
 * Eager singleton wrapping one BaiduLocationManager, so positioning and address-to-coordinate
 * lookups from anywhere in the app share one instance. Both methods only forward their arguments
 * and report through the listener they are given.
 */
package com.belrovio.manager;

import android.content.Context;

import com.galderel.modulemap.BaiduLocationManager;

/**
 * The app's entry to location and geocoding.
 */
public class DHCC_LocationManager {
    private static final DHCC_LocationManager instance = new DHCC_LocationManager();
    private final BaiduLocationManager baiduLocationManager = new BaiduLocationManager();

    private DHCC_LocationManager() {
    }

    public static DHCC_LocationManager getInstance() {
        return instance;
    }

    public void startLocation(Context context, BaiduLocationManager.LocationListener listener) {
        baiduLocationManager.startLocation(context, listener);
    }

    public void address2Location(String address, BaiduLocationManager.Address2LocationListener listener) {
        baiduLocationManager.address2Location(address, listener);
    }
}
