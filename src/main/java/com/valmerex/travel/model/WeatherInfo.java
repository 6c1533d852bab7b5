/*
 * Serializable weather summary of city name, low and high temperature and a status, all kept as
 * unparsed strings.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class WeatherInfo implements Serializable {

    private String cityName;
    /**
     * Temperatures are text, so comparing or ordering them needs parsing by the caller; no unit is
     * attached here.
     */
    private String lowTemp;
    private String highTemp;
    private String status;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLowTemp() {
        return lowTemp;
    }

    public void setLowTemp(String lowTemp) {
        this.lowTemp = lowTemp;
    }

    public String getHighTemp() {
        return highTemp;
    }

    public void setHighTemp(String highTemp) {
        this.highTemp = highTemp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints all four fields, with any null one shown as "null".
     */
    @Override
    public String toString() {
        return "WeatherInfo [cityName=" + cityName + ", lowTemp=" + lowTemp + ", highTemp=" + highTemp + ", status="
                + status + "]";
    }

}
