/*
 * Holds one order page's state. Its title is resolved from a string resource at construction, it
 * keeps its type, and its view is created lazily by OrderPagerAdapter.
 */
package com.valmerex.travel.Fragment;

import android.view.View;

final class OrderTab {
    final OrderFragment fragment;

    View view;
    String title;
    int tabType;

    public OrderTab(OrderFragment fragment, int tabType, int titleResId) {
        this.fragment = fragment;
        this.tabType = tabType;
        this.title = fragment.getResources().getString(titleResId);
        this.view = null;
    }

}
