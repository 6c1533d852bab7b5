/*
 * Holds the user name and password given at construction; only the user name has a getter, and
 * TaskManager makes a new mark for each login call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class LoginUserTaskMark extends TaskMark {
	private String	userName;
	private String	password;

	public LoginUserTaskMark(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

}
