/*
 * Carries a partner id fixed at construction and read through getPartnerId; TaskManager keeps no
 * reference to it.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class DeletePartnerTaskMark extends TaskMark {
	private String	partnerId;

	public DeletePartnerTaskMark(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getPartnerId() {
		return partnerId;
	}

}
