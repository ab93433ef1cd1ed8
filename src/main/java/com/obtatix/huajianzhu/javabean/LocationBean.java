/*
 * Collects a position's coordinates and its place names, from province down to a detail address,
 * through setters only. No getter is defined here. The doubles start at 0.0 until they are set, so
 * an unset position looks like latitude 0, longitude 0.
 */
package com.obtatix.huajianzhu.javabean;

/**
 * Where the phone is, as the location service found it.
 */
public class LocationBean {
    private double latitude;
    private double longitude;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String townName;
    private String countryName;
    private String detailAddress;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
