/*
 * Binds an application to a service object so that the service's methods can be called by name
 * through reflection. They are called either at once through invoke or packaged by createTask into
 * a Task with a tracker and data. Both paths share one per-name method cache. Static helpers find
 * the Task for a mark and then clear its tracker callback (discard), replace it (takeOver,
 * forceTakeOver) or flag the task discarded.
 */
package com.ixvibex.mob.task;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.Logger;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.IService;
import com.ixvibex.mob.tracker.TaskTracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class ServiceWrapper {
	
	protected ABaseApplication application;
	protected IService service;
	/**
	 * Keyed by name alone, so overloaded methods share one entry: whichever match was found first.
	 */
	protected Map<String, Method> methodCache = new HashMap<String, Method>();
	
	public ServiceWrapper(ABaseApplication application, IService service) {
		this.application = application;
		this.service = service;
	}
	
	/** 放弃后台任务 **/
	public static Task discard(TaskMark mark) {
		Task task = Task.find(mark);
		if (task != null) {
			TaskTracker tracker = task.getTracker();
			// The task itself stays in place; only the tracker loses its callback.
			if (tracker != null) tracker.setCallback(null);
			Logger.debug("AServiceWraper", "++++ discard : " + mark);
		} else {
			Logger.debug("AServiceWraper", "++++ not need discard : " + mark);
		}
		return task;
	}

	/** 查找方法 **/
	private Method findMethod(String method) {
		Method m = methodCache.get(method);
		if (m == null) {
			// getMethods returns public methods, including inherited ones, in no fixed order, so
			// the pick among same-named overloads is not predictable.
			Method[] methods = service.getClass().getMethods();
			for (Method method1 : methods) {
				if (method1.getName().equals(method)) {
					methodCache.put(method, method1);
					m = method1;
					break;
				}
			}
		}
		if (m == null) {
			// Misses are not cached, so each call with an unknown name rescans and throws this
			// Error, not a checked exception.
			throw new NoSuchMethodError("unknow method : " + method);
		}
		return m;
	}
	
	/** 需要放弃任务 **/
	public static boolean needsDiscard(TaskMark mark) {
		return Task.exists(mark);
	}
	
	/** 强制放弃 **/
	protected static void forceDiscard(TaskMark mark) {
		Task task = Task.find(mark);
		if (task != null) task.setDiscarded(true);
	}

	/** 强制托管 **/
	public static Task forceTakeOver(TaskCallback newCallback, TaskMark mark) {
		Logger.debug("AServiceWraper", "force take over task: " + mark);
		return takeOver(newCallback, mark);
	}
	
	/** 任务接管 **/
	protected static Task takeOver(TaskCallback newCallback, TaskMark mark) {
		Task task = Task.find(mark);
		if (task != null) {
			TaskTracker tracker = task.getTracker();
			if (tracker != null) {
				// Setting the callback only when it differs makes repeat takeovers by the same
				// callback change nothing.
				if (tracker.getCallback() != newCallback) {
					tracker.setCallback(newCallback);
				} 
			}
			Logger.debug("AServiceWraper", "!!!! taskover : " + mark );
		} else {
			Logger.debug("AServiceWraper", "!!!! not need taskover : " + mark);
		}
		return task;
	}
	
	/** 创建任务 **/
	protected Task createTask(TaskTracker tracker, TaskMark mark, String method, Object data) {
		Method mtd = findMethod(method);
		Task task = new Task(mark, mtd);
		task.setTracker(tracker);
		task.setData(data);
		return task;
	}

	protected Object invoke(String method, Object... args) throws IllegalAccessException,
			InvocationTargetException {
		Method mtd = findMethod(method);
		// Reflection wraps any exception the service method throws in InvocationTargetException.
		return mtd.invoke(service, args);
	}
	
}
