/*
 * Carries a line id fixed at construction; TaskManager creates a new mark on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class FavorTravelLineTaskMark extends TaskMark {
	private String	lineId;

	public FavorTravelLineTaskMark(String lineId) {
		this.lineId = lineId;
	}

	public String getLineId() {
		return lineId;
	}

}
