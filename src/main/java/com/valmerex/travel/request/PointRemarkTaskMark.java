/*
 * Carries the travel, schedule and point ids plus the remark text, all fixed at construction and
 * each exposed by a getter; TaskManager makes a new one on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class PointRemarkTaskMark extends TaskMark {
	private String	travelId;
	private String	scheduleId;
	private String	pointId;
	private String	remark;

	public PointRemarkTaskMark(String travelId, String scheduleId, String pointId, String remark) {
		this.travelId = travelId;
		this.scheduleId = scheduleId;
		this.pointId = pointId;
		this.remark = remark;
	}

	public String getTravelId() {
		return travelId;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public String getPointId() {
		return pointId;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Prints all four fields, including the remark text.
	 */
	@Override
	public String toString() {
		return "PointRemarkTaskMark [travelId=" + travelId + ", scheduleId=" + scheduleId + ", pointId=" + pointId + ", remark=" + remark + "]";
	}
}
