/*
 * Schedule of MyTravelPoint entries. Its clone copies the id, name and description, then clones
 * every point into the new day's list.
 */
package com.valmerex.travel.model;

public class TravelDay extends TravelSchedule<MyTravelPoint> {

	/**
	 * day克隆
	 */
	@Override
	protected Object clone() {
		TravelDay day = new TravelDay();
		day.setDayId(this.getDayId());
		day.setName(this.getName());
		day.setDescription(this.getDescription());
		for (MyTravelPoint dto : this.getPointList()) {
			MyTravelPoint point = (MyTravelPoint) dto.clone();
			day.getPointList().add(point);
		}
		return day;

	}
}
