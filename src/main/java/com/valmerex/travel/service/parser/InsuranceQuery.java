/*
 * Reads a single insurance product reply. checkResult accepts only a "ret" of 10200, and for any
 * other code throws a ServiceException with that code and the "status" text. parseBody hands the
 * "insurance" object to TravelJsonParser.parseProduct and keeps the result for getInsurance.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.util.TravelJsonParser;

public class InsuranceQuery extends JsonMobService {

	private InsuranceInfo insurance;

	public InsuranceInfo getInsurance() {
		return insurance;
	}

	@Override
	protected void parseBody(JSONObject json) throws JSONException {
		// getJSONObject throws JSONException when "insurance" is missing, so an absent product
		// fails the parse instead of leaving the field null.
		insurance = TravelJsonParser.parseProduct(
				(JSONObject) json.getJSONObject("insurance"));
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
			// A JSONException from a missing "ret" or "status" comes out unchanged but undeclared.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
