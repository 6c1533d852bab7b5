/*
 * Identified by the travel id alone: equality and hashing are null-safe on it, and toString prints
 * it.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class TravelLineDetailTaskMark extends TaskMark {
	private String	travelId;

	public TravelLineDetailTaskMark(String travelId) {
		this.travelId = travelId;
	}

	/**
	 * Example: two marks built with "t9" are equal even though TaskManager creates each one
	 * separately.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		TravelLineDetailTaskMark other = (TravelLineDetailTaskMark) obj;
		if (travelId == null) {
			if (other.travelId != null) return false;
		} else if (!travelId.equals(other.travelId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 31, otherwise to 31 plus the id's hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((travelId == null) ? 0 : travelId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "TravelLineDetailTaskMark [travelId=" + travelId + "]";
	}
}
