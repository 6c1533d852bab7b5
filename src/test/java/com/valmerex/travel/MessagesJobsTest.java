/*
 * Drives the message, push, connectivity, update-check, customer-service, cache, feedback and
 * about features through activities built with Robolectric. Their requests go to the local server
 * that Backend starts. Most tests first register their own phone number, so the app has a
 * logged-in session. They then wait either on a task mark from the app's pool with Backend.await,
 * or on view state with Backend.until. They idle the main looper so posted work and broadcasts are
 * handled before asserting. The shared callback ignores every event, so results are read from the
 * app's stores and views.
 */
package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;
import com.ixvibex.ui.widget.VerDrawerLayout;
import com.valmerex.travel.Frame.BuyOrderFrame;
import com.valmerex.travel.Frame.LineScheduleDetailFrame;
import com.valmerex.travel.Frame.ProtocalFrame;
import com.valmerex.travel.Frame.TravelMainFrame;
import com.valmerex.travel.Frame.UserCenterAdditionalFrame;
import com.valmerex.travel.Frame.UserCenterFrame;
import com.valmerex.travel.Frame.TravelUpdateFrame;
import com.valmerex.travel.request.MyTravelTaskMark;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.api.TravelApi;
import com.valmerex.travel.model.MessageItem;
import com.valmerex.travel.request.MessageListTaskMark;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackOffice;

