/*
 * Keeps the line id passed in; TaskManager builds a fresh instance on each call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class ConfirmOrderTaskMark extends TaskMark {
	private String	lineId;

	public ConfirmOrderTaskMark(String lineId) {
		this.lineId = lineId;
	}
}
