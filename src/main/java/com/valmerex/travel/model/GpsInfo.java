/*
 * Serializable position made of two float coordinates plus a scale, with toString printing all
 * three.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class GpsInfo implements Serializable {

    private float gpsX;
    private float gpsY;
    /**
     * Starts at 1.0F, while the coordinates start at 0; getScale reports it.
     */
    private float scale = 1.0F;

    public float getGpsX() {
        return gpsX;
    }

    public void setGpsX(float gpsX) {
        this.gpsX = gpsX;
    }

    public float getGpsY() {
        return gpsY;
    }

    public void setGpsY(float gpsY) {
        this.gpsY = gpsY;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public String toString() {
        return "GpsInfo [gpsX=" + gpsX + ", gpsY=" + gpsY + ", scale=" + scale + "]";
    }

}
