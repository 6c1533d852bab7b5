/*
 * List browser of the user's orders, with rows from OrderItemListAdapter. Pages are requested by
 * order status, page id and page size from an OrderListTaskMark. Refund and cancel results are
 * handled here: status 0 refreshes the list and status 2 shows the matching failure toast. All
 * other task events go to the base class, and an empty list shows a view whose description opens
 * the travel main screen.
 */
package com.valmerex.travel.ui.user;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.request.CancelOrderTaskMark;
import com.valmerex.travel.request.OrderListTaskMark;
import com.valmerex.travel.request.RefundOrderTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.AutoListItemAdapter;
import com.ixvibex.ui.broswer.AutoListItemBroswer;

public class OrderItemListView extends AutoListItemBroswer<TravelApplication> {

	public OrderItemListView(Context context) {
		super(context);
	}

	public OrderItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseAdapter createListAdapter() {
		return createAdapter();
	}

	@Override
	protected void bindView(View view, Object obj) {
	}

	@Override
	protected void applyStyle(ListView listView) {
		super.applyStyle(listView);
		// Rows are separated by a divider drawn in the white background color, with its height
		// taken from the home divider dimension.
		listView.setDivider(new ColorDrawable(getResources().getColor(R.color.white_background)));
		// A cache color hint of 0 means no solid color is assumed behind the rows while they
		// scroll.
		listView.setCacheColorHint(0);
		listView.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.home_divider_height));
	}

	@Override
	protected void requestPage(TaskMark taskMark) {
		// Casting requires an OrderListTaskMark, whose order status is sent along with the page id
		// and size.
		OrderListTaskMark tagTaskMark = (OrderListTaskMark) taskMark;
		app.getServiceWrapper().getOrderList(this, tagTaskMark, tagTaskMark.getOrderStatus(), tagTaskMark.getPageId(), tagTaskMark.getPageTotal());
	}

	@Override
	public void onTaskEvent(TaskMark taskMark, ServiceException error, Object obj) {
		// Refund and cancel events never reach the base handler. A status other than 0 or 2 leaves
		// both the list and the screen unchanged.
		if (taskMark instanceof RefundOrderTaskMark) {
			if (taskMark.getStatus() == 0) {
				notifyDataChanged();
			} else if (taskMark.getStatus() == 2) {
				Toast.makeText(getContext(), R.string.travel_order_refund_failed, Toast.LENGTH_SHORT).show();
			}
		} else if (taskMark instanceof CancelOrderTaskMark) {
			if (taskMark.getStatus() == 0) {
				notifyDataChanged();
			} else if (taskMark.getStatus() == 2) {
				Toast.makeText(getContext(), R.string.travel_order_cancel_failed, Toast.LENGTH_SHORT).show();
			}
		} else {
			// Every other task goes to the base handler.
			super.onTaskEvent(taskMark, error, obj);
		}
	}

	@Override
	protected boolean isPullEnabled() {
		return true;
	}

	@Override
	protected boolean canAutoRefresh() {
		return true;
	}

	@Override
	protected View createEmptyView() {
		// The view is inflated without a parent, and clicks on the description view return to
		// onClick below.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.order_list_empty, null);
		view.findViewById(R.id.order_list_empty_desc).setOnClickListener(this);
		return view;
	}

	@Override
	protected AutoListItemAdapter createAdapter() {
		return new OrderItemListAdapter(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.order_list_empty_desc) {
			IntentLauncher.startTravelMain(app, 0);
		} else {
			super.onClick(v);
		}

	}

	/**
	 * Order row holder with five text fields and three action buttons, filled by ButterKnife at
	 * construction.
	 */
	static class ViewHolder {
		@InjectView(R.id.order_item_num) TextView orderNum;
		@InjectView(R.id.order_item_date) TextView orderDate;
		@InjectView(R.id.oder_item_order_status) TextView orderStatus;
		@InjectView(R.id.order_item_cost) TextView orderCost;
		@InjectView(R.id.order_item_title) TextView orderTitle;
		@InjectView(R.id.order_item_detail) TextView detailBtn;
		@InjectView(R.id.order_item_cancel) TextView cancelBtn;
		@InjectView(R.id.order_item_paynow) TextView paynowBtn;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
