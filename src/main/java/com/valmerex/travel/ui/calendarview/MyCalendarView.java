/*
 * Shows a titled, pageable run of months from minDate up to maxDate, one MyMonthView page per
 * month, with previous and next buttons. populateDates rebuilds the dates list the adapter reads,
 * then resets the title and button state for the first page. Page changes from swipes or button
 * taps update both through onPageSelected. Price data and the day click listener pass straight
 * through to the adapter.
 */
package com.valmerex.travel.ui.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valmerex.travel.R;
import com.valmerex.travel.model.PriceDesc;
import com.prolificinteractive.materialcalendarview.DirectionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyCalendarView extends LinearLayout implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.view_my_calendar_previous_btn)
    DirectionButton mPrevBtn;
    @InjectView(R.id.view_my_calendar_next_btn)
    DirectionButton mNextBtn;
    @InjectView(R.id.view_my_calendar_month_vp)
    ViewPager mViewPager;
    @InjectView(R.id.view_my_calendar_title_tv)
    TextView mTitleTv;

    private Date minDate;
    private Date maxDate;

    private List<CalendarDate> dates;
    private MyCalendarAdapter adapter;

    public MyCalendarView(Context context) {
        super(context);
        init(context);
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MyCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_trip_calendar, this);
        // Views must be bound before the buttons and pager below are used.
        ButterKnife.inject(this);

        mPrevBtn.setColor(Color.BLACK);
        mNextBtn.setColor(Color.BLACK);

        // The adapter is given this same list, so clearing and refilling it in populateDates
        // changes its pages without a new adapter.
        dates = new ArrayList<CalendarDate>();
        adapter = new MyCalendarAdapter(context, dates);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
        populateDates();
    }

    /**
     * 根据用户设置的最大最小日期重新生成dates集合
     */
    private void populateDates() {
        dates.clear();
        Calendar calendar = Calendar.getInstance();
        // A default set here stays in the field, so later calls keep it unless setMaxAndMinDate
        // replaces it.
        if (minDate == null) {
            minDate = calendar.getTime();
        }
        if (maxDate == null) {
            // With both dates unset, maxDate becomes twelve months after now. Months are added
            // from minDate while still earlier than maxDate, which gives 12 pages.
            calendar.add(Calendar.MONTH, 12);
            maxDate = calendar.getTime();
        }
        calendar.setTime(minDate);

        // If minDate is not earlier than maxDate, no page is added and dates.get(0) below throws.
        while (calendar.getTime().compareTo(maxDate) < 0) {
            // Each page keeps minDate's day of month. With minDate on the 15th of March and
            // maxDate on the 1st of June, the pages are March, April and May, since the 15th of
            // June is not before maxDate.
            CalendarDate date = new CalendarDate(calendar);
            dates.add(date);
            calendar.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();

        updateTitle(dates.get(0));
        updateNavButtons(0);
    }

    private void updateTitle(CalendarDate date) {
        // date_format receives the year and then the 1-based month.
        mTitleTv.setText(getResources().getString(R.string.date_format, date.year, date.month));
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
        updateTitle(dates.get(position));
        updateNavButtons(position);
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.view_my_calendar_next_btn) void onNextBtnClick() {
        // ViewPager clamps an index past either end, and updateNavButtons also disables the button
        // at each end.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
    }

    @OnClick(R.id.view_my_calendar_previous_btn) void onPrevBtnClick() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
    }

    private void updateNavButtons(int position) {
        // The first branch wins, so with a single page the next button stays enabled while the
        // previous one is off.
        if (position == 0) {
            mPrevBtn.setEnabled(false);
            mNextBtn.setEnabled(true);
        } else if (position == adapter.getCount() - 1) {
            mPrevBtn.setEnabled(true);
            mNextBtn.setEnabled(false);
        } else {
            mPrevBtn.setEnabled(true);
            mNextBtn.setEnabled(true);
        }
    }

    /**
     * Null arguments fall back to the defaults in populateDates: now and twelve months later.
     */
    public void setMaxAndMinDate(Date minDate, Date maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        populateDates();
    }

    /**
     * 设置当前机票价格属性
     */
    public void setCurrentPriceDesc(PriceDesc priceDesc) {
        this.adapter.setCurrentPriceDesc(priceDesc);
    }

    /**
     * 设置所有的评价的价格条目
     */
    public void setPriceDescs(List<PriceDesc> priceDescs) {
        this.adapter.setPriceDescs(priceDescs);
    }

    public void setOnTicketDateClickListener(OnDayClickListener listener) {
        adapter.setOnTicketDateClickListener(listener);
    }

}
