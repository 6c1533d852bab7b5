/*
 * Schedule of DefaultTravelPoint entries. Its clone copies the day id, name and description, then
 * appends a clone of each point in order.
 */
package com.valmerex.travel.model;

public class RouteList extends com.valmerex.travel.model.TravelSchedule<DefaultTravelPoint> {

	@Override
	protected Object clone() {
		RouteList ret = new RouteList();
		ret.setDayId(this.getDayId());
		ret.setName(this.getName());
		ret.setDescription(this.getDescription());
		for (com.valmerex.travel.model.DefaultTravelPoint point : this
				.getPointList()) {
			com.valmerex.travel.model.DefaultTravelPoint newPoint = (com.valmerex.travel.model.DefaultTravelPoint) point
					.clone();
			ret.getPointList().add(newPoint);
		}

		return ret;
	}
}
