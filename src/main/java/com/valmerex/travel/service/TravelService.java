/*
 * Wraps each backend operation of the travel app as one blocking method that turns Java arguments
 * into a request and the reply into a model object. Every operation follows the same path: the
 * TravelRequestBuilder builds the request, the inherited request (or uploadPhoto) call sends it
 * and returns the raw body as bytes, and a freshly made parser reads those bytes. The getHeaders
 * override adds the device id and, when a session holds user info, the user id and token to each
 * outgoing request. No state is kept between calls apart from the builder and the two stores
 * captured at construction, so the methods can be called in any order.
 */
package com.valmerex.travel.service;

import com.valmerex.travel.SessionStore;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.device.DeviceStore;
import com.valmerex.travel.model.BaseOrderDetail;
import com.valmerex.travel.model.ByRequest;
import com.valmerex.travel.model.ConfirmOrderResult;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.model.LineTagList;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.LocationItem;
import com.valmerex.travel.model.LocationSession;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.model.OrderListPayload;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.model.StatusMessage;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.model.TravelUpdateInfo;
import com.valmerex.travel.model.UserInfo;
import com.valmerex.travel.model.UserSafeInfo;
import com.valmerex.travel.model.WeatherInfo;
import com.valmerex.travel.service.parser.CancelResponse;
import com.valmerex.travel.service.parser.ConfirmQuery;
import com.valmerex.travel.service.parser.ConfirmResponse;
import com.valmerex.travel.service.parser.DeleteResponse;
import com.valmerex.travel.service.parser.InsuranceQuery;
import com.valmerex.travel.service.parser.InsurancesQuery;
import com.valmerex.travel.service.parser.KeyValueListParser;
import com.valmerex.travel.service.parser.LineDetailResponse;
import com.valmerex.travel.service.parser.LineListResponse;
import com.valmerex.travel.service.parser.LineTagResponse;
import com.valmerex.travel.service.parser.LoginQuery;
import com.valmerex.travel.service.parser.LogoutResponse;
import com.valmerex.travel.service.parser.MessagesQuery;
import com.valmerex.travel.service.parser.ModifyResponse;
import com.valmerex.travel.service.parser.OrderListResponse;
import com.valmerex.travel.service.parser.OrderParser;
import com.valmerex.travel.service.parser.PartnerIdQuery;
import com.valmerex.travel.service.parser.PaymentQuery;
import com.valmerex.travel.service.parser.PhotoQuery;
import com.valmerex.travel.service.parser.PointDetailResponse;
import com.valmerex.travel.service.parser.PriceListResponse;
import com.valmerex.travel.service.parser.ProductListResponse;
import com.valmerex.travel.service.parser.ReceiptResponse;
import com.valmerex.travel.service.parser.ReportResponse;
import com.valmerex.travel.service.parser.ReturnCodeCheck10150;
import com.valmerex.travel.service.parser.ReturnCodeCheck10250A;
import com.valmerex.travel.service.parser.ReturnCodeCheck10250B;
import com.valmerex.travel.service.parser.ReturnCodeCheck10250C;
import com.valmerex.travel.service.parser.ReturnCodeCheck10250D;
import com.valmerex.travel.service.parser.ReturnCodeCheck10250E;
import com.valmerex.travel.service.parser.ReturnCodeCheck10265;
import com.valmerex.travel.service.parser.ReturnCodeCheck10320;
import com.valmerex.travel.service.parser.ReturnCodeCheck10601;
import com.valmerex.travel.service.parser.ServiceStatusResponse;
import com.valmerex.travel.service.parser.SessionQuery;
import com.valmerex.travel.service.parser.SessionsQuery;
import com.valmerex.travel.service.parser.SubmitResponse;
import com.valmerex.travel.service.parser.TravelDetailParser;
import com.valmerex.travel.service.parser.TravelListParser;
import com.valmerex.travel.service.parser.TravelQuery;
import com.valmerex.travel.service.parser.UpdateResponse;
import com.valmerex.travel.service.parser.UserInfoResponse;
import com.valmerex.travel.service.parser.UserQuery;
import com.valmerex.travel.service.parser.VersionResponse;
import com.valmerex.travel.service.parser.WeatherQuery;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.http.HttpUploadService;
import com.ixvibex.mob.service.http.UploadRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the generic upload service to TravelRequestBuilder, so the builder handed to the
 * superclass and the one used by the methods below are the same type.
 */
