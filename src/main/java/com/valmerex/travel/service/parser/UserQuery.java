/*
 * Reads a user profile reply. checkResult accepts only a "ret" of 10120 and otherwise throws a
 * ServiceException with that code and the "status" text. parseBody copies the fields of the "user"
 * object into a UserInfo for getUser.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.UserInfo;

public class UserQuery extends JsonMobService {

	/**
	 * Null when the reply has no "user" object.
	 */
	private UserInfo user;

	public UserInfo getUser() {
		return user;
	}

	@Override
	protected void parseBody(JSONObject json) {
		JSONObject userInfoObj = (JSONObject) json.optJSONObject("user");
		if (userInfoObj != null) {
			user = new UserInfo();
			// All string fields use optString, so a missing key gives "" rather than null.
			user.setNiceName(userInfoObj.optString("nick"));
			user.setPersonName(userInfoObj.optString("name"));
			// "sex" holds an integer string. When it is absent it is "", and sex is left
			// unset.
			String sex = userInfoObj.optString("sex");
			if (sex.length() > 0) {
				// Integer.valueOf throws NumberFormatException for a non-empty, non-numeric value
				// such as "x", and the exception leaves parseBody before the later fields are set.
				user.setSex(Integer.valueOf(sex).intValue());
			}
			user.setEmail(userInfoObj.optString("email"));
			// The "mobile" key fills the phone field and "address" fills the address field.
			user.setPhone(userInfoObj.optString("mobile"));
			user.setAddr(userInfoObj.optString("address"));
			user.setBirthday(userInfoObj.optString("birthday"));
		}
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int code = json.getInt("ret");
			if (code != 10120) {
				ServiceException ex = new ServiceException();
				ex.setExCode(code);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			// A missing "ret" or "status" comes out as the JSONException itself, thrown unchecked.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
