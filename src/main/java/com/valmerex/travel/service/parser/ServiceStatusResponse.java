/*
 * Reads the "servicestatus" object and picks a TravelJsonParser routine by its "type" string, and
 * each of those routines yields a LocationSession. getServiceStatus returns the result.
 * checkResult accepts a "ret" of 10200 only.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.valmerex.travel.model.LocationSession;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class ServiceStatusResponse extends JsonMobService {
    /**
     * Null when "servicestatus" is absent or its type matches none of the four handled names.
     */
    private LocationSession serviceStatus;

    public LocationSession getServiceStatus() {
        return serviceStatus;
    }

    @Override
    protected void parseBody(JSONObject json) {
        JSONObject object = json.optJSONObject("servicestatus");

        if (object != null) {
            // A missing "type" gives "", which matches no branch and leaves the field null.
            String type = object.optString("type");

            // The comparisons are exact and case-sensitive: "car" goes to parseCarRelation, but
            // "Car" falls through every branch.
            if ("car".equals(type)) {
                serviceStatus = TravelJsonParser.parseCarRelation(object);
            } else if ("location".equals(type)) {
                serviceStatus = TravelJsonParser.parseLocationRelation(object);
            } else if ("callback".equals(type)) {
                serviceStatus = TravelJsonParser.parseCallbackRelation(object);
            } else if ("other".equals(type)) {
                // No else branch follows, so an unrecognised type is silently ignored rather than
                // rejected.
                serviceStatus = TravelJsonParser.parseOtherRelation(object);
            }
        }
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Only 10200 is accepted. Other codes become a ServiceException with the reply's
            // "status" message.
            if (ret != 10200) {
                ServiceException exception = new ServiceException();
                exception.setExCode(ret);
                exception.setExMessage(json.getString("status"));
                throw exception;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
