/*
 * Drives the app's launch and main screen through Robolectric, asserting on views, started intents
 * and the application's stores. Each start builds SplashFrame from a launcher intent, follows the
 * intent it records into a TravelMainFrame, and only then asserts. startToMain is the shared path:
 * launch, tap the guide's skip button, idle the main looper, build the main screen, then wait on
 * the home list's task mark. Screens that the app starts are not run by themselves. started() and
 * openSharedLink each pop the next start recorded on the application's shadow, so each assertion
 * reads one start, in order.
 */
package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmerex.travel.Frame.SplashFrame;
import com.valmerex.travel.Frame.TravelMainFrame;
import com.valmerex.travel.Frame.TraveDetailFrame;
import com.valmerex.travel.api.TravelApi;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.ui.main.MyTravelListView;
import com.valmerex.travel.ui.main.TuTwoTravelListView;
import com.valmerex.travel.util.ShareHelper;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.widget.VerDrawerLayout;
import com.viewpagerindicator.TabPageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.BackOffice;

/** The start, the home list, the main screen's tabs and buttons, shared links. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
	/**
	 * Read again in setUp because Robolectric gives each test a fresh application, so no state
	 * carries over through this field.
	 */
	private TravelApplication app;

	@Before
	public void setUp() {
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
	}

	private SplashFrame launch() {
		return launcher().get();
	}

	/**
	 * setup() takes the splash through create, start, post-create, resume and visible. It gets an
	 * intent shaped like a home-screen tap (ACTION_MAIN plus CATEGORY_LAUNCHER) aimed explicitly
	 * at SplashFrame.
	 */
	private ActivityController<SplashFrame> launcher() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app, SplashFrame.class);
		return Robolectric.buildActivity(SplashFrame.class, intent).setup();
	}

	/** a first start: the guide's skip button leads on to the main screen */
	private TravelMainFrame startToMain() {
		SplashFrame splash = launch();
		splash.findViewById(R.id.guide_skip_btn).performClick();
		// Idling the main looper runs whatever the click posted, so the start of the main screen
		// is recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The start is read from the splash activity's shadow, the context that made it.
		Intent main = shadowOf(splash).getNextStartedActivity();
		// Robolectric only records started intents, so the recorded one is replayed into a new
		// controller to get a running main screen.
		TravelMainFrame frame = Robolectric.buildActivity(TravelMainFrame.class, main).setup().get();
		// Waiting on the home list's mark keeps callers from asserting on the list before its load
		// is done.
		Backend.await(app.getTaskMarkPool().getTutwoTravelTaskMark());
		return frame;
	}

	/**
	 * Depth-first, pre-order search. It returns the view itself when it matches, else the first
	 * match among its children in child order, else null. A matching ViewGroup is returned without
	 * looking inside it.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Pops the next start recorded on the application. An explicit intent is named by its short
	 * class name (package prefix dropped, e.g. ".Frame.SearchFrame"). An implicit one such as a
	 * dial is named by its action. With nothing recorded, the call throws a NullPointerException.
	 */
	private String started() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction();
	}

	private String title(TravelMainFrame frame) {
		return ((TextView) frame.findViewById(R.id.titlebar_text)).getText().toString();
	}

	/**
	 * Sends only a key-down for Back, straight to onKeyDown, with no key-up. It returns whether
	 * the screen consumed it.
	 */
	private static boolean back(TravelMainFrame frame) {
		return frame.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void firstStartShowsTheGuideThenMain() {
		// False on a fresh application; the splash sets it during setup, as the next assertion
		// shows.
		assertFalse(app.getSessionStore().hasLaunchedTravelApp());
		ActivityController<SplashFrame> launched = launcher();
		assertTrue(app.getSessionStore().hasLaunchedTravelApp());
		// turned while the guide shows, the screen keeps the guide
		SplashFrame splash = launched.recreate().get();
		View skip = splash.findViewById(R.id.guide_skip_btn);
		assertNotNull(skip);
		skip.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(TravelMainFrame.class.getName(), main.getComponent().getClassName());
		// The splash finishes itself once it has handed over to the main screen.
		assertTrue(splash.isFinishing());
		TravelMainFrame frame = Robolectric.buildActivity(TravelMainFrame.class, main).setup().get();
		// Lets the main screen's posted work run before its title is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.frame_main_text1), title(frame));
	}

	@Test
	public void laterStartShowsThePreviewThenMain() {
		// leave after a first start; the process lives on and the app is launched again
		TravelMainFrame first = startToMain();
		// Two Backs are needed to leave: the first only shows the exit hint, the second finishes
		// the screen.
		back(first);
		back(first);
		assertTrue(first.isFinishing());
		SplashFrame splash = launch();
		// The launch flag is already set, so no guide is inflated and the skip button is absent.
		assertNull(splash.findViewById(R.id.guide_skip_btn));
		// The session state's mark reads 1 while the preview shows and 0 once the main screen has
		// been started. The two assertions bracket the delay.
		assertEquals(1, app.getTaskMarkPool().getSessionState().getStatus());
		// Moves the looper clock 1500 ms ahead, which runs the delayed post that starts the main
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(TravelMainFrame.class.getName(), main.getComponent().getClassName());
		assertEquals(0, app.getTaskMarkPool().getSessionState().getStatus());
	}

	@Test
	public void homeListsTheServedLinesKeepsThemAndOpensOne() {
		TravelMainFrame frame = startToMain();
		shadowOf(Looper.getMainLooper()).idle();
		TuTwoTravelListView home = find(frame.getWindow().getDecorView(), TuTwoTravelListView.class);
		ListView list = find(home, ListView.class);
		List<TravelInfo> stored = app.getItemDao().queryAll();
		// The served home list has four lines, and the DAO and the adapter both hold all four.
		assertEquals(4, stored.size());
		assertEquals(4, list.getAdapter().getCount());
		// Row 0 shows the first stored line, so rows follow the DAO's order.
		assertEquals(stored.get(0).getTitle(), ((TextView) list.getChildAt(0).findViewById(R.id.tutwo_travel_item_title_tv)).getText().toString());
		// its cover is the stand-in's picture
		final ImageView cover = (ImageView) list.getChildAt(0).findViewById(R.id.tutwo_travel_item_imv);
		// Polls until the cover holds a BitmapDrawable 160 px wide, the size of the served
		// picture.
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return cover.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 160;
			}
		});

		// pull to refresh asks the stand-in again, which fills the table again; a renamed line shows its new title
		app.getItemDao().deleteAll();
		// The old title is kept so that finally can put it back on the shared server; otherwise
		// later tests would see the renamed line.
		String title = stored.get(0).getTitle();
		BackOffice.setLineTitle(Backend.SERVER, stored.get(0).getTravelId(), "西湖新线");
		TaskMark mark = app.getTaskMarkPool().getTutwoTravelTaskMark();
		try {
			Backend.pull(home);
			// The pull starts the load at once (status 1); await then lets it finish.
			assertEquals(1, mark.getStatus());
			Backend.await(mark);
		} finally {
			BackOffice.setLineTitle(Backend.SERVER, stored.get(0).getTravelId(), title);
		}
		// The table was emptied above, so four rows again prove the refresh refilled it.
		assertEquals(4, app.getItemDao().queryAll().size());
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("西湖新线", ((TextView) list.getChildAt(0).findViewById(R.id.tutwo_travel_item_title_tv)).getText().toString());

		// Position 1, id 1: the second row.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals("com.valmerex.travel.Frame.TraveDetailFrame", detail.getComponent().getClassName());
		// The detail screen gets the line's travel id under line_detail_id.
		assertEquals(((TravelInfo) list.getAdapter().getItem(1)).getTravelId(), detail.getStringExtra("line_detail_id"));
	}

	@Test
	public void tabsTitleButtonsDrawerAndBackTwice() {
		TravelMainFrame frame = startToMain();
		View left = frame.findViewById(R.id.titlebar_imb_left);
		View right = frame.findViewById(R.id.titlebar_imb_right);
		assertEquals(app.getString(R.string.frame_main_text1), title(frame));
		left.performClick();
		// On tab 0 the left title button opens search and the right one opens the car locator.
		assertEquals(".Frame.SearchFrame", started());
		right.performClick();
		assertEquals(".Frame.CarLocateFrame", started());

		// tab 1 while logged out asks for a login
		TabPageIndicator tabs = find(frame.getWindow().getDecorView(), TabPageIndicator.class);
		// The indicator's second child selects tab 1. Logged out, that starts the login screen,
		// yet the title still switches.
		tabs.getChildAt(1).performClick();
		assertEquals(".Frame.LoginRegistFrame", started());
		assertEquals(app.getString(R.string.frame_main_text2), title(frame));
		// On tab 1 the same left button opens the user centre instead of search.
		left.performClick();
		assertEquals(".Frame.UserCenterFrame", started());

		// the drawer: the help row dials, the "none" row and Back close it
		VerDrawerLayout drawerLayout = (VerDrawerLayout) frame.findViewById(R.id.ly_main);
		View drawer = frame.findViewById(R.id.travel_main_drawer);
		// On tab 1 the right button opens the drawer rather than a screen.
		right.performClick();
		assertTrue(drawerLayout.isDrawerOpen(drawer));
		frame.findViewById(R.id.travel_func_layout_help).performClick();
		assertEquals(Intent.ACTION_DIAL, started());
		frame.findViewById(R.id.travel_func_item_none).performClick();
		assertFalse(drawerLayout.isDrawerOpen(drawer));
		right.performClick();
		// Back with the drawer open closes it.
		back(frame);
		assertFalse(drawerLayout.isDrawerOpen(drawer));

		// logged in, tab 1 lists my trips; the empty list's button goes back to tab 0
		Backend.register(app, "13900000001", "secret");
		MyTravelListView trips = find(frame.getWindow().getDecorView(), MyTravelListView.class);
		Backend.await(app.getTaskMarkPool().getMyTravelTaskMark());
		assertEquals(0, app.getTaskMarkPool().getMyTravelTaskMark().getStatus());
		shadowOf(Looper.getMainLooper()).idle();
		trips.findViewById(R.id.btn_create_trip).performClick();
		assertEquals(app.getString(R.string.frame_main_text1), title(frame));

		// Back twice leaves
		assertTrue(back(frame));
		assertEquals(app.getString(R.string.app_exit_hint), ShadowToast.getTextOfLatestToast());
		assertFalse(frame.isFinishing());
		back(frame);
		assertTrue(frame.isFinishing());
	}

	/** the link in what the share panel was handed, opened the way Android opens a tapped link */
	private String openSharedLink() {
		// Sharing starts a chooser whose EXTRA_INTENT is the send intent; its text ends with the
		// link after the last space.
		Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// lastIndexOf gives -1 for a text with no space, so the whole text is taken as the link.
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.lastIndexOf(' ') + 1)))
				.addCategory(Intent.CATEGORY_BROWSABLE);
		// Resolving it as a browsable VIEW intent checks that the manifest routes the link to
		// TravelMainFrame.
		ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
		assertEquals(TravelMainFrame.class.getName(), target.activityInfo.name);
		view.setClassName(app, target.activityInfo.name);
		// the link is read as the screen is created
		Robolectric.buildActivity(TravelMainFrame.class, view).create();
		// No start (the app share) gives null. Otherwise it gives the short class name plus the id
		// extra, line_detail_id if present, else travel_point_id.
		Intent opened = shadowOf(app).getNextStartedActivity();
		return opened == null ? null : opened.getComponent().getShortClassName() + " " + opened.getExtras().get(
				opened.hasExtra("line_detail_id") ? "line_detail_id" : "travel_point_id");
	}

	@Test
	public void sharedLinksOpenTheirScreens() {
		ShareHelper.shareLine(app, "L1002", "桂林漓江·阳朔四日游", "", null);
		assertEquals(".Frame.TraveDetailFrame L1002", openSharedLink());
		// the line opens though the home list has not been loaded in this run
		TraveDetailFrame line = Robolectric.buildActivity(TraveDetailFrame.class,
				new Intent(app, TraveDetailFrame.class).putExtra("line_detail_id", "L1002")).setup().get();
		// The detail is fetched on its own mark, with no home list cached to fall back on.
		Backend.await(app.getTaskMarkPool().newTravelLineDetailTaskMark("L1002"));
		assertFalse(line.isFinishing());
		assertEquals("桂林漓江·阳朔四日游", ((TextView) line.findViewById(R.id.para_detail_name)).getText().toString());
		ShareHelper.sharePoint(app, "p1001", "西湖", "", null);
		assertEquals(".Frame.TravelPointFrame p1001", openSharedLink());
		ShareHelper.shareApp(app);
		// The app share's link opens no further screen.
		assertNull(openSharedLink());
	}

}
