/*
 * Keeps the partner id passed in; TaskManager builds a new instance on each call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class EditPartnerTaskMark extends TaskMark {
	private String	partnerId;

	public EditPartnerTaskMark(String partnerId) {
		this.partnerId = partnerId;
	}
}
