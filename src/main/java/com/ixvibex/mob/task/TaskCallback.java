/*
 * Listener receiving a task's mark, a ServiceException status and its data.
 */
package com.ixvibex.mob.task;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;

public interface TaskCallback {
	
	void onTaskEvent(TaskMark task, ServiceException status, Object data);
	
}
