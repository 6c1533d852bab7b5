/*
 * Holds one grid cell's image, distance text, name text and rating bar. ButterKnife fills these
 * annotated fields from the given cell view inside the constructor, so they are ready when it
 * returns.
 */
package com.valmerex.travel.ui.detail;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valmerex.travel.R;

public class NearPlaceGridView$ViewHolder {

    @InjectView(R.id.near_place_item_imv)
    SimpleDraweeView hotelIcon;

    @InjectView(R.id.near_place_item_dist_tv)
    TextView distText;

    @InjectView(R.id.near_place_item_name_tv)
    TextView nameText;

    @InjectView(R.id.near_place_item_rb)
    RatingBar mRatingBar;

    public NearPlaceGridView$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