public class TravelService extends HttpUploadService<TravelRequestBuilder> {

    /**
     * Same builder instance that is passed to the superclass; kept here so each method can call
     * the typed build methods directly.
     */
    private TravelRequestBuilder api;
    /**
     * Source of the Device-Id header; captured once, but its getDeviceId is called again on every
     * request.
     */
    private DeviceStore deviceInfo;
    /**
     * Read on each request by getHeaders, so whatever user info the store holds at send time
     * decides whether credentials go out.
     */
    private SessionStore session;

    /**
     * The application must be a TravelApplication; any other ABaseApplication fails with a
     * ClassCastException at the casts below, after the superclass has already been set up.
     */
    public TravelService(ABaseApplication application, TravelRequestBuilder apiBuilder) {
        super(application, apiBuilder);
        api = apiBuilder;
        // The stores are fetched once here, so replacing the store objects on the application
        // later is not seen by this service, though changes inside them are.
        deviceInfo = ((TravelApplication) application).getDeviceStore();
        session = ((TravelApplication) application).getSessionStore();
    }

    /**
     * The property is looked up on every call, and the fixed default is used only when the
     * property is absent; an empty value set for the property would be returned as is.
     */
    @Override
    protected String getDefaultUrl() {
        // the system property travel.server.url points a run at another backend
        return System.getProperty("travel.server.url", "https://api.service.example/v1/");
    }

    /**
     * Builds a new map on every call, so headers never leak from one request to the next; the
     * request argument is not consulted, so every request gets the same set.
     */
    @Override
    protected Map<String, String> getHeaders (final ABaseApplication mAppContext, final UploadRequest request) {
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("Device-Id", deviceInfo.getDeviceId());
        // Set for every request, including the photo upload that goes through uploadPhoto.
        headers.put("Content-Type", "application/json");

        // user credentials are only sent once a session exists
        UserSafeInfo userInfo = session.getUserSafeInfo();
        // Before login, or after the store has been cleared, only the two fixed headers are sent.
        if (userInfo != null) {
            // A null user id or token is sent as an empty header rather than being left out, so
            // the server always sees both keys once a session exists.
            headers.put("User-Id", userInfo.getUserId() == null ? "" : userInfo.getUserId());
            headers.put("Token", userInfo.getToken() == null ? "" : userInfo.getToken());
        }

        return headers;
    }

    /**
     * Every call below creates its own parser instance rather than sharing one, so parsed state
     * from one response cannot carry into another call.
     */
    public ConfirmOrderResult confirmLineOrder(ByRequest order) throws ServiceException {
        byte[] response = this.request(api.buildConfirmLineOrderRequest(order));
        ConfirmQuery parser = new ConfirmQuery();
        parser.parse(response);
        return parser.getConfirmation();
    }

    /**
     * Returns the user info parsed from the reply; nothing here writes it into the session store,
     * so getHeaders sends the new credentials only once some other code stores them there.
     */
    public UserSafeInfo registerTravelUser(String loginId, String password, String verificationCode) throws ServiceException {
        byte[] response = this.request(api.buildUserRegisterRequest(loginId, password, verificationCode));
        UserInfoResponse parser = new UserInfoResponse();
        parser.parse(response);
        return parser.getUserInfo();
    }

    public TravelUpdateInfo checkTravelUpdate(int version) throws ServiceException {
        byte[] response = this.request(api.buildAppUpdateCheckRequest(version));
        VersionResponse parser = new VersionResponse();
        parser.parse(response);
        return parser.getVersion();
    }

    /**
     * The sinceId read from the reply is paired with the lines in one OrderListPayload; it is the
     * same kind of value this method takes as its first argument.
     */
    public OrderListPayload getFavorLineList(String sinceId, int count) throws ServiceException {
        byte[] response = this.request(api.buildFavoriteLineListRequest(sinceId, count));
        LineListResponse parser = new LineListResponse();
        parser.parse(response);
        return new OrderListPayload(parser.getSinceId(), parser.getLines());
    }

