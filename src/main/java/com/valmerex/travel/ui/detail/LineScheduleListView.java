/*
 * An expandable list of route schedule groups whose adapter, LineScheduleListAdapter, is given
 * this view as both of its arguments. onGroupClick consumes every header click, so tapping a
 * header never expands or collapses its group. setSelectIndex stores a group to scroll to, and the
 * next refreshList after it moves that group to the top once and then clears the index.
 * setScheduleList only stores the list and does not redraw.
 */
package com.valmerex.travel.ui.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.RouteList;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.GroupItemBroswer;

import java.util.ArrayList;
import java.util.List;

public class LineScheduleListView extends GroupItemBroswer<TravelApplication> implements ExpandableListView.OnGroupClickListener {

    List<RouteList> scheduleList = new ArrayList<RouteList>();

    /**
     * -1 means no scroll is pending. Any value of 0 or more is applied on the next refreshList and
     * then reset.
     */
    private int selectIndex = -1;

    public LineScheduleListView(Context context) {
        super(context);
    }

    public LineScheduleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new LineScheduleListAdapter(this,this);
    }

    @Override
    protected void styleExpandableList(ExpandableListView expandableList) {
        expandableList.setBackgroundResource(R.drawable.mui__common_view_bg);
        // A null indicator removes the default expand arrow from group headers.
        expandableList.setGroupIndicator(null);
        ColorDrawable div = new ColorDrawable(getResources().getColor(R.color.line_schedule_divider));
        expandableList.setDivider(div);
        expandableList.setChildDivider(div);
        // 0 makes the cache colour hint transparent, so the drawable background stays visible
        // while scrolling.
        expandableList.setCacheColorHint(0);
        expandableList.setDividerHeight(1);
        expandableList.setSelector(new ColorDrawable(getResources().getColor(R.color.line_schedule_selector)));
        expandableList.setOnGroupClickListener(this);
    }

    @Override
    protected void onTaskUpdated(TaskMark taskMark) {
    }

    /**
     * Once the groups are expanded, the selected day's group goes to the top, the first time only.
     */
    @Override
    public void refreshList(boolean canType) {
        super.refreshList(canType);
        // The base refresh runs first so the groups exist before one is selected. Clearing the
        // index afterwards stops later refreshes from jumping back to it.
        if (selectIndex >= 0) {
            ((ExpandableListView) listView).setSelectedGroup(selectIndex);
            selectIndex = -1;
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, which stops the list's own expand and
        // collapse behaviour.
        return true;
    }

    /**
     * Stored by reference with no refresh; the change shows only after refreshList runs.
     */
    public void setScheduleList(List<RouteList> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
