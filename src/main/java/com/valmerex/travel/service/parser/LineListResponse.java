/*
 * Turns the reply's "items" array into a list of TravelInfo summaries, with id, title, subtitle
 * and cover image for each entry. Paging state comes from SinceIdResponse, which records "sinceid"
 * in onParsed, so a caller reads getLines and getSinceId from the same instance.
 */
package com.valmerex.travel.service.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valmerex.travel.model.TravelInfo;
import com.ixvibex.mob.service.ServiceException;

public class LineListResponse extends SinceIdResponse {
    /**
     * Remains null, not empty, when "items" is absent or holds zero entries.
     */
    private List<TravelInfo> lines;

    public List<TravelInfo> getLines() {
        return lines;
    }

    @Override
    protected void parseBody(JSONObject json) throws JSONException {
        JSONArray items = json.optJSONArray("items");

        if (items != null && items.length() > 0) {
            lines = new ArrayList<TravelInfo>();

            JSONObject item;

            for (int i = 0; i < items.length(); i++) {
                // Each element must be a JSON object: getJSONObject throws JSONException for
                // anything else, and that aborts the whole list.
                item = items.getJSONObject(i);

                TravelInfo LineInfo = new TravelInfo();
                // Fields use optString, so a missing key leaves an empty string in that TravelInfo
                // rather than failing.
                LineInfo.setTravelId(item.optString("lineid"));
                LineInfo.setTitle(item.optString("title"));
                LineInfo.setSubTitle(item.optString("subtitle"));
                LineInfo.setImageUrl(item.optString("cover"));

                lines.add(LineInfo);
            }
        }
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Only 10200 is accepted. Any other code becomes a ServiceException built from "ret"
            // and "status".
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
