package com.ixvibex.ui.widget.swipelistview;

/**
 * Hears a tap on a menu button of a SwipeMenuListView row.
 */
public interface OnMenuItemClickListener {

    /**
     * position is the row's position in the list's adapter, index the button's place in the menu.
     */
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
