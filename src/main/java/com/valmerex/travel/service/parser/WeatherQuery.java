/*
 * Reads a weather reply. checkResult accepts only a "ret" of 10200 and otherwise throws a
 * ServiceException with that code and the "status" text. parseBody copies the "weather" object
 * into a WeatherInfo for getWeather.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.WeatherInfo;

public class WeatherQuery extends JsonMobService {

	/**
	 * Null when the reply lacks a "weather" object.
	 */
	private WeatherInfo weather;
	
	public WeatherInfo getWeather() {
		return weather;
	}

	@Override
	protected void parseBody(JSONObject json) {
		JSONObject informationObj = (JSONObject) json
				.optJSONObject("weather");
		if (informationObj != null) {
			weather = new WeatherInfo();
			weather.setCityName(informationObj.optString("city"));
			// Temperatures are kept as strings and not parsed, so a non-numeric value cannot fail
			// the parse.
			weather.setLowTemp(informationObj.optString("lowtemp"));
			weather.setHighTemp(informationObj.optString("hightemp"));
			// This "status" belongs to the nested weather object and is separate from the
			// top-level "status" that checkResult puts into the exception message.
			weather.setStatus(informationObj.optString("status"));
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
