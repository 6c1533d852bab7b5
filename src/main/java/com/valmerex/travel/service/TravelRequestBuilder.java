/*
 * Builds UploadRequest objects for the travel server's operations, one method per operation. Each
 * method creates a fresh request, sets a token string naming the operation and, for most
 * operations, puts the arguments into a JSONObject that is serialized and stored as UTF-8 bytes
 * with setData. The class has no fields, so the methods share no state and can be called in any
 * order. Password arguments go through Sha1Util.sha1Hex before they are added, and dates go
 * through FormatUtil. If building or encoding the body throws, the stack trace is printed and the
 * request is still returned, carrying only what was set before the failure.
 */
package com.valmerex.travel.service;

import com.valmerex.travel.model.ByRequest;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.UserInfo;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.Sha1Util;
import com.ixvibex.mob.service.request.BaseRequestBuilder;
import com.ixvibex.mob.service.http.UploadRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelRequestBuilder extends BaseRequestBuilder {

    /**
     * Sets only the token and attaches no JSON body, the same pattern used by the other
     * no-argument builders below.
     */
    public UploadRequest buildHomePageLineListRequest()
    {
        UploadRequest request = new UploadRequest();
        request.setToken("getHomePageLineList");

        return request;
    }

    /**
     * Sends the given version number as the integer field "vcode".
     */
    public UploadRequest buildAppUpdateCheckRequest(int version)
    {
        UploadRequest request = new UploadRequest();
        request.setToken("checkAndroidAppUpdate");

        try
        {
            JSONObject data = new JSONObject();
            data.put("vcode", version);
            // String.getBytes with a charset name declares a checked UnsupportedEncodingException,
            // which is one reason the body is built inside try; on any failure setData is never
            // reached and the request goes out with its token only.
            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Builds a paged order query: sinceid and count are passed through unchanged, and the status
     * is translated before it is sent.
     */
    public UploadRequest buildOrderListRequest(int status, String sinceid, int count)
    {
        UploadRequest request = new UploadRequest();
        request.setToken("getOrderList");

        JSONObject data = new JSONObject();

        try {
            // The integer status is mapped by TravelJsonParser.statusToName, so the body carries
            // the returned name rather than the number; buildSetOrderStatusRequest uses the same
            // mapping.
            data.put("status", TravelJsonParser.statusToName(status));
            // In org.json, putting a null value removes the key, so a null sinceid leaves no
            // "sinceid" key in the body rather than an explicit JSON null.
            data.put("sinceid", sinceid);
            data.put("count", count);

            request.setData(data.toString().getBytes("UTF-8"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Serializes a PartnerInfo into a flat body without a partner id; buildEditPartnerRequest
     * sends the same fields plus "partnerid".
     */
    public UploadRequest buildAddPartnerRequest(PartnerInfo info)
    {
        UploadRequest request = new UploadRequest();
        request.setToken("addPartner");

        JSONObject data = new JSONObject();

        try
        {
            data.put("name", info.getName());
            data.put("sex", info.getSex());
            // Only the birthday is converted, through FormatUtil.formatDate; every other field is
            // put as the getter returns it.
            data.put("birthday", FormatUtil.formatDate(info.getBirthday()));
            data.put("mobile", info.getMobile());
            data.put("idcardtype", info.getIdCardType());
            data.put("idcardnumber", info.getIdCardNumber());
            data.put("email", info.getEmail());

            request.setData(data.toString().getBytes("UTF-8"));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return request;
    }

    /**
     * Assembles the largest body in the class: flat order fields, a "partners" array, a "contact"
     * object, an optional "pickupservice" object, an optional "insurance" object and an empty
     * "coupon" array. Every step runs inside one try, so an exception at any point drops the whole
     * body.
     */
    public UploadRequest buildConfirmLineOrderRequest(ByRequest byRequest)
    {
        UploadRequest request = new UploadRequest();
        request.setToken("confirmLineOrder");

        JSONObject data = new JSONObject();

        try
        {
            data.put("lineid", byRequest.getLineId());
            data.put("date", FormatUtil.formatDate(byRequest.getDate()));
            data.put("adultcount", byRequest.getAdultCount());
            data.put("childcount", byRequest.getChildCount());
            data.put("roomcount", byRequest.getRoomCount());
            // The three boolean flags are sent as the strings "yes" and "no", not as JSON
            // booleans.
            data.put("isneedpickupservice", byRequest.isNeedPickupService() ? "yes" : "no");
            data.put("carpool", byRequest.isCarpool() ? "yes" : "no");
            data.put("chummage", byRequest.isChummage() ? "yes" : "no");
            // The channel is fixed to "app" and is not taken from the ByRequest.
            data.put("channel", "app");
            // A null car type is sent as "" so the key is always present; otherwise getLabel
            // supplies the value.
            data.put("cartype", byRequest.getCarType() == null ? "" : byRequest.getCarType().getLabel());

            // An empty list gives "partners": []; a null list makes the for loop throw
            // NullPointerException, which the catch below absorbs, so the request is returned
            // without any body.
            List<PartnerInfo> partnerInfos = byRequest.getPartners();
            JSONArray partners = new JSONArray();

            for (PartnerInfo partnerInfo : partnerInfos)
            {
                JSONObject partner = new JSONObject();

                // Partner entries carry name, id card type and number, sex, mobile and birthday,
                // but no email and no partner id.
                partner.put("name", partnerInfo.getName());
                partner.put("idcardtype", partnerInfo.getIdCardType());
                partner.put("idcardnumber", partnerInfo.getIdCardNumber());
                partner.put("sex", partnerInfo.getSex());
                partner.put("mobile", partnerInfo.getMobile());
                partner.put("birthday", FormatUtil.formatDate(partnerInfo.getBirthday()));

                partners.put(partner);
            }

            data.put("partners", partners);

            JSONObject contact = new JSONObject();
            contact.put("name", byRequest.getContactName());
            contact.put("mobile", byRequest.getContactMobile());
            // Only the email gets a "" default; a null contact name or mobile removes that key
            // from the contact object.
            contact.put("email", byRequest.getContactEmail() == null ? "" : byRequest.getContactEmail());
            data.put("contact", contact);

            // The pickup object is added only when the same flag sent above as
            // "isneedpickupservice" is true, so a "no" order has no "pickupservice" key at all.
            if (byRequest.isNeedPickupService())
            {
                JSONObject pickupService = new JSONObject();

                pickupService.put("serviceid", byRequest.getPickupServiceId());
                // The service time goes through formatDateTime, while the order date and birthdays
                // use formatDate.
                pickupService.put("servicetime", FormatUtil.formatDateTime(byRequest.getPickupServiceTime()));
                // A null memo becomes "" so the key stays present.
                pickupService.put("memo", byRequest.getPickupMemo() == null ? "" : byRequest.getPickupMemo());

                data.put("pickupservice", pickupService);
            }

            // Insurance is optional: with no InsuranceInfo on the ByRequest the "insurance" key is
            // absent.
            if (byRequest.getInsurance() != null)
            {
                InsuranceInfo insuranceInfo = byRequest.getInsurance();

                JSONObject insurance = new JSONObject();
                insurance.put("insuranceid", insuranceInfo.getInsuranceId());
                // one insurance per traveller, adults and children alike
                insurance.put("number", byRequest.getAdultCount() + byRequest.getChildCount());

                data.put("insurance", insurance);
            }

            // Coupons are always sent as an empty array, since no coupon input is read.
            data.put("coupon", new JSONArray());

            // Serialization happens only after every nested object is attached, so the bytes
            // reflect the complete tree built above.
            request.setData(data.toString().getBytes("UTF-8"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Sends the user's profile fields, defaulting null strings to "" so those keys are always
     * present in the body.
     */
    public UploadRequest buildSetUserInformationRequest(UserInfo userInfo)
    {
        UploadRequest request = new UploadRequest();
        request.setToken("setUserInformation");

        JSONObject data = new JSONObject();

        try
        {
            // The "nick" value is read from getNiceName; a null becomes "".
            data.put("nick", userInfo.getNiceName() == null ? "" : userInfo.getNiceName());
            data.put("email", userInfo.getEmail() == null ? "" : userInfo.getEmail());
            data.put("name", userInfo.getPersonName() == null ? "" : userInfo.getPersonName());
            // Sex is the one field here put without a null default, so it is sent as the getter
            // returns it.
            data.put("sex", userInfo.getSex());
            data.put("birthday", userInfo.getBirthday() == null ? "" : userInfo.getBirthday());
            data.put("address", userInfo.getAddr() == null ? "" : userInfo.getAddr());
            data.put("mobile", userInfo.getPhone() == null ? "" : userInfo.getPhone());

            request.setData(data.toString().getBytes("UTF-8"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Wraps the location in a nested "gps" object rather than putting the coordinates at the top
     * level.
     */
    public UploadRequest buildUpdateUserLocationRequest(GpsInfo gpsInfo)
    {
        UploadRequest request = new UploadRequest();
        request.setToken("updateUserLocation");

        JSONObject data = new JSONObject();

        try {
            JSONObject gps = new JSONObject();

            // The keys are "x", "y" and "scale", taken from getGpsX, getGpsY and getScale in that
            // order.
            gps.put("x", gpsInfo.getGpsX());
            gps.put("y", gpsInfo.getGpsY());
            gps.put("scale", gpsInfo.getScale());

            data.put("gps", gps);

            request.setData(data.toString().getBytes("UTF-8"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * The only builder here that sets no token; the request is addressed by the given URL and
     * carries no body.
     */
    public UploadRequest buildCustomRequest(String url)
    {
        UploadRequest request = new UploadRequest();

        request.setUrl(url);

        // These values are set as they stand, after the URL, on the returned request.
        request.setMaxRetry(5000);
        request.setType(5000);
        request.setEnabled(false);

        return request;
    }

    /**
     * Sends a point id with an impression value that is narrowed to an integer.
     */
    public UploadRequest buildSetPointImpressionRequest(String pointId, float impression) {
        UploadRequest request = new UploadRequest();
        request.setToken("setPointImpression");

        try {
            JSONObject data = new JSONObject();

            data.put("pointid", pointId);
            // The cast truncates toward zero, so 4.9 is sent as 4 and 0.5 as 0; the fractional
            // part never reaches the server.
            data.put("impression", (int)impression);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Paged request for the user's travel list, with sinceid and count passed through unchanged.
     */
    public UploadRequest buildMyTravelListRequest(String sinceId, int count) {
        UploadRequest request = new UploadRequest();
        request.setToken("getMyTravelList");

        try {
            JSONObject data = new JSONObject();
            data.put("sinceid", sinceId);
            data.put("count", count);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Paged, sorted and filtered line query; sorttype and sortmethod are passed as given integers.
     */
    public UploadRequest buildLineListWithFilterRequest(String filter, int sorttype, int sortmethod, String sinceid, int count) {
        UploadRequest request = new UploadRequest();
        request.setToken("getLineListWithFilter");

        JSONObject data = new JSONObject();

        try {
            // The "tag" field is always "", whatever filter is supplied.
            data.put("tag", "");
            data.put("filter", filter);
            data.put("sorttype", sorttype);
            data.put("sortmethod", sortmethod);
            data.put("sinceid", sinceid);
            data.put("count", count);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * The begin date is sent as the given string under "date", without the FormatUtil conversion
     * that buildConfirmLineOrderRequest applies.
     */
    public UploadRequest buildLineScheduleListRequest(String lineId, String beginDate) {
        UploadRequest request = new UploadRequest();
        request.setToken("getLineScheduleList");

        try {
            JSONObject data = new JSONObject();

            data.put("lineid", lineId);
            data.put("date", beginDate);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Registration body: login id and verification code as given, password hashed.
     */
    public UploadRequest buildUserRegisterRequest(String loginid, String password, String verificationcode) {
        UploadRequest request = new UploadRequest();
        request.setToken("userRegister");

        JSONObject data = new JSONObject();

        try {
            data.put("loginid", loginid);
            // The password is passed through Sha1Util.sha1Hex before being added, so the raw
            // argument itself is not placed in the body; login and password change use the same
            // call.
            data.put("password", Sha1Util.sha1Hex(password));
            data.put("verificationcode", verificationcode);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * A memo is addressed by three ids together: travel, day and point.
     */
    public UploadRequest buildSetPointMemoRequest(String travelId, String dayId, String pointId, String memo) {
        UploadRequest request = new UploadRequest();
        request.setToken("setPointMemo");

        try {
            JSONObject data = new JSONObject();
            data.put("travelid", travelId);
            data.put("dayid", dayId);
            data.put("pointid", pointId);
            data.put("memo", memo);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Only the token is set; no body is attached.
     */
    public UploadRequest buildGetUserInformationRequest() {
        UploadRequest request = new UploadRequest();
        request.setToken("getUserInformation");

        return request;
    }

    /**
     * Sends the given integer as "timestamp".
     */
    public UploadRequest buildLineTagListRequest(int timestamp) {
        UploadRequest request = new UploadRequest();
        request.setToken("getLineTagList");

        try {
            JSONObject data = new JSONObject();
            data.put("timestamp", timestamp);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Same fields and conversions as buildAddPartnerRequest, with "partnerid" added first to
     * identify the partner being changed.
     */
    public UploadRequest buildEditPartnerRequest(PartnerInfo partnerInfo) {
        UploadRequest request = new UploadRequest();
        request.setToken("editPartner");

        try {
            JSONObject data = new JSONObject();
            data.put("partnerid", partnerInfo.getPartnerId());
            data.put("name", partnerInfo.getName());
            data.put("sex", partnerInfo.getSex());
            data.put("birthday", FormatUtil.formatDate(partnerInfo.getBirthday()));
            data.put("mobile", partnerInfo.getMobile());
            data.put("idcardtype", partnerInfo.getIdCardType());
            data.put("idcardnumber", partnerInfo.getIdCardNumber());
            data.put("email", partnerInfo.getEmail());

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Body holds only "lineid".
     */
    public UploadRequest buildLineInformationRequest(String lineId) {
        UploadRequest request = new UploadRequest();
        request.setToken("getLineInformation");

        try {
            JSONObject data = new JSONObject();
            data.put("lineid", lineId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Paged favorite-line query with sinceid and count.
     */
    public UploadRequest buildFavoriteLineListRequest(String sinceId, int count) {
        UploadRequest request = new UploadRequest();
        request.setToken("getFavoriteLineList");

        try {
            JSONObject data = new JSONObject();
            data.put("sinceid", sinceId);
            data.put("count", count);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Sends the login id and code as given; neither is hashed.
     */
    public UploadRequest buildCheckVerificationCodeRequest(String loginId, String verificationCode) {
        UploadRequest request = new UploadRequest();
        request.setToken("checkVerificationCode");

        JSONObject data = new JSONObject();

        try {
            data.put("loginid", loginId);
            data.put("verificationcode", verificationCode);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Only the new password is hashed; the login id and verification code are sent as given.
     */
    public UploadRequest buildSetUserPasswordRequest(String loginId, String newPassword, String verificationCode) {
        UploadRequest request = new UploadRequest();
        request.setToken("setUserPassword");

        JSONObject data = new JSONObject();

        try {
            data.put("loginid", loginId);
            data.put("newpassword", Sha1Util.sha1Hex(newPassword));
            data.put("verificationcode", verificationCode);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Only the token is set; no body is attached.
     */
    public UploadRequest buildGetUserPhotoRequest() {
        UploadRequest request = new UploadRequest();
        request.setToken("getUserPhoto");

        return request;
    }

    /**
     * Body holds only "travelid".
     */
    public UploadRequest buildMyTravelLineRequest(String travelId) {
        UploadRequest request = new UploadRequest();
        request.setToken("getMyTravelLine");

        try {
            JSONObject data = new JSONObject();
            data.put("travelid", travelId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * The status integer goes through the same statusToName mapping as buildOrderListRequest, so a
     * given int becomes the same name in both requests.
     */
    public UploadRequest buildSetOrderStatusRequest(String orderId, int status) {
        UploadRequest request = new UploadRequest();
        request.setToken("setOrderStatus");

        JSONObject data = new JSONObject();

        try {
            data.put("orderid", orderId);
            data.put("status", TravelJsonParser.statusToName(status));

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Login hashes the password with the same Sha1Util.sha1Hex call as registration, so the same
     * input gives the same value in both bodies.
     */
    public UploadRequest buildUserLoginRequest(String loginId, String password) {
        UploadRequest request = new UploadRequest();
        request.setToken("userLogin");

        JSONObject data = new JSONObject();

        try {
            data.put("loginid", loginId);
            data.put("password", Sha1Util.sha1Hex(password));

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Only the token is set; this method attaches no image bytes or other body.
     */
    public UploadRequest buildUploadUserPhotoRequest() {
        UploadRequest request = new UploadRequest();
        request.setToken("uploadUserPhoto");

        return request;
    }

    /**
     * Body holds only "travelid", the same shape as buildMyTravelLineRequest with a different
     * token.
     */
    public UploadRequest buildMyTravelListItemRequest(String travelId) {
        UploadRequest request = new UploadRequest();
        request.setToken("getMyTravelListItem");

        try {
            JSONObject data = new JSONObject();
            data.put("travelid", travelId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * The payment type is sent as the given integer under "paymenttype", with no mapping.
     */
    public UploadRequest buildBuyNowRequest(String orderId, int paymentType) {
        UploadRequest request = new UploadRequest();
        request.setToken("buyNow");

        JSONObject data = new JSONObject();

        try {
            data.put("orderid", orderId);
            data.put("paymenttype", paymentType);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Both the old and the new password are hashed, so neither raw argument is placed in the body.
     */
    public UploadRequest buildChangeUserPasswordRequest(String oldPassword, String newPassword) {
        UploadRequest request = new UploadRequest();
        request.setToken("changeUserPassword");

        JSONObject data = new JSONObject();

        try {
            data.put("oldpassword", Sha1Util.sha1Hex(oldPassword));
            data.put("newpassword", Sha1Util.sha1Hex(newPassword));

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Only the token is set; no body is attached.
     */
    public UploadRequest buildInsuranceListRequest() {
        UploadRequest request = new UploadRequest();
        request.setToken("getInsuranceList");

        return request;
    }

    /**
     * Body holds only "pointid".
     */
    public UploadRequest buildPointInformationRequest(String pointId) {
        UploadRequest request = new UploadRequest();
        request.setToken("getPointInformation");

        try {
            JSONObject data = new JSONObject();
            data.put("pointid", pointId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Paged system-message query with sinceid and count.
     */
    public UploadRequest buildSystemMessageListRequest(String sinceId, int count) {
        UploadRequest request = new UploadRequest();
        request.setToken("getSystemMessageList");

        JSONObject data = new JSONObject();

        try {
            data.put("sinceid", sinceId);
            data.put("count", count);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Sends the channel id together with the app key.
     */
    public UploadRequest buildBindChannelIdRequest(String channelId, String appKey) {
        UploadRequest request = new UploadRequest();
        request.setToken("bindChannelId");

        JSONObject data = new JSONObject();

        try {
            data.put("channelid", channelId);
            data.put("appkey", appKey);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Only the token is set; no body is attached.
     */
    public UploadRequest buildPartnerListRequest() {
        UploadRequest request = new UploadRequest();
        request.setToken("getPartnerList");

        return request;
    }

    /**
     * Body holds only "relationid".
     */
    public UploadRequest buildServiceStatusRequest(String relationId) {

        UploadRequest request = new UploadRequest();
        request.setToken("getServiceStatus");

        try {
            JSONObject data = new JSONObject();
            data.put("relationid", relationId);
            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;

    }

    /**
     * A single message id is wrapped in a one-element array, so "m1" is sent as "messageids":
     * ["m1"]; the status string is sent as given.
     */
    public UploadRequest buildSetSystemMessageStatusRequest(String messageId, String status) {
        UploadRequest request = new UploadRequest();
        request.setToken("setSystemMessageStatus");

        JSONObject data = new JSONObject();

        try {
            JSONArray messageids = new JSONArray();
            messageids.put(messageId);

            data.put("messageids", messageids);
            data.put("status", status);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Only the token is set; the session id used by the exit and get session builders is not
     * produced here.
     */
    public UploadRequest buildCreateLocationSessionRequest() {
        UploadRequest request = new UploadRequest();
        request.setToken("createLocationSession");

        return request;
    }

    /**
     * Adds a line to favorites; buildDeleteLineFromFavoriteRequest sends the same body under
     * another token.
     */
    public UploadRequest buildSetLineToFavoriteRequest(String lineId) {
        UploadRequest request = new UploadRequest();
        request.setToken("setLineToFavorite");

        try {
            JSONObject data = new JSONObject();
            data.put("lineid", lineId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    public UploadRequest buildOfflinePaymentInformationRequest() {
        UploadRequest request = new UploadRequest();
        request.setToken("getOfflinePaymentInformation");

        return request;
    }

    /**
     * Body holds only "lineid", identical in shape to the favorite-adding request.
     */
    public UploadRequest buildDeleteLineFromFavoriteRequest(String lineId) {
        UploadRequest request = new UploadRequest();
        request.setToken("deleteLineFromFavorite");

        try {
            JSONObject data = new JSONObject();

            data.put("lineid", lineId);
            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Sends only the login id; buildCheckVerificationCodeRequest later pairs the same login id
     * with the code.
     */
    public UploadRequest buildPushVerificationCodeRequest(String loginId) {
        UploadRequest request = new UploadRequest();
        request.setToken("pushVerificationCode");

        JSONObject data = new JSONObject();

        try {
            data.put("loginid", loginId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Unlike buildBindChannelIdRequest, only the channel id is sent, without the app key.
     */
    public UploadRequest buildRemoveChannelIdRequest(String channelId) {
        UploadRequest request = new UploadRequest();
        request.setToken("removeChannelId");

        JSONObject data = new JSONObject();

        try {
            data.put("channelid", channelId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * The feedback text is sent as given; a null removes the "feedback" key.
     */
    public UploadRequest buildSubmitFeedbackRequest(String feedback) {
        UploadRequest request = new UploadRequest();
        request.setToken("submitFeedback");

        JSONObject data = new JSONObject();

        try {
            data.put("feedback", feedback);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    public UploadRequest buildInsurancePriceRequest(String insuranceId) {
        UploadRequest request = new UploadRequest();
        request.setToken("getInsurancePrice");

        JSONObject data = new JSONObject();

        try {
            // A null id is replaced by "" so the "insuranceid" key is always present.
            data.put("insuranceid", insuranceId == null ? "" : insuranceId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Order lookup, cancel and refund all send the same {"orderid": ...} body and differ only in
     * token.
     */
    public UploadRequest buildOrderInformationRequest(String orderId) {
        UploadRequest request = new UploadRequest();
        request.setToken("getOrderInformation");

        JSONObject data = new JSONObject();

        try {
            data.put("orderid", orderId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Same body as buildOrderInformationRequest, under the cancel token.
     */
    public UploadRequest buildCancelOrderRequest(String orderId) {
        UploadRequest request = new UploadRequest();
        request.setToken("cancelOrder");

        JSONObject data = new JSONObject();

        try {
            data.put("orderid", orderId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Same body as buildOrderInformationRequest, under the refund token.
     */
    public UploadRequest buildRefundOrderRequest(String orderId) {
        UploadRequest request = new UploadRequest();
        request.setToken("refundOrder");

        JSONObject data = new JSONObject();

        try {
            data.put("orderid", orderId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Body holds only "partnerid".
     */
    public UploadRequest buildDeletePartnerRequest(String partnerId) {
        UploadRequest request = new UploadRequest();
        request.setToken("deletePartner");

        JSONObject data = new JSONObject();

        try {
            data.put("partnerid", partnerId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Weather is requested per point, keyed by "pointid".
     */
    public UploadRequest buildWeatherRequest(String pointId) {
        UploadRequest request = new UploadRequest();
        request.setToken("getWeather");

        JSONObject data = new JSONObject();

        try {
            data.put("pointid", pointId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Sends the session id to end; the body shape matches buildLocationSessionRequest.
     */
    public UploadRequest buildExitLocationSessionRequest(String sessionId) {
        UploadRequest request = new UploadRequest();
        request.setToken("ExitLocationSession");

        JSONObject data = new JSONObject();

        try {
            data.put("sessionid", sessionId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Same {"sessionid": ...} body as the exit request, under the get token.
     */
    public UploadRequest buildLocationSessionRequest(String sessionId) {
        UploadRequest request = new UploadRequest();
        request.setToken("getLocationSession");

        JSONObject data = new JSONObject();

        try {
            data.put("sessionid", sessionId);

            request.setData(data.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }
}
