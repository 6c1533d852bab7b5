/*
 * Fills and clears the two text fields of LineScheduleListView$ViewHolder via ButterKnife's
 * Finder. Each required view is found in source by the numeric id given and cast to TextView, and
 * reset nulls both fields.
 */
package com.valmerex.travel.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class LineScheduleListView$ViewHolder$$ViewInjector<T extends LineScheduleListView$ViewHolder> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.iconText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131427529, "field 'iconText'"), 2131427529, "field 'iconText'");
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131427530, "field 'titleText'"), 2131427530, "field 'titleText'");
    }

    @Override
    public void reset(T target) {
        target.iconText = null;
        target.titleText = null;
    }
}
