/*
 * A ticket-purchase row widget that inflates its own layout into itself and binds five child views
 * with ButterKnife. It exposes setters for ticket type, summary, price title and price. The count,
 * the add and delete enablement and the click listener are all delegated to the embedded
 * AddDelView.
 */
package com.valmerex.travel.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.ui.AddDelListener;
import com.valmerex.travel.ui.AddDelView;

public class BuyTicketView extends RelativeLayout {
    @InjectView(R.id.ticket_type_tv)
    TextView mTicketTypeTv;

    @InjectView(R.id.ticket_type_summary_tv)
    TextView mTicketTypeSummaryTv;
    @InjectView(R.id.ticket_price_title_tv)
    TextView mTicketPriceTitleTv;
    @InjectView(R.id.ticket_price_tv)
    TextView mTicketPriceTv;
    @InjectView(R.id.ticket_add_del)
    AddDelView mAddDelView;

    public BuyTicketView(Context context) {
        super(context);
        // Both constructors run the same init, so the layout is present whether the view is built
        // in code or from XML.
        init(context);
    }

    public BuyTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflation must come first: inject looks up the children by id, and they exist only once
        // the layout has been added to this view.
        inflate(context, R.layout.buy_ticket_widget, this);
        // This view is the lookup source, so every injected id must be in buy_ticket_widget.
        ButterKnife.inject(this);
    }

    public void setTicketType(String type){
        mTicketTypeTv.setText(type);
    }
    public void setTicketTypeSummary(String summary){
        mTicketTypeSummaryTv.setText(summary);
    }
    public void setTicketPriceTitle(String priceTitle) {
        mTicketPriceTitleTv.setText(priceTitle);
    }
    public void setTicketPrice(String price) {
        mTicketPriceTv.setText(price);
    }
    public int getTicketCount() {
        // Reads the number from the AddDelView on each call; this class keeps no count of its own.
        return  mAddDelView.getTicketNum();
    }

    public void setTicketCount(int count) {
        mAddDelView.setNumber(count);
    }

    public void setAddClickable(boolean able) {
        mAddDelView.setAddClickable(able);
    }

    public void setDelClickable(boolean able) {
        mAddDelView.setDelClickable(able);
    }

    public void setOnClickAddDelListener(AddDelListener listener) {
        mAddDelView.setOnClickAddDelListener(listener);
    }
}
