/*
 * Abstract base that exposes the remote travel API as thin pass-through methods. Each public
 * method forwards its arguments to travelService unchanged and returns its result. No method here
 * catches anything, so ServiceException reaches the caller as thrown. Subclasses add local logic
 * on top and call these methods or travelService directly.
 */
package com.valmerex.travel.service;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.http.HttpLocalService;
import com.valmerex.travel.model.BaseOrderDetail;
import com.valmerex.travel.model.ByRequest;
import com.valmerex.travel.model.ConfirmOrderResult;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.model.LineTagList;
import com.valmerex.travel.model.LocationItem;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.model.OrderListPayload;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.StatusMessage;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.model.TravelUpdateInfo;
import com.valmerex.travel.model.UserInfo;
import com.valmerex.travel.model.UserSafeInfo;
import com.valmerex.travel.model.WeatherInfo;

import java.util.HashMap;
import java.util.List;

public abstract class LocalTravelServiceAdapter extends HttpLocalService{

	/**
	 * Kept with its concrete TravelService type so the forwarding methods can reach
	 * travel-specific calls; the same instance is also handed to the superclass constructor.
	 */
	protected TravelService travelService;
	
	public LocalTravelServiceAdapter(ABaseApplication app,
			TravelService service) {
		super(app, service);
		// Every forwarding method dereferences this field without a null check, so it must be set
		// here before any of them runs.
		travelService = service;
	}

	public String addPartnerInfo(PartnerInfo info) throws ServiceException{
		return travelService.addPartnerInfo(info);
	}
	
	/**
	 * Callers supply the channel id; nothing here reads the token that the push receiver stores in
	 * the session store.
	 */
	public void bindPushChannelID(String channelID, String appKey) throws ServiceException{
		travelService.bindPushChannelID(channelID, appKey);
	}
	
	public StatusMessage buyLineOrder(String orderId, int paymentType) throws ServiceException{
		return travelService.buyLineOrder(orderId, paymentType);
	}
	
	public void cancelOrder(String orderId) throws ServiceException{
		travelService.cancelOrder(orderId);
	}
	
	public void changeUserPassword(String oldPass, String newPass) throws ServiceException{
		travelService.changeUserPassword(oldPass, newPass);
	}
	
	public TravelUpdateInfo checkTravelUpdate(int versionCode) throws ServiceException{
		return travelService.checkTravelUpdate(versionCode);
	}
	
	public void checkVerificationCode(String phone, String verficationCode) throws ServiceException{
		travelService.checkVerificationCode(phone, verficationCode);
	}
	
	public void commitFeedback(String feedBackContent) throws ServiceException{
		travelService.commitFeedback(feedBackContent);
	}
	
	/**
	 * The request is forwarded as is; building and checking it is left to callers and the service.
	 */
	public ConfirmOrderResult confirmLineOrder(final ByRequest request) throws ServiceException{
		return travelService.confirmLineOrder(request);
	}
	
	public String createLocationSession() throws ServiceException{
		return travelService.createLocationSession();
	}
	
	public void deletePartnerInfo(String partnerId) throws ServiceException{
		travelService.deletePartnerInfo(partnerId);
	}
	
	public void editPartnerInfo(PartnerInfo info) throws ServiceException{
		travelService.editPartnerInfo(info);
	}
	
	public void exitLocationSession(String sessionId) throws ServiceException{
		travelService.exitLocationSession(sessionId);
	}
	
	public void favorTravelLine(String travelLineId) throws ServiceException{
		travelService.favorTravelLine(travelLineId);
	}
	
	/**
	 * 获取收藏夹中的套餐
	 * @param sinceId
	 * @param count
	 * @throws ServiceException
	 */
	public OrderListPayload getFavorLineList(String sinceId, int count) throws ServiceException{
		// sinceId and count are passed through untouched; any paging rules belong to the service,
		// as for the other list calls here.
		return travelService.getFavorLineList(sinceId, count);
	}
	
	public InsuranceInfo getInsuranceInfo(String insuranceId) throws ServiceException{
		return travelService.getInsuranceInfo(insuranceId);
	}
	
	public List<InsuranceInfo> getInsuranceList() throws ServiceException{
		return travelService.getInsuranceList();
	}
	
	public LineTagList getLineTagList(int timestamp) throws ServiceException{
		return travelService.getLineTagList(timestamp);
	}
	
	/**
	 * refreshLocationInfo in LocalTravelService calls this after pushing the user's GPS position,
	 * then writes the returned items into the status object it was given.
	 */
	public List<LocationItem> getLocationSession(String sessionId) throws ServiceException{
		return travelService.getLocationSession(sessionId);
	}
	
	public OrderListPayload getMessageList(String sinceId, int count) throws ServiceException{
		return travelService.getMessageList(sinceId, count);
	}
	
