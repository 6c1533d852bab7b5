/*
 * Reads an order confirmation reply. checkResult accepts only a "ret" of 10300 and otherwise
 * throws a ServiceException carrying that code and the "status" text. parseBody turns the
 * "confirminformation" object into a ConfirmOrderResult, which getConfirmation returns.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.ConfirmOrderResult;

public class ConfirmQuery extends JsonMobService {

	/**
	 * Stays null when the reply has no "confirminformation" object.
	 */
	private ConfirmOrderResult confirmation;

	public ConfirmOrderResult getConfirmation() {
		return confirmation;
	}

	@Override
	protected void parseBody(JSONObject json) {
		JSONObject confirmObj = (JSONObject) json
				.optJSONObject("confirminformation");
		if (confirmObj != null) {
			confirmation = new ConfirmOrderResult();
			confirmation.setOrderId(confirmObj.optString("orderid"));
			// The amount arrives as a string. If the key is absent, optString gives "" and
			// Float.valueOf throws NumberFormatException.
			confirmation.setAmount(Float.valueOf(confirmObj
					.optString("amount")).floatValue());
		}
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int result = json.getInt("ret");
			if (result != 10300) {
				ServiceException ex = new ServiceException();
				ex.setExCode(result);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			// The ServiceException thrown above, and any JSONException from a missing "ret" or
			// "status", pass through rethrow unchanged, so callers see the original type.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to the inferred T is unchecked, so a checked exception can leave methods that
		// declare none; the RuntimeException return type lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
