/*
 * Turns the orders that the app's order manager holds for listView.taskMark into list rows,
 * reading count and items live on each call. createView inflates a row once and keeps its
 * ViewHolder in the view tag. bindView fills the holder from one OrderItem, picks by status which
 * buttons show, and stores that order in each button's tag. The adapter is the click listener for
 * all three buttons, and onClick reads the tag back to open details, confirm a refund or cancel,
 * or start payment.
 */
package com.valmerex.travel.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.valmerex.travel.R;
import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.ui.dialog.ConfirmDialogs;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.ui.broswer.AutoListItemAdapter;

public class OrderItemListAdapter extends AutoListItemAdapter implements OnClickListener {

    /**
     * Supplies the context, resources, app and taskMark used for every lookup.
     */
    final OrderItemListView listView;

    protected OrderItemListAdapter(OrderItemListView view) {
        super(view);
        this.listView = view;
    }

    private void openDetail(OrderItem order) {
        IntentLauncher.startOrderDetail(listView.app, order.getOrderId());
    }

    /**
     * The confirm listener gets this adapter and the order; the dismiss listener gets only the
     * adapter.
     */
    private void confirmRefund(OrderItem order) {
        ConfirmDialogs.create(listView.getContext(), listView.getResources().getString(R.string.order_item_refund),
                new RefundConfirmListener(this, order), new RefundDismissListener(this)).show();
    }

    private void confirmCancel(OrderItem order) {
        ConfirmDialogs.create(listView.getContext(), listView.getResources().getString(R.string.order_item_cancel_confirm),
                new CancelOrderConfirmListener(this, order), new CancelOrderDismissListener(this)).show();
    }

    private void payNow(OrderItem order) {
        // Passes the order's id and amount; the false flag is forwarded unchanged.
        IntentLauncher.startBuyOrder(listView.app, order.getOrderId(), order.getAmount(), false);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.order_list_item, parent, false);
        OrderItemListView.ViewHolder holder = new OrderItemListView.ViewHolder(view);
        // One listener serves all rows, and onClick tells the buttons apart by view id.
        holder.detailBtn.setOnClickListener(this);
        holder.cancelBtn.setOnClickListener(this);
        holder.paynowBtn.setOnClickListener(this);
        // Stored so that bindView reuses the holder when a row is recycled, instead of looking its
        // views up again.
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View view, Object data) {
        OrderItem order = (OrderItem) data;
        OrderItemListView.ViewHolder holder = (OrderItemListView.ViewHolder) view.getTag();
        holder.orderNum.setText(order.getOrderId());
        holder.orderDate.setText(FormatUtil.formatDate(order.getOrderDate()));
        holder.orderCost.setText(listView.getResources().getString(R.string.order_list_item_cost, FormatUtil
                .formatAmount(order.getAmount(), "")));
        holder.orderTitle.setText(order.getDescription());
        // Status 0 shows cancel and pay now. Status 1 shows only the cancel button, relabelled as
        // apply refund. Statuses 2 to 7 hide both buttons. Green marks statuses 1, 3, 6 and 7, and
        // orange the rest. A status outside 0 to 7 matches no case, so a recycled row keeps the
        // previous order's status text, colour and buttons.
        switch (order.getStatus()) {
        case 1: {
            holder.orderStatus.setText(R.string.order_item_status_valid);
            holder.orderStatus.setTextColor(listView.getResources().getColor(R.color.text_green));
            holder.cancelBtn.setVisibility(View.VISIBLE);
            holder.paynowBtn.setVisibility(View.GONE);
            // The cancel button's label is set only in cases 0 and 1, the only cases that show it.
            holder.cancelBtn.setText(R.string.order_item_apply_refund);
            break;
        }
        case 0: {
            holder.orderStatus.setText(R.string.order_item_status_no_pay);
            holder.orderStatus.setTextColor(listView.getResources().getColor(R.color.text_orange));
            holder.cancelBtn.setVisibility(View.VISIBLE);
            holder.paynowBtn.setVisibility(View.VISIBLE);
            holder.cancelBtn.setText(R.string.order_item_cancel);
            break;
        }
        case 2: {
            holder.orderStatus.setText(R.string.order_item_status_wait_confirm);
            holder.orderStatus.setTextColor(listView.getResources().getColor(R.color.text_orange));
            holder.cancelBtn.setVisibility(View.GONE);
            holder.paynowBtn.setVisibility(View.GONE);
            break;
        }
        case 3: {
            holder.orderStatus.setText(R.string.order_item_status_confirm_failed);
            holder.orderStatus.setTextColor(listView.getResources().getColor(R.color.text_green));
            holder.cancelBtn.setVisibility(View.GONE);
            holder.paynowBtn.setVisibility(View.GONE);
            break;
        }
        case 4: {
            holder.orderStatus.setText(R.string.order_item_status_refund);
            holder.orderStatus.setTextColor(listView.getResources().getColor(R.color.text_orange));
            holder.cancelBtn.setVisibility(View.GONE);
            holder.paynowBtn.setVisibility(View.GONE);
            break;
        }
        case 5: {
            holder.orderStatus.setText(R.string.order_item_status_refund_handing);
            holder.orderStatus.setTextColor(listView.getResources().getColor(R.color.text_orange));
            holder.cancelBtn.setVisibility(View.GONE);
            holder.paynowBtn.setVisibility(View.GONE);
            break;
        }
        case 6: {
            holder.orderStatus.setText(R.string.order_item_status_cancel_handing);
            holder.orderStatus.setTextColor(listView.getResources().getColor(R.color.text_green));
            holder.cancelBtn.setVisibility(View.GONE);
            holder.paynowBtn.setVisibility(View.GONE);
            break;
        }
        case 7: {
            holder.orderStatus.setText(R.string.order_item_status_debit_handing);
            holder.orderStatus.setTextColor(listView.getResources().getColor(R.color.text_green));
            holder.cancelBtn.setVisibility(View.GONE);
            holder.paynowBtn.setVisibility(View.GONE);
            break;
        }
        }
        // Tags are reset on every bind, so a recycled row's buttons act on the order now shown,
        // not the one bound before.
        holder.detailBtn.setTag(order);
        holder.cancelBtn.setTag(order);
        holder.paynowBtn.setTag(order);
    }

    @Override
    public int getCount() {
        // Count and items come from the same taskMark lookup, and getItem assumes position is
        // below this count.
        return listView.app.getOrderManager().countForType(listView.taskMark);
    }

    @Override
    public Object getItem(int position) {
        return listView.app.getOrderManager().getItemsForType(listView.taskMark).get(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_list_item_detail_btn) {
            openDetail((OrderItem) v.getTag());
        } else if (v.getId() == R.id.order_list_item_cancel_btn) {
            OrderItem order = (OrderItem) v.getTag();
            // The same button means refund for status 1 and cancel for status 0. Any other status
            // does nothing, which matches bindView hiding the button.
            if (order.getStatus() == 1) {
                confirmRefund(order);
            } else if (order.getStatus() == 0) {
                confirmCancel(order);
            }
        } else if (v.getId() == R.id.order_list_item_paynow_btn) {
            payNow((OrderItem) v.getTag());
        }
    }
}
