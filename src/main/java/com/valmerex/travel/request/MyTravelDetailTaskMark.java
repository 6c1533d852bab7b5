/*
 * Keeps the travel id passed in; TaskManager builds a new instance on each call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class MyTravelDetailTaskMark extends TaskMark {
	private String	travelId;

	public MyTravelDetailTaskMark(String travelId) {
		this.travelId = travelId;
	}
}
