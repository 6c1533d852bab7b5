/*
 * Binds AddDelView's count text and its add and remove buttons by id, failing through
 * findRequiredView when any of them is absent, and reset clears all three fields again.
 */
package com.valmerex.travel.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valmerex.travel.R;

public class AddDelView$$ViewInjector<T extends AddDelView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.travel_tab_tv_num, "field 'mTicketNumText'");
    // castView converts the found view to the field's declared type: TextView here, ImageView for
    // both buttons.
    target.mTicketNumText = finder.castView(view, R.id.travel_tab_tv_num, "field 'mTicketNumText'");
    view = finder.findRequiredView(source, R.id.travel_tab_line_del, "field 'delBtn'");
    target.delBtn = finder.castView(view, R.id.travel_tab_line_del, "field 'delBtn'");
    view = finder.findRequiredView(source, R.id.travel_tab_line_add, "field 'addBtn'");
    target.addBtn = finder.castView(view, R.id.travel_tab_line_add, "field 'addBtn'");
  }

  @Override public void reset(T target) {
    target.mTicketNumText = null;
    target.delBtn = null;
    target.addBtn = null;
  }
}
