/*
 * Builds one LineTravelDetail from the reply's "line" object and exposes it through getLine. Plain
 * fields are copied with opt* lookups, so absent keys give empty strings or zero rather than
 * errors. Nested parts such as schedule days, prices, services, day plans, hotels, child age
 * ranges and car options are handed to TravelJsonParser, and each is set only when its key is
 * present. checkResult accepts a "ret" of 10200 only.
 */
package com.valmerex.travel.service.parser;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valmerex.travel.model.AgeRange;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.model.RouteList;
import com.valmerex.travel.model.ScheduleDay;
import com.valmerex.travel.model.ScoreInfo;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.model.TravelServer;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class LineDetailResponse extends JsonMobService {
    /**
     * Stays null when the reply has no "line" object, so callers of getLine must handle null.
     */
    private LineTravelDetail line;

    public LineTravelDetail getLine() {
        return line;
    }

    @Override
    protected void parseBody(JSONObject json) throws JSONException {
        JSONObject item = json.optJSONObject("line");

        if (item != null) {
            line = new LineTravelDetail();
            line.setLineId(item.optString("lineid"));
            line.setLineName(item.optString("linename"));
            line.setDescription(item.optString("description"));
            line.setDetailUrl(item.optString("url"));
            line.setCover(item.optString("cover"));
            line.setFavorState(item.optInt("isinfavorite"));
            line.setCostDescription(item.optString("costdescription"));
            line.setReservation(item.optString("reservation"));

            // Covers are appended to the list the detail object already holds instead of replacing
            // it, and a missing or empty array adds nothing.
            JSONArray covers = item.optJSONArray("covers");
            if (covers != null && covers.length() > 0) {
                for (int i = 0; i < covers.length(); i++) {
                    line.getCoverList().add(covers.getString(i));
                }
            }

            // The deposit arrives as text. If TextUtil.isEmpty reports it empty, the setter is
            // skipped. If it is not, "150.5" becomes 150.5f, while a non-numeric string makes
            // Float.valueOf throw NumberFormatException out of parseBody.
            String carDeposit = item.optString("cardeposit");
            if (!TextUtil.isEmpty(carDeposit)) {
                line.setCarDeposit(Float.valueOf(carDeposit));
            }

            // Handled the same way as the deposit: "2" sets a maximum of 2, and a non-integer
            // string throws NumberFormatException from Integer.valueOf.
            String maxChildCount = item.optString("maxchildcount");
            if (!TextUtil.isEmpty(maxChildCount)) {
                line.setMaxChildCount(Integer.valueOf(maxChildCount));
            }

            JSONObject dayAndNight = item.optJSONObject("scheduleday");
            if (dayAndNight != null) {
                ScheduleDay day = TravelJsonParser.parseDayNight(dayAndNight);
                line.setScheduleDay(day);
            }

            // The start time comes from the parsed price's date when "prices" exists. Otherwise it
            // falls back to today's date, so setStartTime is called in both cases.
            JSONObject price = item.optJSONObject("prices");
            if (price != null) {
                PriceDesc desc = TravelJsonParser.parseLinePrice(price);
                line.setStartTime(FormatUtil.formatDate(desc.getDate()));
                line.setPriceDesc(desc);
            } else {
                line.setStartTime(FormatUtil.formatDate(Calendar.getInstance().getTime()));
            }

            // The pickup service list uses the same services parser as point details, only under a
            // different key.
            JSONArray scenic = item.optJSONArray("pickupservicelist");
            if (scenic != null) {
                List<TravelServer> serverList = TravelJsonParser.parseServices(scenic);
                line.setServerList(serverList);
            }

            JSONArray routeList = item.optJSONArray("schedules");
            if (routeList != null) {
                List<RouteList> list = TravelJsonParser.parseDayPlans(routeList);
                line.setScheduleList(list);
            }

            JSONArray hotels = item.optJSONArray("hotels");
            if (hotels != null) {
                // Hotels are parsed as scenic points, so they share the TravelPoint model with
                // nearby points.
                List<TravelPoint> points = TravelJsonParser.parseScenicPoints(hotels);
                line.setHotelList(points);
            }

            // Child free ranges and car prices arrive as objects, not arrays, and are turned into
            // lists by their TravelJsonParser helpers.
            JSONObject freeFlagList = item.optJSONObject("childfreeflaglist");
            if (freeFlagList != null) {
                List<AgeRange> ageList = TravelJsonParser.parseChildFreeRanges(freeFlagList);
                line.setChildFreeList(ageList);
            }

            JSONObject carList = item.optJSONObject("carpricelist");
            if (carList != null) {
                List<ScoreInfo> infoList = TravelJsonParser.parseCarOptions(carList);
                line.setCarList(infoList);
            }
        }
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            if (ret != 10200) {
                ServiceException exception = new ServiceException();
                exception.setExCode(ret);
                exception.setExMessage(json.getString("status"));
                throw exception;
            }
        } catch (Throwable e) {
            // This catch receives the ServiceException thrown above as well as JSON lookup
            // failures, and rethrows each unchanged.
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
