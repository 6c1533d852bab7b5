/*
 * Extends LocationSession with a description, a transportation text and GPS info, plus a
 * LocationService object created with each instance.
 */
package com.valmerex.travel.model;

public class LocationServerStatus extends LocationSession {


	private String description;
	private String transportation;
	private GpsInfo gpsInfo;
	/**
	 * There is no setter, so this is never null; callers fill in the session id and the location
	 * list through the returned object.
	 */
	private LocationService locationService = new LocationService();

	public String getDescription() {
		return description;
	}

	public void setGpsInfo(GpsInfo gpsInfo) {
		this.gpsInfo = gpsInfo;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public GpsInfo getGpsInfo() {
		return gpsInfo;
	}

	public void setTransportation(String transportation) {
		this.transportation = transportation;
	}

	public LocationService getLocationService() {
		return locationService;
	}

	@Override
	public String toString() {
		return "LocationServerStatus [description=" + description
				+ ", transportation=" + transportation + ", gpsInfo="
				+ gpsInfo + ", locationService=" + locationService  + "]";
	}

}
