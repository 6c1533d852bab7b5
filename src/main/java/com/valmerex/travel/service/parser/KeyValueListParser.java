/*
 * Turns a JSON response into a list of string maps. checkResult rejects any "ret" other than 10200
 * with a ServiceException. parseBody then reads "items" as an array of arrays of {k, v} pairs,
 * builds one map per inner array, and exposes the list through getRows.
 */
package com.valmerex.travel.service.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyValueListParser extends JsonMobService {

	
	@Override
	protected void checkResult(JSONObject jsonObject) {
		// Any Throwable caught here leaves through rethrow unchanged, including the
		// ServiceException built below and a JSONException for a missing "ret" or "status".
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

	private List<HashMap<String, String>> rows;

	public List<HashMap<String, String>> getRows() {
		return rows;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray jsons = jsonObject.optJSONArray("items");
		// rows stays null, not empty, when "items" is missing, is not an array, or has no
		// elements.
		if (jsons != null && jsons.length() > 0) {
			rows = new ArrayList<>();
			for (int i = 0; i < jsons.length(); i++) {
				JSONArray jobject = jsons.getJSONArray(i);
				HashMap<String,String> map = new HashMap<>();
				for( int j = 0; j < jobject.length(); j++){
					JSONObject row = jobject.getJSONObject(j);
					// A missing key or value becomes an empty string, and a repeated key keeps its
					// last value.
					map.put(row.optString("k"), row.optString("v"));
				}
				// An inner array with no pairs produces no row.
				if( map.size() > 0 ){
					rows.add(map);
				}
				
			}
		}
	}

	// rethrows the original exception unchanged, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
