/*
 * TravelPoint subclass that adds a remark, weather info, an active flag and a list of
 * LocationSession server statuses. clone rebuilds the point through the inherited setters, then
 * copies the added fields and clones each nearby point.
 */
package com.valmerex.travel.model;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class MyTravelPoint extends TravelPoint {
	private String remark;

	private WeatherInfo weatherInfo;


	private boolean active;
	/**
	 * Starts empty; the setter replaces the reference, and clone hands the same list to the copy.
	 */
	private List<LocationSession> serverStatusList = new ArrayList<LocationSession>();

	public String getRemark() {
		return remark;
	}

	public void setWeatherInfo(WeatherInfo weatherInfo) {
		this.weatherInfo = weatherInfo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setServerStatusList(List<LocationSession> serverStatusList) {
		this.serverStatusList = serverStatusList;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public WeatherInfo getWeatherInfo() {
		return weatherInfo;
	}

	public List<LocationSession> getServerStatusList() {
		return serverStatusList;
	}

	/**
	 * 克隆对象
	 */
	@Override
	public Object clone() {
		MyTravelPoint travelPoint = new MyTravelPoint();

		travelPoint.setPointId(this.getPointId());
		travelPoint.setPointName(this.getPointName());
		travelPoint.setDescription(this.getDescription());
		travelPoint.setSubName(this.getSubName());
		travelPoint.setCover(this.getCover());
		travelPoint.setTransportation(this.getTransportation());
		travelPoint.setImpression(this.getImpression());
		travelPoint.setTips(this.getTips());
		travelPoint.setOpenTime(this.getOpenTime());
		travelPoint.setAddressInfo(this.getAddressInfo());
		travelPoint.setStartTime(this.getStartTime());
		travelPoint.setEndTime(this.getEndTime());
		travelPoint.setHint(this.getHint());
		travelPoint.setServerList(this.getServerList());
		// Adds the source's images to the new point's own image list rather than assigning the
		// list.
		travelPoint.getImageList().addAll(this.getImageList());

		travelPoint.remark = this.remark;
		travelPoint.weatherInfo = this.weatherInfo;
		// Assigned by reference, so the clone and the source share one status list; the weather
		// info object is shared in the same way.
		travelPoint.serverStatusList = this.serverStatusList;
		travelPoint.active = this.active;

		// Nearby points are cloned one by one and appended in order, so editing the copy's near
		// list leaves the source's list untouched.
		for (TravelPoint dto : this.getNearPointList()) {
			TravelPoint tp = (TravelPoint) dto.clone();
			travelPoint.getNearPointList().add(tp);
		}
		return travelPoint;
	}

	public boolean getActive() {
		return active;
	}

	@Override
	public String toString() {
		return "MyTravelPoint [remark=" + remark + ", weatherInfo="
				+ weatherInfo + ", serverStatusList=" + serverStatusList + "]";
	}
}
