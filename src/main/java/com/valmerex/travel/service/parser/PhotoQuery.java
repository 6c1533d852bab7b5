/*
 * Reads a photo reply. checkResult accepts only a "ret" of 10200, otherwise throwing a
 * ServiceException with that code and the "status" text, and parseBody keeps the top-level "photo"
 * string for getPhoto.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class PhotoQuery extends JsonMobService {

	private String photo;
	
	public String getPhoto() {
		return photo;
	}
	
	@Override
	protected void parseBody(JSONObject json) {
		// An absent "photo" key gives "" rather than null.
		photo = json.optString("photo");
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
