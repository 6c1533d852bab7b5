/*
 * One shared mark whose manual flag TaskManager sets on every request, so a later call overwrites
 * it for all holders.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class TravelUpdateTaskMark extends TaskMark {
	private boolean	manual;

	public TravelUpdateTaskMark() {
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	public boolean getManual() {
		return manual;
	}

	@Override
	public String toString() {
		return "TravelUpdateTaskMark [manul=" + this.manual +  "]";
	}

}
