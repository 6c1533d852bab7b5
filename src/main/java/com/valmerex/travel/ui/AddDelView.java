/*
 * Shows a number between two image buttons. The remove and add buttons step it down or up, clamped
 * to 0 through 99, and each new value goes to an optional AddDelListener. The number lives only in
 * the TextView's text, which every step and getTicketNum parse back.
 */
package com.valmerex.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;

public class AddDelView extends LinearLayout implements View.OnClickListener {

    private AddDelListener listener;
    
    @InjectView(R.id.travel_tab_tv_num)
    TextView mTicketNumText;

    @InjectView(R.id.travel_tab_line_del)
    ImageView delBtn;

    @InjectView(R.id.travel_tab_line_add)
    ImageView addBtn;
	
    public AddDelView(Context context) {
        super(context);
        init(context);
    }

    public AddDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
    	// The layout must be inflated before ButterKnife.inject, and injection must happen before
    	// the listeners below are set, or the button fields would still be null.
    	inflate(context, R.layout.ui_padd_del_view, this);
    	ButterKnife.inject(this);
        
        setFocusableInTouchMode(true);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        
        addBtn.setOnClickListener(this);
        delBtn.setOnClickListener(this);
    }

    private void decrement() {
        // parseInt throws NumberFormatException if the text is empty or not a whole number.
        int n = Integer.parseInt(mTicketNumText.getText().toString());
        // Floors at 0: a count of 0 stays 0, yet the listener is still told 0.
        n = n - 1 >= 0 ? n - 1 : 0;
        mTicketNumText.setText(Integer.toString(n));
        if(listener != null){
        	listener.onNumberChanged(n);
        }
    }

    private void increment() {
        int n = Integer.parseInt(mTicketNumText.getText().toString());
        // Caps at 99: 98 becomes 99, and 99 stays 99.
        n = n < 99 ? n + 1 : n;
        mTicketNumText.setText(Integer.toString(n));
        if( listener != null){
        	listener.onNumberChanged(n);
        }
    }

    public int getTicketNum() {
        return Integer.parseInt(mTicketNumText.getText().toString());
    }

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.travel_tab_line_del){
			decrement();
		}else if(v.getId() == R.id.travel_tab_line_add){
			increment();
		}
	}
	
	public void setAddClickable(boolean abled){
		if( abled ){
			addBtn.setOnClickListener(this);
		} else {
			// Removing the listener is what blocks clicks; the button stays visible and enabled.
			addBtn.setOnClickListener(null);
		}
	}
	
	public void setDelClickable(boolean abled){
		if( abled ){
			delBtn.setOnClickListener(this);
		} else {
			delBtn.setOnClickListener(null);
		}
	}

	/**
	 * Sets the text directly, with no clamping and no listener call.
	 */
	public void setNumber(int num){
		mTicketNumText.setText(""+num);
	}

	public void setOnClickAddDelListener(AddDelListener listener){
		this.listener = listener;
	}
	
}
