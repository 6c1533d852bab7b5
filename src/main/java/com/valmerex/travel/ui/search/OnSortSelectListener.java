/*
 * Callback through which SearchSortAdapter reports the SortType whose row was clicked.
 */
package com.valmerex.travel.ui.search;

public interface OnSortSelectListener {

    void onSortSelected(SortType sortType);
}
