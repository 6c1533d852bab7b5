/*
 * Identified by the point id alone: equality and hashing are null-safe on it, and TaskManager
 * builds a new mark on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class TravelPointTaskMark extends TaskMark {
	private String	pointId;

	public TravelPointTaskMark(String pointId) {
		this.pointId = pointId;
	}

	/**
	 * Example: marks built with "p4" and "p4" are equal, while "p4" and null are not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		TravelPointTaskMark other = (TravelPointTaskMark) obj;
		if (pointId == null) {
			if (other.pointId != null) return false;
		} else if (!pointId.equals(other.pointId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pointId == null) ? 0 : pointId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Adds the inherited status, progress and start time to the point id.
		return "TravelPointTaskMark [pointId=" + pointId+ ", taskStatus=" + this.status + ", taskType=" + this.progress + ", lastExecuteTime=" + this.startTime + "]";
	}
}
