// Stand-in for the Baidu map SDK's BaiduMap (the real SDK is not served; its renderer is native).
// It draws nothing: it keeps the map type, centre, zoom, overlays and click listener, and turns a
// tap into the point under it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 4;
    private static final float MAX_ZOOM = 21;

    private int mapType = MAP_TYPE_NORMAL;
    private LatLng center = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status != null) {
            if (update.status.target != null) {
                center = update.status.target;
            }
            zoom = update.status.zoom;
        }
        if (update.target != null) {
            center = update.target;
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + update.zoomBy));
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(center, zoom);
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /**
     * A tap at (x, y) on a view of the given size: the point under it, on a Web Mercator map whose
     * world is 256 * 2^zoom pixels wide.
     */
    void onTap(float x, float y, int width, int height) {
        if (mapClickListener == null) {
            return;
        }
        double worldSize = 256 * Math.pow(2, zoom);
        double centerX = (center.longitude + 180) / 360 * worldSize;
        double sinLat = Math.sin(Math.toRadians(center.latitude));
        double centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        double px = centerX + x - width / 2.0;
        double py = centerY + y - height / 2.0;
        double longitude = px / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * py / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        mapClickListener.onMapClick(new LatLng(latitude, longitude));
    }
}
