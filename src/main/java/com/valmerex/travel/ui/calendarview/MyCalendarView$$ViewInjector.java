/*
 * Binds MyCalendarView's previous and next buttons, pager and title text by id, failing through
 * findRequiredView if any one is absent. It routes the two button clicks to onPrevBtnClick and
 * onNextBtnClick, and reset clears the four fields.
 */
package com.valmerex.travel.ui.calendarview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCalendarView$$ViewInjector<T extends MyCalendarView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427863, "field 'mPrevBtn' and method 'onPrevBtnClick'");
        target.mPrevBtn = finder.castView(view, 2131427863, "field 'mPrevBtn'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap does not move two months.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrevBtnClick();
            }
        });
        view = finder.findRequiredView(source, 2131427865, "field 'mNextBtn' and method 'onNextBtnClick'");
        target.mNextBtn = finder.castView(view, 2131427865, "field 'mNextBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextBtnClick();
            }
        });
        target.mViewPager = finder.castView(finder.findRequiredView(source, 2131427866, "field 'mViewPager'"), 2131427866, "field 'mViewPager'");
        target.mTitleTv = finder.castView(finder.findRequiredView(source, 2131427864, "field 'mTitleTv'"), 2131427864, "field 'mTitleTv'");
    }

    @Override
    public void reset(T target) {
        // Clears the bound views so the target no longer holds them after unbinding.
        target.mPrevBtn = null;
        target.mNextBtn = null;
        target.mViewPager = null;
        target.mTitleTv = null;
    }
}
