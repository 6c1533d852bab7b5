/*
 * Holds a session id; TaskManager reuses one instance and calls setSessionId to replace the id, so
 * earlier holders see the new value.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class ExitLocSessionTaskMark extends TaskMark {
	private String	sessionId;

	public ExitLocSessionTaskMark(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
