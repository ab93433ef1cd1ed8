/*
 * Holds a picked address whose fields are fixed by the constructor and read back only through
 * getters.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * A picked address: the region parts and the detail, as the address picker hands it back.
 */
public class PositionBean implements Serializable {
    private String province;
    private String city;
    private String district;
    private String town;
    private String country;
    private String addressDetail;
    private String location;

    public PositionBean(String province, String city, String district, String town, String country,
                        String addressDetail) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.country = country;
        this.addressDetail = addressDetail;
        // Joins the region parts with no separator, and Java string concatenation prints null as
        // "null". For example, province "A", city "B", district null, town "C" and country "D"
        // give "ABnullCD". addressDetail is left out.
        this.location = province + city + district + town + country;
    }

    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getTown() { return town; }
    public String getCountry() { return country; }
    public String getAddressDetail() { return addressDetail; }
    public String getLocation() { return location; }
}
