/*
 * Reads a login reply. checkResult lets only a "ret" of 10100 pass and otherwise throws a
 * ServiceException with that code and the "status" text. parseBody copies the user id and token
 * from the "logininformation" object into a UserSafeInfo for getLoginInfo.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.UserSafeInfo;

public class LoginQuery extends JsonMobService {
	
	/**
	 * Null when the reply lacks a "logininformation" object.
	 */
	private UserSafeInfo loginInfo;

	public UserSafeInfo getLoginInfo() {
		return loginInfo;
	}

	@Override
	protected void parseBody(JSONObject json) {
		JSONObject informationObj = (JSONObject) json
				.optJSONObject("logininformation");
		if (informationObj != null) {
			loginInfo = new UserSafeInfo();
			loginInfo.setUserId(informationObj.optString("userid"));
			// A missing "userid" or "token" becomes "" rather than null, since optString supplies
			// an empty default.
			loginInfo.setToken(informationObj.optString("token"));
		}
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int code = json.getInt("ret");
			if (code != 10100) {
				ServiceException ex = new ServiceException();
				ex.setExCode(code);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			// A missing "ret" or "status" comes out as the JSONException itself.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
