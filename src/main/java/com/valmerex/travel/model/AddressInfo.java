/*
 * A place as a text location plus GPS data; getAddress hands back whatever setLocation stored, and
 * both parts are null until set.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    private String location;
    private GpsInfo gpsInfo;

    public String getAddress() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public GpsInfo getGpsInfo() {
        return gpsInfo;
    }

    public void setGpsInfo(GpsInfo gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

}
