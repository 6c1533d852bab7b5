/*
 * Turns a non-empty "items" array into a list of PartnerInfo through
 * TravelJsonParser.parseTravelers, and exposes the list through getPartners. checkResult accepts a
 * "ret" of 10200 only.
 */
package com.valmerex.travel.service.parser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class ProductListResponse extends JsonMobService {
    /**
     * Filled only by parseBody; callers should check it for null before iterating.
     */
    private List<PartnerInfo> partners;

    public List<PartnerInfo> getPartners() {
        return partners;
    }

    @Override
    protected void parseBody(JSONObject json) {
        JSONArray items = json.optJSONArray("items");

        // A missing or empty "items" array leaves partners null, not an empty list.
        if (items != null && items.length() > 0) {
            // The whole array goes to the helper at once, so any per-element handling lives in
            // TravelJsonParser.
            partners = TravelJsonParser.parseTravelers(items);
        }
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Any other code becomes a ServiceException carrying "ret" and the reply's "status"
            // text.
            if (ret != 10200) {
                ServiceException exception = new ServiceException();
                exception.setExCode(ret);
                exception.setExMessage(json.getString("status"));
                throw exception;
            }
        } catch (Throwable e) {
            // This catch also receives the ServiceException above and any JSONException from
            // missing keys, and rethrows each unchanged.
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
