/*
 * A shared mark with no fields; toString prints the inherited status, progress and startTime under
 * other labels.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class RefreshLocationTaskMark extends TaskMark {

	@Override
	public String toString() {
		return "RefreshLocationTaskMark [taskStatus=" + this.status + ", taskType=" + this.progress + ", lastExecuteTime=" + this.startTime + "]";
	}

}
