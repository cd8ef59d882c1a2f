// Stand-in for the Baidu location SDK's BDLocation (the real SDK is not served): one fix, with
// its address when the option asked for one.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    String cityCode;
    String addrStr;
    String province;
    String city;
    String district;
    String country;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCountry() {
        return country;
    }
}