/**
 * System messages, push, a network change, the update check, customer service, the
 * cache, feedback, about.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
	private TravelApplication app;
	private TravelApi api;
	private TaskManager marks;
	private final TaskCallback callback = new TaskCallback() {
		@Override
		public void onTaskEvent(TaskMark task, ServiceException status, Object data) {
		}
	};

	@Before
	public void setUp() {
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		api = app.getServiceWrapper();
		marks = app.getTaskMarkPool();
	}

	private void register(String account) {
		Backend.register(app, account, "secret1");
	}

	/**
	 * Sends down, two moves and up to the row's parent ListView at the row's vertical middle. The
	 * x goes 400, 300, 100, 50, a leftward drag of 350 px over 30 ms of event time.
	 */
	private static void swipeLeft(View row) {
		long t = SystemClock.uptimeMillis();
		// The y is taken in the list's coordinates because the events go to the list. For example,
		// a row at top 120 with height 80 gives y 160.
		int y = row.getTop() + row.getHeight() / 2;
		ListView list = (ListView) row.getParent();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y, 0));
	}

	@Test
	public void messagesAreReadThenDeleted() throws Exception {
		register("13900000038");
		// Type 5 opens the message page. Its list loads through the message list mark that is
		// awaited next.
		UserCenterAdditionalFrame host = page(5);
		MessageListTaskMark list = marks.getMessageListTaskMark();
		Backend.await(list);
		assertEquals(1, app.getDataStore().getMessages().size());
		MessageItem welcome = app.getDataStore().getMessages().get(0);
		assertEquals("unread", welcome.getStatus());

		ListView rows = (ListView) ((ViewGroup) host.findViewById(R.id.mui__loadable_list_id).getParent())
				.findViewById(R.id.mui__loadable_list_id);
		ViewGroup row = (ViewGroup) rows.getChildAt(0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.message_point).getVisibility());
		// Tapping the row is expected to mark the message read. After the status flips, 50 ms of
		// looper time let the row redraw with its dot INVISIBLE.
		rows.performItemClick(row, 0, 0);
		final MessageItem read = welcome;
		Backend.until(new Backend.Condition() {
			public boolean holds() {
				return "read".equals(read.getStatus());
			}
		});
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.message_point).getVisibility());

		// After the swipe, the first child of the row's first child is clicked as the swipe menu's
		// delete button. The wait ends when the adapter is empty.
		swipeLeft(rows.getChildAt(0));
		((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
		final ListView shown = rows;
		Backend.until(new Backend.Condition() {
			public boolean holds() {
				return shown.getAdapter().getCount() == 0;
			}
		});
		assertTrue(app.getDataStore().getMessages().isEmpty());

		// the stand-in no longer lists it
		list.reset();
		// A reload after a reset shows the deletion holds on the server too, not only in the local
		// store.
		api.getMessageList(callback, list, list.getPageId(), list.getPageTotal());
		Backend.await(list);
		assertTrue(app.getDataStore().getMessages().isEmpty());
	}

	/**
	 * Broadcasts a push feedback intent of type clicked, whose customContent JSON carries a title,
	 * content, action and actioncontent. It returns the activity the app started after the looper
	 * ran, or null when none was started. action and param are inserted unescaped, so they must
	 * not contain a double quote.
	 */
	private Intent tapped(String action, String param) {
		Intent push = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName());
		push.putExtra("type", "clicked");
		push.putExtra("customContent", "{\"title\":\"通知\",\"content\":\"内容\",\"action\":\"" + action
				+ "\",\"actioncontent\":\"" + param + "\"}");
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void pushTokenIsKeptAndTappedNotificationsOpenTheirScreens() {
		// the push service answered the registration made at start
		shadowOf(Looper.getMainLooper()).idle();
		// The token comes from the registration made when the application started and must be
		// present before any test step.
		String token = app.getSessionStore().getPushChannelId();
		assertNotNull(token);
		// a later start registers again and keeps the install's token
		XGPushManager.registerPush(app);
		// A second registration must leave the stored token unchanged.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(token, app.getSessionStore().getPushChannelId());

		// A url action opens the in-app web view screen.
		assertEquals("com.valmerex.travel.Frame.InnerWebViewFrame", tapped("url", "http://127.0.0.1/").getComponent().getClassName());
		Intent line = tapped("line", "L1001");
		assertEquals("com.valmerex.travel.Frame.LineScheduleDetailFrame", line.getComponent().getClassName());
		assertEquals("L1001", line.getStringExtra("line_detail_id"));
		// a line not viewed in this run is fetched, then its days show
		LineScheduleDetailFrame days = Robolectric.buildActivity(LineScheduleDetailFrame.class, line).setup().get();
		// The mark is looked up for the same line id, so this waits for the detail fetch the
		// screen started. The schedule then shows 3 day groups.
		Backend.await(marks.newTravelLineDetailTaskMark("L1001"));
		ExpandableListView list = (ExpandableListView) days.findViewById(R.id.line_schedule_list).findViewById(R.id.mui__loadable_list_id);
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		assertEquals("com.valmerex.travel.Frame.OrderDetailFrame", tapped("order_status", "O1").getComponent().getClassName());
		assertEquals("com.valmerex.travel.Frame.TraveDetailFrame", tapped("service_status", "L1002").getComponent().getClassName());
		// An action the app does not handle starts no activity.
		assertNull(tapped("other", "x"));
	}

	@Test
	public void networkChangeReloadsMyTrips() {
		register("13900000040");
		// Page 1 of the main pager is the my-trips page, whose load runs on the my-trips mark
		// awaited next.
		TravelMainFrame main = Robolectric.buildActivity(TravelMainFrame.class).setup().get();
		((android.support.v4.view.ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(1);
		MyTravelTaskMark trips = marks.getMyTravelTaskMark();
		Backend.await(trips);
		// The start time of the first load is kept, and the 5 ms sleep ensures a reload started
		// later has a strictly larger start time.
		long loaded = trips.getStartTime();
		SystemClock.sleep(5);

		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		// A connectivity broadcast reporting a connected Wi-Fi network, which must make the app
		// load the trips again and finish with status 0.
		change.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(change);
		shadowOf(Looper.getMainLooper()).idle();
		Backend.await(trips);
		assertTrue(trips.getStartTime() > loaded);
		assertEquals(0, trips.getStatus());
	}

	@Test
	public void payScreenDialsCustomerService() {
		// The pay screen needs an order id and an amount, here 100, as extras.
		Intent pay = new Intent(app, BuyOrderFrame.class).putExtra("order_id", "O1").putExtra("order_amount", 100f);
		BuyOrderFrame frame = Robolectric.buildActivity(BuyOrderFrame.class, pay).setup().get();
		VerDrawerLayout drawer = (VerDrawerLayout) frame.findViewById(R.id.ly_main);
		View phones = frame.findViewById(R.id.buy_order_drawer_content);
		// The phone button opens the drawer holding the numbers. Its mobile button must start a
		// dial intent with the service number from the app's strings.
		frame.findViewById(R.id.tel_func_btn).performClick();
		assertTrue(drawer.isDrawerOpen(phones));
		frame.findViewById(R.id.mobile_contact_button).performClick();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + app.getString(R.string.gmfl_service_phone_number), dial.getDataString());
	}

	@Test
	public void clearingTheCacheShrinksTheSizeShown() throws Exception {
		register("13900000043");
		// A 200 KB file in the temp directory makes the size shown end in KB before the clear.
		java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(app.getAppStorage().getTempDir(), "cached.png"));
		out.write(new byte[200 * 1024]);
		out.close();
		UserCenterFrame center = Robolectric.buildActivity(UserCenterFrame.class).setup().get();
		final android.widget.TextView size = (android.widget.TextView) center.findViewById(R.id.mysettings_clear_cache_size);
		final String before = size.getText().toString();
		assertTrue(before, before.endsWith("KB"));
		center.findViewById(R.id.user_center_clear_cache_btn).performClick();
		Backend.until(new Backend.Condition() {
			public boolean holds() {
				// Each check advances the looper by 100 ms so the clear and the size update it
				// posts get to run. The wait ends when the label changes.
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				return !before.equals(size.getText().toString());
			}
		});
		// After the clear, the label reads 0B.
		assertEquals("0B", size.getText().toString());
	}

	/**
	 * Opens the user centre's secondary screen for a page type. These tests use 5 for messages, 6
	 * for feedback and 7 for about.
	 */
	private UserCenterAdditionalFrame page(int type) {
		Intent intent = new Intent(app, UserCenterAdditionalFrame.class).putExtra("user_center_type", type);
		return Robolectric.buildActivity(UserCenterAdditionalFrame.class, intent).setup().get();
	}

	@Test
	public void feedbackReachesTheStandIn() {
		register("13900000044");
		UserCenterAdditionalFrame frame = page(6);
		// An empty submit only shows the empty-input toast. The second submit, with text, must
		// reach the server, where BackOffice reads the last feedback back.
		frame.findViewById(R.id.feedback_submit_btn).performClick();
		assertEquals(app.getString(R.string.feedback_input_empty_hint), ShadowToast.getTextOfLatestToast());
		((android.widget.EditText) frame.findViewById(R.id.feedback_content_edt)).setText("行程页的天气很有用");
		frame.findViewById(R.id.feedback_submit_btn).performClick();
		Backend.await(marks.getFeedbackTaskMark());
		assertEquals("行程页的天气很有用", BackOffice.lastFeedback(Backend.SERVER));
		assertEquals(app.getString(R.string.feedback_commit_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheVersionAndOpensItsPages() {
		register("13900000045");
		UserCenterAdditionalFrame frame = page(7);
		// The version line is the version_info string filled with 1.0.
		assertEquals(app.getString(R.string.version_info, "1.0"),
				((android.widget.TextView) frame.findViewById(R.id.about_us_version_tv)).getText().toString());
		// Both links start an ACTION_VIEW intent. Each is taken from the frame's queue right after
		// its click.
		frame.findViewById(R.id.about_us_goto_tutwo).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(frame).getNextStartedActivity().getAction());
		frame.findViewById(R.id.about_us_help).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(frame).getNextStartedActivity().getAction());
		// Terms opened from the about page hide the agree button, unlike the order form's terms.
		frame.findViewById(R.id.about_us_protocal).performClick();
		Intent terms = shadowOf(frame).getNextStartedActivity();
		ProtocalFrame protocol = Robolectric.buildActivity(ProtocalFrame.class, terms).setup().get();
		assertEquals(View.GONE, protocol.findViewById(R.id.travel_protocal_agree_btn).getVisibility());
	}

	/**
	 * Broadcasts the update-check action to the app's own package and waits on the update mark
	 * obtained with argument false. Returns the notification posted under notification_update_id,
	 * or null when none was posted.
	 */
	private Notification checkForUpdate() {
		app.sendBroadcast(new Intent(TravelApplication.ACTION_UPDATE_CHECK_NOTIFY).setPackage(app.getPackageName()));
		Backend.await(marks.getTravelUpdateTaskMark(false));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(R.id.notification_update_id);
	}

	@Test
	public void newerVersionIsNotifiedAndOpensTheUpdateScreen() throws Exception {
		// the stand-in's version is 2: the app's own 1 is older
		Notification notification = checkForUpdate();
		// The notification's content intent is expected to open the update screen.
		assertNotNull(notification);
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		TravelUpdateFrame update = Robolectric.buildActivity(TravelUpdateFrame.class, open).setup().get();
		// Upgrading must open the download URL from the stored update info with ACTION_VIEW and
		// finish the screen.
		update.findViewById(R.id.update_upgrade_btn).performClick();
		Intent download = shadowOf(update).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(app.getDataStore().getUpdateInfo().getDownloadUrl(), download.getDataString());
		assertTrue(update.isFinishing());

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
		// Notifications are cleared first, so the null that follows comes from this check. Raising
		// the stored version code to 2, the server's version, must leave nothing to notify.
		app.getStorageManager().setVersionCode(2);
		assertNull(checkForUpdate());
	}
}
