/*
 * Checks two failure paths of the user API against the local server that Backend starts and points
 * the app at. A refused login must surface the server's own code, 40102, on the callback and leave
 * the mark at failure status 2. A request sent with a stale session token must report code 40900
 * and, once the main looper has run, leave the session logged out. Each test first registers its
 * own phone number through Backend, which also logs that user in. The shared callback keeps only
 * the last status it heard.
 */
package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.api.TravelApi;
import com.valmerex.travel.request.FavorLineListTaskMark;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
	private TravelApplication app;
	private TravelApi api;
	private TaskManager marks;
	private ServiceException lastError;
	private final TaskCallback callback = new TaskCallback() {
		@Override
		public void onTaskEvent(TaskMark task, ServiceException status, Object data) {
			// Each event overwrites the previous status, so after an await this holds the outcome
			// of the task that reported last, and null after a success.
			lastError = status;
		}
	};

	@Before
	public void setUp() {
		// Calling into Backend runs its static setup, which starts the server and sets
		// travel.server.url. It also idles the main looper at least once before the application
		// and its API are looked up.
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		api = app.getServiceWrapper();
		marks = app.getTaskMarkPool();
	}

	private void register(String account, String password) {
		Backend.register(app, account, password);
	}

	@Test
	public void refusedLoginCarriesTheServersCode() {
		register("13800000002", "secret2");
		TaskMark login = marks.newLoginUserTaskMark("13800000002", "wrong!");
		api.loginTravelUser(callback, login, "13800000002", "wrong!");
		Backend.await(login);
		assertNotNull(lastError);
		assertEquals(40102, lastError.getExCode());
		assertEquals(2, login.getStatus());
	}

	@Test
	public void expiredTokenLogsOut() {
		register("13800000003", "secret3");
		// The saved session is changed in place and written back with a token value the server
		// never issued, so the next authenticated request is refused.
		com.valmerex.travel.model.UserSafeInfo stale = app.getSessionStore().getUserSafeInfo();
		stale.setToken("stale");
		app.getSessionStore().saveUserSession(stale);

		FavorLineListTaskMark favorites = marks.getFavorLineListTaskMark();
		api.getFavorLineList(callback, favorites, favorites.getPageId(), favorites.getPageTotal());
		Backend.await(favorites);
		assertEquals(40900, lastError.getExCode());
		// The session is checked only after the main looper has run whatever the error handling
		// posted to it.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.getSessionStore().isLogin());
	}
}
