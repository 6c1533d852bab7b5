/*
 * Holds the image, title and rating views of one hotel row. The constructor has ButterKnife fill
 * the annotated fields from the given row view, so they are set once it returns.
 */
package com.valmerex.travel.ui.detail;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valmerex.travel.R;

public class HotelSimpleListView$ViewHolder {

    @InjectView(R.id.hotel_simple_imv)
    SimpleDraweeView hotelIcon;

    @InjectView(R.id.hotel_simple_title)
    TextView mTitleTv;

    @InjectView(R.id.hotel_simple_rating)
    RatingBar mRatingBar;

    public HotelSimpleListView$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
