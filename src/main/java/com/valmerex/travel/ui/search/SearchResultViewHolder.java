/*
 * Holds the image, title and subtitle views of one search-result row. ButterKnife fills the
 * annotated fields from the row view in the constructor, so SearchResultAdapter can bind rows
 * without repeated view lookups.
 */
package com.valmerex.travel.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valmerex.travel.R;

public class SearchResultViewHolder {

    @InjectView(R.id.item_img) SimpleDraweeView mImageView;

    @InjectView(R.id.item_title_tv) TextView mTitleTv;

    @InjectView(R.id.item_subtitle_tv) TextView mSubTitleTv;

    public SearchResultViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
