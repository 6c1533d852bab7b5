/*
 * Holds a channel id and app key set once in the constructor; TaskManager makes a new one on every
 * call.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class BindChannelTaskMark extends TaskMark {
	private String	channelId;
	private String	appKey;

	public BindChannelTaskMark(String channelId, String appKey) {
		this.channelId = channelId;
		this.appKey = appKey;
	}

}
