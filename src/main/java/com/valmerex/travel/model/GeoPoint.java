/*
 * Holds longitude, latitude, address and name behind getters; this class declares no setter or
 * constructor that assigns them.
 */
package com.valmerex.travel.model;

public class GeoPoint {

    private double longitude;
    private double latitude;
    private String address;
    private String name;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

}
