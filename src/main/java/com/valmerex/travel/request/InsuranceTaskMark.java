/*
 * Keyed by an insurance id, which may be null; TaskManager caches one per distinct id until
 * execute.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class InsuranceTaskMark extends TaskMark {
	private String	insuranceId;

	public InsuranceTaskMark(String insuranceId) {
		this.insuranceId = insuranceId;
	}

	public String getInsuranceId() {
		return insuranceId;
	}
}
