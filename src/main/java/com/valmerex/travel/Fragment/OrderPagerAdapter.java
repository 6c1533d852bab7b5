/*
 * Supplies the order pages to a ViewPager from fragment.pageMap, which maps each position to an
 * OrderTab holding its title, type and cached view. instantiateItem builds a tab's
 * OrderItemListView once and reuses it after that. destroyItem only detaches the view, so a tab
 * keeps its view and contents across swipes.
 */
package com.valmerex.travel.Fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.ui.user.OrderItemListView;

class OrderPagerAdapter extends PagerAdapter {
    final OrderFragment fragment;

    OrderPagerAdapter(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CharSequence getPageTitle(int pageId) {
        // Returns null when pageMap has no tab for the position.
        OrderTab tab = (OrderTab) fragment.pageMap.get(Integer.valueOf(pageId));
        if (tab != null) {
            return tab.title;
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        OrderTab tab = (OrderTab) fragment.pageMap.get(Integer.valueOf(position));
        if (tab != null) {
            // A view is built only on the first request; later calls re-add tab.view without
            // calling fillTab again.
            if (tab.view == null) {
                switch (tab.tabType) {
                    case 0:
                        OrderItemListView orderItemListView = new OrderItemListView(fragment.activity);
                        // Only the selected page is filled on creation; for example, with
                        // currentPage 1 a type-0 tab gets an empty list view here.
                        if (fragment.currentPage == 0) {
                            fragment.fillTab(orderItemListView, fragment.currentPage);
                        }
                        tab.view = orderItemListView;
                        tab.view.setTag(Integer.valueOf(0));
                        break;
                    case 1:
                        orderItemListView = new OrderItemListView(fragment.activity);
                        if (fragment.currentPage == 1) {
                            fragment.fillTab(orderItemListView, fragment.currentPage);
                        }
                        tab.view = orderItemListView;
                        tab.view.setTag(Integer.valueOf(1));
                        break;
                    case 2:
                        orderItemListView = new OrderItemListView(fragment.activity);
                        if (fragment.currentPage == 2) {
                            fragment.fillTab(orderItemListView, fragment.currentPage);
                        }
                        tab.view = orderItemListView;
                        tab.view.setTag(Integer.valueOf(0));
                        break;
                    default:
                        break;
                }
            }
            container.addView(tab.view);
            view = tab.view;
        }
        // Returns the same object that was added, which isViewFromObject relies on through its
        // identity check.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        OrderTab tab = (OrderTab) fragment.pageMap.get(Integer.valueOf(position));
        if (tab != null) {
            // tab.view is kept rather than cleared, so the next instantiateItem re-adds the cached
            // view.
            container.removeView(tab.view);
        }
    }

    @Override
    public int getCount() {
        return fragment.pageMap.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
