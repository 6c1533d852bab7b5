/*
 * One shared mark whose travel id TaskManager replaces through setTravelId on each request after
 * the first; toString prints the current id.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class UpdateServerStatusTaskMark extends TaskMark {

	private String	travelId;

	public UpdateServerStatusTaskMark(String travelId) {
		this.travelId = travelId;
	}

	public void setTravelId(String travelId) {
		this.travelId = travelId;
	}

	@Override
	public String toString() {
		return "UpdateServerStatusTaskMark [travelId=" + this.travelId + "]";
	}
}
