/*
 * Reads a partner id reply. checkResult accepts only a "ret" of 10250 and otherwise throws a
 * ServiceException with that code and the "status" text. parseBody stores the top-level
 * "partnerid" string for getPartnerId.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class PartnerIdQuery extends JsonMobService {

	private String partnerId;

	public String getPartnerId() {
		return partnerId;
	}

	@Override
	protected void parseBody(JSONObject json) {
		// optString yields "" when "partnerid" is absent, so a non-null value does not prove the
		// key was present.
		partnerId = json.optString("partnerid");
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int result = json.getInt("ret");
			if (result != 10250) {
				ServiceException ex = new ServiceException();
				ex.setExCode(result);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			// A missing "ret" or "status" surfaces as the JSONException itself.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
