/*
 * Binds the views of a schedule row into a MyScheduleListView$ViewHolder through ButterKnife, and
 * ButterKnife.inject on the holder dispatches to this class. inject finds each of the eleven views
 * by resource id in the source and casts it to its field's type. reset sets the same eleven fields
 * back to null. The field-description strings appear in ButterKnife's error messages when a view
 * is missing or has the wrong type.
 */
package com.valmerex.travel.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmerex.travel.R;

public class MyScheduleListView$ViewHolder$$ViewInjector<T extends MyScheduleListView$ViewHolder> implements ButterKnife.Injector<T> {
    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when an id is absent from the source, so every id listed here
        // must exist in the sch_list_item layout that MyScheduleAdapter inflates.
        target.titleLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
        target.iconText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iconText, "field 'iconText'"), R.id.iconText, "field 'iconText'");
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'");
        target.timeServerLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.timeServerLayout, "field 'timeServerLayout'"), R.id.timeServerLayout, "field 'timeServerLayout'");
        target.tsTimeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tsTimeText, "field 'tsTimeText'"), R.id.tsTimeText, "field 'tsTimeText'");
        target.tsContentText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tsContentText, "field 'tsContentText'"), R.id.tsContentText, "field 'tsContentText'");
        // The field desServerLayout is bound to the descServerLayout id, and desContentText on the
        // next line to descContentText. Field and id names differ here, so renaming either one
        // must keep this pairing.
        target.desServerLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.descServerLayout, "field 'desServerLayout'"), R.id.descServerLayout, "field 'desServerLayout'");
        target.desContentText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.descContentText, "field 'desContentText'"), R.id.descContentText, "field 'desContentText'");
        target.remarkLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.remarkLayout, "field 'remarkLayout'"), R.id.remarkLayout, "field 'remarkLayout'");
        target.remarkText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.remarkText, "field 'remarkText'"), R.id.remarkText, "field 'remarkText'");
        target.dividerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dividerText, "field 'dividerText'"), R.id.dividerText, "field 'dividerText'");
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(T target) {
        target.titleLayout = null;
        target.iconText = null;
        target.titleText = null;
        target.timeServerLayout = null;
        target.tsTimeText = null;
        target.tsContentText = null;
        target.desServerLayout = null;
        target.desContentText = null;
        target.remarkLayout = null;
        target.remarkText = null;
        target.dividerText = null;
    }
}
