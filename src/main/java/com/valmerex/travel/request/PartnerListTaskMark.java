/*
 * A mark with no fields, created by TaskManager on first use and reset by its execute.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class PartnerListTaskMark extends TaskMark {

	@Override
	public String toString() {
		return "PartnerListTaskMark []";
	}

}
