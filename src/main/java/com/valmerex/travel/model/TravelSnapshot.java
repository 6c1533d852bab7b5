/*
 * Serializable pair holding a trip's summary as a MyTravelInfo and its details as a
 * MyTravelDetail, each set and read on its own.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class TravelSnapshot implements Serializable{
	private MyTravelInfo travelInfo;
	private MyTravelDetail travelDetail;
	
	public MyTravelInfo getTravelInfo() {
		return travelInfo;
	}
	public void setTravelDetail(MyTravelDetail travelDetail) {
		this.travelDetail = travelDetail;
	}
	public void setTravelInfo(MyTravelInfo travelInfo) {
		this.travelInfo = travelInfo;
	}
	public MyTravelDetail getTravelDetail() {
		return travelDetail;
	}
	
	
}
