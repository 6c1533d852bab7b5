/*
 * Turns an insurance list reply into InsuranceInfo objects. checkResult requires a "ret" of 10200
 * and otherwise throws a ServiceException holding that code and the "status" text. parseBody walks
 * the "items" array and converts each element with TravelJsonParser.parseProduct.
 */
package com.valmerex.travel.service.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.util.TravelJsonParser;

public class InsurancesQuery extends JsonMobService {

	/**
	 * Null, not an empty list, when "items" is absent or has no elements.
	 */
	private List<InsuranceInfo> insurances;

	public List<InsuranceInfo> getInsurances() {
		return insurances;
	}

	@Override
	protected void parseBody(JSONObject json) throws JSONException {
		JSONArray itemsArray = json.optJSONArray("items");
		if (itemsArray != null && itemsArray.length() > 0) {
			// The list is assigned before the loop, so if a later element fails, the entries
			// parsed so far stay in it.
			insurances = new ArrayList<InsuranceInfo>();
			for (int i = 0; i < itemsArray.length(); i++) {
				// getJSONObject throws JSONException if an element is not an object, and the loop
				// stops there.
				JSONObject itemObj = itemsArray.getJSONObject(i);
				InsuranceInfo insurance = TravelJsonParser.parseProduct(itemObj);
				insurances.add(insurance);
			}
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
			// Checked exceptions leave unchanged through rethrow even though the method declares
			// none.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
