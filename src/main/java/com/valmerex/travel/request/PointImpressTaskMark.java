/*
 * Holds a point id and an impression value; only the point id takes part in equality, hashing and
 * toString.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class PointImpressTaskMark extends TaskMark {
	private String	pointId;
	private float		impressValue;

	public PointImpressTaskMark(String pointId, float impressValue) {
		this.pointId = pointId;
		this.impressValue = impressValue;
	}

	/**
	 * Example: ("p1", 3.5f) equals ("p1", 4.0f), because the impression value is ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		PointImpressTaskMark other = (PointImpressTaskMark) obj;
		if (pointId == null) {
			if (other.pointId != null) return false;
		} else if (!pointId.equals(other.pointId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A null point id hashes to 31, otherwise to 31 plus the id's hash, so equal marks hash
		// equally.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pointId == null) ? 0 : pointId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "PointImpressTaskMark [pointId=" + pointId + "]";
	}
}
