/*
 * Turns each CalendarDate in the shared dates list into one pager page: a MyMonthView wrapped in a
 * PagerScrollView. It keeps the month views it has created in monthViews, so the price list and
 * selected price passed to the setters reach pages that already exist as well as pages made later.
 */
package com.valmerex.travel.ui.calendarview;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.ui.PagerScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Month Calendar View Adapter
 *
 */
public class MyCalendarAdapter extends PagerAdapter {

  /**
   * Same list instance that MyCalendarView fills, so the page count follows its populateDates once
   * notifyDataSetChanged runs.
   */
  private List<CalendarDate> dates;
  private PriceDesc currentPriceDesc;
  /**
   * Holds the month views now in the pager, so later setters also reach pages that exist.
   */
  private List<MyMonthView> monthViews = new ArrayList<MyMonthView>();
  private Context context;
  private OnDayClickListener ticketDateClickListener;
  private List<PriceDesc> priceDescs;

  public MyCalendarAdapter(Context context, List<CalendarDate> dates) {
    this.dates = dates;
    this.context = context;
  }

  @Override public int getCount() {
    return dates.size();
  }

  /**
   * Price data is set on the month view before setDate because setDate builds the cells from it.
   * The scroll view is returned as the page key, which isViewFromObject then matches by identity.
   */
  @Override public Object instantiateItem(ViewGroup container, int position) {
    MyMonthView monthView = new MyMonthView(context);
    monthView.setPriceDescs(priceDescs);
    monthView.setCurrentPriceDesc(currentPriceDesc);
    monthView.setDate(dates.get(position));
    PagerScrollView scrollView = new PagerScrollView(context);
    scrollView.setFillViewport(true);
    scrollView.addView(monthView);
    container.addView(scrollView);
    monthViews.add(monthView);
    monthView.setOnTicketDateClickListener(ticketDateClickListener);
    return scrollView;
  }

  @Override public void startUpdate(View container) {

  }

  @Override public void destroyItem(View container, int position, Object object) {
    ((ViewGroup) container).removeView((View) object);
    // Child 0 of the scroll view is the month view added in instantiateItem, so this drops it from
    // monthViews and later setters skip it.
    monthViews.remove(((ViewGroup) object).getChildAt(0));
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public Parcelable saveState() {
    // Returning null means no page state is kept across a restore.
    return null;
  }

  @Override public void finishUpdate(View container) {

  }

  @Override public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
  }

  public void setCurrentPriceDesc(PriceDesc currentPriceDesc) {
    this.currentPriceDesc = currentPriceDesc;
    for (MyMonthView view : monthViews) {
      view.setCurrentPriceDesc(currentPriceDesc);
    }
  }

  /**
   * Only stored here; pages already made receive it on the next setPriceDescs call.
   */
  public void setOnTicketDateClickListener(OnDayClickListener ticketDateClickListener) {
    this.ticketDateClickListener = ticketDateClickListener;
  }

  /**
   * 设置所有的评价的价格条目
   */
  public void setPriceDescs(List<PriceDesc> priceDescs) {
    // The views only store the list; their cells use it when setDate next rebuilds them.
    this.priceDescs = priceDescs;
    for (MyMonthView view : monthViews) {
      view.setPriceDescs(this.priceDescs);
      view.setOnTicketDateClickListener(this.ticketDateClickListener);
    }
  }
}
