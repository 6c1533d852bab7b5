/*
 * Exposes the travel app's remote operations as methods that each start or rejoin one background
 * Task, keyed by a TaskMark, plus one blocking call. Almost every method follows the same path: if
 * the mark already has a running task it calls takeOver with the new callback, otherwise it builds
 * a task with createTask from a result tracker, the mark, an operation name and an optional
 * object, then calls execute with the shared service and the call's own arguments. Any exception
 * is printed and becomes a null return, so callers must handle a null Task. getUserInfo,
 * getLineTagList, refreshLocationInfo, setUserPhotoUrl and updateServerStatusByTravel change the
 * running check, as noted at each.
 */
package com.valmerex.travel.api;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.IService;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.DefaultServiceWrapper;
import com.ixvibex.mob.task.Task;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.tracker.EmptyTracker;
import com.valmerex.travel.model.ByRequest;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.LocationSession;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.UserInfo;
import com.valmerex.travel.tracker.AddPartnerTracker;
import com.valmerex.travel.tracker.BuyOrderTracker;
import com.valmerex.travel.tracker.CancelOrderTracker;
import com.valmerex.travel.tracker.ConfirmOrderTracker;
import com.valmerex.travel.tracker.DeletePartnerTracker;
import com.valmerex.travel.tracker.EditPartnerTracker;
import com.valmerex.travel.tracker.FavorTravelLineTracker;
import com.valmerex.travel.tracker.GetUserInfoTracker;
import com.valmerex.travel.tracker.GetUserPhotoTracker;
import com.valmerex.travel.tracker.InsuranceInfoTracker;
import com.valmerex.travel.tracker.LoginRegisterTracker;
import com.valmerex.travel.tracker.MessageListHandler;
import com.valmerex.travel.tracker.MessageStatusTracker;
import com.valmerex.travel.tracker.MessageSyncTracker;
import com.valmerex.travel.tracker.MyTravelDetailTracker;
import com.valmerex.travel.tracker.MyTravelItemTracker;
import com.valmerex.travel.tracker.MyTravelSummaryTracker;
import com.valmerex.travel.tracker.OrderDetailTracker;
import com.valmerex.travel.tracker.OrderListTracker;
import com.valmerex.travel.tracker.OrderStatusTracker;
import com.valmerex.travel.tracker.PartnerListTracker;
import com.valmerex.travel.tracker.PartnerNameTracker;
import com.valmerex.travel.tracker.RefundOrderTracker;
import com.valmerex.travel.tracker.ResetPartnerTracker;
import com.valmerex.travel.tracker.ScheduleUpdateTracker;
import com.valmerex.travel.tracker.SchedulePriceTracker;
import com.valmerex.travel.tracker.SearchCategoryTracker;
import com.valmerex.travel.tracker.SetUserInfoTracker;
import com.valmerex.travel.tracker.SetUserPhotoTracker;
import com.valmerex.travel.tracker.TravelInfoTracker;
import com.valmerex.travel.tracker.TravelItemTracker;
import com.valmerex.travel.tracker.TravelLineDetailTracker;
import com.valmerex.travel.tracker.TravelUpdateTracker;
import com.valmerex.travel.tracker.TwotuItemTracker;
import com.valmerex.travel.tracker.UnFavorTravelLineTracker;
import com.valmerex.travel.tracker.WeatherTracker;

/**
 * Declares no fields or helpers of its own; application, service, createTask, takeOver,
 * forceDiscard and invoke all come from DefaultServiceWrapper and are shared by every method here.
 */
public class TravelApi extends DefaultServiceWrapper {

	/**
	 * Both arguments go straight to the superclass; application is later handed to each tracker's
	 * constructor and service to each execute call.
	 */
	public TravelApi(ABaseApplication application, IService service) {
		super(application, service);
	}

