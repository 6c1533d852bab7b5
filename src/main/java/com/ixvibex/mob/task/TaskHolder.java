/*
 * Carries one task's mark, fixed at construction, together with a settable tag, an extra object
 * and a ServiceException.
 */
package com.ixvibex.mob.task;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;

public class TaskHolder {
	
	private Object tag;
	private TaskMark mark;
	private Object extra;
	/**
	 * This field holds the exception that setTask and getTask pass through.
	 */
	private ServiceException task;
	
	public TaskHolder(TaskMark mark) {
		this.mark = mark;
	}
	
	public void setTask(ServiceException task) {
		this.task = task;
	}
	
	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public TaskMark getMark() {
		return mark;
	}
	
	public void setExtra(Object extra) {
		this.extra = extra;
	}

	public ServiceException getTask() {
		return task;
	}

	public Object getExtra() {
		return extra;
	}
	
}
