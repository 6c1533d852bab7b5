/*
 * Binds a MyTravelListView.ViewHolder to its row. inject finds each required view by id and casts
 * it into nameView, labelView and statusView, failing with the quoted field name when a view is
 * absent. reset sets all three fields back to null, so the holder no longer refers to the row.
 */
package com.valmerex.travel.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyTravelListView$ViewHolder$$ViewInjector<T extends MyTravelListView.ViewHolder> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427585, "field 'nameView'");
        target.nameView = finder.castView(view, 2131427585, "field 'nameView'");
        view = finder.findRequiredView(source, 2131427586, "field 'labelView'");
        target.labelView = finder.castView(view, 2131427586, "field 'labelView'");
        view = finder.findRequiredView(source, 2131427584, "field 'statusView'");
        target.statusView = finder.castView(view, 2131427584, "field 'statusView'");
    }

    @Override public void reset(T target) {
        target.nameView = null;
        target.labelView = null;
        target.statusView = null;
    }
}
