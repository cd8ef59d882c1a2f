// Part of the stand-in for the Baidu search SDK (the real SDK is not served; its searches run on
// the vendor's server). The "server" here is a small table of places, places.tsv beside this
// class on the class path (kept in stubs/resources/com/baidu/mapapi/search/core/, as this
// source root holds Java sources only), searched by city and keyword; results reach the
// listeners on the main thread, as the SDK's do. Coordinates are BD-09 (bd09ll).
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceTable {
    /** Reverse geocoding answers "not found" farther than this from every place. */
    private static final double MAX_REVERSE_METERS = 50_000;

    private static List<Place> places;

    public static final class Place {
        public final String province, city, district, name, address;
        public final int cityCode;
        public final LatLng location;

        Place(String[] cols) {
            province = cols[0];
            city = cols[1];
            cityCode = Integer.parseInt(cols[2]);
            district = cols[3];
            name = cols[4];
            address = cols[5];
            location = new LatLng(Double.parseDouble(cols[6]), Double.parseDouble(cols[7]));
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.location = location;
            return info;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            InputStream in = PlaceTable.class.getResourceAsStream("places.tsv");
            if (in == null) {
                throw new IllegalStateException("places.tsv is not on the class path");
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        list.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = list;
        }
        return places;
    }

    /** Places of the city ("郑州" matches "郑州市") whose name or address holds the keyword. */
    public static List<Place> search(String city, String keyword) {
        List<Place> found = new ArrayList<>();
        if (city == null || city.trim().isEmpty() || keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        String c = city.trim();
        String k = keyword.trim();
        for (Place place : all()) {
            if ((place.city.startsWith(c) || c.startsWith(place.city))
                    && (place.name.contains(k) || place.address.contains(k))) {
                found.add(place);
            }
        }
        return found;
    }

    /** The place nearest to the point, or null when none lies within MAX_REVERSE_METERS. */
    public static Place nearest(LatLng point) {
        Place best = null;
        double bestDistance = MAX_REVERSE_METERS;
        for (Place place : all()) {
            double d = distance(point, place.location);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static void deliver(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
