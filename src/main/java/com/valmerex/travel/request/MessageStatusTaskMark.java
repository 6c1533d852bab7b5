package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

/**
 * Fresh per call; messageStatus is kept as the string given.
 */
public class MessageStatusTaskMark extends TaskMark {
	private String	messageId;
	private String	messageStatus;

	public MessageStatusTaskMark(String messageId, String messageStatus) {
		this.messageId = messageId;
		this.messageStatus = messageStatus;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getMessageStatus() {
		return messageStatus;
	}

}
