/*
 * When a weather task succeeds, attaches the returned weather info to the travel point that was
 * passed in the holder's extra.
 */
package com.valmerex.travel.tracker;

import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.WeatherInfo;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.task.TaskHolder;

public class WeatherTracker extends TravelTracker {

	public WeatherTracker(ABaseApplication application, TaskCallback postback) {
		super(application, postback);
	}

	@Override
	public String getName() {
		return "WeatherTracker";
	}

	@Override
	public void onTaskSuccess(TaskHolder taskHolder) {
		MyTravelPoint myTravelPoint = (MyTravelPoint) taskHolder.getExtra();
		WeatherInfo weatherInfo = (WeatherInfo) taskHolder.getTag();
		// Both the point and the weather info must be non-null; otherwise the point keeps its
		// earlier weather.
		if (myTravelPoint != null && weatherInfo != null) {
			myTravelPoint.setWeatherInfo(weatherInfo);
		}
	}
}
