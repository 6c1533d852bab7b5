/*
 * Builds a travel detail from a reply. checkResult requires a "ret" of 10200 and otherwise throws
 * a ServiceException with that code and the "status" text. parseBody fills a MyTravelDetail from
 * top-level fields and delegates the nested driving status to TravelJsonParser.parseCarRelation
 * and the schedules to TravelJsonParser.parseDayPlanItems.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.util.TravelJsonParser;

public class TravelQuery extends JsonMobService {

	private MyTravelDetail travel;

	public MyTravelDetail getTravel() {
		return travel;
	}

	@Override
	protected void parseBody(JSONObject json) throws JSONException {
		// A new detail is created on each parse before any key is checked, so getTravel is
		// non-null once parseBody has run, even if every key is missing.
		travel = new MyTravelDetail();
		travel.setTravelId(json.optString("travelid"));
		travel.setTravelName(json.optString("travelname"));
		// Only the exact lowercase string "yes" counts as true; "Yes", "true" or an absent key all
		// give false.
		travel.setHasDesignatedDriving("yes".equals(json
				.optString("hasdesignateddriving")) ? true : false);
		
		JSONObject designatedObj = (JSONObject) json
				.optJSONObject("designateddrivingservicestatus");
		// Without this object the driving status stays unset rather than failing the parse.
		if (designatedObj != null) {
			travel.setDesignatedDrivingStatus(TravelJsonParser
					.parseCarRelation(designatedObj));
		}
		
		JSONArray schedulesArray = json
				.optJSONArray("schedules");
		// An absent "schedules" array leaves the schedule list unset, while an empty array is
		// still handed to the parser.
		if (schedulesArray != null) {
			travel.setScheduleList(TravelJsonParser
					.parseDayPlanItems(schedulesArray));
		}
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int result = json.getInt("ret");
			if (result != 10200) {
				ServiceException ex = new ServiceException();
				ex.setExCode(result);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			// Checked exceptions leave unchanged through rethrow.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
