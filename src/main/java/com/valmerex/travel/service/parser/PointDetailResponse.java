/*
 * Builds one TravelPoint from the reply's "point" object and exposes it through getPoint. Scalar
 * fields are copied with opt* lookups. Images are appended to the point's existing list. Services,
 * address and nearby points are parsed by TravelJsonParser and set only when their keys exist.
 * checkResult accepts a "ret" of 10200 only.
 */
package com.valmerex.travel.service.parser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.model.TravelServer;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class PointDetailResponse extends JsonMobService {
    /**
     * Null when the reply lacks a "point" object.
     */
    private TravelPoint point;

    public TravelPoint getPoint() {
        return point;
    }

    @Override
    protected void parseBody(JSONObject json) throws JSONException {
        JSONObject item = json.optJSONObject("point");

        if (item != null) {
            point = new TravelPoint();

            point.setPointId(item.optString("pointid"));
            point.setPointName(item.optString("name"));
            point.setDescription(item.optString("description"));
            point.setCover(item.optString("cover"));
            point.setTransportation(item.optString("transportation"));
            // optDouble yields NaN when "impression" is absent or not numeric, and the float cast
            // keeps it NaN, so callers comparing this value should expect NaN.
            point.setImpression((float) item.optDouble("impression"));
            point.setTips(item.optString("tips"));
            point.setOpenTime(item.optString("opentime"));
            // The point's "type" value is stored as its sub name.
            point.setSubName(item.optString("type"));

            // Image URLs are appended to the list TravelPoint already holds, and an absent or
            // empty array adds nothing.
            JSONArray covers = item.optJSONArray("covers");
            if (covers != null && covers.length() > 0) {
                for (int i = 0; i < covers.length(); i++) {
                    point.getImageList().add(covers.getString(i));
                }
            }

            JSONArray services = item.optJSONArray("services");
            if (services != null) {
                List<TravelServer> serverList = TravelJsonParser.parseServices(services);
                point.setServerList(serverList);
            }

            JSONObject addressInfo = item.optJSONObject("address");
            if (addressInfo != null) {
                point.setAddressInfo(TravelJsonParser.parseAddress(addressInfo));
            }

            // Nearby points reuse the scenic point parser, so each one is another TravelPoint.
            JSONArray nearBy = item.optJSONArray("nearbypoints");
            if (nearBy != null) {
                List<TravelPoint> pointList = TravelJsonParser.parseScenicPoints(nearBy);
                point.setNearPointList(pointList);
            }
        }
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Only 10200 is accepted. Other codes become a ServiceException carrying "ret" and
            // "status".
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
