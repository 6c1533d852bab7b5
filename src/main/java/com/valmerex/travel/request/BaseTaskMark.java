/*
 * Adds paging state to a task mark: a page id that starts at "-1", a page limit object, and an end
 * flag that isFinished reports.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.model.LimitConfig;

public abstract class BaseTaskMark extends TaskMark {

	private LimitConfig	pageInfo	= new LimitConfig();
	private String			pageId		= "-1";
	private boolean			loadEnd;

	/**
	 * Restores all three paging fields, so a reused mark starts over from the first page.
	 */
	@Override
	public void reset() {
		super.reset();
		pageInfo = new LimitConfig();
		pageId = "-1";
		loadEnd = false;
	}

	/**
	 * Example: after reset, setPageId("7") leaves loadEnd false and a second setPageId("7") sets
	 * it true; passing "-1" first also ends the paging.
	 */
	public void setPageId(String pageId) {
		// receiving the same page id again means there are no further pages
		if (this.pageId.equals(pageId)) {
			loadEnd = true;
		}
		this.pageId = pageId;
	}

	public int getPageTotal() {
		return pageInfo.getMaxSize();
	}

	public String getPageId() {
		return pageId;
	}

	@Override
	public boolean isFinished() {
		return loadEnd;
	}

	@Override
	public String toString() {
		return "ATravelPageTaskMark [pageInfo=" + pageInfo + ", isLoadEnd()=" + isFinished() + ", toString()=" + super.toString() + "]";
	}
}
