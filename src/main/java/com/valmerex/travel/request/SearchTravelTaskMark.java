/*
 * A paged search mark identified by key, page index and page size; TaskManager reuses one per
 * distinct triple until execute.
 */
package com.valmerex.travel.request;

public class SearchTravelTaskMark extends BaseTaskMark {
	private String	key;
	private int pageIndex;
	private int pageSize;

	public SearchTravelTaskMark(String key, int pageIndex, int pageSize) {
		this.key = key;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Null-safe on the key; all three fields must match, the same rule TaskManager's lookup
	 * applies.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		SearchTravelTaskMark other = (SearchTravelTaskMark) obj;
		if (key == null) {
			if (other.key != null) return false;
		} else if (!key.equals(other.key)) return false;
		if (pageSize != other.pageSize) return false;
		if (pageIndex != other.pageIndex) return false;
		return true;
	}

	public int getPageIndex(){
		return this.pageIndex;
	}
	
	public int getPageSize(){
		return this.pageSize;
	}
	
	@Override
	public int hashCode() {
		// Example: key null, pageSize 20 and pageIndex 1 give 31, then 981, then 30412.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + pageSize;
		result = prime * result + pageIndex;
		return result;
	}

	/**
	 * Shows only the key, so marks for different pages of one search print the same.
	 */
	@Override
	public String toString() {
		return "SearchTravelTaskMark [key=" + key + "]";
	}
}
