/*
 * Converts in two steps. toGcj02 undoes the BD-09 shift in closed form. toWgs84 then searches for
 * the point whose forward GCJ-02 offset lands on that result. The forward offset comes from the
 * two transform polynomials, which are worked out around a fixed centre and then scaled from
 * metres to degrees by the radii at that latitude.
 */
package com.belrovio.util;

/**
 * Coordinate conversion for points given in BD-09 (the Baidu SDK's bd09ll): to GCJ-02, and on to
 * WGS-84. GCJ-02 → WGS-84 inverts the WGS-84 → GCJ-02 offset by iteration; outside China the
 * offset is zero.
 */
public class DHCC_Gcj2WgsUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /**
     * A and EE are used only in wgs84ToGcj02, where they give the radius of the meridian and the
     * radius of the parallel.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static class Gps {
        private double latitude;
        private double longitude;

        public Gps(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /** BD-09 → GCJ-02. */
    public static Gps toGcj02(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        // Works in polar form: the radius and the angle of the shifted point each get a small sine
        // or cosine correction before the point is turned back into x and y. Gps takes latitude
        // first, so the sine part is the latitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** BD-09 → WGS-84 (through GCJ-02). */
    public static Gps toWgs84(double lat, double lng) {
        Gps gcj = toGcj02(lat, lng);
        double wgsLat = gcj.getLatitude();
        double wgsLng = gcj.getLongitude();
        // Each round maps the guess forward and moves it by the remaining difference. The loop
        // ends when both steps are below 1e-10 degrees, or after 30 rounds, and in both cases
        // keeps the last guess.
        for (int i = 0; i < 30; i++) {
            Gps back = wgs84ToGcj02(wgsLat, wgsLng);
            double dLat = gcj.getLatitude() - back.getLatitude();
            double dLng = gcj.getLongitude() - back.getLongitude();
            wgsLat += dLat;
            wgsLng += dLng;
            if (Math.abs(dLat) < 1e-10 && Math.abs(dLng) < 1e-10) {
                break;
            }
        }
        return new Gps(wgsLat, wgsLng);
    }

    private static Gps wgs84ToGcj02(double lat, double lng) {
        // Outside this box the offset is zero and the point comes back unchanged. For longitude 70
        // the first difference is zero, so toWgs84 stops after one round and returns the GCJ-02
        // point itself.
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new Gps(lat, lng);
        }
        // The polynomials take the offsets from longitude 105 and latitude 35 and return shifts in
        // metres.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Metres become degrees: latitude is divided by the meridian radius, and longitude by the
        // parallel radius (which includes cos of the latitude), each times π/180.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new Gps(lat + dLat, lng + dLng);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
