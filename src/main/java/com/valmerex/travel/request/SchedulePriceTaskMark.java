/*
 * Pairs a line id with a date description. Both take part in null-safe equality and hashing, so
 * marks for the same line and date are interchangeable as map keys.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class SchedulePriceTaskMark extends TaskMark {
	private String	lineId;
	private String	dateDes;

	public SchedulePriceTaskMark(String lineId, String dateDes) {
		this.lineId = lineId;
		this.dateDes = dateDes;
	}

	public String getLineId() {
		return lineId;
	}

	/**
	 * Compares dateDes first, then lineId; two nulls count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		SchedulePriceTaskMark other = (SchedulePriceTaskMark) obj;
		if (dateDes == null) {
			if (other.dateDes != null) return false;
		} else if (!dateDes.equals(other.dateDes)) return false;
		if (lineId == null) {
			if (other.lineId != null) return false;
		} else if (!lineId.equals(other.lineId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Example: with both fields null, the hash is 31*(31*1+0)+0 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dateDes == null) ? 0 : dateDes.hashCode());
		result = prime * result + ((lineId == null) ? 0 : lineId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "SchedulePriceTaskMark [lineId=" + lineId + ", dateDes=" + dateDes + "]";
	}
}
