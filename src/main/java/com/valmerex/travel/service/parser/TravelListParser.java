/*
 * Parses a list of trips from the "items" array of a JSON response, once checkResult has turned
 * any "ret" other than 10200 into a ServiceException. Each element becomes a MyTravelInfo under
 * the same field rules as TravelDetailParser, and the trips are collected in order and returned by
 * getTravels.
 */
package com.valmerex.travel.service.parser;

import java.util.ArrayList;
import java.util.List;

import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.mob.service.ServiceException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelListParser extends SinceIdResponse {

	@Override
	protected void checkResult(JSONObject jsonObject) {
		try {
			int status = jsonObject.getInt("ret");
			if (status != 10200) {
				ServiceException ex = new ServiceException();
				ex.setExCode(status);
				ex.setExMessage(jsonObject.getString("status"));

				throw ex;
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private List<MyTravelInfo> travels;

	public List<MyTravelInfo> getTravels() {
		return travels;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray jsons = jsonObject.optJSONArray("items");
		// travels stays null rather than empty when "items" is missing or has no elements.
		if (jsons != null && jsons.length() > 0) {
			travels = new ArrayList<>();
			for (int i = 0; i < jsons.length(); i++) {
				// Each element must be an object; anything else makes getJSONObject throw and
				// aborts the whole list.
				JSONObject jobject = jsons.getJSONObject(i);
				MyTravelInfo mti = new MyTravelInfo();
				mti.setTravelId(jobject.optString("travelid"));
				mti.setTravelName(jobject.optString("travelname"));
				String time = jobject.optString("startdate");
				// 时间转换：
				mti.setStartDate(FormatUtil.parseDate(time));
				// "cost" is required: a missing value throws JSONException, and a non-numeric one
				// throws NumberFormatException.
				mti.setTravelCost(Double
						.valueOf(jobject.getString("cost"))
						.floatValue());
				mti.setStatus(jobject.getInt("status"));
				mti.setPersonNum(jobject.optInt("peoplenumber"));
				JSONObject schedulejson = jobject.optJSONObject("scheduleday");
				if( schedulejson != null ){
					mti.setScheduleDay(TravelJsonParser.parseDayNight(schedulejson));
				}
				// If a later element throws, travels still holds the trips parsed before it.
				travels.add(mti);
			}
		}
	}

	// rethrows the original exception unchanged, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
