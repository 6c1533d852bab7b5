/*
 * Holds a task's state: a status code, a progress value, a start time and an optional parent mark.
 * Status 0 counts as finished, and a fresh or reset mark has status 3 and progress 0.
 */
package com.ixvibex.mob.mark;

public abstract class TaskMark {

	protected int status = 3;
	protected int progress = 0;
	protected long startTime;
	// 标识是否此任务的子任务
	private TaskMark parent;

	public void reset() {
		status = 3;
		// Reset also resets the parent, but not when the parent's parent is this mark, which stops
		// two marks from recursing into each other forever.
		if (parent == null || parent.getParent() == this) {
		} else {
			parent.reset();
		}
		progress = 0;
	}
	
	public void setStartTime(long time) {
		this.startTime = time;
	}
	
	/** 是否可以被指定任务 <code>task</code> 抢占 **/
	public boolean isPreemptableBy(TaskMark task) {
		return false;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setProgress(int progress) {
		this.progress = progress;
	}
	
	public boolean isFinished() {
		return status == 0;
	}
	
	public int getStatus() {
		return status;
	}
	
	public TaskMark getParent() {
		return parent;
	}

	public int getProgress() {
		return progress;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	@Override
	public String toString() {
		return "ATaskMark [taskStatus=" + status + "]";
	}

}
