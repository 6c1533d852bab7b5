package com.valmerex.travel.ui.detail;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valmerex.travel.R;

/**
 * Fields are injected in the constructor. The rating bar's numeric id must match the id used by
 * the injector.
 */
public class NearPlaceGridView$ViewHolder {

    @InjectView(R.id.image_view)
    SimpleDraweeView hotelIcon;

    @InjectView(R.id.dist_text)
    TextView distText;

    @InjectView(R.id.name_text)
    TextView nameText;

    @InjectView(2131427590)
    RatingBar mRatingBar;

    public NearPlaceGridView$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
