// Stand-in for the Baidu search SDK's GeoCoder (the real SDK is not served; it asks the vendor's
// server). Geocoding finds the first place of the table whose name or address holds the address
// text; reverse geocoding gives the nearest place's address. Answers arrive on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        String city = option.city == null ? "" : option.city;
        PlaceTable.Place found = null;
        for (PlaceTable.Place place : PlaceTable.all()) {
            boolean inCity = city.isEmpty() || place.city.startsWith(city) || city.startsWith(place.city);
            if (inCity && option.address != null && !option.address.isEmpty()
                    && (place.name.contains(option.address) || place.address.contains(option.address))) {
                found = place;
                break;
            }
        }
        if (found == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = found.location;
            result.address = found.address;
        }
        final OnGetGeoCoderResultListener l = listener;
        if (l != null) {
            PlaceTable.deliver(new Runnable() {
                @Override
                public void run() {
                    l.onGetGeoCodeResult(result);
                }
            });
        }
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        // A point more than 50 km from every table place gives RESULT_NOT_FOUND here, where
        // Baidu's service resolves an address for any point it covers.
        PlaceTable.Place found = option.location == null ? null : PlaceTable.nearest(option.location);
        if (found == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = found.address;
            result.cityCode = found.cityCode;
        }
        final OnGetGeoCoderResultListener l = listener;
        if (l != null) {
            PlaceTable.deliver(new Runnable() {
                @Override
                public void run() {
                    l.onGetReverseGeoCodeResult(result);
                }
            });
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
