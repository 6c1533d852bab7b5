package com.valmerex.travel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.task.Task;

import stubserver.StandIn;

/** The backend stand-in on a loopback port, shared by the tests, and a wait for a task's result. */
public final class Backend {
	public static final StandIn SERVER;

	static {
		try {
			SERVER = StandIn.start(0);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("travel.server.url", SERVER.baseUrl());
	}

	/** registers a new user through the app's own API, which logs it in */
	public static void register(TravelApplication app, String account, String password) {
		TaskMark code = app.getTaskMarkPool().newPushVerCodeTaskMark(account);
		app.getServiceWrapper().pushVerificationCode(null, code, account);
		await(code);
		String verCode = SERVER.lastCode(account);
		TaskMark register = app.getTaskMarkPool().newRegisterUserTaskMark(account, password, verCode);
		app.getServiceWrapper().registerTravelUser(null, register, account, password, verCode);
		await(register);
	}

	/** what a test waits for */
	public interface Condition {
		boolean holds();
	}

	/** waits until the condition holds, letting the main thread run; fails after 20 s */
	public static void until(Condition condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.holds() && System.currentTimeMillis() < end) {
			Thread.yield();
			shadowOf(Looper.getMainLooper()).idle();
		}
		org.junit.Assert.assertTrue("timed out", condition.holds());
	}

	/** a finger dragged down the list and let go */
	public static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		int[] ys = {60, 80, 200, 400};
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
		for (int y : ys) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 400, 0));
	}

	/** waits until the mark's task has ended, then lets the main thread hear of it */
	public static void await(TaskMark mark) {
		long end = System.currentTimeMillis() + 20000;
		do {
			Thread.yield();
			shadowOf(Looper.getMainLooper()).idle();
		} while (Task.exists(mark) && System.currentTimeMillis() < end);
	}
}
