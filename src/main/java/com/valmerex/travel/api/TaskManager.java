/*
 * Hands out task marks in three ways. Methods named new build a fresh mark on every call and keep
 * nothing. Single-instance getters create one mark on first use and return that same object
 * afterwards; several of them also overwrite a field on it (manual flag, session id, travel id,
 * photo url), so the last caller's value wins. Per-argument getters scan a list for a mark with
 * matching arguments and append a new one when none matches. execute first runs the base class's
 * execute, then resets every shared mark already created except the one from getCacheState, and
 * empties the three lists. The per-argument lookups run under the instance lock, so concurrent
 * lookups for the same arguments do not add duplicates.
 */
package com.valmerex.travel.api;

import com.valmerex.travel.mark.OffLineMyTravelTaskMark;
import com.valmerex.travel.mark.ParserAppIconTaskMark;
import com.valmerex.travel.mark.PreviewTaskMark;
import com.valmerex.travel.request.AddPartnerTaskMark;
import com.valmerex.travel.request.BindChannelTaskMark;
import com.valmerex.travel.request.BuyOrderTaskMark;
import com.valmerex.travel.request.CancelOrderTaskMark;
import com.valmerex.travel.request.ChangePasswordTaskMark;
import com.valmerex.travel.request.ConfirmOrderTaskMark;
import com.valmerex.travel.request.CreateLocSessionTaskMark;
import com.valmerex.travel.request.DeletePartnerTaskMark;
import com.valmerex.travel.request.EditPartnerTaskMark;
import com.valmerex.travel.request.ExitLocSessionTaskMark;
import com.valmerex.travel.request.FavorLineListTaskMark;
import com.valmerex.travel.request.FavorTravelLineTaskMark;
import com.valmerex.travel.request.FeedbackTaskMark;
import com.valmerex.travel.request.GetInsuranceListTaskMark;
import com.valmerex.travel.request.GetUserPhotoTaskMark;
import com.valmerex.travel.request.InsuranceTaskMark;
import com.valmerex.travel.request.LoginUserTaskMark;
import com.valmerex.travel.request.MessageListTaskMark;
import com.valmerex.travel.request.MessageStatusTaskMark;
import com.valmerex.travel.request.MyTravelDetailTaskMark;
import com.valmerex.travel.request.MyTravelSummaryTaskMark;
import com.valmerex.travel.request.MyTravelTaskMark;
import com.valmerex.travel.request.OffLinePayTaskMark;
import com.valmerex.travel.request.OrderDetailTaskMark;
import com.valmerex.travel.request.OrderListTaskMark;
import com.valmerex.travel.request.PartnerListTaskMark;
import com.valmerex.travel.request.PointImpressTaskMark;
import com.valmerex.travel.request.PointRemarkTaskMark;
import com.valmerex.travel.request.PushVerCodeTaskMark;
import com.valmerex.travel.request.RefreshLocationTaskMark;
import com.valmerex.travel.request.RefundOrderTaskMark;
import com.valmerex.travel.request.RegisterUserTaskMark;
import com.valmerex.travel.request.ResetPasswordTaskMark;
import com.valmerex.travel.request.SchedulePriceTaskMark;
import com.valmerex.travel.request.SearchTagTaskMark;
import com.valmerex.travel.request.SearchTravelTaskMark;
import com.valmerex.travel.request.SetOrderStatusTaskMark;
import com.valmerex.travel.request.SetUserInfoTaskMark;
import com.valmerex.travel.request.SetUserPhotoTaskMark;
import com.valmerex.travel.request.TravelLineDetailTaskMark;
import com.valmerex.travel.request.TravelPointTaskMark;
import com.valmerex.travel.request.TravelUpdateTaskMark;
import com.valmerex.travel.request.TutwoTravelTaskMark;
import com.valmerex.travel.request.UnFavorTravelLineTaskMark;
import com.valmerex.travel.request.UnbindChannelTaskMark;
import com.valmerex.travel.request.UpdateServerStatusTaskMark;
import com.valmerex.travel.request.UserInfoTaskMark;
import com.valmerex.travel.request.WeatherTaskMark;
import com.ixvibex.mob.task.NoopWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Creates task marks; reusable marks are cached here and reset by {@link #execute()}.
 */
public class TaskManager extends NoopWrapper {

	/**
	 * Built on the first getSessionState call and reset by execute.
	 */
	private PreviewTaskMark					sessionState;
	/**
	 * Built on the first getConfigState call and reset by execute.
	 */
	private ParserAppIconTaskMark					configState;


	/**
	 * Single-instance fields stay null until their getter first runs; after that, every later
	 * caller of that getter gets the same object.
	 */
	private TutwoTravelTaskMark				tutwoTravelTaskMark;
	private MyTravelTaskMark			myTravelTaskMark;
	private SearchTagTaskMark				searchTagTaskMark;
	private UserInfoTaskMark				userInfoTaskMark;
	private SetUserInfoTaskMark			setUserInfoTaskMark;
	private GetUserPhotoTaskMark			userPhotoTaskMark;
	private SetUserPhotoTaskMark			setUserPhotoTaskMark;
	private FeedbackTaskMark				feedbackTaskMark;
	private FavorLineListTaskMark		favorLineListTaskMark;
	private GetInsuranceListTaskMark		insuranceListTaskMark;
	private MessageListTaskMark			messageListTaskMark;
	private PartnerListTaskMark			partnerListTaskMark;
	private TravelUpdateTaskMark		travelUpdateTaskMark;
	private CreateLocSessionTaskMark createLocSessionTaskMark;
	private ExitLocSessionTaskMark	exitLocSessionTaskMark;
	private RefreshLocationTaskMark	refreshLocationTaskMark;
	private UpdateServerStatusTaskMark	updateServerStatusTaskMark;

	/**
	 * Built by getCacheState; execute does not reset it, so its state carries over from one
	 * execute to the next.
	 */
	private OffLineMyTravelTaskMark				cacheState;
	/**
	 * Built by getOffLinePayTaskMark and reset by execute.
	 */
	private OffLinePayTaskMark				offLinePayTaskMark;
	// marks cached per argument
	private List<SearchTravelTaskMark>	searchTravelTaskMarks	= new ArrayList<SearchTravelTaskMark>();
	private List<InsuranceTaskMark>		insuranceTaskMarks		= new ArrayList<InsuranceTaskMark>();
	private List<OrderListTaskMark>		orderListTaskMarks		= new ArrayList<OrderListTaskMark>();

	/**
	 * clear all parcel marks
	 */
	@Override
	public void execute() {
		super.execute();
		// Null checks skip marks that were never requested, because fields are only filled by
		// their getters.
		if (sessionState != null) {
			sessionState.reset();
		}
		if (configState != null) {
			configState.reset();
		}

		if (tutwoTravelTaskMark != null) {
			tutwoTravelTaskMark.reset();
		}

		if (myTravelTaskMark != null) {
			myTravelTaskMark.reset();
		}

		if (searchTagTaskMark != null) {
			searchTagTaskMark.reset();
		}
		if (userInfoTaskMark != null) {
			userInfoTaskMark.reset();
		}
		if (setUserInfoTaskMark != null) {
			setUserInfoTaskMark.reset();
		}
		if (feedbackTaskMark != null) {
			feedbackTaskMark.reset();
		}
		if (favorLineListTaskMark != null) {
			favorLineListTaskMark.reset();
		}
		if (insuranceListTaskMark != null) {
			insuranceListTaskMark.reset();
		}
		if (messageListTaskMark != null) {
			messageListTaskMark.reset();
		}
		if (partnerListTaskMark != null) {
			partnerListTaskMark.reset();
		}
		if (travelUpdateTaskMark != null) {
			travelUpdateTaskMark.reset();
		}
		if (userPhotoTaskMark != null) {
			userPhotoTaskMark.reset();
		}
		if (setUserPhotoTaskMark != null) {
			setUserPhotoTaskMark.reset();
		}
		if (createLocSessionTaskMark != null) {
			createLocSessionTaskMark.reset();
		}
		if (exitLocSessionTaskMark != null) {
			exitLocSessionTaskMark.reset();
		}
		if (refreshLocationTaskMark != null) {
			refreshLocationTaskMark.reset();
		}
		if (updateServerStatusTaskMark != null) {
			updateServerStatusTaskMark.reset();
		}
		if (offLinePayTaskMark != null) {
			offLinePayTaskMark.reset();
		}
		// clear parcel marks
		searchTravelTaskMarks.clear();
		// The lists are emptied instead of having each mark reset. The next per-argument getter
		// therefore builds a new mark with default paging state: getOrderListTaskMark(2) after
		// execute returns a different object than before.
		insuranceTaskMarks.clear();
		orderListTaskMarks.clear();

	}

	/**
	 * Creates the mark on the first call and returns that same object afterwards; execute resets
	 * its state but keeps the object.
	 */
	public ParserAppIconTaskMark getConfigState() {

		if (configState == null) {

			configState = new ParserAppIconTaskMark();

		}

		return configState;

	}

	/**
	 * Does a linear scan for a mark whose order status equals the argument. For example, calls
	 * with 2, 2 and then 3 return A, A and then a new B, leaving two entries. The list only grows
	 * until execute empties it.
	 */
	public synchronized OrderListTaskMark getOrderListTaskMark(int orderStatus) {
		for (OrderListTaskMark orderListTaskMark : this.orderListTaskMarks) {
			if (orderStatus == orderListTaskMark.getOrderStatus()) {
				return orderListTaskMark;
			}
		}

		OrderListTaskMark orderListTaskMark = new OrderListTaskMark(orderStatus);
		this.orderListTaskMarks.add(orderListTaskMark);
		return orderListTaskMark;
	}

	/**
	 * Returns a mark this class does not store, so repeated calls with the same arguments yield
	 * distinct objects and execute never resets them. Every method named new in this class works
	 * the same way.
	 */
	public synchronized PointImpressTaskMark newPointImpressTaskMark(String pointId, float impressValue) {
		return new PointImpressTaskMark(pointId, impressValue);
	}

	public synchronized PointRemarkTaskMark newPointRemarkTaskMark(String travelId, String scheduleId, String pointId, String remark) {
		return new PointRemarkTaskMark(travelId, scheduleId, pointId, remark);
	}

	public synchronized RegisterUserTaskMark newRegisterUserTaskMark(String userName, String password, String varCode) {
		return new RegisterUserTaskMark(userName, password, varCode);
	}

	/**
	 * Builds a new mark on every call even though SchedulePriceTaskMark defines equality on lineId
	 * and dateDes, so two results for the same line and date are equal but not the same object.
	 */
	public synchronized SchedulePriceTaskMark newSchedulePriceTaskMark(String lineId, String dateDes) {
		return new SchedulePriceTaskMark(lineId, dateDes);
	}

	/**
	 * Reuses a mark only when key, page index and page size all match. For example, ("tea", 1, 20)
	 * and then ("tea", 2, 20) produce two marks, and asking for ("tea", 1, 20) again returns the
	 * first.
	 */
	public synchronized SearchTravelTaskMark getSearchTravelTaskMark(String key, int pageIndex, int pageSize) {
		for (SearchTravelTaskMark travelTaskMark : this.searchTravelTaskMarks) {
			if (travelTaskMark.getKey().equals(key) && pageIndex == travelTaskMark.getPageIndex() && pageSize == travelTaskMark.getPageSize()) {
				return travelTaskMark;
			}
		}

		SearchTravelTaskMark travelTaskMark = new SearchTravelTaskMark(key, pageIndex, pageSize);
		this.searchTravelTaskMarks.add(travelTaskMark);
		return travelTaskMark;
	}

	public synchronized SetOrderStatusTaskMark newSetOrderStatusTaskMark(String orderId, int orderStatus) {
		return new SetOrderStatusTaskMark(orderId, orderStatus);
	}

	/**
	 * Builds a new mark on every call; TravelLineDetailTaskMark compares equal by travel id, so
	 * two results for one id are equal yet distinct objects.
	 */
	public synchronized TravelLineDetailTaskMark newTravelLineDetailTaskMark(String travelId) {
		return new TravelLineDetailTaskMark(travelId);
	}

	/**
	 * The one shared mark has its manual flag overwritten on every call, so anyone holding an
	 * earlier reference sees the latest caller's value. For example, calls with true and then
	 * false leave getManual() false for both callers.
	 */
	public TravelUpdateTaskMark getTravelUpdateTaskMark(boolean manual) {
		if (this.travelUpdateTaskMark == null) {
			this.travelUpdateTaskMark = new TravelUpdateTaskMark();
		}
		this.travelUpdateTaskMark.setManual(manual);
		return this.travelUpdateTaskMark;
	}

	/**
	 * Treats null as a valid id: a null argument returns the mark made with a null id, and a
	 * non-null argument matches by equals. For example, ids "A1", null, "A1" return X, a new Y,
	 * then X again.
	 */
	public synchronized InsuranceTaskMark getInsuranceTaskMark(String insuranceId) {
		for (InsuranceTaskMark insuranceTaskMark : this.insuranceTaskMarks) {
			if ((insuranceId != null && insuranceId.equals(insuranceTaskMark.getInsuranceId())) || (insuranceId == null && insuranceTaskMark.getInsuranceId() == null)) {
				return insuranceTaskMark;
			}
		}
		InsuranceTaskMark insuranceTaskMark = new InsuranceTaskMark(insuranceId);
		this.insuranceTaskMarks.add(insuranceTaskMark);
		return insuranceTaskMark;
	}

	public synchronized GetUserPhotoTaskMark getUserPhotoTaskMark() {
		if (this.userPhotoTaskMark == null) {
			this.userPhotoTaskMark = new GetUserPhotoTaskMark();
		}

		return this.userPhotoTaskMark;
	}

	public synchronized OrderDetailTaskMark newOrderDetailTaskMark(String orderId) {
		return new OrderDetailTaskMark(orderId);
	}

	public synchronized CancelOrderTaskMark newCancelOrderTaskMark(String orderId) {
		return new CancelOrderTaskMark(orderId);
	}

	public synchronized FeedbackTaskMark getFeedbackTaskMark() {
		if (this.feedbackTaskMark == null) {
			this.feedbackTaskMark = new FeedbackTaskMark();
		}

		return this.feedbackTaskMark;
	}

	public synchronized RefundOrderTaskMark newRefundOrderTaskMark(String orderId) {
		return new RefundOrderTaskMark(orderId);
	}

	/**
	 * List marks such as this one inherit their paging state from BaseTaskMark, whose reset,
	 * called from execute, restores the page id to -1.
	 */
	public synchronized MessageListTaskMark getMessageListTaskMark() {
		if (this.messageListTaskMark == null) {
			this.messageListTaskMark = new MessageListTaskMark();
		}

		return this.messageListTaskMark;
	}

	public synchronized PartnerListTaskMark getPartnerListTaskMark() {
		if (this.partnerListTaskMark == null) {
			this.partnerListTaskMark = new PartnerListTaskMark();
		}

		return this.partnerListTaskMark;
	}

	public synchronized ConfirmOrderTaskMark newConfirmOrderTaskMark(String lineId) {
		return new ConfirmOrderTaskMark(lineId);
	}

	public synchronized AddPartnerTaskMark newAddPartnerTaskMark() {
		return new AddPartnerTaskMark();
	}

	public synchronized EditPartnerTaskMark newEditPartnerTaskMark(String partnerId) {
		return new EditPartnerTaskMark(partnerId);
	}

	/**
	 * A shared mark created on the first call and reset by execute; unlike
	 * getExitLocSessionTaskMark, it takes no argument.
	 */
	public synchronized CreateLocSessionTaskMark getCreateLocSessionTaskMark() {
		if (this.createLocSessionTaskMark == null) {
			this.createLocSessionTaskMark = new CreateLocSessionTaskMark();
		}

		return this.createLocSessionTaskMark;
	}

	public synchronized DeletePartnerTaskMark newDeletePartnerTaskMark(String partnerId) {
		return new DeletePartnerTaskMark(partnerId);
	}

	public synchronized RefreshLocationTaskMark getRefreshLocationTaskMark() {
		if (this.refreshLocationTaskMark == null) {
			this.refreshLocationTaskMark = new RefreshLocationTaskMark();
		}

		return this.refreshLocationTaskMark;
	}

	/**
	 * Builds a new mark on every call; WeatherTaskMark equality depends on the point id only.
	 */
	public synchronized WeatherTaskMark newWeatherTaskMark(String pointId) {
		return new WeatherTaskMark(pointId);
	}

	/**
	 * Uses the same lazy pattern as the other single-instance getters, but execute never resets
	 * this mark.
	 */
	public OffLineMyTravelTaskMark getCacheState() {
		if (cacheState == null) {

			cacheState = new OffLineMyTravelTaskMark();

		}

		return cacheState;

	}

	/**
	 * Creates the shared mark with the given id once; later calls only replace its session id, so
	 * every caller gets the same object carrying the most recent id.
	 */
	public synchronized ExitLocSessionTaskMark getExitLocSessionTaskMark(String sessionId) {
		if (this.exitLocSessionTaskMark == null) {
			this.exitLocSessionTaskMark = new ExitLocSessionTaskMark(sessionId);
		} else {
			this.exitLocSessionTaskMark.setSessionId(sessionId);
		}

		return this.exitLocSessionTaskMark;
	}

	/**
	 * Lazily creates the shared offline pay mark, which execute resets.
	 */
	public OffLinePayTaskMark getOffLinePayTaskMark() {
		if (offLinePayTaskMark == null) {
			offLinePayTaskMark = new OffLinePayTaskMark();
		}
		return offLinePayTaskMark;
	}

	public synchronized TutwoTravelTaskMark getTutwoTravelTaskMark() {
		if (this.tutwoTravelTaskMark == null) {
			this.tutwoTravelTaskMark = new TutwoTravelTaskMark();
		}

		return this.tutwoTravelTaskMark;
	}

	public synchronized MessageStatusTaskMark newMessageStatusTaskMark(String messageId, String messageStatus) {
		return new MessageStatusTaskMark(messageId, messageStatus);
	}

	/**
	 * Follows the same create-once, overwrite-later pattern as getExitLocSessionTaskMark, applied
	 * to the travel id.
	 */
	public synchronized UpdateServerStatusTaskMark getUpdateServerStatusTaskMark(String travelId) {
		if (this.updateServerStatusTaskMark == null) {
			this.updateServerStatusTaskMark = new UpdateServerStatusTaskMark(travelId);
		} else {
			this.updateServerStatusTaskMark.setTravelId(travelId);
		}

		return this.updateServerStatusTaskMark;
	}

	public synchronized MyTravelTaskMark getMyTravelTaskMark() {
		if (this.myTravelTaskMark == null) {
			this.myTravelTaskMark = new MyTravelTaskMark();
		}

		return this.myTravelTaskMark;
	}

	public synchronized FavorLineListTaskMark getFavorLineListTaskMark() {
		if (this.favorLineListTaskMark == null) {
			this.favorLineListTaskMark = new FavorLineListTaskMark();
		}

		return this.favorLineListTaskMark;
	}

	public synchronized FavorTravelLineTaskMark newFavorTravelLineTaskMark(String lineId) {
		return new FavorTravelLineTaskMark(lineId);
	}

	public synchronized SearchTagTaskMark getSearchTagTaskMark() {
		if (this.searchTagTaskMark == null) {
			this.searchTagTaskMark = new SearchTagTaskMark();
		}

		return this.searchTagTaskMark;
	}

	/**
	 * Favor and unfavor marks are both built fresh on each call; only UnFavorTravelLineTaskMark
	 * overrides equality, comparing by line id.
	 */
	public synchronized UnFavorTravelLineTaskMark newUnFavorTravelLineTaskMark(String lineId) {
		return new UnFavorTravelLineTaskMark(lineId);
	}

	public synchronized PushVerCodeTaskMark newPushVerCodeTaskMark(String loginId) {
		return new PushVerCodeTaskMark(loginId);
	}

	public synchronized ResetPasswordTaskMark newResetPasswordTaskMark() {
		return new ResetPasswordTaskMark();
	}

	/**
	 * Uses the same create-once pattern; each call replaces the photo url on the single shared
	 * mark.
	 */
	public synchronized SetUserPhotoTaskMark getSetUserPhotoTaskMark(String photoUrl) {
		if (this.setUserPhotoTaskMark == null) {
			this.setUserPhotoTaskMark = new SetUserPhotoTaskMark(photoUrl);
		} else {
			this.setUserPhotoTaskMark.setPhotoUrl(photoUrl);
		}

		return this.setUserPhotoTaskMark;
	}

	public synchronized ChangePasswordTaskMark newChangePasswordTaskMark() {
		return new ChangePasswordTaskMark();
	}

	public synchronized UnbindChannelTaskMark newUnbindChannelTaskMark(String channelId) {
		return new UnbindChannelTaskMark(channelId);
	}

	public synchronized UserInfoTaskMark getUserInfoTaskMark() {
		if (this.userInfoTaskMark == null) {
			this.userInfoTaskMark = new UserInfoTaskMark();
		}

		return this.userInfoTaskMark;
	}

	public synchronized SetUserInfoTaskMark getSetUserInfoTaskMark() {
		if (this.setUserInfoTaskMark == null) {
			this.setUserInfoTaskMark = new SetUserInfoTaskMark();
		}

		return this.setUserInfoTaskMark;
	}

	/**
	 * Lazily creates the session mark, which execute resets.
	 */
	public PreviewTaskMark getSessionState() {
		if (sessionState == null) {

			sessionState = new PreviewTaskMark();

		}

		return sessionState;

	}

	public synchronized BindChannelTaskMark newBindChannelTaskMark(String channelId, String appKey) {
		return new BindChannelTaskMark(channelId, appKey);
	}

	public synchronized MyTravelSummaryTaskMark newMyTravelSummaryTaskMark(String travelId) {
		return new MyTravelSummaryTaskMark(travelId);
	}

	/**
	 * Builds a new mark on every call; TravelPointTaskMark equality depends on the point id only.
	 */
	public synchronized TravelPointTaskMark newTravelPointTaskMark(String pointId) {
		return new TravelPointTaskMark(pointId);
	}

	public synchronized MyTravelDetailTaskMark newMyTravelDetailTaskMark(String travelId) {
		return new MyTravelDetailTaskMark(travelId);
	}

	public synchronized LoginUserTaskMark newLoginUserTaskMark(String userName, String password) {
		return new LoginUserTaskMark(userName, password);
	}

	/**
	 * Stores the pay type as the given int without any checks.
	 */
	public synchronized BuyOrderTaskMark newBuyOrderTaskMark(String orderId, int payType) {
		return new BuyOrderTaskMark(orderId, payType);
	}

}
