/*
 * Holds one POI search hit: the keyword it was found with, place name, address and coordinates,
 * all set in the constructor and read through getters with no setters.
 */
package com.galderel.modulemapsuper.entity;

/**
 * One POI search result row; the keyword is the text it was found with.
 */
public class DHCC_PoiAddressInfoBean {
    private String keyword;
    private String name;
    private String address;
    /**
     * Latitude and longitude are stored exactly as given; no coordinate conversion happens here.
     */
    private double latitude;
    private double longitude;

    public DHCC_PoiAddressInfoBean(String keyword, String name, String address, double latitude, double longitude) {
        this.keyword = keyword;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
