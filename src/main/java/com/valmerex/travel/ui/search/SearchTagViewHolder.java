/*
 * Holds a tag row's name view and its SearchTagItemFlowLayout of sub-tag labels, both injected by
 * ButterKnife from the row view.
 */
package com.valmerex.travel.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;

public class SearchTagViewHolder {


    @InjectView(R.id.item_tag_name_view) TextView nameView;

    @InjectView(R.id.item_category_flowlayout) SearchTagItemFlowLayout labelView;


    public SearchTagViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
