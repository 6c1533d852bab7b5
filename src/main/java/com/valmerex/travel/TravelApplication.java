package com.valmerex.travel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Message;
import android.os.SystemClock;

import com.ixvibex.lib.util.FileUtils;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.AppInstanceProvider;
import com.ixvibex.mob.cache.ItemCache;
import com.ixvibex.mob.cache.TypedItemCache;
import com.ixvibex.mob.config.BaseConfig;
import com.ixvibex.mob.config.ContextConfig;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.model.KeyedItem;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.tencent.android.tpush.XGPushManager;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.api.TravelApi;
import com.valmerex.travel.device.DeviceStore;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.model.TravelUpdateInfo;
import com.valmerex.travel.receiver.TravelStateReceiver;
import com.valmerex.travel.service.LocalTravelService;
import com.valmerex.travel.service.TravelRequestBuilder;
import com.valmerex.travel.service.TravelService;
import com.valmerex.travel.storage.DataStore;
import com.valmerex.travel.storage.TravelItemDao;
import com.valmerex.travel.util.IntentLauncher;

import java.util.Map;

/**
 * The application object: it creates the app's stores, caches and services in dependency order,
 * hands them to the screens, and handles the app-wide messages (3000 login, 3001 logout, 3003 photo
 * set, 3004 token expired, 3005 network, 2007 update check).
 */
