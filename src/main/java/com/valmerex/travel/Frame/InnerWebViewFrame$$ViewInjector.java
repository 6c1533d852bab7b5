/*
 * Binds four view fields of InnerWebViewFrame from its layout and clears them again. inject looks
 * up each view by id and casts it to the field's type, and reset nulls the same fields.
 * ButterKnife.inject, called from MTravelFrame.setContentView, is what runs inject.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valmerex.travel.ui.HorizontalProgressBar;

public class InnerWebViewFrame$$ViewInjector<T extends com.valmerex.travel.Frame.InnerWebViewFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, 2131427510, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, 2131427510, "field 'mTitleTv'");
    view = finder.findRequiredView(source, 2131427511, "field 'mLeftImv'");
    target.mLeftImv = finder.castView(view, 2131427511, "field 'mLeftImv'");
    view = finder.findRequiredView(source, 2131427513, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131427513, "field 'mWebView'");
    view = finder.findRequiredView(source, 2131427512, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131427512, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.mTitleTv = null;
    target.mLeftImv = null;
    target.mWebView = null;
    target.progressBar = null;
  }
}
