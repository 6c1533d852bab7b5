/*
 * When the insurance task succeeds, saves the returned insurance info to the data store.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.InsuranceInfo;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class InsuranceInfoTracker extends TravelTracker {

	public InsuranceInfoTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "InsuranceInfoTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		InsuranceInfo insuranceInfo = (InsuranceInfo) taskHolder.getTag();
		// A null tag leaves the stored insurance info unchanged.
		if (insuranceInfo != null) {
			travelApp.getDataStore().saveInsurance(insuranceInfo);
		}
	}

}