public class TravelApplication extends
		ABaseApplication<AppInstanceProvider, AppStorage, TravelApi, TaskManager, BaseConfig> {

	public static final String ACTION_UPDATE_CHECK_NOTIFY = "com.valmerex.travel.ACTION_UPDATE_CHECK_NOTIFY";

	private final BaseConfig config = new BaseConfig();
	private AppStorage appStorage;
	private SessionStore sessionStore;
	private DeviceStore deviceStore;
	private TravelItemDao itemDao;
	private TaskManager taskMarkPool;
	private TravelApi serviceWrapper;
	private NotificationHelper notificationHelper;
	private DataStore dataStore;
	private TypedItemCache<TravelInfo, Object> travelItemManager;
	private TypedItemCache<MyTravelInfo, Object> myTravelManager;
	private TypedItemCache<OrderItem, Object> orderManager;
	private ItemCache<MyTravelDetail, Object> myTravelDetailManager;
	private ItemCache<LineTravelDetail, Object> lineManager;
	private ItemCache<TravelPoint, Object> travelPointManager;

	private final TaskCallback updateCallback = new TaskCallback() {
		@Override
		public void onTaskEvent(TaskMark task, ServiceException status, Object data) {
			TravelUpdateInfo info = dataStore.getUpdateInfo();
			if (status == null && info != null) {
				notificationHelper.showUpdateNotification(info.getVname(), info.getContent());
			}
		}
	};

	@Override
	public BaseConfig getAppComponents() {
		return config;
	}

	@Override
	public TaskManager getExtraFeatures() {
		return taskMarkPool;
	}

	@Override
	public AppStorage getAppEnvironment() {
		return appStorage;
	}

	@Override
	protected AppInstanceProvider createInstanceProvider() {
		return new AppInstanceProvider(this);
	}

	@Override
	protected void loadConfig() throws PackageManager.NameNotFoundException {
		PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
		ContextConfig contextConfig = getStorageManager();
		contextConfig.setVersion(info.versionName);
		contextConfig.setVersionCode(info.versionCode);
		contextConfig.setRootPathName("travel");
	}

	@Override
	protected void setupEnvironment() {
		appStorage = new AppStorage(this);
	}

	@Override
	public int getModuleXmlResId() {
		return R.xml.sp_model;
	}

	@Override
	protected void onInit() {
		sessionStore = new SessionStore(this);
		deviceStore = new DeviceStore(sessionStore);
		itemDao = new TravelItemDao(this);
		dataStore = new DataStore();
		travelItemManager = new FreshItemCache<TravelInfo>(this);
		orderManager = new FreshItemCache<OrderItem>(this);
		myTravelManager = new FreshItemCache<MyTravelInfo>(this);
		myTravelDetailManager = new ItemCache<MyTravelDetail, Object>(this, null);
		lineManager = new ItemCache<LineTravelDetail, Object>(this, null);
		travelPointManager = new ItemCache<TravelPoint, Object>(this, null);
		taskMarkPool = new TaskManager();
		// TravelService reads the device and session stores as it is made
		TravelService travelService = new TravelService(this, new TravelRequestBuilder());
		serviceWrapper = new TravelApi(this, new LocalTravelService(this, travelService));
		notificationHelper = new NotificationHelper(this);

		registerReceiver(new TravelStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		PendingIntent updateCheck = PendingIntent.getBroadcast(this, 0,
				new Intent(ACTION_UPDATE_CHECK_NOTIFY).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
		getAlarmManager().setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()
				+ AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_DAY, updateCheck);
		XGPushManager.registerPush(this);
		// writes the app icon that shares carry
		serviceWrapper.fetchAppIcon(null, taskMarkPool.getConfigState());
	}

	@Override
	protected void onPreHandleMessage(Message message) {
		if (message.what == 3005) {
			updateNetworkState();
		}
	}

	@Override
	protected void onPostHandleMessage(Message message) {
		switch (message.what) {
		case 3000:
			bindPushChannel();
			break;
		case 3003:
			serviceWrapper.getUserPhotoUrl(null, taskMarkPool.getUserPhotoTaskMark());
			break;
		case 3004:
			sessionStore.logout();
			startLogin(false);
			break;
		case 2007:
			// only a newer version found by this check is shown
			dataStore.saveUpdate(null);
			serviceWrapper.checkTravelUpdate(updateCallback, taskMarkPool.getTravelUpdateTaskMark(false),
					getStorageManager().getVersionCode());
			break;
		}
	}

	private void bindPushChannel() {
		String channelId = sessionStore.getPushChannelId();
		if (channelId != null && sessionStore.isLogin()) {
			// the service takes the channel id first, then the push app key, which the app has none of
			serviceWrapper.bindPushChannelID(null, taskMarkPool.newBindChannelTaskMark(channelId, null), channelId, null);
		}
	}

	public TaskManager getTaskMarkPool() {
		return taskMarkPool;
	}

	public TravelApi getServiceWrapper() {
		return serviceWrapper;
	}

	public AppStorage getAppStorage() {
		return appStorage;
	}

	public SessionStore getSessionStore() {
		return sessionStore;
	}

	public DeviceStore getDeviceStore() {
		return deviceStore;
	}

	public TravelItemDao getItemDao() {
		return itemDao;
	}

	public DataStore getDataStore() {
		return dataStore;
	}

	/** travel lines listed under a mark: the home list, search results, favourites **/
	public TypedItemCache<TravelInfo, Object> getTravelItemManager() {
		return travelItemManager;
	}

	/** my trips listed under a mark **/
	public TypedItemCache<MyTravelInfo, Object> getMyTravelManager() {
		return myTravelManager;
	}

	public ItemCache<MyTravelDetail, Object> getMyTravelDetailManager() {
		return myTravelDetailManager;
	}

	/** line details by line id **/
	public ItemCache<LineTravelDetail, Object> getLineManager() {
		return lineManager;
	}

	/** travel points by point id **/
	public ItemCache<TravelPoint, Object> getTravelPointManager() {
		return travelPointManager;
	}

	/** orders listed under a mark **/
	public TypedItemCache<OrderItem, Object> getOrderManager() {
		return orderManager;
	}

	/**
	 * The start page (guide or preview) shows until the preview's session mark is done; an exit
	 * resets the marks (initLongLive), so the next launch in the same process shows it again.
	 */
	public boolean isFirstLaunch() {
		return taskMarkPool.getSessionState().getStatus() != 0;
	}

	/** runs behind the start page; the app has no start-up work left for it **/
	public void closeStartPage() {
	}

	public void startLogin(boolean fromUser) {
		IntentLauncher.startLoginRegister(this, 0);
	}

	/** empties the image and data folders **/
	public void clearCache() {
		FileUtils.deleteChildren(appStorage.getTempDir());
		FileUtils.deleteChildren(appStorage.getDataDir());
	}

	/**
	 * A list cache where an item read again (a refresh) replaces the one kept, so what the server
	 * returns shows.
	 */
	private static class FreshItemCache<T extends KeyedItem<Object>> extends TypedItemCache<T, Object> {
		FreshItemCache(ABaseApplication app) {
			super(app);
		}

		@Override
		protected T merge(TaskMark type, Map<Object, T> map, T newItem, T existingItem) {
			map.put(newItem.getKey(), newItem);
			return newItem;
		}
	}
}
