/*
 * Fills a message ViewHolder. inject looks up each of the four required views by id, in the order
 * point, title, time, content, and casts each to its field's type. reset sets all four back to
 * null.
 */
package com.valmerex.travel.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MessageItemListView$ViewHolder$$ViewInjector<T extends MessageItemListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // A missing id makes the lookup fail with the quoted field name, rather than leaving the field
    // null.
    view = finder.findRequiredView(source, 2131427547, "field 'mPointTv'");
    target.mPointTv = finder.castView(view, 2131427547, "field 'mPointTv'");
    view = finder.findRequiredView(source, 2131427548, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, 2131427548, "field 'mTitleTv'");
    view = finder.findRequiredView(source, 2131427546, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, 2131427546, "field 'mTimeTv'");
    view = finder.findRequiredView(source, 2131427549, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, 2131427549, "field 'mContentTv'");
  }

  @Override public void reset(T target) {
    target.mPointTv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mContentTv = null;
  }
}