	/**
	 * The operation name given to createTask is "parseAppIcon", which differs from the method
	 * name, while almost every other method here uses its own name as the operation name.
	 */
	public Task fetchAppIcon(TaskCallback callBack, final TaskMark mark) {
		Task task = null;
		try {
			// Checking the mark first means a repeated call while a request is still in flight
			// goes through takeOver with the new callback instead of starting a second request on
			// the same mark; nearly every method below opens with this same check.
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"parseAppIcon", null);

				// No request arguments are sent; execute receives only the service.
				task.execute(service);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * The single request argument is versionCode, passed to execute as an int; the reply is
	 * handled by TravelUpdateTracker.
	 */
	public Task checkTravelUpdate(TaskCallback callBack,
			final TaskMark mark,final int versionCode) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new TravelUpdateTracker(application, callBack), mark,
						"checkTravelUpdate", null);
				
				task.execute(service,versionCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Uses LoginRegisterTracker, the same tracker as loginTravelUser, so a registration reply and
	 * a login reply go through the same handling; the fourth createTask argument is null.
	 */
	public Task registerTravelUser(TaskCallback callBack,
			final TaskMark mark,final String userName, final String password,
			final String verificationCode) {
		
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new LoginRegisterTracker(application, callBack), mark,
						"registerTravelUser", null);
				
				// Arguments go in the order userName, password, verificationCode. resetUserPassword
				// sends them in the same order, so keep each call's own order when editing either
				// one.
				task.execute(service, userName,password,verificationCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Takes the same three kinds of strings as registerTravelUser, but its reply goes to
	 * EmptyTracker rather than LoginRegisterTracker.
	 */
	public Task resetUserPassword(TaskCallback callBack,
			final TaskMark mark,final String userName, final String newPassword,
			final String verificationCode) {
		
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"resetUserPassword", null);
				
				// Order here is userName, newPassword, verificationCode, the same as in
				// registerTravelUser.
				task.execute(service, userName,newPassword,verificationCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Only userName is sent, with EmptyTracker handling the reply and a null fourth createTask
	 * argument.
	 */
	public Task pushVerificationCode(TaskCallback callBack,
			final TaskMark mark,final String userName) {
		
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"pushVerificationCode", null);
				
				task.execute(service, userName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Sends userName then password, and shares LoginRegisterTracker with registerTravelUser.
	 */
	public Task loginTravelUser(TaskCallback callBack,
			final TaskMark mark,final String userName, final String password) {
		
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new LoginRegisterTracker(application, callBack), mark,
						"loginTravelUser", null);
				
				task.execute(service, userName,password);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * No user name is sent; the request carries only oldPassword followed by newPassword.
	 */
	public Task changeUserPassword(TaskCallback callBack,
			final TaskMark mark,final String oldPassword, final String newPassword) {
		
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"changeUserPassword", null);
				
				task.execute(service, oldPassword,newPassword);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * The running check here is inverted and stricter than elsewhere: a new task is started
	 * whenever the mark is not running, or is running with a status other than 1, and only a
	 * running mark whose status is 1 is taken over. For example, a running mark with status 0
	 * makes the condition true, so it is discarded and a fresh request is sent.
	 */
	public Task getUserInfo(TaskCallback callBack, TaskMark mark) {
		Task task = null;
		try {
			if (!Task.isRunning(mark)||mark.getStatus()!=1) {
				// In the case where the mark is still running with a status other than 1, this
				// call passes it to forceDiscard before a new task is created on that same mark;
				// it also runs when the mark is not running at all.
				forceDiscard(mark);
				
				task = this.createTask(
						new GetUserInfoTracker(application, callBack), mark,
						"getUserInfo", null);
				
				task.execute(service);
			} else {
				task = takeOver(callBack, mark);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * userInfo is passed twice, as the fourth createTask argument and as the single execute
	 * argument; SetUserInfoTracker handles the reply.
	 */
	public Task setUserInfo(TaskCallback callBack,
			 final TaskMark mark,final UserInfo userInfo) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new SetUserInfoTracker(application, callBack), mark,
						"setUserInfo", userInfo);
				
				task.execute(service, userInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * No request arguments are sent; GetUserPhotoTracker handles the reply.
	 */
	public Task getUserPhotoUrl(TaskCallback callBack,
			final TaskMark mark) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new GetUserPhotoTracker(application, callBack), mark,
						"getUserPhotoUrl", null);
				
				task.execute(service);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Runs on the calling thread through invoke, with no Task, mark or callback. Any failure is
	 * rethrown as ServiceException with code 1, wrapping the cause. This includes a result that is
	 * not a String, because the cast sits inside the try. A null result is returned as null.
	 */
	public String loadMyTravelImage(String imageUrl) throws ServiceException {
		String nativePath = null;
		try {
			// The operation name and imageUrl are the only inputs; no tracker or callback is
			// involved, so the caller gets the result directly from invoke.
			nativePath = (String) invoke("loadMyTravelImage", imageUrl);
		} catch (Exception e) {
			throw new ServiceException(1, e);
		}
		return nativePath;
	}

	/**
	 * content is the single request argument, and EmptyTracker handles the reply.
	 */
	public Task commitFeedback(TaskCallback callBack,
			final TaskMark mark,final String content) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"commitFeedback", null);
				
				task.execute(service, content);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * channelId is sent before appKey; unbindPushChannelID sends channelId alone.
	 */
	public Task bindPushChannelID(TaskCallback callBack,
			final TaskMark mark,final String channelId, final String appKey) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"bindPushChannelID", null);
				
				task.execute(service, channelId,appKey);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Takes only channelId, with no appKey, and uses EmptyTracker like bindPushChannelID.
	 */
	public Task unbindPushChannelID(TaskCallback callBack,
			final TaskMark mark,final String channelId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"unbindPushChannelID", null);
				
				task.execute(service, channelId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * No request arguments are sent; TwotuItemTracker handles the reply.
	 */
	public Task getTuTwoTravelList(TaskCallback callBack,
			final TaskMark mark) {
		
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new TwotuItemTracker(application, callBack), mark,
						"getTuTwoTravelList", null);
				
				task.execute(service);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Paging arguments go as sinceId then count; getFavorLineList and getMessageList use the same
	 * pair in the same order.
	 */
	public Task getMyTravelList(TaskCallback callBack,
			final TaskMark mark,final String sinceId,
			final int count) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new MyTravelItemTracker(application, callBack), mark,
						"getMyTravelList", null);
				
				task.execute(service, sinceId,count);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * travelId is the single request argument, handled by MyTravelDetailTracker.
	 */
	public Task getMyTravelDetail(TaskCallback callBack,
			final TaskMark mark,final String travelId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new MyTravelDetailTracker(application, callBack), mark,
						"getMyTravelDetail", null);
				
				task.execute(service, travelId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * When the mark is not running and its status is 0, no task is created and task stays null, so
	 * the method returns null exactly as it does after an exception.
	 */
	public Task getLineTagList(TaskCallback callBack,
			 final TaskMark mark,final int timestamp) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				// Trace: a mark that is not running with status 0 skips this block and the method
				// returns null; the same mark with status 2 creates a SearchCategoryTracker task
				// and sends timestamp as an int.
				if(mark.getStatus()!=0){
					task = this.createTask(
							new SearchCategoryTracker(application, callBack), mark,
							"getLineTagList", null);
					
					task.execute(service, timestamp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Five arguments go in the order filter, sortType, sortMethod, sinceId, count, with the two
	 * sort values and count as ints; TravelItemTracker is shared with getFavorLineList.
	 */
	public Task getSearchTravelList(TaskCallback callBack,
			final TaskMark mark,final String filter, final int sortType,
			final int sortMethod, final String sinceId, final int count) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new TravelItemTracker(application, callBack), mark,
						"getSearchTravelList", null);
				
				task.execute(service, filter,sortType,sortMethod,sinceId,count);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * lineId is the single request argument, handled by TravelLineDetailTracker.
	 */
	public Task getTravelLineDetail(TaskCallback callBack,
			final TaskMark mark,final String lineId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new TravelLineDetailTracker(application, callBack), mark,
						"getTravelLineDetail", null);
				
				task.execute(service, lineId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * No request arguments are sent; PartnerListTracker is also the tracker used by
	 * getOffLineMyTravelList.
	 */
	public Task getPartnerList(TaskCallback callBack,
			final TaskMark mark) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new PartnerListTracker(application, callBack), mark,
						"getPartnerList", null);
				
				task.execute(service);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * partnerInfo is passed both to createTask and to execute; editPartnerInfo does the same with
	 * its own tracker.
	 */
	public Task addPartnerInfo(TaskCallback callBack,
			final TaskMark mark,final PartnerInfo partnerInfo) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new AddPartnerTracker(application, callBack), mark,
						"addPartnerInfo", partnerInfo);
				
				task.execute(service, partnerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Same shape as addPartnerInfo, but the operation name is "editPartnerInfo" and
	 * EditPartnerTracker handles the reply.
	 */
	public Task editPartnerInfo(TaskCallback callBack,
			final TaskMark mark,final PartnerInfo partnerInfo) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EditPartnerTracker(application, callBack), mark,
						"editPartnerInfo", partnerInfo);
				
				task.execute(service, partnerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Unlike add and edit, only the partnerId string is sent and the fourth createTask argument is
	 * null.
	 */
	public Task deletePartnerInfo(TaskCallback callBack,
			final TaskMark mark,final String partnerId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new DeletePartnerTracker(application, callBack), mark,
						"deletePartnerInfo", null);
				
				task.execute(service, partnerId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Sends orderId and paymentType; BuyOrderTracker handles the reply.
	 */
	public Task buyLineOrder(TaskCallback callBack,
			final TaskMark mark,final String orderId, final int paymentType) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new BuyOrderTracker(application, callBack), mark,
						"buyLineOrder", null);
				
				// paymentType is sent as an int after the order id.
				task.execute(service, orderId,paymentType);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * status and count are ints, while sinceId is a string; OrderListTracker handles the reply.
	 */
	public Task getOrderList(TaskCallback callBack,
			final TaskMark mark,final int status,final String sinceId, final int count) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new OrderListTracker(application, callBack), mark,
						"getOrderList", null);
				
				// status is sent first, ahead of the paging values sinceId and count.
				task.execute(service, status,sinceId,count);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * orderId is the single request argument, handled by OrderDetailTracker.
	 */
	public Task getOrderDetail(TaskCallback callBack,
			final TaskMark mark,final String orderId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new OrderDetailTracker(application, callBack), mark,
						"getOrderDetail", null);
				
				task.execute(service, orderId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * The ByRequest object is passed both to createTask and to execute; ConfirmOrderTracker
	 * handles the reply.
	 */
	public Task confirmLineOrder(TaskCallback callBack,
			final TaskMark mark,final ByRequest request) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new ConfirmOrderTracker(application, callBack), mark,
						"confirmLineOrder", request);
				
				task.execute(service, request);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * session reaches only createTask; execute is called with the service alone, so no request
	 * argument is sent. PartnerNameTracker handles the reply.
	 */
	public Task createLocationSession(TaskCallback callBack, TaskMark mark,
			LocationSession session) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new PartnerNameTracker(application, callBack), mark,
						"createLocationSession", session);
				
				task.execute(service);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * session goes to createTask while only sessionId goes to execute; ResetPartnerTracker handles
	 * the reply.
	 */
	public Task exitLocationSession(TaskCallback callBack, TaskMark mark,
			final String sessionId, final LocationSession session) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new ResetPartnerTracker(application, callBack), mark,
						"exitLocationSession", session);
				
				task.execute(service, sessionId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * session goes to createTask and, after gpsInfo, to execute as well. A running mark is taken
	 * over without any discard; forceDiscard is called only in the branch where the mark is not
	 * running.
	 */
	public Task refreshLocationInfo(TaskCallback callBack, TaskMark mark,
			GpsInfo gpsInfo, final LocationSession session) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				// Runs before createTask, so the mark has been through forceDiscard before the new
				// EmptyTracker task is created on it.
				forceDiscard(mark);
				
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"refreshLocationInfo", session);
				
				task.execute(service,gpsInfo,session);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * impression is a float and is sent after pointId; EmptyTracker handles the reply.
	 */
	public Task setPointImpression(TaskCallback callBack, final TaskMark mark,
			final String pointId, final float impression) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new EmptyTracker(application, callBack), mark,
						"setPointImpression", null);
				
				task.execute(service, pointId,impression);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * The reply is handled by ScheduleUpdateTracker.
	 */
	public Task setPointRemark(TaskCallback callBack,
			final TaskMark mark,final String travelId, final String dayId,
			final String pointId,final String remark) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new ScheduleUpdateTracker(application, callBack), mark,
						"setPointRemark", null);
				
				// Four strings are sent in this fixed order: travelId, dayId, pointId,
				// remark.
				task.execute(service,travelId,dayId,pointId,remark);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Sends sinceId then count like getMyTravelList, but the reply goes to TravelItemTracker, the
	 * tracker also used by getSearchTravelList.
	 */
	public Task getFavorLineList(TaskCallback callBack,
			final TaskMark mark, String sinceId, int count) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new TravelItemTracker(application, callBack), mark,
						"getFavorLineList", null);
				
