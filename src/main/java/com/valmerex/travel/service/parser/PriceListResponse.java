/*
 * Produces a list of PriceDesc entries by handing the whole reply to
 * TravelJsonParser.parseLineSchedules, and exposes it through getPrices. checkResult accepts a
 * "ret" of 10200 only.
 */
package com.valmerex.travel.service.parser;

import java.util.List;

import org.json.JSONObject;

import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class PriceListResponse extends JsonMobService {
    private List<PriceDesc> prices;

    public List<PriceDesc> getPrices() {
        return prices;
    }

    @Override
    protected void parseBody(JSONObject json) {
        // The full reply object is passed, not a nested key, so the parser itself decides where
        // the schedule data sits.
        prices = TravelJsonParser.parseLineSchedules(json);
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Any code other than 10200 becomes a ServiceException with that code and the reply's
            // "status" text.
            if (ret != 10200) {
                ServiceException exception = new ServiceException();
                exception.setExCode(ret);
                exception.setExMessage(json.getString("status"));
                throw exception;
            }
        } catch (Throwable e) {
            // This catch also receives the ServiceException above and any missing-key
            // JSONException, and rethrows each unchanged.
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
