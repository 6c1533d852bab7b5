/*
 * Runs one reflective service call for a TaskMark on a shared cached thread pool and reports it on
 * the main thread. execute registers the task in RUNNING under its mark, sets the mark's status
 * and start time, then queues run. run invokes the method, hands the filled TaskHolder to the
 * tracker on the worker thread, sets the mark's status from the outcome and posts delivery to the
 * main looper. run reads tracker and data on the worker thread, so they belong before execute.
 */
package com.ixvibex.mob.task;

import android.os.Handler;
import android.os.Looper;

import com.ixvibex.mob.Logger;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.IService;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.tracker.TaskTracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One service call for a TaskMark, run off the main thread. While it runs it is registered under
 * its mark. The tracker takes the result on the worker thread; its callback hears of it on the
 * main thread, unless the task was discarded or the callback cleared.
 */
public class Task implements Runnable {

	/**
	 * Guarded by synchronizing on itself. A later execute with the same mark replaces the entry.
	 */
	private static final Map<TaskMark, Task> RUNNING = new HashMap<TaskMark, Task>();
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private final TaskMark mark;
	private final Method method;
	private TaskTracker tracker;
	private Object data;
	private volatile boolean discarded;
	private IService service;
	private Object[] args;
	private boolean fromReset;

	public Task(TaskMark mark, Method method) {
		this.mark = mark;
		this.method = method;
	}

	public static Task find(TaskMark mark) {
		synchronized (RUNNING) {
			return RUNNING.get(mark);
		}
	}

	public static boolean exists(TaskMark mark) {
		return find(mark) != null;
	}

	/** registered and not discarded **/
	public static boolean isRunning(TaskMark mark) {
		Task task = find(mark);
		return task != null && !task.discarded;
	}

	public TaskTracker getTracker() {
		return tracker;
	}

	public void setTracker(TaskTracker tracker) {
		this.tracker = tracker;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setDiscarded(boolean discarded) {
		this.discarded = discarded;
	}

	public void execute(IService service, Object... args) {
		this.service = service;
		this.args = args;
		synchronized (RUNNING) {
			RUNNING.put(mark, this);
		}
		// A mark found at status 3 reaches the tracker's start as fromReset. It must be read
		// before the status is overwritten with 1.
		fromReset = mark.getStatus() == 3;
		mark.setStatus(1);
		mark.setStartTime(System.currentTimeMillis());
		EXECUTOR.execute(this);
	}

	@Override
	public void run() {
		final TaskHolder holder = new TaskHolder(mark);
		holder.setExtra(data);
		try {
			if (tracker != null) {
				tracker.start(mark, fromReset);
			}
			// The service's return value goes to setTag. An exception the service throws arrives
			// wrapped in InvocationTargetException, so its cause is stored instead.
			holder.setTag(method.invoke(service, args));
		} catch (InvocationTargetException e) {
			holder.setTask(toServiceException(e.getCause()));
		} catch (Exception e) {
			holder.setTask(toServiceException(e));
		}
		// A failing tracker becomes the task's error rather than escaping the worker thread, so
		// the mark status and the callback still see it.
		try {
			if (tracker != null) {
				tracker.track(holder);
			}
		} catch (Exception e) {
			Logger.warn("Task", "tracker failed on " + mark + ": " + e);
			holder.setTask(toServiceException(e));
		}
		// 0 when no error was stored, 2 otherwise. It is set on the worker thread before delivery
		// is posted.
		mark.setStatus(holder.getTask() == null ? 0 : 2);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// the task stays registered until its result reaches the main thread
				synchronized (RUNNING) {
					// Removes the entry only while it is still this task, so a newer execute with
					// the same mark stays registered.
					if (RUNNING.get(mark) == Task.this) {
						RUNNING.remove(mark);
					}
				}
				TaskCallback callback = tracker != null ? tracker.getCallback() : null;
				// A discarded task or a cleared callback delivers nothing, but the entry above is
				// removed either way.
				if (!discarded && callback != null) {
					callback.onTaskEvent(mark, holder.getTask(), tracker.getData());
				}
			}
		});
	}

	private static ServiceException toServiceException(Throwable e) {
		if (e instanceof ServiceException) {
			return (ServiceException) e;
		}
		// Other throwables get code -1 and their toString as the message, keeping the original as
		// the cause.
		return new ServiceException(-1, String.valueOf(e), e);
	}
}
