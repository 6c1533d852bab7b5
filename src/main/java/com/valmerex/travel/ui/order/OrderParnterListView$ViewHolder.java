/*
 * Holds a partner row's title, name, id-card type, id-card number and delete views, which
 * ButterKnife binds from the row view given to the constructor.
 */
package com.valmerex.travel.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;

public class OrderParnterListView$ViewHolder {
    public OrderParnterListView$ViewHolder(View v) {
        ButterKnife.inject(this, v);
    }

    @InjectView(R.id.title_text)
    TextView titleText;

    @InjectView(R.id.name_text)
    TextView nameText;

    @InjectView(R.id.idcard_type_text)
    TextView idcardTypeText;
    
    @InjectView(R.id.idcard_text)
    TextView idcardText;
    
    /**
     * Bound as a TextView, so the delete control in the layout must be a TextView or a subclass.
     */
    @InjectView(R.id.delete)
    TextView deleteBtn;
}
