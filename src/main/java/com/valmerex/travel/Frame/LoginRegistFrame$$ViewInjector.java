/*
 * Binds LoginRegistFrame's back button and title text from the layout, failing with the quoted
 * field name if either id is missing. reset clears both fields.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class LoginRegistFrame$$ViewInjector<T extends com.valmerex.travel.Frame.LoginRegistFrame> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427539, "field 'backButton'");
    target.backButton = finder.castView(view, 2131427539, "field 'backButton'");
    view = finder.findRequiredView(source, 2131427540, "field 'titleView'");
    target.titleView = finder.castView(view, 2131427540, "field 'titleView'");
  }

  /**
   * Nulls both fields so the frame keeps no references to its views after reset.
   */
  @Override public void reset(T target) {
    target.backButton = null;
    target.titleView = null;
  }
}
