package com.belrovio.config;

public class DHCC_CommonConstants {

    /**
     * The location the user confirmed on the location screen (BD-09).
     */
    public static class UserLocation {
        public static String cityCode;
        public static String address;
        public static double longitude;
        public static double latitude;
    }

    /**
     * The location chosen for the group-buy pages: latitude/longitude in GCJ-02 when picked from
     * the search, wgs* in WGS-84.
     */
    public static class DHCC_MeituanLocation {
        public static String province;
        public static String cityName;
        public static String cityId;
        public static String address;
        public static double latitude;
        public static double longitude;
        public static double wgsLatitude;
        public static double wgsLongitude;
    }

    public static String getUserAgent() {
        return String.format("%s;@%s@%s", System.getProperty("http.agent"), "Demoapp_Android", "v4.2.5.20250911");
    }
}
