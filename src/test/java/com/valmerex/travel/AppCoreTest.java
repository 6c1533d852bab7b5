package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.api.TravelApi;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.request.FavorLineListTaskMark;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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
			lastError = status;
		}
	};

	@Before
	public void setUp() {
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		api = app.getServiceWrapper();
		marks = app.getTaskMarkPool();
	}

	private void register(String account, String password) {
		Backend.register(app, account, password);
	}

	@Test
	public void registersLogsInAndFetchesLines() {
		register("13800000001", "secret1");
		assertTrue(app.getSessionStore().isLogin());
		app.getSessionStore().clearUserSession();

		TaskMark login = marks.newLoginUserTaskMark("13800000001", "secret1");
		api.loginTravelUser(callback, login, "13800000001", "secret1");
		Backend.await(login);
		assertEquals(null, lastError);
		assertTrue(app.getSessionStore().isLogin());
		assertEquals("13800000001", app.getSessionStore().getLastLoginName());

		TaskMark home = marks.getTutwoTravelTaskMark();
		api.getTuTwoTravelList(callback, home);
		Backend.await(home);
		List<TravelInfo> lines = app.getTravelItemManager().getItemsForType(home);
		assertTrue(lines.size() >= 2);

		String lineId = lines.get(0).getTravelId();
		TaskMark detail = marks.newTravelLineDetailTaskMark(lineId);
		api.getTravelLineDetail(callback, detail, lineId);
		Backend.await(detail);
		LineTravelDetail line = app.getLineManager().get(lineId);
		assertNotNull(line);

		// favourites need the user id and token as headers
		TaskMark favor = marks.newFavorTravelLineTaskMark(lineId);
		api.favorTravelLine(callback, favor, lineId);
		Backend.await(favor);
		assertEquals(null, lastError);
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
		app.getSessionStore().getUserSafeInfo();
		com.valmerex.travel.model.UserSafeInfo stale = app.getSessionStore().getUserSafeInfo();
		stale.setToken("stale");
		app.getSessionStore().saveUserSession(stale);

		FavorLineListTaskMark favorites = marks.getFavorLineListTaskMark();
		api.getFavorLineList(callback, favorites, favorites.getPageId(), favorites.getPageTotal());
		Backend.await(favorites);
		assertEquals(40900, lastError.getExCode());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.getSessionStore().isLogin());
	}

	@Test
	public void pagesFollowTheSinceId() {
		register("13800000004", "secret4");
		TaskMark home = marks.getTutwoTravelTaskMark();
		api.getTuTwoTravelList(callback, home);
		Backend.await(home);
		for (TravelInfo line : app.getTravelItemManager().getItemsForType(home)) {
			TaskMark favor = marks.newFavorTravelLineTaskMark(line.getTravelId());
			api.favorTravelLine(callback, favor, line.getTravelId());
			Backend.await(favor);
		}
		int lines = app.getTravelItemManager().countForType(home);

		FavorLineListTaskMark favorites = marks.getFavorLineListTaskMark();
		api.getFavorLineList(callback, favorites, favorites.getPageId(), favorites.getPageTotal());
		Backend.await(favorites);
		assertEquals(lines, app.getTravelItemManager().countForType(favorites));
		assertFalse(favorites.isFinished());

		String sinceId = favorites.getPageId();
		api.getFavorLineList(callback, favorites, sinceId, favorites.getPageTotal());
		Backend.await(favorites);
		assertEquals(sinceId, favorites.getPageId());
		assertTrue(favorites.isFinished());
		assertEquals(lines, app.getTravelItemManager().countForType(favorites));
	}
}
