/*
 * Fills the shared message list in the data store page by page. It empties that list when its task
 * is removed.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.OrderListPayload;
import com.valmerex.travel.request.MessageListTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;
import com.ixvibex.mob.mark.TaskMark;

import java.util.List;

public class MessageListHandler extends TravelTracker {

	public MessageListHandler(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "MessageListHandler";
	}

	@Override
	protected void onTaskRemoved(TaskMark mark) {
		// The messages are held in one list for all marks, so removing any task served here clears
		// all of them.
		travelApp.getDataStore().getMessages().clear();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		OrderListPayload payload = (OrderListPayload) taskHolder.getTag();
		if (payload != null) {
			if (payload.getItems() != null) {
				List items = payload.getItems();
				// Items are appended, so each successful page adds to the messages already held.
				travelApp.getDataStore().getMessages().addAll(items);
			}
			MessageListTaskMark mark = (MessageListTaskMark) taskHolder.getMark();
			// The mark takes the payload's page id even when the page has no items.
			mark.setPageId(payload.getPageId());
		}
	}

}
