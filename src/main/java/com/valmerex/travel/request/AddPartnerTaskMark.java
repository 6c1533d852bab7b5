/*
 * A task mark with no fields of its own; TaskManager builds a new one on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class AddPartnerTaskMark extends TaskMark {

	@Override
	public String toString() {
		return "AddPartnerTaskMark []";
	}

}
