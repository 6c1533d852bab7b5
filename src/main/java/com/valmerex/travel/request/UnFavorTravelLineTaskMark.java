/*
 * Identified by the line id alone: equality and hashing are null-safe on it, and TaskManager
 * builds a new mark on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class UnFavorTravelLineTaskMark extends TaskMark {
	private String	lineId;

	public UnFavorTravelLineTaskMark(String lineId) {
		this.lineId = lineId;
	}

	public String getLineId() {
		return lineId;
	}

	/**
	 * Example: two marks for "L2" are equal, while one with a null line id equals only another
	 * with a null id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		UnFavorTravelLineTaskMark other = (UnFavorTravelLineTaskMark) obj;
		if (lineId == null) {
			if (other.lineId != null) return false;
		} else if (!lineId.equals(other.lineId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A null line id hashes to 31, otherwise to 31 plus the id's hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((lineId == null) ? 0 : lineId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "UnFavorTravelLineTaskMark [lineId=" + lineId + "]";
	}
}