    /**
     * The returned LineTagList carries the timestamp from the reply, not the one passed in,
     * together with the tag groups.
     */
    public LineTagList getLineTagList(int timestamp) throws ServiceException {
        byte[] response = this.request(api.buildLineTagListRequest(timestamp));
        LineTagResponse parser = new LineTagResponse();
        parser.parse(response);
        return new LineTagList(parser.getTimestamp(), parser.getTagGroups());
    }

    public LineTravelDetail getTravelLineDetail(String lineId) throws ServiceException {
        byte[] response = this.request(api.buildLineInformationRequest(lineId));
        LineDetailResponse parser = new LineDetailResponse();
        parser.parse(response);
        return parser.getLine();
    }

    public List<PriceDesc> getSchedulePriceList(String lineId, String beginDate) throws ServiceException {
        byte[] response = this.request(api.buildLineScheduleListRequest(lineId, beginDate));
        PriceListResponse parser = new PriceListResponse();
        parser.parse(response);
        return parser.getPrices();
    }

    /**
     * Uses the same parser as the paged line lists, but only the lines are returned and the
     * reply's sinceId is dropped.
     */
    public List<TravelInfo> getHomePageLineList() throws ServiceException {
        byte[] response = this.request(api.buildHomePageLineListRequest());
        LineListResponse parser = new LineListResponse();
        parser.parse(response);
        return parser.getLines();
    }

    /**
     * sortType and sortMethod go to the builder untouched, and neither is checked here.
     */
    public OrderListPayload getSearchTravelList(String filter, int sortType, int sortMethod, String sinceId, int count) throws ServiceException {
        byte[] response = this.request(api.buildLineListWithFilterRequest(filter, sortType, sortMethod, sinceId, count));
        LineListResponse parser = new LineListResponse();
        parser.parse(response);
        return new OrderListPayload(parser.getSinceId(), parser.getLines());
    }

    /**
     * Returns only the partner id read from the reply, not a filled-in PartnerInfo.
     */
    public String addPartnerInfo(PartnerInfo partner) throws ServiceException {
        byte[] response = this.request(api.buildAddPartnerRequest(partner));
        PartnerIdQuery parser = new PartnerIdQuery();
        parser.parse(response);
        return parser.getPartnerId();
    }

    public List<PartnerInfo> getPartnerList() throws ServiceException {
        byte[] response = this.request(api.buildPartnerListRequest());
        ProductListResponse parser = new ProductListResponse();
        parser.parse(response);
        return parser.getPartners();
    }

    /**
     * Void methods like this one read nothing from the parser after parse, so the method returns
     * normally unless request or parse throws.
     */
    public void editPartnerInfo(PartnerInfo partner) throws ServiceException {
        byte[] response = this.request(api.buildEditPartnerRequest(partner));
        ReturnCodeCheck10250B parser = new ReturnCodeCheck10250B();
        parser.parse(response);
    }

    /**
     * Uses a different ReturnCodeCheck class from editPartnerInfo even though both handle partner
     * replies; the class picked for each call must match that operation's reply.
     */
    public void deletePartnerInfo(String partnerId) throws ServiceException {
        byte[] response = this.request(api.buildDeletePartnerRequest(partnerId));
        ReturnCodeCheck10250A parser = new ReturnCodeCheck10250A();
        parser.parse(response);
    }

    public void checkVerificationCode(String loginId, String verificationCode) throws ServiceException {
        byte[] response = this.request(api.buildCheckVerificationCodeRequest(loginId, verificationCode));
        ReturnCodeCheck10265 parser = new ReturnCodeCheck10265();
        parser.parse(response);
    }

    /**
     * The verification code travels in the same request as the new password, so a separate
     * checkVerificationCode call is not a prerequisite in this code.
     */
    public void resetUserPassword(String loginId, String newPassword, String verificationCode) throws ServiceException {
        byte[] response = this.request(api.buildSetUserPasswordRequest(loginId, newPassword, verificationCode));
        DeleteResponse parser = new DeleteResponse();
        parser.parse(response);
    }