	/**
	 * Get myTravelDetail for the travel includes details of the days and points occured in.
	 * @param travelId
	 * @return An instance of {@link MyTravelDetail}.
	 * @throws ServiceException
	 */
	public MyTravelDetail getMyTravelDetail(String travelId) throws ServiceException{
		// updateServerStatusByTravel in LocalTravelService uses this when no cached record with
		// status 0 exists, copying only the returned status lists into its local detail.
		return travelService.getMyTravelDetail(travelId);
	}
	
	/**
	 * Get MyTravelInfo for the travel. 
	 * @param travelId
	 * @return An instance of {@link MyTravelInfo}.
	 * @throws ServiceException
	 */
	public MyTravelInfo getMyTravelSummary(String travelId) throws ServiceException{
		return travelService.getMyTravelSummary(travelId);
	}
	
	public List<HashMap<String, String>> getOffLinePayList() throws ServiceException{
		return travelService.getOffLinePayList();
	}
	
	public BaseOrderDetail getOrderDetail(String orderId) throws ServiceException{
		return travelService.getOrderDetail(orderId);
	}
	
	/**
	 * 获取某种状态下的订单
	 * @param orderStatus
	 * @param sinceId
	 * @param count
	 * @throws ServiceException
	 */
	public OrderListPayload getOrderList(int orderStatus, String sinceId, int count) throws ServiceException{
		// orderStatus is forwarded as a plain int; which values are valid is decided by the
		// service.
		return travelService.getOrderList(orderStatus, sinceId, count);
	}
	
	public List<PartnerInfo> getPartnerList() throws ServiceException{
		return travelService.getPartnerList();
	}
	
	public OrderListPayload getSearchTravelList(final String filter, int sortType, int sortMethod, String sinceId, int count) throws ServiceException{
		return travelService.getSearchTravelList(filter, sortType, sortMethod, sinceId, count);
	}
	
	public TravelPoint getTravelPointDetail(String pointId) throws ServiceException{
		return travelService.getTravelPointDetail(pointId);
	}
	
	public UserInfo getUserInfo() throws ServiceException{
		return travelService.getUserInfo();
	}
	
	public String getUserPhotoUrl() throws ServiceException{
		return travelService.getUserPhotoUrl();
	}
	
	public WeatherInfo getWeatherInfo(String pointId) throws ServiceException{
		return travelService.getWeatherInfo(pointId);
	}
	
	/**
	 * Returns the UserSafeInfo whose token and user id setUserPhotoUrl later reads from the
	 * session store; this method does not store it, so that step is up to the caller.
	 */
	public UserSafeInfo loginTravelUser(final String userName, final String userPassword) throws ServiceException{
		return travelService.loginTravelUser(userName, userPassword);
	}
	
	public void pushVerificationCode(String userName) throws ServiceException{
		travelService.pushVerificationCode(userName);
	}
	
	public void refundOrder(String orderId) throws ServiceException{
		travelService.refundOrder(orderId);
	}
	
	/**
	 * Like login, registration returns a UserSafeInfo and leaves storing it to the caller.
	 */
	public UserSafeInfo registerTravelUser(String userName, String password, String verificationCode) throws ServiceException{
		return travelService.registerTravelUser(userName, password, verificationCode);
	}
	
	public void resetUserPassword(String userName, String password, String verfication) throws ServiceException{
		travelService.resetUserPassword(userName, password, verfication);
	}
	
	public void setMessageStatus(String messageId, String status) throws ServiceException{
		travelService.setMessageStatus(messageId, status);
	}
	
	public void setOrderStatus(String orderId, int orderStatus) throws ServiceException{
		travelService.setOrderStatus(orderId, orderStatus);
	}
	
	public void setPointImpression(String pointId, float starCount) throws ServiceException{
		travelService.setPointImpression(pointId, starCount);
	}
	
	public void setPointRemark(String travelId, String dayId, String pointId, String remark) throws ServiceException{
		travelService.setPointRemark(travelId, dayId, pointId, remark);
	}
	
	public void setUserInfo(UserInfo userInfo) throws ServiceException{
		travelService.setUserInfo(userInfo);
	}
	
	public void unFavorTravelLine(String travelLineId) throws ServiceException{
		travelService.unFavorTravelLine(travelLineId);
	}
	
	/**
	 * Forwards only the channel id; clearing the stored token happens separately, in the push
	 * receiver's unregister callback.
	 */
	public void unbindPushChannelID(String channelId) throws ServiceException{
		travelService.unbindPushChannelID(channelId);
	}
	
	/**
	 * refreshLocationInfo in LocalTravelService catches and logs failures of this call, so a
	 * failed upload there does not stop the location fetch.
	 */
	public void updateUserGpsInfo(GpsInfo info)throws ServiceException{
		travelService.updateUserGpsInfo(info);
	}
}
