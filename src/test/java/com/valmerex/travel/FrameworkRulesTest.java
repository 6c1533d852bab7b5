/*
 * Checks the task framework that every request of the app runs on, against the local server. A
 * list task must store its items before its callback runs, and the callback must run on the main
 * thread. A discarded task must report nothing, and reloading a reset mark must replace the cached
 * list. Transport failures must become service exception codes, and the list view must go from
 * progress to an error with a retry, then to its items. The callback records every status in
 * heard, in order. Tests that change travel.server.url rely on restoreUrl to point the app back at
 * Backend.SERVER afterwards.
 */
package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.ServiceWrapper;
import com.ixvibex.mob.task.TaskCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.api.TravelApi;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.ui.main.TuTwoTravelListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The framework's rules that the jobs rest on: task dispatch, cached lists, HTTP failures. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {
	private TravelApplication app;
	private TravelApi api;
	private TaskManager marks;
	private final List<ServiceException> heard = new ArrayList<ServiceException>();
	private final TaskCallback callback = new TaskCallback() {
		@Override
		public void onTaskEvent(TaskMark task, ServiceException status, Object data) {
			// A delivery from a worker thread fails this assertion inside the callback, so every
			// test using this callback also checks the thread.
			assertEquals(Looper.getMainLooper(), Looper.myLooper());
			heard.add(status);
		}
	};

	@Before
	public void setUp() {
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		api = app.getServiceWrapper();
		marks = app.getTaskMarkPool();
	}

	@After
	public void restoreUrl() {
		System.setProperty("travel.server.url", Backend.SERVER.baseUrl());
	}

	/**
	 * Points the app at the given URL and resets the home list mark before loading through it
	 * again. It waits until the task ends, requires failure status 2, and returns the newest
	 * status heard, which is the one this load produced.
	 */
	private ServiceException failureAt(String url) {
		System.setProperty("travel.server.url", url);
		TaskMark home = marks.getTutwoTravelTaskMark();
		home.reset();
		api.getTuTwoTravelList(callback, home);
		Backend.await(home);
		assertEquals(2, home.getStatus());
		return heard.get(heard.size() - 1);
	}

	@Test
	public void trackerStoresBeforeTheCallbackHearsOnTheMainThread() {
		TaskMark home = marks.getTutwoTravelTaskMark();
		api.getTuTwoTravelList(callback, home);
		// the status leaves 1 once the tracker has stored; the main looper is not run meanwhile
		long end = System.currentTimeMillis() + 20000;
		// The loop only yields and never idles the main looper, so anything the task posts to the
		// main thread stays queued while the status is polled.
		while (home.getStatus() == 1 && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		// Items are already in the item manager while heard is still empty, which shows storing
		// comes before the callback is delivered.
		assertTrue(app.getTravelItemManager().countForType(home) > 0);
		assertTrue(heard.isEmpty());
		// Idling now delivers exactly one callback, with a null status for success, and leaves the
		// mark at status 0.
		Backend.await(home);
		assertEquals(1, heard.size());
		assertNull(heard.get(0));
		assertEquals(0, home.getStatus());
	}

	@Test
	public void discardedTaskIsNotHeard() {
		TaskMark home = marks.getTutwoTravelTaskMark();
		api.getTuTwoTravelList(callback, home);
		// The mark is discarded right after the task starts. await still waits for the task to end
		// and idles the looper, yet heard must stay empty.
		ServiceWrapper.discard(home);
		Backend.await(home);
		assertTrue(heard.isEmpty());
	}

	@Test
	public void reloadAfterResetReplacesTheList() {
		TaskMark home = marks.getTutwoTravelTaskMark();
		api.getTuTwoTravelList(callback, home);
		Backend.await(home);
		int count = app.getTravelItemManager().countForType(home);
		// a line the server no longer lists
		TravelInfo gone = new TravelInfo();
		gone.setTravelId("L0000");
		app.getTravelItemManager().putForType(home, gone);
		// After a reset, the reload must replace the type's list rather than merge into it. The
		// count equals the first load's, not one more, and the injected item L0000 is gone.
		home.reset();
		api.getTuTwoTravelList(callback, home);
		Backend.await(home);
		assertEquals(count, app.getTravelItemManager().countForType(home));
		assertFalse(app.getTravelItemManager().containsItem(home, "L0000"));
	}

	@Test
	public void httpFailuresBecomeServiceCodes() throws IOException {
		// A loopback connection to port 1 is expected to fail with code 10. A file: URL is
		// expected to fail with code 5.
		assertEquals(10, failureAt("http://127.0.0.1:1/v1/").getExCode());
		assertEquals(5, failureAt("file:///v1/").getExCode());

		// A local HTTP server that answers every path with status 503 and no body (length -1). The
		// failure must carry code 5 and a message ending in the status number.
		HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		busy.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				exchange.sendResponseHeaders(503, -1);
				exchange.close();
			}
		});
		busy.start();
		try {
			ServiceException e = failureAt("http://127.0.0.1:" + busy.getAddress().getPort() + "/v1/");
			assertEquals(5, e.getExCode());
			assertTrue(e.getExMessage().endsWith("503"));
		} finally {
			// The server is stopped in finally, so a failed assertion does not leave its port
			// bound for later tests.
			busy.stop(0);
		}
		assertFalse(heard.isEmpty());
	}

	/**
	 * Searches the tree depth-first for a ProgressBar that is shown or visible. It descends only
	 * into visible groups, so a hidden group hides its whole subtree.
	 */
	private static boolean showsProgress(View view) {
		if (view instanceof ProgressBar) return view.isShown() || view.getVisibility() == View.VISIBLE;
		if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (showsProgress(((ViewGroup) view).getChildAt(i))) return true;
			}
		}
		return false;
	}

	@Test
	public void listShowsLoadingThenErrorWithRetryThenItsItems() {
		// An address expected to fail, so the first load ends in the error state that holds the
		// retry button.
		System.setProperty("travel.server.url", "http://127.0.0.1:1/v1/");
		TaskMark home = marks.getTutwoTravelTaskMark();
		TuTwoTravelListView list = new TuTwoTravelListView(app);
		list.loadData(home);
		View content = list.findViewById(R.id.mui__loadable_list_id);
		// While loading, a progress bar is showing and the list content is GONE.
		assertTrue(showsProgress(list));
		assertEquals(View.GONE, content.getVisibility());

		Backend.await(home);
		assertEquals(2, home.getStatus());
		assertFalse(showsProgress(list));
		View retry = list.findViewById(R.id.error_view_button);
		// The error view is the retry button's parent, so its visibility is what shows the error
		// state.
		assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());

		System.setProperty("travel.server.url", Backend.SERVER.baseUrl());
		// The URL is restored before the retry, so the second load reaches the real server.
		retry.performClick();
		// the retry starts the task again; on a fast server it may already have ended
		assertNotEquals(2, home.getStatus());
		Backend.await(home);
		assertEquals(View.VISIBLE, content.getVisibility());
		assertNull(list.findViewById(R.id.error_view_button));
		// After the successful reload, the error button has left the tree and the adapter holds
		// the 4 items the server lists.
		assertEquals(4, list.getListAdapter().getCount());
	}
}
