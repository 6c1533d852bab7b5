/*
 * Identified by the point id alone: equality and hashing are null-safe on it, and TaskManager
 * makes a new mark on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class WeatherTaskMark extends TaskMark {
	private String	pointId;

	public WeatherTaskMark(String pointId) {
		this.pointId = pointId;
	}

	/**
	 * Example: marks for "p7" and "p7" are equal, while "p7" and "p8" are not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		WeatherTaskMark other = (WeatherTaskMark) obj;
		if (pointId == null) {
			if (other.pointId != null) return false;
		} else if (!pointId.equals(other.pointId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A null point id hashes to 31, otherwise to 31 plus the id's hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pointId == null) ? 0 : pointId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "WeatherTaskMark [pointId=" + pointId + "]";
	}
}
