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

/**
 * Each method forwards its arguments unchanged to a single TravelService call and returns its
 * result as is, including null. ServiceException propagates to the caller; nothing here caches,
 * retries or validates.
 */
public abstract class LocalTravelServiceAdapter extends HttpLocalService{

	/**
	 * Same instance as handed to the superclass, kept with its concrete type so subclasses can
	 * call TravelService methods without a cast.
	 */
	protected TravelService travelService;
	
	public LocalTravelServiceAdapter(ABaseApplication app,
			TravelService service) {
		super(app, service);
		travelService = service;
	}

	public String addPartnerInfo(PartnerInfo info) throws ServiceException{
		return travelService.fetchText(info);
	}
	
	public void bindPushChannelID(String channelID, String userName) throws ServiceException{
		travelService.addPair(channelID, userName);
	}
	
	public StatusMessage buyLineOrder(String travelLineId, int travelLineDay) throws ServiceException{
		return travelService.findInfo(travelLineId, travelLineDay);
	}
	
	public void cancelOrder(String orderId) throws ServiceException{
		travelService.cancelOrder(orderId);
	}
	
	/**
	 * Both passwords are passed exactly as given; no transformation happens at this layer.
	 */
	public void changeUserPassword(String oldPass, String newPass) throws ServiceException{
		travelService.updatePair(oldPass, newPass);
	}
	
	public TravelUpdateInfo checkTravelUpdate(int versionCode) throws ServiceException{
		return travelService.getById(versionCode);
	}
	
	public void checkVerificationCode(String phone, String verficationCode) throws ServiceException{
		travelService.deleteByPair(phone, verficationCode);
	}
	
	public void commitFeedback(String feedBackContent) throws ServiceException{
		travelService.dismiss(feedBackContent);
	}
	
	public ConfirmOrderResult confirmLineOrder(final ByRequest request) throws ServiceException{
		return travelService.getByRequest(request);
	}
	
	public String createLocationSession() throws ServiceException{
		return travelService.getToken();
	}
	
	public void deletePartnerInfo(String partnerId) throws ServiceException{
		travelService.hide(partnerId);
	}
	
	public void editPartnerInfo(PartnerInfo info) throws ServiceException{
		travelService.removeText(info);
	}
	
	public void exitLocationSession(String sessionId) throws ServiceException{
		travelService.unsubscribe(sessionId);
	}
	
	public void favorTravelLine(String travelLineId) throws ServiceException{
		travelService.removeByKey(travelLineId);
	}
	
	/**
	 * 获取收藏夹中的套餐
	 * @param userId
	 * @param pageIndex
	 * @throws ServiceException
	 */
	public OrderListPayload getFavorLineList(String userId, int pageIndex) throws ServiceException{
		return travelService.findByNameAndCount(userId, pageIndex);
	}
	
	public InsuranceInfo getInsuranceInfo(String insuranceId) throws ServiceException{
		return travelService.findEntry(insuranceId);
	}
	
	public List<InsuranceInfo> getInsuranceList() throws ServiceException{
		return travelService.listEntries();
	}
	
	public LineTagList getLineTagList(int lineTagId) throws ServiceException{
		return travelService.findById(lineTagId);
	}
	
	/**
	 * LocalTravelService.refreshLocationInfo relies on this to fill the session's location list.
	 */
	public List<LocationItem> getLocationSession(String sessionId) throws ServiceException{
		return travelService.listItems(sessionId);
	}
	
	public OrderListPayload getMessageList(String userId, int pageIndex) throws ServiceException{
		return travelService.queryPage(userId, pageIndex);
	}
	
	/**
	 * Get myTravelDetail for the travel includes details of the days and points occured in.
	 * @param travelId
	 * @return An instance of {@link MyTravelDetail}.
	 * @throws ServiceException
	 */
	public MyTravelDetail getMyTravelDetail(String travelId) throws ServiceException{
		return travelService.findOne(travelId);
	}
	
