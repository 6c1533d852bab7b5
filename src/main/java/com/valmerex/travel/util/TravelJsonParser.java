/*
 * Turns server JSON into the travel model objects, using only static methods and no shared state.
 * Most fields are read with opt accessors, so a missing key yields an empty string, zero or NaN
 * rather than an error; the get accessors used in a few places throw JSONException instead. Day
 * plans nest: parseDayPlans hands points to parsePointDetails, and parseDayPlanItems hands them to
 * parseVirtualPoints. Both reach parseServices, parseAddress and the recursive parseScenicPoints,
 * and parseVirtualPoints also sends service statuses to parseRelations, which picks one of four
 * relation parsers by type. statusToName and statusFromName map between status codes 0 to 7 and
 * their names in both directions.
 */
package com.valmerex.travel.util;

import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.valmerex.travel.model.AddressInfo;
import com.valmerex.travel.model.AgeRange;
import com.valmerex.travel.model.CallbackServerStatus;
import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.DefaultTravelPoint;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.model.LocationServerStatus;
import com.valmerex.travel.model.LocationSession;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.OtherRelation;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.model.RouteList;
import com.valmerex.travel.model.ScheduleDay;
import com.valmerex.travel.model.ScoreInfo;
import com.valmerex.travel.model.TravelDay;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.model.TravelServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelJsonParser {

    /**
     * Missing day or night keys come back as 0 through optInt, so an empty object gives a schedule
     * of 0 days and 0 nights.
     */
    public static ScheduleDay parseDayNight(JSONObject dayNightObject) {

        ScheduleDay scheduleDay = new ScheduleDay();
        scheduleDay.setDay(dayNightObject.optInt("day"));
        scheduleDay.setNight(dayNightObject.optInt("night"));
        return scheduleDay;
    }

    // A tag may end in "|yes" to mark it as passed
    public static ScoreInfo parseTag(String tag) {

        // Empty input yields null rather than a ScoreInfo, so callers must check the result.
        if (!TextUtil.isEmpty(tag)) {
            ScoreInfo scoreInfo = null;
            boolean passed = false;
            String value = tag;
            int nLastTokenIndex = value.lastIndexOf("|");
            // The split needs a '|' past index 0, so "|yes" alone keeps the whole tag as the unit
            // and passed stays false. For example, "hotel|yes" splits at index 5 into unit "hotel"
            // and suffix "yes", so passed is true, while "hotel|no" gives unit "hotel" with passed
            // false.
            if (nLastTokenIndex > 0) {
                value = value.substring(0, nLastTokenIndex);
                passed = tag.substring(nLastTokenIndex + 1, tag.length()).equals("yes")
                        ? true : false;
            }

            scoreInfo = new ScoreInfo();
            // The label keeps the raw tag with its suffix, while the unit holds only the part
            // before the last '|'.
            scoreInfo.setLabel(tag);
            scoreInfo.setUnit(value);
            scoreInfo.setPassed(passed);
            return scoreInfo;
        } else {
            return null;
        }
    }

    public static String statusToName(int status) {

        // Codes outside 0 to 7 fall through to the name "-1"; statusFromName maps the same eight
        // names back to the same codes.
        String stateName = "-1";
        if (0 == status) {
            stateName = "nopay";
        } else if (1 == status) {
            stateName = "paid";
        } else if (2 == status) {
            stateName = "payconfirming";
        } else if (3 == status) {
            stateName = "closed";
        } else if (4 == status) {
            stateName = "refunding";
        } else if (5 == status) {
            stateName = "tourpreparing";
        } else if (6 == status) {
            stateName = "intour";
        } else if (7 == status) {
            stateName = "completed";
        }

        return stateName;
    }

    public static List<String> parseStringList(JSONArray jsonArray) {

        List<String> list = new ArrayList<String>();
        // Adds one string per array slot, in order, so the list length always equals the array
        // length.
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.optString(i));
        }

        return list;
    }

    public static int statusFromName(String strName) {

        // Unknown names give -1, and so does null, because each comparison calls equals on the
        // literal.
        int status = -1;
        if ("nopay".equals(strName)) {
            status = 0;
        } else if ("paid".equals(strName)) {
            status = 1;
        } else if ("payconfirming".equals(strName)) {
            status = 2;
        } else if ("closed".equals(strName)) {
            status = 3;
        } else if ("refunding".equals(strName)) {
            status = 4;
        } else if ("tourpreparing".equals(strName)) {
            status = 5;
        } else if ("intour".equals(strName)) {
            status = 6;
        } else if ("completed".equals(strName)) {
            status = 7;
        }

        return status;
    }

    public static GpsInfo parseGeoPoint(JSONObject geoObject) {

        GpsInfo gpsInfo = new GpsInfo();
        // optDouble returns NaN for a missing or non-numeric coordinate, and the checks below turn
        // that into 0 before narrowing to float. For example, {"x": 12.5} gives x 12.5 and y 0.
        double dx = geoObject.optDouble("x");
        double dy = geoObject.optDouble("y");
        gpsInfo.setGpsX((float) (Double.isNaN(dx) ? 0 : dx));
        gpsInfo.setGpsY((float) (Double.isNaN(dy) ? 0 : dy));
        return gpsInfo;
    }

    public static List<LocationSession> parseRelations(JSONArray jsonArray) {

        List<LocationSession> list = new ArrayList<LocationSession>();
        LocationSession relation = null;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped silently.
            if (null != obj) {
                // Resetting relation for each entry means an unknown type leaves it null and is
                // skipped, instead of re-adding the relation parsed on an earlier pass.
                relation = null;
                String relationType = obj.optString("type");
                if ("car".equals(relationType)) {
                    relation = parseCarRelation(obj);
                } else if ("location".equals(relationType)) {
                    relation = parseLocationRelation(obj);
                } else if ("callback".equals(relationType)) {
                    relation = parseCallbackRelation(obj);
                } else if ("other".equals(relationType)) {
                    relation = parseOtherRelation(obj);
                }
                if (null != relation) {
                    list.add(relation);
                }
            }
        }
        return list;
    }

    public static AddressInfo parseAddress(JSONObject addrObject) {

        AddressInfo addrInfo = new AddressInfo();
        addrInfo.setLocation(addrObject.optString("location"));
        // GPS is optional; without a gps object the address keeps only its location text.
        JSONObject geoObject = addrObject.optJSONObject("gps");
        if (null != geoObject) {
            addrInfo.setGpsInfo(parseGeoPoint(geoObject));
        }
        return addrInfo;
    }

    public static List<PartnerInfo> parseTravelers(JSONArray jsonArray) {

        List<PartnerInfo> list = new ArrayList<PartnerInfo>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            // Non-object entries are dropped, so the result can be shorter than the array.
            if (null != obj) {
                PartnerInfo partnerInfo = new PartnerInfo();
                partnerInfo.setPartnerId(obj.optString("partnerid"));
                partnerInfo.setName(obj.optString("name"));
                partnerInfo.setIdCardType(obj.optInt("idcardtype"));
                partnerInfo.setIdCardNumber(obj.optString("idcardnumber"));
                partnerInfo.setMobile(obj.optString("mobile"));
                partnerInfo.setBirthday(FormatUtil.parseDate(obj.optString("birthday")));
                partnerInfo.setSex(obj.optInt("sex"));
                partnerInfo.setEmail(obj.optString("email"));

                list.add(partnerInfo);
            }
        }

        return list;
    }

    public static InsuranceInfo parseProduct(JSONObject obj) {

        InsuranceInfo insuranceInfo = new InsuranceInfo();
        insuranceInfo.setInsuranceId(obj.optString("id"));
        insuranceInfo.setName(obj.optString("name"));
        // The price must be a number or a numeric string, because Float.valueOf throws
        // NumberFormatException on anything else.
        insuranceInfo.setPrice(Float.valueOf(obj.optString("price")));
        return insuranceInfo;
    }

    public static List<TravelServer> parseServices(JSONArray jsonArray) {

        List<TravelServer> list = new ArrayList<TravelServer>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (null != obj) {
                TravelServer travelServer = new TravelServer();
                travelServer.setServerId(obj.optString("serviceid"));
                travelServer.setContent(obj.optString("servicecontent"));
                // Only the "car" service type writes a type code (0); other service types leave
                // the type untouched.
                if ("car".equals(obj.optString("servicetype"))) {
                    travelServer.setType(0);
                }

                list.add(travelServer);
            }
        }

        return list;
    }

    public static PriceDesc parseLinePrice(JSONObject jsonObject) {

        PriceDesc priceDesc = new PriceDesc();
        priceDesc.setLineId(jsonObject.optString("lineid"));
        priceDesc.setDate(FormatUtil.parseDate(jsonObject.optString("date")));
        // Each price field is read as a string and parsed with Float.valueOf, so every one of
        // these price keys must hold a number. Only childfreeflag falls back to 0 when it is
        // absent.
        priceDesc.setAdultPrice(Float.valueOf(jsonObject.optString("adultprice")));
        priceDesc.setChildPrice(Float.valueOf(jsonObject.optString("childprice")));
        priceDesc.setRoomDiffPrice(Float.valueOf(jsonObject.optString("roomdiffprice")));
        priceDesc.setChildFreeFlag(jsonObject.optInt("childfreeflag"));
        priceDesc.setOriginalPrice(Float.valueOf(jsonObject.optString("originalprice")));
        priceDesc.setInnerPrice(Float.valueOf(jsonObject.optString("innerprice")));
        priceDesc.setVipPrice(Float.valueOf(jsonObject.optString("vipprice")));

        return priceDesc;
    }

    public static List<RouteList> parseDayPlans(JSONArray jsonArray) throws JSONException {

        List<RouteList> list = new ArrayList<RouteList>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (null != obj) {
                RouteList routeList = new RouteList();
                routeList.setDayId(obj.optString("dayid"));
                routeList.setName(obj.optString("name"));
                routeList.setDescription(obj.optString("description"));

                // Points under each day are parsed as DefaultTravelPoint; a day without a points
                // array is still added, with no point list set.
                JSONArray ja = obj.optJSONArray("points");
                if (null != ja) {
                    routeList.setPointList(parsePointDetails(ja));
                }
                list.add(routeList);
            }
        }

        return list;
    }

    public static List<TravelDay> parseDayPlanItems(JSONArray jsonArray) throws JSONException {

        List<TravelDay> list = new ArrayList<TravelDay>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Every entry must be an object, because getJSONObject throws JSONException otherwise,
            // which aborts the whole list.
            JSONObject obj = jsonArray.getJSONObject(i);
            if (null != obj) {
                TravelDay travelDay = new TravelDay();
                travelDay.setDayId(obj.optString("dayid"));
                travelDay.setName(obj.optString("name"));
                travelDay.setDescription(obj.optString("description"));

                JSONArray ja = obj.optJSONArray("points");
                if (null != ja) {
                    // Points here become MyTravelPoint through parseVirtualPoints, which also
                    // reads service statuses.
                    travelDay.setPointList(parseVirtualPoints(ja));
                }
                list.add(travelDay);
            }
        }

        return list;
    }

    public static List<PriceDesc> parseLineSchedules(JSONObject jsonObject) {

        List<PriceDesc> list = new ArrayList<PriceDesc>();
        // The single top-level lineid is copied into every dated entry.
        String lineId = jsonObject.optString("lineid");
        // The items array must be present and each of its entries must be an object, since both
        // are dereferenced without a null check.
        JSONArray jsonArray = jsonObject.optJSONArray("items");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            PriceDesc priceDesc = new PriceDesc();
            priceDesc.setLineId(lineId);
            priceDesc.setDate(FormatUtil.parseDate(item.optString("date")));
            priceDesc.setCount(item.optInt("count"));
            priceDesc.setRemaining(item.optInt("remaining"));
            // Prices are optional per date; when present, the same Float.valueOf rules as in
            // parseLinePrice apply, though inner and VIP prices are not read here.
            JSONObject priceObject = item.optJSONObject("prices");
            if (null != priceObject) {
                priceDesc.setAdultPrice(Float.valueOf(priceObject.optString("adultprice")));
                priceDesc.setChildPrice(Float.valueOf(priceObject.optString("childprice")));
                priceDesc.setRoomDiffPrice(Float.valueOf(priceObject.optString("roomdiffprice")));
                priceDesc.setChildFreeFlag(priceObject.optInt("childfreeflag"));
                priceDesc.setOriginalPrice(Float.valueOf(priceObject.optString("originalprice")));
            }

            list.add(priceDesc);
        }

        return list;
    }

    public static CarServerStatus parseCarRelation(JSONObject carRelation) {

        CarServerStatus car = new CarServerStatus();
        car.setRelationId(carRelation.optString("relationid"));
        car.setStartTime(FormatUtil.parseDateTime(carRelation.optString("starttime")));
        car.setStatus(carRelation.optInt("status"));
        // All four relation parsers set type 0 here, and each reads relationid, starttime and
        // status the same way before handling its own data block.
        car.setType(0);

        // Plate number, driver, mobile and GPS come from the optional data object; without it only
        // the common fields are set.
        JSONObject dataObject = carRelation.optJSONObject("data");
        if (null != dataObject) {
            car.setPlatenNumber(dataObject.optString("platenumber"));
            car.setDriver(dataObject.optString("driver"));
            car.setMobile(dataObject.optString("mobile"));

            JSONObject gpsObject = dataObject.optJSONObject("gps");
            if (null != gpsObject) {
                car.setGpsInfo(parseGeoPoint(gpsObject));
            }
        }

        return car;
    }

    public static List<TravelPoint> parseScenicPoints(JSONArray pointArray) throws JSONException {

        List<TravelPoint> list = new ArrayList<TravelPoint>();
        for (int i = 0; i < pointArray.length(); i++) {
            JSONObject obj = pointArray.optJSONObject(i);
            if (null != obj) {
                TravelPoint point = new TravelPoint();
                point.setPointId(obj.optString("pointid"));
                point.setPointName(obj.optString("name"));
                point.setDescription(obj.optString("description"));
                point.setCover(obj.optString("cover"));
                point.setTransportation(obj.optString("transportation"));
                // optDouble yields NaN when impression is missing, and unlike parseGeoPoint no 0
                // is substituted, so the point can carry NaN.
                point.setImpression((float) obj.optDouble("impression"));
                point.setTips(obj.optString("tips"));
                point.setOpenTime(obj.optString("opentime"));
                point.setSubName(obj.optString("type"));

                //travelPointList's covers
                JSONArray ja = obj.optJSONArray("covers");
                if (null != ja && ja.length() > 0) {
                    for (int ii = 0; ii < ja.length(); ii++) {
                        point.getImageList().add(ja.getString(ii));
                    }
                }

                //travelPointList's services
                ja = obj.optJSONArray("services");
                // Here an empty services array still replaces the server list, whereas
                // parsePointDetails sets it only when the array has entries.
                if (null != ja) {
                    point.setServerList(parseServices(ja));
                }

                //travelPointList's address
                JSONObject objectInner = obj.optJSONObject("address");
                if (null != objectInner) {
                    point.setAddressInfo(parseAddress(objectInner));
                }

                //travelPointList's nearbypoints
                ja = obj.optJSONArray("nearbypoints");
                // Nearby points recurse into this same method, so the nesting depth follows the
                // JSON, and each level builds plain TravelPoint objects.
                if (null != ja) {
                    point.setNearPointList(parseScenicPoints(ja));
                }

                list.add(point);
            }
        }

        return list;
    }

    public static LocationServerStatus parseLocationRelation(JSONObject locationRelation) {

        LocationServerStatus location = new LocationServerStatus();
        location.setRelationId(locationRelation.optString("relationid"));
        location.setStartTime(FormatUtil.parseDateTime(locationRelation.optString("starttime")));
        location.setStatus(locationRelation.optInt("status"));
        location.setType(0);

        JSONObject dataObject = locationRelation.optJSONObject("data");
        if (null != dataObject) {
            location.setDescription(dataObject.optString("description"));
            // Description, transportation and GPS come from the optional data object.
            location.setTransportation(dataObject.optString("transportation"));

            JSONObject gpsObject = dataObject.optJSONObject("gps");
            if (null != gpsObject) {
                location.setGpsInfo(parseGeoPoint(gpsObject));
            }
        }

        return location;
    }

    public static List<DefaultTravelPoint> parsePointDetails(JSONArray jsonArray) throws JSONException {

        List<DefaultTravelPoint> list = new ArrayList<DefaultTravelPoint>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (null != obj) {
                DefaultTravelPoint travelPoint = new DefaultTravelPoint();
                travelPoint.setPointId(obj.optString("pointid"));
                travelPoint.setPointName(obj.optString("name"));
                travelPoint.setDescription(obj.optString("description"));
                travelPoint.setCover(obj.optString("cover"));
                travelPoint.setTransportation(obj.optString("transportation"));
                travelPoint.setImpression((float) obj.optDouble("impression"));
                travelPoint.setTips(obj.optString("tips"));
                travelPoint.setOpenTime(obj.optString("opentime"));
                // Beyond the scenic-point fields, day-plan points also carry a hint and start and
                // end times parsed by FormatUtil.parseDateTime.
                travelPoint.setStartTime(FormatUtil.parseDateTime(obj.optString("starttime")));
                travelPoint.setEndTime(FormatUtil.parseDateTime(obj.optString("endtime")));
                travelPoint.setHint(obj.optString("hint"));
                travelPoint.setSubName(obj.optString("type"));

                //travelPointList's covers
                JSONArray ja = obj.optJSONArray("covers");
                if (null != ja && ja.length() > 0) {
                    for (int ii = 0; ii < ja.length(); ii++) {
                        travelPoint.getImageList().add(ja.getString(ii));
                    }
                }

                //travelPointList's services
                ja = obj.optJSONArray("services");
                // An empty services array is skipped, leaving the server list unset.
                if (null != ja && ja.length() > 0) {
                    travelPoint.setServerList(parseServices(ja));
                }

                //travelPointList's address
                JSONObject objectInner = obj.optJSONObject("address");
                if (null != objectInner) {
                    travelPoint.setAddressInfo(parseAddress(objectInner));
                }

                //travelPointList's nearbypoints
                ja = obj.optJSONArray("nearbypoints");
                if (null != ja) {
                    // Nearby points are parsed as plain TravelPoint through parseScenicPoints, not
                    // as DefaultTravelPoint.
                    travelPoint.setNearPointList(parseScenicPoints(ja));
                }

                list.add(travelPoint);
            }
        }

        return list;
    }

    public static CallbackServerStatus parseCallbackRelation(JSONObject callbackRelation) {

        CallbackServerStatus callbackServer = new CallbackServerStatus();
        callbackServer.setRelationId(callbackRelation.optString("relationid"));
        callbackServer.setStartTime(FormatUtil.parseDateTime(callbackRelation.optString("starttime")));
        callbackServer.setStatus(callbackRelation.optInt("status"));
        callbackServer.setType(0);

        JSONObject dataObject = callbackRelation.optJSONObject("data");
        if (null != dataObject) {
            // Callback relations carry only a description in data.
            callbackServer.setDescription(dataObject.optString("description"));
        }

        return callbackServer;
    }

    public static List<MyTravelPoint> parseVirtualPoints(JSONArray jsonArray) throws JSONException {

        List<MyTravelPoint> list = new ArrayList<MyTravelPoint>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (null != obj) {
                MyTravelPoint travelPoint = new MyTravelPoint();
                travelPoint.setPointId(obj.optString("pointid"));
                travelPoint.setPointName(obj.optString("name"));
                travelPoint.setDescription(obj.optString("description"));
                travelPoint.setCover(obj.optString("cover"));
                travelPoint.setTransportation(obj.optString("transportation"));
                travelPoint.setImpression((float) obj.optDouble("impression"));
                travelPoint.setTips(obj.optString("tips"));
                travelPoint.setOpenTime(obj.optString("opentime"));
                travelPoint.setStartTime(FormatUtil.parseDateTime(obj.optString("starttime")));
                travelPoint.setEndTime(FormatUtil.parseDateTime(obj.optString("endtime")));
                travelPoint.setHint(obj.optString("hint"));
                // The remark is read from the "memo" key.
                travelPoint.setRemark(obj.optString("memo"));
                travelPoint.setSubName(obj.optString("type"));
                // isvirtual is required, because getInt throws JSONException if it is missing or
                // not convertible to an int. Only the value 1 marks the point active.
                travelPoint.setActive(obj.getInt("isvirtual") == 1 ? true : false);

                //travelPointList's covers
                JSONArray ja = obj.optJSONArray("covers");
                if (null != ja && ja.length() > 0) {
                    for (int ii = 0; ii < ja.length(); ii++) {
                        travelPoint.getImageList().add(ja.getString(ii));
                    }
                }

                //travelPointList's services
                ja = obj.optJSONArray("services");
                if (null != ja) {
                    travelPoint.setServerList(parseServices(ja));
                }

                //travelPointList's statuses
                ja = obj.optJSONArray("servicestatus");
                if (null != ja) {
                    // Each service status entry is dispatched by its type through parseRelations,
                    // and entries with unknown types are dropped.
                    travelPoint.setServerStatusList(parseRelations(ja));
                }

                //travelPointList's address
                JSONObject objectInner = obj.optJSONObject("address");
                if (null != objectInner) {
                    travelPoint.setAddressInfo(parseAddress(objectInner));
                }

                //travelPointList's nearbypoints
                ja = obj.optJSONArray("nearbypoints");
                if (null != ja) {
                    travelPoint.setNearPointList(parseScenicPoints(ja));
                }

                list.add(travelPoint);
            }
        }

        return list;
    }

    public static OtherRelation parseOtherRelation(JSONObject otherRelation) {

        OtherRelation other = new OtherRelation();
        other.setRelationId(otherRelation.optString("relationid"));
        other.setStartTime(FormatUtil.parseDateTime(otherRelation.optString("starttime")));
        other.setStatus(otherRelation.optInt("status"));
        other.setType(0);

        JSONObject dataObject = otherRelation.optJSONObject("data");
        if (null != dataObject) {
            // Other relations read only a description, the same shape as callback relations.
            other.setDescription(dataObject.optString("description"));
        }

        return other;
    }

    public static List<AgeRange> parseChildFreeRanges(JSONObject childFreeFlags) throws JSONException {

        List<AgeRange> list = new ArrayList<AgeRange>();
        // A null object gives an empty list rather than an error.
        if (null != childFreeFlags) {
            Iterator iterator = childFreeFlags.keys();
            while (iterator.hasNext()) {
                // Each key is a minimum age and its value the maximum, so {"0": 2} becomes an
                // AgeRange from 0 to 2. A non-numeric key makes Integer.valueOf throw
                // NumberFormatException, and a non-integer value makes getInt throw JSONException.
                String key = (String) iterator.next();
                int value = childFreeFlags.getInt(key);
                AgeRange ageRange = new AgeRange();
                ageRange.setMinAge(Integer.valueOf(key));
                ageRange.setMaxAge(value);

                list.add(ageRange);
            }
        }

        return list;
    }

    public static List<ScoreInfo> parseCarOptions(JSONObject carPrices) throws JSONException {

        List<ScoreInfo> list = new ArrayList<ScoreInfo>();
        if (null != carPrices) {
            Iterator iterator = carPrices.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Values must be integers, because getInt throws JSONException otherwise; the int
                // is then widened to the float score.
                int value = carPrices.getInt(key);

                boolean passed = false;
                String newKey = key;
                String keyName = newKey;
                // Applies the same suffix rule as parseTag to keys, so the '|' must sit past index
                // 0 to split. For example, {"sedan|yes": 300} gives label "sedan|yes", unit
                // "sedan", score 300.0 and passed true.
                int nLastTokenIndex = keyName.lastIndexOf("|");
                if (nLastTokenIndex > 0) {
                    keyName = keyName.substring(0, nLastTokenIndex);
                    String suffix = newKey.substring(nLastTokenIndex + 1, newKey.length());
                    passed = "yes".equals(suffix) ? true : false;
                }

                ScoreInfo scoreInfo = new ScoreInfo();
                scoreInfo.setLabel(newKey);
                scoreInfo.setUnit(keyName);
                scoreInfo.setScore(Float.valueOf(value));
                scoreInfo.setPassed(passed);

                list.add(scoreInfo);
            }
        }

        return list;
    }
}
