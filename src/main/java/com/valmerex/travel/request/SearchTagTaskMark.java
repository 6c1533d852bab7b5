/*
 * One shared mark holding a plain int timestamp that callers set; toString prints it, and
 * TaskManager's execute resets the mark.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class SearchTagTaskMark extends TaskMark{

	private int timestamp;

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public int getTimestamp() {
			return timestamp;
		}

	@Override
	public String toString() {
		return "SearchTagTaskMark [timestamp=" + timestamp + "]";
	}
	
}
