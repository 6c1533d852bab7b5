/*
 * Connects a traveller row's check box, name text and certificate type and number text views to
 * TouristListView.ViewHolder. inject searches the given source for each id and casts what it finds
 * to the field's declared type. reset undoes inject.
 */
package com.valmerex.travel.ui.tourist;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valmerex.travel.R;

/**
 * Fills the four traveller row fields; any missing id makes findRequiredView throw.
 */
public class TouristListView$ViewHolder$$ViewInjector<T extends TouristListView.ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_tourist, "field 'selectCheck'");
    target.selectCheck = finder.castView(view, R.id.checkbox_tourist, "field 'selectCheck'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.tv_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.tv_cert_type, "field 'idcardTypeText'");
    target.idcardTypeText = finder.castView(view, R.id.tv_cert_type, "field 'idcardTypeText'");
    view = finder.findRequiredView(source, R.id.tv_certificate_id, "field 'idcardNoText'");
    target.idcardNoText = finder.castView(view, R.id.tv_certificate_id, "field 'idcardNoText'");
  }

  /**
   * Clears every field inject set, so a recycled or discarded holder keeps no reference to the
   * row's views.
   */
  @Override public void reset(T target) {
    target.selectCheck = null;
    target.nameText = null;
    target.idcardTypeText = null;
    target.idcardNoText = null;
  }
}
