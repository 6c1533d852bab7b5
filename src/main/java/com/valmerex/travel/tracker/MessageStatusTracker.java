/*
 * When a message-status task succeeds, applies the status on the request mark to the cached
 * message with the mark's message id.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.MessageItem;
import com.valmerex.travel.request.MessageStatusTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class MessageStatusTracker extends TravelTracker {

	public MessageStatusTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "MessageStatusTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		MessageStatusTaskMark mark = (MessageStatusTaskMark) taskHolder.getMark();
		// The literal status "deleted" removes the message; any other status is written onto the
		// cached item, and an uncached id is ignored.
		if ("deleted".equals(mark.getMessageStatus())) {
			travelApp.getDataStore().deleteMessage(mark.getMessageId());
		} else {
			MessageItem messageItem = travelApp.getDataStore().getMessage(mark.getMessageId());
			if (messageItem != null) {
				messageItem.setStatus(mark.getMessageStatus());
			}
		}
	}

}