	/**
	 * Get MyTravelInfo for the travel. 
	 * @param travelId
	 * @return An instance of {@link MyTravelInfo}.
	 * @throws ServiceException
	 */
	public MyTravelInfo getMyTravelSummary(String travelId) throws ServiceException{
		return travelService.findDetail(travelId);
	}
	
	public List<HashMap<String, String>> getOffLinePayList() throws ServiceException{
		return travelService.listMaps();
	}
	
	public BaseOrderDetail getOrderDetail(String orderId) throws ServiceException{
		return travelService.findSummary(orderId);
	}
	
	/**
	 * 获取某种状态下的订单
	 * @param orderStatus
	 * @param userName
	 * @param pageIndex
	 * @throws ServiceException
	 */
	public OrderListPayload getOrderList(int orderStatus, String userName, int pageIndex) throws ServiceException{
		return travelService.queryByCode(orderStatus, userName, pageIndex);
	}
	
	public List<PartnerInfo> getPartnerList() throws ServiceException{
		return travelService.listPending();
	}
	
	/**
	 * Paging and sort values are not checked here, so out-of-range page sizes or sort orders reach
	 * the service unchanged.
	 */
	public OrderListPayload getSearchTravelList(final String searchKey, int pageIndex, int pageSize, String sortKey, int sortOrder) throws ServiceException{
		return travelService.queryFiltered(searchKey, pageIndex, pageSize, sortKey, sortOrder);
	}
	
	public TravelPoint getTravelPointDetail(String pointId) throws ServiceException{
		return travelService.findBrief(pointId);
	}
	
	public UserInfo getUserInfo() throws ServiceException{
		return travelService.getCurrent();
	}
	
	public String getUserPhotoUrl() throws ServiceException{
		return travelService.getVersion();
	}
	
	public WeatherInfo getWeatherInfo(String cityName) throws ServiceException{
		return travelService.findDetails(cityName);
	}
	
	/**
	 * The returned UserSafeInfo is not stored by this method; persisting it is left to the caller.
	 */
	public UserSafeInfo loginTravelUser(final String userName, final String userPassword) throws ServiceException{
		return travelService.findByPair(userName, userPassword);
	}
	
	public void pushVerificationCode(String userName) throws ServiceException{
		travelService.cancel(userName);
	}
	
	public void refundOrder(String orderId) throws ServiceException{
		travelService.cancelTicket(orderId);
	}
	
	public UserSafeInfo registerTravelUser(String userName, String phone, String verificationCode) throws ServiceException{
		return travelService.getByKeys(userName, phone, verificationCode);
	}
	
	public void resetUserPassword(String userName, String password, String verfication) throws ServiceException{
		travelService.deleteByTriple(userName, password, verfication);
	}
	
	public void setMessageStatus(String messageId, String status) throws ServiceException{
		travelService.markPair(messageId, status);
	}
	
	public void setOrderStatus(String orderId, int orderStatus) throws ServiceException{
		travelService.updateCount(orderId, orderStatus);
	}
	
	public void setPointImpression(String pointId, float starCount) throws ServiceException{
		travelService.saveValue(pointId, starCount);
	}
	
	public void setPointRemark(String pointId, String btTips, String nextTips, String remark) throws ServiceException{
		travelService.saveFields(pointId, btTips, nextTips, remark);
	}
	
	public void setUserInfo(UserInfo userInfo) throws ServiceException{
		travelService.submitRecord(userInfo);
	}
	
	public void unFavorTravelLine(String travelLineId) throws ServiceException{
		travelService.clearKey(travelLineId);
	}
	
	public void unbindPushChannelID(String userName) throws ServiceException{
		travelService.removeItem(userName);
	}
	
	/**
	 * When called from refreshLocationInfo, any exception thrown here is only logged.
	 */
	public void updateUserGpsInfo(GpsInfo info)throws ServiceException{
		travelService.submitEntry(info);
	}
}
