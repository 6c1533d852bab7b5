/*
 * Holds a sort row's title text and selection icon, which ButterKnife injects from the row view;
 * SearchSortAdapter shows the icon only on the active row.
 */
package com.valmerex.travel.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;

public class SearchSortViewHolder {

    @InjectView(R.id.item_sort_iv) ImageView selectIcon;

    @InjectView(R.id.item_sort_title_tv) TextView titleView;

    public SearchSortViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
