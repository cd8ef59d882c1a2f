// Stand-in for the Baidu location SDK's LocationClient (the real SDK is not served; it reads the
// device's GPS/network position through native code). The "device" here reports the position of
// the string resource dhcc_map_device_location ("latitude,longitude", BD-09) of the app; the
// address comes from the search stand-in's place table (the nearest place). Fixes arrive on the
// main thread after start() and requestLocation().
package com.baidu.location;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        int id = context.getResources().getIdentifier("dhcc_map_device_location", "string", context.getPackageName());
        if (id == 0) {
            return;
        }
        String[] parts = context.getString(id).split(",");
        final BDLocation location = new BDLocation();
        location.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        if (option.needAddress) {
            PlaceTable.Place place = PlaceTable.nearest(new LatLng(location.latitude, location.longitude));
            if (place != null) {
                location.cityCode = String.valueOf(place.cityCode);
                location.addrStr = place.address;
                location.province = place.province;
                location.city = place.city;
                location.district = place.district;
                // the place table holds places in China only
                location.country = "中国";
            }
        }
        final List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        PlaceTable.deliver(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