    public UserInfo getUserInfo() throws ServiceException {
        byte[] response = this.request(api.buildGetUserInformationRequest());
        UserQuery parser = new UserQuery();
        parser.parse(response);
        return parser.getUser();
    }

    /**
     * Like registerTravelUser, hands back the parsed login info without touching the session
     * store.
     */
    public UserSafeInfo loginTravelUser(String account, String password) throws ServiceException {
        byte[] response = this.request(api.buildUserLoginRequest(account, password));
        LoginQuery parser = new LoginQuery();
        parser.parse(response);
        return parser.getLoginInfo();
    }

    /**
     * getMyTravelDetail and getMyTravelSummary both take a travel id but call different builder
     * methods and return different models, detail versus list-item summary.
     */
    public MyTravelDetail getMyTravelDetail(String travelId) throws ServiceException {
        byte[] response = this.request(api.buildMyTravelLineRequest(travelId));
        TravelQuery parser = new TravelQuery();
        parser.parse(response);
        return parser.getTravel();
    }

    /**
     * The status is passed to the builder as a plain int with no range check here.
     */
    public void setOrderStatus(String orderId, int status) throws ServiceException {
        byte[] response = this.request(api.buildSetOrderStatusRequest(orderId, status));
        CancelResponse parser = new CancelResponse();
        parser.parse(response);
    }

    /**
     * Sends a buy-now request for the order id and payment type and returns the payment result.
     */
    public StatusMessage buyLineOrder(String orderId, int paymentType) throws ServiceException {
        byte[] response = this.request(api.buildBuyNowRequest(orderId, paymentType));
        PaymentQuery parser = new PaymentQuery();
        parser.parse(response);
        return parser.getPayment();
    }

    /**
     * Returns the list-item form of one travel, the shape also used for the entries of
     * getMyTravelList.
     */
    public MyTravelInfo getMyTravelSummary(String travelId) throws ServiceException {
        byte[] response = this.request(api.buildMyTravelListItemRequest(travelId));
        TravelDetailParser parser = new TravelDetailParser();
        parser.parse(response);
        return parser.getTravel();
    }

    /**
     * Returns only the URL string the parser reads, not the image bytes.
     */
    public String getUserPhotoUrl() throws ServiceException {
        byte[] response = this.request(api.buildGetUserPhotoRequest());
        PhotoQuery parser = new PhotoQuery();
        parser.parse(response);
        return parser.getPhoto();
    }

    public void setUserInfo(UserInfo user) throws ServiceException {
        byte[] response = this.request(api.buildSetUserInformationRequest(user));
        ModifyResponse parser = new ModifyResponse();
        parser.parse(response);
    }

    /**
     * The only method that goes through uploadPhoto instead of request; the token, user id and
     * image bytes are given as separate arguments, next to the headers getHeaders adds.
     */
    public void uploadUserPhoto(String accessToken, String userId, byte[] data) throws ServiceException {
        byte[] response = this.uploadPhoto(api.buildUploadUserPhotoRequest(), accessToken, userId, data);
        UpdateResponse parser = new UpdateResponse();
        parser.parse(response);
    }

    /**
     * The reply is only parsed for its outcome; no location data comes back to the caller.
     */
    public void updateUserGpsInfo(GpsInfo location) throws ServiceException {
        byte[] response = this.request(api.buildUpdateUserLocationRequest(location));
        LogoutResponse parser = new LogoutResponse();
        parser.parse(response);
    }

    public void changeUserPassword(String oldPassword, String newPassword) throws ServiceException {
        byte[] response = this.request(api.buildChangeUserPasswordRequest(oldPassword, newPassword));
        ReturnCodeCheck10150 parser = new ReturnCodeCheck10150();
        parser.parse(response);
    }

    public TravelPoint getTravelPointDetail(String pointId) throws ServiceException {
        byte[] response = this.request(api.buildPointInformationRequest(pointId));
        PointDetailResponse parser = new PointDetailResponse();
        parser.parse(response);
        return parser.getPoint();
    }

