/*
 * Shows the offline payment list. onCreate sets the layout, which binds both views, starts loading
 * the list with a task mark from the application's pool, and routes back button clicks to onClick.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.ui.order.OffLinePayListView;

public class OffLinePayFrame extends MTravelFrame implements View.OnClickListener {

	@InjectView(R.id.back_button)
	ImageView backBtn;
	
	@InjectView(R.id.offline_pay_list_view)
	OffLinePayListView offLinePayListView;

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.main_back_btn) {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_offline_pay);
		offLinePayListView.loadData(application.getTaskMarkPool().getOffLinePayTaskMark());
		backBtn.setOnClickListener(this);
	}
}
