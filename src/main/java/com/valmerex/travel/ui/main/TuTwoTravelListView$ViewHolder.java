/*
 * Holds a TuTwo travel row's image and two text views, which ButterKnife fills from the row view
 * given to the constructor.
 */
package com.valmerex.travel.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valmerex.travel.R;

public class TuTwoTravelListView$ViewHolder {
    public TuTwoTravelListView$ViewHolder(View v) {
        // The fields are set here, so the holder can be used as soon as it is constructed.
        ButterKnife.inject(this, v);
    }

    @InjectView(R.id.item_image)
    SimpleDraweeView mImageView;

    @InjectView(R.id.item_title_tv)
    TextView mTitleTv;
    @InjectView(R.id.item_subtitle_tv)
    TextView mSubTitleTv;
}
