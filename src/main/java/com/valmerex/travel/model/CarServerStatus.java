/*
 * Extends LocationSession with a plate number, driver, mobile number, a GpsInfo position and a
 * LocationService instance, all exposed through getters and setters that store values as given.
 */
package com.valmerex.travel.model;

public class CarServerStatus extends LocationSession {

    private String platenNumber;
    private String driver;
    private String mobile;
    private GpsInfo gpsInfo;
    /**
     * Created eagerly, so getLocationService returns a non-null instance until setLocationService
     * replaces it, possibly with null.
     */
    private LocationService locationService = new LocationService();

    public String getPlatenNumber() {
        return platenNumber;
    }

    public void setGpsInfo(GpsInfo gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    public void setLocationService(LocationService locationService) {
        this.locationService = locationService;
    }

    public void setPlatenNumber(String platenNumber) {
        this.platenNumber = platenNumber;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public GpsInfo getGpsInfo() {
        return gpsInfo;
    }

    public LocationService getLocationService() {
        return locationService;
    }

    /**
     * Builds its text from the fields declared here only, using the toString of gpsInfo and
     * locationService; inherited LocationSession state is not printed.
     */
    @Override
    public String toString() {
        return "CarServerStatus [platenNumber=" + platenNumber + ", driver=" + driver + ", mobile=" + mobile
                + ", gpsInfo=" + gpsInfo + ", locationService=" + locationService + "]";
    }

}
