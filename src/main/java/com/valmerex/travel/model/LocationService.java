/*
 * Serializable holder of a session id and a list of LocationItem entries.
 */
package com.valmerex.travel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationService implements Serializable {
	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Starts as an empty list; setLocationList replaces the reference outright, so a null argument
	 * leaves the field null.
	 */
	private List<LocationItem> locationList = new ArrayList<LocationItem>();

	public void setLocationList(List<LocationItem> locationList) {
		this.locationList = locationList;
	}

	@Override
	public String toString() {
		return "LocationService [sessionId=" + sessionId + ", locationList="
				+ locationList + "]";
	}

}
