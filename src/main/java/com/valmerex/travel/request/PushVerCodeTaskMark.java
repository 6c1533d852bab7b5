/*
 * Holds a login id that toString prints; TaskManager makes a new mark on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class PushVerCodeTaskMark extends TaskMark {
	private String	loginId;

	public PushVerCodeTaskMark(String loginId) {
		this.loginId = loginId;
	}

	@Override
	public String toString() {
		return "PushVerCodeTaskMark [loginId=" + loginId + "]";
	}

}
