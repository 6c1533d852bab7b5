/*
 * Reads a session id reply. checkResult accepts only a "ret" of 10603 and otherwise throws a
 * ServiceException with that code and the "status" text. parseBody stores the top-level
 * "sessionid" string for getSessionId.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class SessionQuery extends JsonMobService {

	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	@Override
	protected void parseBody(JSONObject json) {
		// optString yields "" when "sessionid" is absent, so the field is non-null after parsing
		// even without an id.
		sessionId = json.optString("sessionid");
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int result = json.getInt("ret");
			if (result != 10603) {
				ServiceException ex = new ServiceException();
				ex.setExCode(result);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			// Checked exceptions pass through rethrow unchanged.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
