/*
 * Holds one located place as plain text: province, city, area, street, a street address, and
 * longitude and latitude kept as strings. Every field starts null, and each field has a plain
 * getter and setter with no checks or conversion, so a fresh instance reads back null for every
 * part.
 */
package com.oblania.ordergoods.bean;

/**
 * A located place: region parts, the street address and the coordinates as text. The location
 * helper fills it; an empty one stands for "no location".
 */
public class MapModel {
    private String province;
    private String city;
    private String area;
    private String street;
    private String addressDetails;
    /**
     * Coordinates are strings, so callers must parse them before doing any arithmetic. An unset
     * coordinate reads as null, not zero.
     */
    private String longitude;
    private String latitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
