/*
 * Turns a session list reply into LocationItem objects. checkResult requires a "ret" of 10600 and
 * otherwise throws a ServiceException with that code and the "status" text. parseBody walks the
 * "sessioninformation" array, copying name, mobile and type from each entry. When an entry has a
 * "gps" object, TravelJsonParser.parseGeoPoint adds its position.
 */
package com.valmerex.travel.service.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.LocationItem;
import com.valmerex.travel.util.TravelJsonParser;

public class SessionsQuery extends JsonMobService {

	/**
	 * Null, not an empty list, when "sessioninformation" is absent or empty.
	 */
	private List<LocationItem> sessions;

	public List<LocationItem> getSessions() {
		return sessions;
	}

	@Override
	protected void parseBody(JSONObject json) throws JSONException {
		JSONArray itemsArray = json.optJSONArray("sessioninformation");
		if (itemsArray != null && itemsArray.length() > 0) {
			sessions = new ArrayList<LocationItem>();
			for (int i = 0; i < itemsArray.length(); i++) {
				// A non-object element makes getJSONObject throw JSONException, leaving only the
				// earlier sessions in the list.
				JSONObject itemObj = itemsArray.getJSONObject(i);
				LocationItem sessionItem = new LocationItem();
				sessionItem.setName(itemObj.optString("name"));
				sessionItem.setMobile(itemObj.optString("mobile"));
				// optInt gives 0 when "type" is missing or not numeric.
				sessionItem.setUserType(itemObj.optInt("type"));
				JSONObject gpsObj = itemObj.optJSONObject("gps");
				// An entry without a "gps" object is still added, with its gps info left unset.
				if (gpsObj != null) {
					sessionItem.setGpsInfo(TravelJsonParser.parseGeoPoint(gpsObj));
				}
				sessions.add(sessionItem);
			}
		}
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int result = json.getInt("ret");
			if (result != 10600) {
				ServiceException ex = new ServiceException();
				ex.setExCode(result);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			// A missing "ret" or "status" surfaces as the JSONException itself, thrown unchecked.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