    /**
     * The impression is sent as a float with no bounds check here; setPointRemark below parses its
     * reply with the same parser class.
     */
    public void setPointImpression(String pointId, float impression) throws ServiceException {
        byte[] response = this.request(api.buildSetPointImpressionRequest(pointId, impression));
        ReportResponse parser = new ReportResponse();
        parser.parse(response);
    }

    /**
     * The memo is keyed by travel, day and point together, so the same point can hold a different
     * memo on each day of each travel.
     */
    public void setPointRemark(String travelId, String dayId, String pointId, String memo) throws ServiceException {
        byte[] response = this.request(api.buildSetPointMemoRequest(travelId, dayId, pointId, memo));
        ReportResponse parser = new ReportResponse();
        parser.parse(response);
    }

    /**
     * The status filter and paging values go straight to the builder; the result pairs the reply's
     * sinceId with the orders.
     */
    public OrderListPayload getOrderList(int status, String sinceId, int count) throws ServiceException {
        byte[] response = this.request(api.buildOrderListRequest(status, sinceId, count));
        OrderListResponse parser = new OrderListResponse();
        parser.parse(response);
        return new OrderListPayload(parser.getSinceId(), parser.getOrders());
    }

    /**
     * Uses TravelListParser and returns its travels in the same OrderListPayload shape used for
     * orders and messages.
     */
    public OrderListPayload getMyTravelList(String sinceId, int count) throws ServiceException {
        byte[] response = this.request(api.buildMyTravelListRequest(sinceId, count));
        TravelListParser parser = new TravelListParser();
        parser.parse(response);
        return new OrderListPayload(parser.getSinceId(), parser.getTravels());
    }

    /**
     * Returns each row as a string-to-string map, so the caller must know the key names the
     * backend sends.
     */
    public List<HashMap<String,String>> getOffLinePayList() throws ServiceException {
        byte[] response = this.request(api.buildOfflinePaymentInformationRequest());
        KeyValueListParser parser = new KeyValueListParser();
        parser.parse(response);
        return parser.getRows();
    }

    /**
     * Requests that a verification code be pushed to the login id.
     */
    public void pushVerificationCode(String loginId) throws ServiceException {
        byte[] response = this.request(api.buildPushVerificationCodeRequest(loginId));
        ReceiptResponse parser = new ReceiptResponse();
        parser.parse(response);
    }

    /**
     * Removing and adding a favorite use different parser classes, so a change to one reply check
     * does not affect the other.
     */
    public void unFavorTravelLine(String lineId) throws ServiceException {
        byte[] response = this.request(api.buildDeleteLineFromFavoriteRequest(lineId));
        SubmitResponse parser = new SubmitResponse();
        parser.parse(response);
    }

    public void favorTravelLine(String lineId) throws ServiceException {
        byte[] response = this.request(api.buildSetLineToFavoriteRequest(lineId));
        ReturnCodeCheck10250C parser = new ReturnCodeCheck10250C();
        parser.parse(response);
    }

    /**
     * Unbind and bind both parse with ConfirmResponse; only bind also sends an app key.
     */
    public void unbindPushChannelID(String channelId) throws ServiceException {
        byte[] response = this.request(api.buildRemoveChannelIdRequest(channelId));
        ConfirmResponse parser = new ConfirmResponse();
        parser.parse(response);
    }

    public void bindPushChannelID(String channelId, String appKey) throws ServiceException {
        byte[] response = this.request(api.buildBindChannelIdRequest(channelId, appKey));
        ConfirmResponse parser = new ConfirmResponse();
        parser.parse(response);
    }

    public void commitFeedback(String content) throws ServiceException {
        byte[] response = this.request(api.buildSubmitFeedbackRequest(content));
        ReturnCodeCheck10250D parser = new ReturnCodeCheck10250D();
        parser.parse(response);
    }

    /**
     * The weather is looked up by point id, the same id getTravelPointDetail takes.
     */
    public WeatherInfo getWeatherInfo(String pointId) throws ServiceException {
        byte[] response = this.request(api.buildWeatherRequest(pointId));
        WeatherQuery parser = new WeatherQuery();
        parser.parse(response);
        return parser.getWeather();
    }

