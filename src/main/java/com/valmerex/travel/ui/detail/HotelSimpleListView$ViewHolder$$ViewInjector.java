/*
 * Fills and clears the three view fields of HotelSimpleListView$ViewHolder through ButterKnife's
 * Finder. inject finds each required view in source by the numeric id given and casts it to the
 * field's type. The quoted field name is used in the library's error messages when a view is
 * absent or of the wrong type.
 */
package com.valmerex.travel.ui.detail;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.facebook.drawee.view.SimpleDraweeView;

public class HotelSimpleListView$ViewHolder$$ViewInjector<T extends HotelSimpleListView$ViewHolder> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.hotelIcon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, 2131427505, "field 'hotelIcon'"), 2131427505, "field 'hotelIcon'");
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131427506, "field 'mTitleTv'"), 2131427506, "field 'mTitleTv'");
        target.mRatingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, 2131427507, "field 'mRatingBar'"), 2131427507, "field 'mRatingBar'");
    }

    @Override
    public void reset(T target) {
        // reset nulls the same three fields, so the holder no longer keeps the views.
        target.hotelIcon = null;
        target.mTitleTv = null;
        target.mRatingBar = null;
    }
}
