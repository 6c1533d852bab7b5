/*
 * Holds a channel id that toString prints; TaskManager creates a new mark on every call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class UnbindChannelTaskMark extends TaskMark {
	private String	channelId;

	public UnbindChannelTaskMark(String channelId) {
		this.channelId = channelId;
	}

	@Override
	public String toString() {
		return "UnbindChannelTaskMark [channelId=" + channelId + "]";
	}

}
