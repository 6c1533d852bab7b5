/*
 * Robolectric tests that drive the travel app's search, line detail, itinerary, point, share,
 * favourite and price-calendar screens through their real activities and read back the views,
 * started intents and toasts. Each screen's background work is tracked by a task mark from the
 * application's pool, and the tests ask the pool for the mark with the same arguments the screen
 * used so they can wait on it. Every wait goes through run(), which steps the main looper and the
 * clock together one millisecond at a time. The helpers chain: openSearch feeds search, whose
 * result list feeds openLine, which builds the detail activity from the intent the tapped row
 * started.
 */
package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixvibex.lib.util.DensityUtil;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.task.Task;
import com.valmerex.travel.Fragment.FavorLineFragment;
import com.valmerex.travel.Frame.UserCenterAdditionalFrame;
import com.valmerex.travel.Frame.InnerWebViewFrame;
import com.valmerex.travel.Frame.LineScheduleDetailFrame;
import com.valmerex.travel.Frame.PickDateFrame;
import com.valmerex.travel.Frame.SearchFrame;
import com.valmerex.travel.Frame.TraveDetailFrame;
import com.valmerex.travel.Frame.TravelPointFrame;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.request.FavorLineListTaskMark;
import com.valmerex.travel.request.SearchTravelTaskMark;
import com.valmerex.travel.ui.detail.HotelSimpleListView;
import com.valmerex.travel.ui.detail.ScheduleSimpleListView;
import com.valmerex.travel.ui.search.SearchResultListView;
import com.valmerex.travel.ui.search.SearchSortListView;
import com.valmerex.travel.ui.user.FavorLineListView;
import com.valmerex.travel.util.ShareHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Search, line detail, itinerary, points, share, favourites, price calendar. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
	/**
	 * The Robolectric application cast to the app's own type, fetched again for every test in
	 * setUp.
	 */
	private TravelApplication app;
	/**
	 * Pool the tests query for marks, so that await watches the very task a screen started.
	 */
	private TaskManager marks;

	@Before
	public void setUp() {
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		// Taken from the application rather than built here, so a mark asked for by key, page and
		// sort matches the one the screens registered.
		marks = app.getTaskMarkPool();
	}

	/** the search screen with its tags loaded */
	private SearchFrame openSearch() {
		// setup() takes the activity through create, start and resume; waiting for the tag mark
		// afterwards makes the tag chips present before any test looks for them.
		SearchFrame frame = Robolectric.buildActivity(SearchFrame.class).setup().get();
		await(marks.getSearchTagTaskMark());
		return frame;
	}

	/** types the key and presses the keyboard's search action; waits for the first page */
	private SearchResultListView search(SearchFrame frame, String key) {
		EditText edit = (EditText) frame.findViewById(R.id.et_search_key);
		edit.setText(key);
		// The keyboard's search action is what starts the query, so setting the text alone would
		// not search.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The last two arguments are the sort field and order a plain search uses; the sort test
		// shows 0, 1 and 2 as recommended, sales and price.
		await(marks.getSearchTravelTaskMark(key, 1, 1));
		return (SearchResultListView) frame.findViewById(R.id.search_result_list_view);
	}

	/** the next screen the app started */
	private Intent next() {
		// Each call takes the intent off the shadow's queue, so two calls in a row see two
		// different launches; with none queued the assertion fails.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	/** taps a row of a list screen */
	private static void tapRow(View list, int position) {
		AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.mui__loadable_list_id);
		// performItemClick needs a row view, so a fresh one is built from the adapter with no view
		// to reuse; the position also serves as the item id.
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
	}

	/** searches for a key that finds one line and opens that line's detail from the results */
	private TraveDetailFrame openLine(String key) {
		tapRow(search(openSearch(), key), 0);
		Intent intent = next();
		TraveDetailFrame frame = Robolectric.buildActivity(TraveDetailFrame.class, intent).setup().get();
		// The detail mark is keyed by the id the results row put in the intent, which is why the
		// detail is awaited only after the intent has been read.
		await(marks.newTravelLineDetailTaskMark(intent.getStringExtra("line_detail_id")));
		return frame;
	}

	/** waits until the toast with this text has shown */
	private static boolean awaitToast(String text) {
		// Capped at twenty seconds of wall time; on timeout it returns false, so the caller's
		// assertion fails instead of the test hanging.
		long end = System.currentTimeMillis() + 20000;
		while (!ShadowToast.showedToast(text) && System.currentTimeMillis() < end) {
			Thread.yield();
			// Sixteen simulated milliseconds of main-thread work each pass, so toasts posted from
			// a finished task get shown.
			run(16);
		}
		return ShadowToast.showedToast(text);
	}

	/** registers and logs in a new user through the app's own API */
	private void logIn(String account) {
		TaskMark code = marks.newPushVerCodeTaskMark(account);
		// The service calls take the mark so that await can follow their task; the first argument
		// is passed as null.
		app.getServiceWrapper().pushVerificationCode(null, code, account);
		await(code);
		// The verification code is read back from the backend's record for this account, which
		// registration then needs.
		String sent = Backend.SERVER.lastCode(account);
		TaskMark register = marks.newRegisterUserTaskMark(account, "secret", sent);
		app.getServiceWrapper().registerTravelUser(null, register, account, "secret", sent);
		await(register);
		// Registration is expected to leave a session logged in, which the favourite tests depend
		// on.
		assertTrue(app.getSessionStore().isLogin());
	}

	/** the text the share chooser hands on */
	private Intent shared() {
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent, whose subject, text and stream the share tests
		// check.
		return (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Keeps adapter order, so comparing the list checks the sort as well as which lines were
	 * found.
	 */
	private static List<String> lineIds(SearchResultListView list) {
		ListAdapter adapter = list.getListAdapter();
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ids.add(((TravelInfo) adapter.getItem(i)).getTravelId());
		}
		return ids;
	}

	/**
	 * Depth-first through the view tree, comparing the whole text as a string; returns the first
	 * match in child order, or null if no text view matches.
	 */
	private static View findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Runs the main thread while the clock goes on, a millisecond a step. The screens' pull header
	 * reposts its scroll step until its scroller's time is up, so idling at a standing clock would
	 * never end.
	 */
	private static void run(long millis) {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		for (long i = 0; i < millis; i++) {
			// Robolectric reports zero when nothing is queued, which the check below treats as
			// nothing to run.
			long next = main.getNextScheduledTaskTime().toMillis();
			// A task runs only once the clock has reached its time, and at most one per step, so
			// run(500) runs up to 500 tasks over 500 simulated milliseconds.
			if (next != 0 && next <= SystemClock.uptimeMillis()) {
				main.runOneTask();
			}
			// Advancing after every step, with or without a task, is what lets delayed posts, the
			// pull header's among them, come due.
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
	}

	/** waits until the mark's task has ended and the screen has taken its result */
	private static void await(TaskMark mark) {
		long end = System.currentTimeMillis() + 20000;
		// do-while: at least one 16 ms step even when the task has already ended, so a mark that
		// is already gone still lets queued work run.
		do {
			Thread.yield();
			run(16);
		} while (Task.exists(mark) && System.currentTimeMillis() < end);
		// Once the task is gone, another half second lets the callbacks it posted reach the views
		// before the test reads them.
		run(500);
	}

	@Test
	public void searchByKeywordAndTag() {
		SearchFrame frame = openSearch();
		View root = frame.getWindow().getDecorView();
		// typing, then deleting the key leaves the tags showing
		((EditText) frame.findViewById(R.id.et_search_key)).setText("山");
		((EditText) frame.findViewById(R.id.et_search_key)).setText("");
		// Lets the work the text changes posted run, so the tag groups are laid out before the
		// chip is looked for.
		run(500);
		// the tag groups show their tags as chips; a chip runs the search for its tag
		View chip = findText(root, "古镇");
		assertNotNull(chip);
		chip.performClick();
		run(500);
		assertEquals("古镇", ((EditText) frame.findViewById(R.id.et_search_key)).getText().toString());
		// The chip copies its tag into the key field, and its search is awaited with the same
		// default sort arguments as a typed search.
		await(marks.getSearchTravelTaskMark("古镇", 1, 1));
		SearchResultListView list = (SearchResultListView) frame.findViewById(R.id.search_result_list_view);
		assertEquals(java.util.Arrays.asList("L1004"), lineIds(list));

		// a keyword: the stand-in's lines that mention it, most sold first
		list = search(frame, "山水");
		assertEquals(java.util.Arrays.asList("L1001", "L1002", "L1004"), lineIds(list));

		// a blank key goes back to the tags and searches for nothing, also on the search action
		EditText key = (EditText) frame.findViewById(R.id.et_search_key);
		// Only spaces: the key counts as blank here, as the tag chips showing again below confirm.
		key.setText("   ");
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		run(500);
		assertNotNull(findText(frame.getWindow().getDecorView(), "古镇"));
		SearchTravelTaskMark blank = marks.getSearchTravelTaskMark("", 1, 1);
		// The pool's mark for the empty key stays at status 3 with no task behind it, which shows
		// no search ran for it.
		assertEquals(3, blank.getStatus());
		assertFalse(Task.exists(blank));
	}

	@Test
	public void sortBySalesPriceAndRecommended() {
		SearchFrame frame = openSearch();
		SearchResultListView list = search(frame, "山水");
		// The sort header appears once results are shown; its buttons open the sort list.
		assertEquals(View.VISIBLE, frame.findViewById(R.id.linearlayout_search_head).getVisibility());
		SearchSortListView sorts = (SearchSortListView) frame.findViewById(R.id.search_sort_list_view);

		// Each pair is a header button and the sort-list row to pick; expected holds the line
		// order for each pick.
		String[][] picks = { { "sales", "0" }, { "price", "1" }, { "price", "0" } };
		// Example: the second pick, price with row 1, awaits the mark for key, sort 2, order 1,
		// and expects L1004, L1002, L1001.
		String[][] expected = { { "L1004", "L1002", "L1001" }, { "L1004", "L1002", "L1001" }, { "L1001", "L1002", "L1004" } };
		for (int i = 0; i < picks.length; i++) {
			boolean sales = "sales".equals(picks[i][0]);
			frame.findViewById(sales ? R.id.search_header_sort_sale : R.id.search_header_sort_price).performClick();
			run(500);
			ListAdapter rows = sorts.getListAdapter();
			// A freshly built row is clicked directly; its own listener starts the sorted search.
			rows.getView(Integer.parseInt(picks[i][1]), null, sorts).performClick();
			await(marks.getSearchTravelTaskMark("山水", sales ? 1 : 2, Integer.parseInt(picks[i][1])));
			assertEquals(java.util.Arrays.asList(expected[i]), lineIds(list));
		}
		// recommended: the newest lines first
		frame.findViewById(R.id.search_header_sort_online).performClick();
		// The recommended button searches at once with sort 0 and order 1, with no row to pick.
		await(marks.getSearchTravelTaskMark("山水", 0, 1));
		assertEquals(java.util.Arrays.asList("L1004", "L1002", "L1001"), lineIds(list));
	}

	@Test
	public void lineDetailAndItsDescriptionPage() {
		TraveDetailFrame frame = openLine("千岛湖");
		// The line manager keeps the detail openLine loaded, so the expected values below come
		// from the same data as the screen.
		LineTravelDetail line = app.getLineManager().get("L1001");
		assertEquals("杭州西湖·千岛湖三日游", ((TextView) frame.findViewById(R.id.para_detail_name)).getText().toString());
		// The picture pager is the first child of its container view.
		ViewPager pictures = (ViewPager) ((ViewGroup) frame.findViewById(R.id.para_detail_pic_pager)).getChildAt(0);
		assertEquals(3, pictures.getAdapter().getCount());
		assertEquals("¥1280起", ((TextView) frame.findViewById(R.id.para_detail_price)).getText().toString());
		TextView original = (TextView) frame.findViewById(R.id.para_detail_orig_price);
		assertEquals(View.VISIBLE, original.getVisibility());
		assertEquals("¥1580.0", original.getText().toString());
		String firstDate = FormatUtil.formatDate(line.getSchedulePriceList().get(0).getDate());
		// The date label starts with the first scheduled departure, formatted by the shared date
		// formatter, followed by a slash.
		assertTrue(((TextView) frame.findViewById(R.id.para_detail_date)).getText().toString().startsWith(firstDate + "/"));
		ListAdapter days = ((ScheduleSimpleListView) frame.findViewById(R.id.para_detail_lv_schedule)).getListAdapter();
		assertEquals(3, days.getCount());
		ListAdapter hotels = ((HotelSimpleListView) frame.findViewById(R.id.para_detail_lv_hotel)).getListAdapter();
		assertEquals(2, hotels.getCount());
		assertEquals("湖滨花园酒店", ((TravelPoint) hotels.getItem(0)).getPointName());
		// the long cost notes fold, and a tap unfolds them
		TextView cost = (TextView) frame.findViewById(R.id.para_detail_simpleexpandtv_cost);
		// Folded text ends with the app's own ellipsis string; one click shows the whole cost
		// description.
		assertTrue(cost.getText().toString().endsWith(app.getString(R.string.list_text_ellipsize)));
		cost.performClick();
		assertEquals(line.getCostDescription(), cost.getText().toString());

		// "mobile" opens the drawer whose row dials customer service
		frame.findViewById(R.id.para_detail_operation_mobile).performClick();
		run(500);
		// Visibility is checked on the drawer content's parent, which is the part that opens.
		View drawer = (View) frame.findViewById(R.id.drawer_content).getParent();
		assertEquals(View.VISIBLE, drawer.getVisibility());
		frame.findViewById(R.id.ll_dial).performClick();
		// The dial row starts an intent whose data is the tel scheme plus the phone number from
		// resources.
		assertEquals("tel:" + app.getString(R.string.country_phone), next().getDataString());

		frame.findViewById(R.id.para_detail_operation).performClick();
		Intent page = next();
		assertEquals(InnerWebViewFrame.class.getName(), page.getComponent().getClassName());
		InnerWebViewFrame web = Robolectric.buildActivity(InnerWebViewFrame.class, page).setup().get();
		assertEquals(line.getLineName(), ((TextView) web.findViewById(R.id.inner_webview_frame_title_text)).getText().toString());
		WebView view = (WebView) web.findViewById(R.id.inner_webview_frame_webview);
		// The web screen loads the line's detail URL and shows the line's name as its title.
		assertEquals(line.getDetailUrl(), shadowOf(view).getLastLoadedUrl());
		assertTrue(line.getDetailUrl().endsWith("/page/L1001.html"));
		// The left title button finishes the web screen.
		web.findViewById(R.id.inner_webview_frame_left_function_btn).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void itineraryDayByDayAndAPointRow() {
		TraveDetailFrame frame = openLine("千岛湖");
		// Row 1 is the second day; its index travels in the intent below.
		tapRow(frame.findViewById(R.id.para_detail_lv_schedule), 1);
		// a tap leaves the device in touch mode
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		Intent intent = next();
		assertEquals(1, intent.getIntExtra("line_schedule_index", -1));
		LineScheduleDetailFrame days = Robolectric.buildActivity(LineScheduleDetailFrame.class, intent).setup().get();
		run(500);
		ExpandableListView list = (ExpandableListView) days.findViewById(R.id.line_schedule_list).findViewById(R.id.mui__loadable_list_id);
		// scrolled to the day tapped: its header is in view, the first day's is not
		int day2 = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
		// First visible above zero means the list scrolled away from day one, while day two's
		// header stays inside the visible range.
		assertTrue(list.getFirstVisiblePosition() > 0 && list.getFirstVisiblePosition() <= day2 && day2 <= list.getLastVisiblePosition());
		ExpandableListAdapter plan = list.getExpandableListAdapter();
		assertEquals(3, plan.getGroupCount());
		assertEquals("第2天：杭州—千岛湖", ((TextView) plan.getGroupView(1, true, null, list)).getText().toString());
		// Day one has four stops, and its second child row is the first point checked.
		assertEquals(4, plan.getChildrenCount(0));
		View row = plan.getChildView(0, 1, false, null, list);
		assertEquals("西湖", ((TextView) row.findViewById(R.id.line_schedule_point_name)).getText().toString());
		// A point row hands the whole point object on instead of an id.
		row.performClick();
		Intent point = next();
		assertEquals(TravelPointFrame.class.getName(), point.getComponent().getClassName());
		assertEquals("p1001", ((TravelPoint) point.getSerializableExtra("travel_point_obj")).getPointId());
	}

	@Test
	public void pointDetailWithNearbyPlaces() {
		// Built with only an id, the screen loads the point itself, which is why its mark is
		// awaited next.
		Intent intent = new Intent(app, TravelPointFrame.class).putExtra("travel_point_id", "p1001");
		TravelPointFrame frame = Robolectric.buildActivity(TravelPointFrame.class, intent).setup().get();
		await(marks.newTravelPointTaskMark("p1001"));
		assertEquals("西湖", ((TextView) frame.findViewById(R.id.titlebar_text)).getText().toString());
		assertEquals("全天开放", ((TextView) frame.findViewById(R.id.travel_point_time_tv)).getText().toString());
		assertEquals("杭州市西湖区龙井路1号", ((TextView) frame.findViewById(R.id.travel_point_location_tv)).getText().toString());
		assertEquals(View.VISIBLE, frame.findViewById(R.id.travel_point_near_layout).getVisibility());
		View nearby = frame.findViewById(R.id.travel_point_near_gv);
		// The nearby places sit in a loadable grid whose inner adapter view carries the rows.
		ListAdapter places = (ListAdapter) ((AdapterView<?>) nearby.findViewById(R.id.mui__loadable_list_id)).getAdapter();
		assertEquals(2, places.getCount());
		assertEquals("灵隐寺", ((TravelPoint) places.getItem(0)).getPointName());
		tapRow(nearby, 0);
		assertEquals("p1002", ((TravelPoint) next().getSerializableExtra("travel_point_obj")).getPointId());

		// the meeting point of an itinerary
		intent = new Intent(app, TravelPointFrame.class).putExtra("travel_point_id", "v1001");
		frame = Robolectric.buildActivity(TravelPointFrame.class, intent).setup().get();
		await(marks.newTravelPointTaskMark("v1001"));
		// An itinerary's meeting point loads on the same screen and keeps it open.
		assertFalse(frame.isFinishing());
		assertEquals("杭州东站", ((TextView) frame.findViewById(R.id.titlebar_text)).getText().toString());

		// an unknown point: the error toast, and the screen closes
		intent = new Intent(app, TravelPointFrame.class).putExtra("travel_point_id", "p9999");
		frame = Robolectric.buildActivity(TravelPointFrame.class, intent).setup().get();
		// No mark is awaited here; awaitToast drives the looper until the error toast shows.
		assertTrue(awaitToast(app.getString(R.string.travel_point_fetch_error)));
		assertTrue(frame.isFinishing());
	}

	@Test
	public void shareALineAPointAndTheApp() {
		TraveDetailFrame frame = openLine("千岛湖");
		frame.findViewById(R.id.ic_share).performClick();
		Intent line = shared();
		assertEquals("杭州西湖·千岛湖三日游", line.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(line.getStringExtra(Intent.EXTRA_TEXT).startsWith("游西湖、灵隐寺"));
		// The shared text ends with a share link naming the line action and the line id.
		assertTrue(line.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://app.example/share?action=line&param=L1001"));

		// the point screen keeps its share button hidden; its listener shares the point
		Intent intent = new Intent(app, TravelPointFrame.class).putExtra("travel_point_id", "p1002");
		TravelPointFrame pointFrame = Robolectric.buildActivity(TravelPointFrame.class, intent).setup().get();
		await(marks.newTravelPointTaskMark("p1002"));
		View share = pointFrame.findViewById(R.id.point_share_btn);
		assertEquals(View.GONE, share.getVisibility());
		share.performClick();
		Intent point = shared();
		assertEquals("灵隐寺", point.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(point.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://app.example/share?action=point&param=p1002"));

		// the app (the about page's share row), with the icon the app saves at start
		await(marks.getConfigState());
		ShareHelper.shareApp(frame);
		Intent appShare = shared();
		assertEquals(app.getString(R.string.app_name_full), appShare.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(app.getString(R.string.app_name_full_large) + " http://app.example/share?action=app", appShare.getStringExtra(Intent.EXTRA_TEXT));
		// The stream is a file URI built from the icon path in app storage.
		assertEquals(Uri.fromFile(new File(app.getAppStorage().getIconPath())), appShare.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void favourThenUnfavourALine() {
		TraveDetailFrame frame = openLine("故宫");
		View heart = frame.findViewById(R.id.ic_favor);
		heart.performClick();
		// Favouring while logged out opens the login screen, named here by its class string.
		assertEquals("com.valmerex.travel.Frame.LoginRegistFrame", next().getComponent().getClassName());

		// A number no other test uses, so each test registers a fresh user.
		logIn("13900000013");
		heart.performClick();
		assertTrue(awaitToast(app.getString(R.string.travel_favor_success)));
		// The same heart toggles: favour state 1 after the first tap, 0 after the second.
		assertEquals(1, app.getLineManager().get("L1003").getFavorState());
		heart.performClick();
		assertTrue(awaitToast(app.getString(R.string.travel_unfavor_success)));
		assertEquals(0, app.getLineManager().get("L1003").getFavorState());
	}

	@Test
	public void myFavouriteLinesPagedBySinceId() {
		logIn("13900000014");
		TaskMark home = marks.getTutwoTravelTaskMark();
		// The home list supplies the lines to favour, each one awaited before the next is sent.
		app.getServiceWrapper().getTuTwoTravelList(null, home);
		await(home);
		for (TravelInfo line : app.getTravelItemManager().getItemsForType(home)) {
			TaskMark favor = marks.newFavorTravelLineTaskMark(line.getTravelId());
			app.getServiceWrapper().favorTravelLine(null, favor, line.getTravelId());
			await(favor);
		}
		// the user centre's favourites page
		ActivityController<UserCenterAdditionalFrame> hostController = Robolectric.buildActivity(UserCenterAdditionalFrame.class,
				new Intent(app, UserCenterAdditionalFrame.class).putExtra("user_center_type", 0)).setup();
		UserCenterAdditionalFrame host = hostController.get();
		FavorLineFragment page = (FavorLineFragment) host.getSupportFragmentManager().findFragmentById(R.id.user_center_tab_fragment);
		FavorLineListTaskMark favorites = marks.getFavorLineListTaskMark();
		await(favorites);
		// Awaited a second time before the list is read.
		await(favorites);
		FavorLineListView list = (FavorLineListView) ((ViewGroup) page.getView()).getChildAt(0);
		ListAdapter rows = list.getListAdapter();
		assertEquals(4, rows.getCount());
		assertEquals("L1004", ((TravelInfo) rows.getItem(0)).getTravelId());
		// After loading, the mark's page id is L1001 and it reports the list finished.
		assertEquals("L1001", favorites.getPageId());
		assertTrue(favorites.isFinished());
		// Row 1 holds L1003, the line whose detail is opened and then unfavoured below.
		tapRow(list, 1);
		Intent detail = next();
		assertEquals(TraveDetailFrame.class.getName(), detail.getComponent().getClassName());
		assertEquals("L1003", detail.getStringExtra("line_detail_id"));

		// unfavoured on its detail, it is gone from the list on the way back
		hostController.pause().stop();
		TraveDetailFrame line = Robolectric.buildActivity(TraveDetailFrame.class, detail).setup().get();
		await(marks.newTravelLineDetailTaskMark("L1003"));
		line.findViewById(R.id.ic_favor).performClick();
		assertTrue(awaitToast(app.getString(R.string.travel_unfavor_success)));
		hostController.restart().resume();
		run(500);
		AdapterView<?> shown = (AdapterView<?>) list.findViewById(R.id.mui__loadable_list_id);
		assertEquals(3, shown.getCount());
		// Three rows remain, and the row that held L1003 now shows another line.
		assertFalse(((TravelInfo) shown.getItemAtPosition(1)).getTravelId().equals("L1003"));
	}

	@Test
	public void pickADepartureDateOnThePriceCalendar() {
		TraveDetailFrame detail = openLine("千岛湖");
		// Tapping the date label opens the price calendar.
		detail.findViewById(R.id.para_detail_date).performClick();
		Intent intent = next();
		assertEquals(PickDateFrame.class.getName(), intent.getComponent().getClassName());
		PickDateFrame frame = Robolectric.buildActivity(PickDateFrame.class, intent).setup().get();
		// The price mark is keyed by the line and the start time the detail passed in the intent.
		await(marks.newSchedulePriceTaskMark("L1001", intent.getStringExtra("pick_date_start_time")));

		PriceDesc first = app.getLineManager().get("L1001").getSchedulePriceList().get(0);
		Calendar today = Calendar.getInstance();
		// The first departure lies after now, so today's cell has no price to pick.
		assertTrue(first.getDate().after(today.getTime()));
		// today has no departure: its day is ignored
		tapDay(frame, today);
		assertFalse(frame.isFinishing());
		Calendar day = Calendar.getInstance();
		day.setTime(first.getDate());
		tapDay(frame, day);
		assertTrue(frame.isFinishing());
		// A priced day finishes the calendar with RESULT_OK and hands back the chosen date and its
		// price.
		assertEquals(Activity.RESULT_OK, shadowOf(frame).getResultCode());
		PriceDesc picked = (PriceDesc) shadowOf(frame).getResultIntent().getSerializableExtra("pick_date_result");
		assertEquals(first.getDate(), picked.getDate());
		assertEquals(1280f, picked.getPrice(), 0.001f);
	}

	/** taps a day on the calendar's page of its month (pages 0 and 1 are built) */
	private static void tapDay(PickDateFrame frame, Calendar day) {
		Calendar now = Calendar.getInstance();
		// Month offset from the current month: a day in the next month is page 1, and from
		// December to January it is 1*12 + 0 - 11 = 1.
		int page = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
		ViewGroup pager = (ViewGroup) frame.findViewById(R.id.view_my_calendar_month_vp);
		View month = ((ViewGroup) pager.getChildAt(page)).getChildAt(0);
		Calendar first = (Calendar) day.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// Cells count from the first's weekday, Sunday being column 0: if the 1st is a Wednesday
		// (DAY_OF_WEEK 4) the 10th is cell 3 + 9 = 12, row 1, column 5.
		int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
		// The grid starts below a 28 dp header; the rest splits into seven columns and six rows.
		int header = DensityUtil.dip2px(frame, 28f);
		float columnWidth = month.getWidth() / 7;
		float rowHeight = (month.getHeight() - header) / 6;
		// The touch lands in the middle of the cell, half a column and half a row into it.
		float x = (cell % 7 + 0.5f) * columnWidth;
		float y = header + (cell / 7 + 0.5f) * rowHeight;
		// Down then up at the same point and the same zero times reads as a tap on that day.
		month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Lets the calendar handle the tap and, on a priced day, finish.
		run(100);
	}
}
