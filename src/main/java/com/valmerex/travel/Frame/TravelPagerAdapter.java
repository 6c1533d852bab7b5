package com.valmerex.travel.Frame;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.ui.main.MyTravelPage;
import com.valmerex.travel.ui.main.TuTwoTravelListView;

/**
 * One page per entry in frame.pages. Each tab's view is built on first use and kept in the tab, so
 * the frame can reach it; the home list starts loading as it is built, the my-travel page loads
 * itself.
 */
class TravelPagerAdapter extends PagerAdapter {
    final TravelMainFrame frame;

    TravelPagerAdapter(TravelMainFrame frame) {
        this.frame = frame;
    }

    @Override
    public int getCount() {
        return frame.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return frame.pages.get(position).label;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TravelMainTab tab = frame.pages.get(position);
        if (tab.view == null) {
            if (position == 0) {
                TuTwoTravelListView listView = new TuTwoTravelListView(frame);
                listView.loadData(listView.app.getTaskMarkPool().getTutwoTravelTaskMark());
                tab.view = listView;
            } else {
                tab.view = new MyTravelPage(frame);
            }
        }
        container.addView(tab.view);
        return tab.view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
