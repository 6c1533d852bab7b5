package com.valmerex.travel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

	/** waits until the condition holds, letting the main thread run */
	public static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			Thread.yield();
			shadowOf(Looper.getMainLooper()).idle();
		}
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
