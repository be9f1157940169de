// Stand-in for the Baidu location SDK (com.baidu.location): one location fix with its city and adcode.
package com.baidu.location;

public class BDLocation {

    private final String city;
    private final String adCode;
    private final double latitude;
    private final double longitude;

    public BDLocation(String city, String adCode, double latitude, double longitude) {
        this.city = city;
        this.adCode = adCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
