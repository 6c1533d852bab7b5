/*
 * Parses a single trip from the "item" object of a JSON response, once checkResult has turned any
 * "ret" other than 10200 into a ServiceException. getTravel returns the result, or null when
 * "item" is absent.
 */
package com.valmerex.travel.service.parser;

import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelDetailParser extends JsonMobService {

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

	private MyTravelInfo travel;

	public MyTravelInfo getTravel() {
		return travel;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONObject item = jsonObject.optJSONObject("item");
		if (null != item) {
			MyTravelInfo mti = new MyTravelInfo();
			mti.setTravelId(item.optString("travelid"));
			mti.setTravelName(item.optString("travelname"));
			String time = item.optString("startdate");
			// 时间转换：
			mti.setStartDate(FormatUtil.parseDate(time));
			// Unlike the optional fields, "cost" and "status" use getString and getInt, which
			// throw JSONException when the key is missing; "cost" is parsed as a Double and then
			// narrowed to float.
			mti.setTravelCost(Double.valueOf(item.getString("cost")).floatValue());
			mti.setStatus(item.getInt("status"));
			mti.setPersonNum(item.optInt("peoplenumber"));
			JSONObject schedulejson = item.optJSONObject("scheduleday");
			if( schedulejson != null ){
				mti.setScheduleDay(TravelJsonParser.parseDayNight(schedulejson));
			}
			// travel is assigned only after every field has parsed, so a throw above leaves it
			// unchanged.
			travel = mti;
		}
	}

	// rethrows the original exception unchanged, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
