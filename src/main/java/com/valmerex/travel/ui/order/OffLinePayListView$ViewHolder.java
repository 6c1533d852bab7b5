/*
 * Holds an offline-pay row's key and value text views, which ButterKnife binds from the view given
 * to the constructor.
 */
package com.valmerex.travel.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;

public class OffLinePayListView$ViewHolder {
    public OffLinePayListView$ViewHolder(View v) {
        ButterKnife.inject(this, v);
    }

    @InjectView(R.id.key_text)
    TextView keyText;

    @InjectView(R.id.value_text)
    TextView valueText;
}
