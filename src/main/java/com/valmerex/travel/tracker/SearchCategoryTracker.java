/*
 * When the search-category task succeeds, replaces the stored categories only when the returned
 * tag list carries a new timestamp. That timestamp is then recorded on the mark.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.LineTagList;
import com.valmerex.travel.request.SearchTagTaskMark;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

import java.util.List;

public class SearchCategoryTracker extends TravelTracker {

	public SearchCategoryTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "SearchCategoryTracker";
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		LineTagList tagList = (LineTagList) taskHolder.getTag();
		List categoryList = tagList.getTagList();
		SearchTagTaskMark mark = (SearchTagTaskMark) taskHolder.getMark();
		// For example, mark 5 and list 5 change nothing, while list 6 replaces the categories and
		// sets the mark to 6.
		if (categoryList != null && mark.getTimestamp() != tagList.getTimestamp()) {
			mark.setTimestamp(tagList.getTimestamp());
			travelApp.getDataStore().setCategories(categoryList);
		}
	}

}
