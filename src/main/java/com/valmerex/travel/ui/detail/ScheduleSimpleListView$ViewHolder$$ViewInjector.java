/*
 * Binds a ScheduleSimpleListView.ViewHolder to its row. inject looks up each required view by id,
 * casts it into mDayTv and mTitleTv, and fails with the quoted field name if a view is missing.
 * reset clears both fields again.
 */
package com.valmerex.travel.ui.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ScheduleSimpleListView$ViewHolder$$ViewInjector<T extends ScheduleSimpleListView.ViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427705, "field 'mDayTv'");
        target.mDayTv = finder.castView(view, 2131427705, "field 'mDayTv'");
        view = finder.findRequiredView(source, 2131427706, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, 2131427706, "field 'mTitleTv'");
    }

    @Override public void reset(T target) {
        target.mDayTv = null;
        target.mTitleTv = null;
    }
}
