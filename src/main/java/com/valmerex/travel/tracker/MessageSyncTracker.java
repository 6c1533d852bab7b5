package com.valmerex.travel.tracker;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

import java.util.List;

public class MessageSyncTracker extends TravelTracker {

	public MessageSyncTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		List list = (List) taskHolder.getTag();
		// A null or empty list keeps the current offline-pay blocks; only a non-empty list replaces them.
		if (list != null && list.size() > 0) {
			travelApp.getDataStore().setOfflinePayInfoList(list);
		}
	}

}
