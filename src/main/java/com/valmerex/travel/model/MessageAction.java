/*
 * Value holding a numeric type and an action string, set through setters and read back only
 * through toString.
 */
package com.valmerex.travel.model;

public class MessageAction {
	private int type;
	private String action;

	public void setType(int type) {
		this.type = type;
	}

	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public String toString() {
		return "MessageAction [type=" + type + ", action=" + action + "]";
	}

}