				task.execute(service, sinceId,count);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * pointId is the single request argument, handled by TravelInfoTracker.
	 */
	public Task getTravelPointDetail(TaskCallback callBack,
			final TaskMark mark,final String pointId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new TravelInfoTracker(application, callBack), mark,
						"getTravelPointDetail", null);
				
				task.execute(service, pointId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * travelPoint goes to createTask only. The operation itself receives just pointId.
	 */
	public Task getWeatherInfo(TaskCallback callBack, TaskMark mark,
			MyTravelPoint travelPoint, final String pointId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new WeatherTracker(application, callBack), mark,
						"getWeatherInfo", travelPoint);
				
				task.execute(service,pointId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * messageId then status, both strings; setOrderStatus sends its status as an int instead.
	 */
	public Task setMessageStatus(TaskCallback callBack,
			final TaskMark mark,final String messageId,final String status) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new MessageStatusTracker(application, callBack), mark,
						"setMessageStatus", null);
				
				task.execute(service, messageId,status);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Sends sinceId then count; the reply goes to MessageListHandler.
	 */
	public Task getMessageList(TaskCallback callBack,
			final TaskMark mark,final String sinceId, final int count) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new MessageListHandler(application, callBack), mark,
						"getMessageList", null);
				
				task.execute(service, sinceId,count);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * orderId is followed by status as an int; OrderStatusTracker handles the reply.
	 */
	public Task setOrderStatus(TaskCallback callBack, TaskMark mark,
			 final String orderId,final int status) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new OrderStatusTracker(application, callBack), mark,
						"setOrderStatus", null);
				
				task.execute(service, orderId,status);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * lineId is the single argument; unFavorTravelLine sends the same argument with its own
	 * operation name and tracker.
	 */
	public Task favorTravelLine(TaskCallback callBack,
			final TaskMark mark,final String lineId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new FavorTravelLineTracker(application, callBack), mark,
						"favorTravelLine", null);
				
				task.execute(service, lineId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Mirrors favorTravelLine with "unFavorTravelLine" as the operation name and
	 * UnFavorTravelLineTracker for the reply.
	 */
	public Task unFavorTravelLine(TaskCallback callBack,
			final TaskMark mark,final String lineId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new UnFavorTravelLineTracker(application, callBack), mark,
						"unFavorTravelLine", null);
				
				task.execute(service, lineId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Has no running check: every call passes the mark to forceDiscard and starts a new task, so a
	 * call made while an earlier one is still running never goes through takeOver.
	 */
	public Task updateServerStatusByTravel(TaskCallback callBack,
			TaskMark mark,String travelId) {
		Task task = null;
		try {
			// Called even when the mark has nothing running, since there is no isRunning test
			// guarding it.
			forceDiscard(mark);
			
			task = this.createTask(
					new EmptyTracker(application, callBack), mark,
					"updateServerStatusByTravel", null);
			
			// travelId is the single request argument, handled by EmptyTracker.
			task.execute(service,travelId);
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * lineId is sent before date, both as strings; SchedulePriceTracker handles the reply.
	 */
	public Task getSchedulePriceList(TaskCallback callBack,
			final TaskMark mark,final String lineId,final String date) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new SchedulePriceTracker(application, callBack), mark,
						"getSchedulePriceList", null);
				
				task.execute(service, lineId,date);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * travelId is the single request argument, handled by MyTravelSummaryTracker.
	 */
	public Task getMyTravelSummary(TaskCallback callBack,
			final TaskMark mark,final String travelId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new MyTravelSummaryTracker(application, callBack), mark,
						"getMyTravelSummary", null);
				
				task.execute(service, travelId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * No request arguments are sent; the reply goes to PartnerListTracker, as in getPartnerList.
	 */
	public Task getOffLineMyTravelList(TaskCallback callBack,
			final TaskMark mark) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new PartnerListTracker(application, callBack), mark,
						"getOffLineMyTravelList", null);
				
				task.execute(service);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * No request arguments are sent; the reply goes to MessageSyncTracker.
	 */
	public Task getOffLinePayList(TaskCallback callBack,
			final TaskMark mark) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new MessageSyncTracker(application, callBack), mark,
						"getOffLinePayList", null);
				
				task.execute(service);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * insuranceId is the single request argument, handled by InsuranceInfoTracker.
	 */
	public Task getInsuranceInfo(TaskCallback callBack, TaskMark mark,
			String insuranceId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new InsuranceInfoTracker(application, callBack), mark,
						"getInsuranceInfo", null);
				
				task.execute(service, insuranceId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}
	
	/**
	 * path is the single request argument. As in refreshLocationInfo, a running mark is taken over
	 * unchanged, and forceDiscard is called only in the branch where the mark is not running.
	 */
	public Task setUserPhotoUrl(TaskCallback callBack, TaskMark mark,
			String path) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				forceDiscard(mark);
				
				task = this.createTask(
						new SetUserPhotoTracker(application, callBack), mark,
						"setUserPhotoUrl", null);
				
				task.execute(service, path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * orderId is the single request argument; refundOrder takes the same argument but uses
	 * RefundOrderTracker.
	 */
	public Task cancelOrder(TaskCallback callBack,
			final TaskMark mark,final String orderId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new CancelOrderTracker(application, callBack), mark,
						"cancelOrder", null);
				
				task.execute(service, orderId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}

	/**
	 * Same shape as cancelOrder, with "refundOrder" as the operation name and RefundOrderTracker
	 * handling the reply.
	 */
	public Task refundOrder(TaskCallback callBack,
			final TaskMark mark,final String orderId) {
		Task task = null;
		try {
			if (Task.isRunning(mark)) {
				task = takeOver(callBack, mark);
			} else {
				task = this.createTask(
						new RefundOrderTracker(application, callBack), mark,
						"refundOrder", null);
				
				task.execute(service, orderId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			task = null;
		}
		return task;
	}
}
