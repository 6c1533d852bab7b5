/*
 * A shared mark holding a photo url that TaskManager overwrites on each request; toString prints
 * the inherited task state rather than the url.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class SetUserPhotoTaskMark extends TaskMark {
	private String	photoUrl;

	public SetUserPhotoTaskMark(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	@Override
	public String toString() {
		return "SetUserPhotoTaskMark [taskStatus=" + this.status + ", taskType=" + this.progress + ", lastExecuteTime=" + this.startTime + "]";
	}

}
