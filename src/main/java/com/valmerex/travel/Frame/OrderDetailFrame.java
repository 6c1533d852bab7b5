/*
 * Shows the details of one order. onCreate first puts a loading fragment in the container, then
 * reads the order id from the launching intent. If the order manager already holds that order with
 * its detail, the detail fragment is shown at once. Otherwise the service wrapper is asked for it
 * and onTaskEvent waits for the reply. A reply for the same order id with status 0 swaps in the
 * detail fragment, any other status shows a toast and closes the screen, and a missing id closes
 * it straight away.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;
import com.valmerex.travel.R;
import com.valmerex.travel.Fragment.LineOrderDetailFragment;
import com.valmerex.travel.Fragment.LoadingViewFragment;
import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.request.OrderDetailTaskMark;

/**
 * 订单详细Frame
 */
public class OrderDetailFrame extends MTravelFrame implements View.OnClickListener, TaskCallback {
    @InjectView(R.id.title_back)
    ImageView backBtn;

    private FragmentManager fragmentManager;

    private LineOrderDetailFragment introduceFragment;

    /**
     * Tag of the fragment last put into the container; each show method sets it before its
     * fragment lookup.
     */
    private String fragmentTag;

    /**
     * Order id from the "order_detail_id" extra; null means there is nothing to show and the
     * screen is closed.
     */
    private String orderDetailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_order_travel_detail);
        fragmentManager = getSupportFragmentManager();
        // The loading fragment goes in before initData, so the container is already filled while
        // the order detail is checked or fetched.
        showLoadingFragment();
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        try {
            // getStringExtra gives null when the extra is absent; the catch only swallows
            // exceptions thrown while reading the extras, which also leaves the id null.
            orderDetailId = getIntent().getStringExtra("order_detail_id");
        } catch (Exception e) {
            //IntentExtras missed Exception
        }
        if (orderDetailId == null) {
            showErrorAndFinish();
            return;
        }
        loadOrderDetail();
        // The click listener is set only on the path where an id exists, because the error path
        // returns before this point.
        backBtn.setOnClickListener(this);
    }

    private void showLoadingFragment() {
        fragmentTag = "fragment_tag_progress";
        // Reuses a loading fragment already registered under the tag instead of building a second
        // one.
        LoadingViewFragment progressFragment = (LoadingViewFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (progressFragment == null) {
            progressFragment = LoadingViewFragment.newInstance();
        }
        fragmentManager.beginTransaction().replace(R.id.order_detail_frame_container, progressFragment,
                "fragment_tag_progress").commit();
    }

    private void showIntroduceFragment() {
        fragmentTag = "fragment_tag_introduce";
        introduceFragment = (LineOrderDetailFragment) fragmentManager.findFragmentByTag(fragmentTag);
        introduceFragment = LineOrderDetailFragment.newInstance(orderDetailId);
        // Allowing state loss lets the commit go through even if it runs after the activity has
        // saved its state, as it can when reached from onTaskEvent.
        fragmentManager.beginTransaction().replace(R.id.order_detail_frame_container, introduceFragment,
                "fragment_tag_introduce").commitAllowingStateLoss();
    }

    private void loadOrderDetail() {
        OrderItem lineOrderItem = application.getOrderManager().get(orderDetailId);
        // An order that is in the manager but has a null detail is fetched again, the same as an
        // absent order.
        if (lineOrderItem == null || lineOrderItem.getOrderDetail() == null) {
            OrderDetailTaskMark taskMark = application.getTaskMarkPool().newOrderDetailTaskMark(orderDetailId);
            application.getServiceWrapper().getOrderDetail(this, taskMark, orderDetailId);
        } else {
            showIntroduceFragment();
        }
    }

    private void showErrorAndFinish() {
        Toast.makeText(this, getString(R.string.no_fork_error), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onTaskEvent(TaskMark taskMark, ServiceException e, Object o) {
        if (taskMark instanceof OrderDetailTaskMark) {
            OrderDetailTaskMark orderDetailTaskMark = (OrderDetailTaskMark) taskMark;
            // Events for other order ids are ignored, so a reply for a different order cannot
            // change this screen.
            if (orderDetailTaskMark.getOrderId().equals(orderDetailId)) {
                // Status 0 counts as success; every other status closes the screen with the error
                // toast.
                if (taskMark.getStatus() == 0) {
                    showIntroduceFragment();
                } else {
                    showErrorAndFinish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_back_btn) {
            finish();
        }
    }
}
