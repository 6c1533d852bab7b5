/*
 * A fixed-height list of hotels built on ListItemBroswer, with rows supplied by
 * HotelSimpleListAdapter. Tapping a row opens that travel point by its id. setHotelList replaces
 * the backing list and asks the base class to redraw, so new data shows without a separate refresh
 * call.
 */
package com.valmerex.travel.ui.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.ListItemBroswer;

import java.util.ArrayList;
import java.util.List;

public class HotelSimpleListView extends ListItemBroswer<TravelApplication> {

    List<TravelPoint> hotelList = new ArrayList<TravelPoint>();

    public HotelSimpleListView(Context context) {
        super(context);
        // Both constructors set fixed height, so the list sizes itself the same way whether built
        // in code or inflated.
        setFixHeight(true);
    }

    public HotelSimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFixHeight(true);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new HotelSimpleListAdapter(this);
    }

    @Override
    protected void onItemClick(View v, Object data) {
        // The row data is cast to TravelPoint, and only its point id is passed to the launcher.
        IntentLauncher.startTravelPointById(this.getContext(), ((TravelPoint) data).getPointId());
    }

    @Override
    protected void applyStyle(ListView listView) {
        super.applyStyle(listView);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.hotel_list_divider)));
        // Divider height is in pixels, so the line is exactly 1 px on any density.
        listView.setDividerHeight(1);
    }

    @Override
    protected void onTaskUpdated(TaskMark task) {
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * appear on the next redraw.
     */
    public void setHotelList(List<TravelPoint> hotelList) {
        this.hotelList = hotelList;
        this.notifyDataChanged();
    }

}
