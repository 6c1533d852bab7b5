/*
 * Holds userName, password and varCode from the constructor; only userName has a getter, and
 * TaskManager creates a new mark for every register call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class RegisterUserTaskMark extends TaskMark {
	private String	userName;
	private String	password;
	private String	varCode;

	public RegisterUserTaskMark(String userName, String password, String varCode) {
		this.userName = userName;
		this.password = password;
		this.varCode = varCode;
	}

	public String getUserName() {
		return userName;
	}

	@Override
	public String toString() {
		return "RegisterUserTaskMark [userName=" + userName + ", password=" + password + ", varCode=" + varCode + "]";
	}
}
