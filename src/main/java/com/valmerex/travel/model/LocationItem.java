/*
 * Serializable value for one located party, holding a name, a mobile number, a numeric user type
 * and GPS info. All four fields have setters, but only the user type and the GPS info have
 * getters; toString lists every field.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class LocationItem implements Serializable {
	private String name;
	private String mobile;
	private int userType;

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	private GpsInfo gpsInfo;

	public void setGpsInfo(GpsInfo gpsInfo) {
		this.gpsInfo = gpsInfo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public GpsInfo getGpsInfo() {
		return gpsInfo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public String toString() {
		return "LocationItem [name=" + name + ", mobile=" + mobile
				+ ", userType=" + userType + ", gpsInfo=" + gpsInfo + "]";
	}

}
