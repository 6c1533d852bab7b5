package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

/**
 * Fresh per call; status3 is kept as the string given.
 */
public class MessageStatusTaskMark extends TaskMark {
	private String	messageId;
	private String	status3;

	public MessageStatusTaskMark(String messageId, String status3) {
		this.messageId = messageId;
		this.status3 = status3;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getStatus3() {
		return status3;
	}

}