    /**
     * Despite the method name, returns the list of location items parsed from the reply rather
     * than a session object.
     */
    public List<LocationItem> getLocationSession(String sessionId) throws ServiceException {
        byte[] response = this.request(api.buildLocationSessionRequest(sessionId));
        SessionsQuery parser = new SessionsQuery();
        parser.parse(response);
        return parser.getSessions();
    }

    /**
     * Ending a session is checked with its own ReturnCodeCheck class, separate from the order and
     * partner checks.
     */
    public void exitLocationSession(String sessionId) throws ServiceException {
        byte[] response = this.request(api.buildExitLocationSessionRequest(sessionId));
        ReturnCodeCheck10601 parser = new ReturnCodeCheck10601();
        parser.parse(response);
    }

    /**
     * Takes a code rather than a session id and returns a LocationSession parsed from the service
     * status reply.
     */
    public LocationSession getServiceStatus(String code) throws ServiceException {
        byte[] response = this.request(api.buildServiceStatusRequest(code));
        ServiceStatusResponse parser = new ServiceStatusResponse();
        parser.parse(response);
        return parser.getServiceStatus();
    }

    /**
     * Returns only the new session id; it is the value the other location-session methods take as
     * sessionId.
     */
    public String createLocationSession() throws ServiceException {
        byte[] response = this.request(api.buildCreateLocationSessionRequest());
        SessionQuery parser = new SessionQuery();
        parser.parse(response);
        return parser.getSessionId();
    }

    /**
     * The status is passed as a string, unlike setOrderStatus, which takes an int.
     */
    public void setMessageStatus(String messageId, String status) throws ServiceException {
        byte[] response = this.request(api.buildSetSystemMessageStatusRequest(messageId, status));
        ReturnCodeCheck10250E parser = new ReturnCodeCheck10250E();
        parser.parse(response);
    }

    /**
     * Messages are paged like orders, so the result pairs the reply's sinceId with the message
     * list.
     */
    public OrderListPayload getMessageList(String sinceId, int count) throws ServiceException {
        byte[] response = this.request(api.buildSystemMessageListRequest(sinceId, count));
        MessagesQuery parser = new MessagesQuery();
        parser.parse(response);
        return new OrderListPayload(parser.getSinceId(), parser.getMessages());
    }

    /**
     * The id goes to the insurance price request, and the reply is parsed into a full
     * InsuranceInfo.
     */
    public InsuranceInfo getInsuranceInfo(String insuranceId) throws ServiceException {
        byte[] response = this.request(api.buildInsurancePriceRequest(insuranceId));
        InsuranceQuery parser = new InsuranceQuery();
        parser.parse(response);
        return parser.getInsurance();
    }

    public List<InsuranceInfo> getInsuranceList() throws ServiceException {
        byte[] response = this.request(api.buildInsuranceListRequest());
        InsurancesQuery parser = new InsurancesQuery();
        parser.parse(response);
        return parser.getInsurances();
    }

    /**
     * Refund and cancel are built as different requests but share one reply check class, so
     * changing that class changes both.
     */
    public void refundOrder(String orderId) throws ServiceException {
        byte[] response = this.request(api.buildRefundOrderRequest(orderId));
        ReturnCodeCheck10320 parser = new ReturnCodeCheck10320();
        parser.parse(response);
    }

    public void cancelOrder(String orderId) throws ServiceException {
        byte[] response = this.request(api.buildCancelOrderRequest(orderId));
        ReturnCodeCheck10320 parser = new ReturnCodeCheck10320();
        parser.parse(response);
    }

    /**
     * Returns the order in its base detail type; which concrete type it is depends on what the
     * parser produces.
     */
    public BaseOrderDetail getOrderDetail(String orderId) throws ServiceException {
        byte[] response = this.request(api.buildOrderInformationRequest(orderId));
        OrderParser parser = new OrderParser();
        parser.parse(response);
        return parser.getOrder();
    }

    /**
     * Skips parsing entirely and returns the raw body bytes, so decoding and any check of the
     * reply are left to the caller; the path goes to the builder unchecked.
     */
    public byte[] fetchRaw(String path) throws ServiceException {
        return this.request(api.buildCustomRequest(path));
    }
}
