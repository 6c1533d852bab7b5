/*
 * Binds and clears the four view fields of NearPlaceGridView$ViewHolder through ButterKnife's
 * Finder. inject looks up each required view in source by the numeric id passed, casts it to the
 * field's type and stores it. The quoted field name labels the library's error messages.
 */
package com.valmerex.travel.ui.detail;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.facebook.drawee.view.SimpleDraweeView;

public class NearPlaceGridView$ViewHolder$$ViewInjector<T extends NearPlaceGridView$ViewHolder> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.hotelIcon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, 2131427587, "field 'hotelIcon'"), 2131427587, "field 'hotelIcon'");
        target.distText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131427588, "field 'distText'"), 2131427588, "field 'distText'");
        target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131427589, "field 'nameText'"), 2131427589, "field 'nameText'");
        target.mRatingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, 2131427590, "field 'mRatingBar'"), 2131427590, "field 'mRatingBar'");
    }

    @Override
    public void reset(T target) {
        // reset sets the same four fields back to null, releasing the cell's views from the
        // holder.
        target.hotelIcon = null;
        target.distText = null;
        target.nameText = null;
        target.mRatingBar = null;
    }
}
