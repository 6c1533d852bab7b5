/*
 * Shows a trip schedule as an expandable list. Its groups are the TravelDay entries of
 * listView.scheduleList, and its children are a flat run of ScheduleItem rows built from each
 * day's points. getChildItem and getChildrenCount walk the same point list with the same rules and
 * must stay in step, because every position covered by the count has to exist in the built list.
 * Every child row uses one layout with title, service and remark sections, and bindChildView shows
 * only the sections that fit the item. Clicks on those sections reach onClick, which reads the
 * tags set during binding and starts the matching screen through IntentLauncher.
 */
package com.valmerex.travel.ui.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.valmerex.travel.model.CallbackServerStatus;
import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.LocationServerStatus;
import com.valmerex.travel.model.LocationSession;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.OtherRelation;
import com.valmerex.travel.model.TravelDay;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.ui.CommonInfoView;
import com.ixvibex.ui.adapter.GroupedAdapter;

import java.util.ArrayList;
import java.util.List;

class MyScheduleAdapter extends GroupedAdapter implements View.OnClickListener {

    final MyScheduleListView listView;

    public MyScheduleAdapter(MyScheduleListView listView, CommonInfoView infoView) {
        super(infoView);
        this.listView = listView;
    }

    private View createGroupView() {
        return LayoutInflater.from(listView.getContext()).inflate(
            R.layout.sch_list_group_header, null);
    }

    private void bindGroupTitle(View view, int groupPosition, TravelDay group) {
        TextView headerText = (TextView) view.findViewById(R.id.headerText);
        // Days are numbered from 1: group 0 is formatted as day 1, together with the day's name,
        // by the schedule_day string.
        headerText.setText(listView.getResources().getString(R.string.schedule_day, groupPosition + 1, group.getName()));
    }

    protected View createChildView(ViewGroup parent) {
        View view = LayoutInflater.from(listView.getContext()).inflate(
            R.layout.sch_list_item, parent,
            false);
        MyScheduleListView$ViewHolder holder = new MyScheduleListView$ViewHolder(view);
        // bindChildView fetches this holder from the tag, and recycled rows reuse it.
        view.setTag(holder);
        return view;
    }

    public TravelDay getGroupItem(int groupPosition) {
        return listView.scheduleList.get(groupPosition);
    }

    // Item types: 0 = point title, 1 = location session, 2 = point remark
    public ScheduleItem getChildItem(int groupPosition, int childPosition) {
        // Rebuilds the whole flat list for the day on every call and returns one entry. For each
        // point it adds a title item, then one item per server status, then a remark item only if
        // the remark is non-empty. Example: point A with two statuses and a remark, followed by
        // point B with neither, gives [A title, status, status, A remark, B title], which is five
        // children.
        List<MyTravelPoint> pointList = getGroupItem(groupPosition).getPointList();
        List<ScheduleItem> scheduleItemList = new ArrayList<ScheduleItem>();
        for (int i = 0; i < pointList.size(); i++) {
            MyTravelPoint point = pointList.get(i);
            ScheduleItem scheduleItem = new ScheduleItem(0, point);
            scheduleItemList.add(scheduleItem);
            List<LocationSession> locationList = point.getServerStatusList();
            for (int j = 0; j < locationList.size(); j++) {
                LocationSession locationSession = locationList.get(j);
                scheduleItem = new ScheduleItem(1, locationSession);
                scheduleItemList.add(scheduleItem);
            }
            if (!TextUtil.isEmpty(point.getRemark())) {
                scheduleItem = new ScheduleItem(2, point);
                scheduleItemList.add(scheduleItem);
            }
            // The last item added for each point except the day's final point is marked checked.
            // In the example above this is A's remark, so a divider shows between A and B and none
            // follows B.
            if (scheduleItem != null && i < pointList.size() - 1) {
                scheduleItem.setChecked(true);
            }
        }
        // childPosition must be below getChildrenCount for this group, or ArrayList.get throws.
        return scheduleItemList.get(childPosition);
    }

    @Override
    protected List<TravelDay> loadItems() {
        // Returns the list view's own list rather than a copy, so a list replaced through
        // setScheduleList is seen on the next call.
        return listView.scheduleList;
    }

    protected void bindChildView(View view, ScheduleItem item, TravelDay group) {
        MyScheduleListView$ViewHolder holder = (MyScheduleListView$ViewHolder) view.getTag();
        // Each of the three sections is shown or hidden on every bind, so a recycled row never
        // keeps a section from the item it showed before.
        if (item.getType() == 0) {
            MyTravelPoint point = (MyTravelPoint) item.getData();
            holder.titleLayout.setVisibility(View.VISIBLE);
            // The point and its day are tagged on the title section; onClick reads them back with
            // the same keys.
            holder.titleLayout.setTag(point);
            holder.titleLayout.setTag(R.id.travel_day, group);
            // Active points get no click listener and a plain form background. Inactive points are
            // clickable and use the common_item drawable.
            if (point.getActive()) {
                holder.titleLayout.setOnClickListener(null);
                holder.titleText.setBackgroundColor(listView.getResources().getColor(R.color.common_form_background));
            } else {
                holder.titleLayout.setOnClickListener(this);
                holder.titleText.setBackgroundResource(R.drawable.common_item);
            }
            holder.titleText.setText(point.getPointName());
            // Known sub-names pick their icon. Any other value, null included, falls back to
            // icon_title.
            if ("normal".equals(point.getSubName())) {
                holder.iconText.setBackgroundResource(R.drawable.icon_normal);
            } else if ("hotel".equals(point.getSubName())) {
                holder.iconText.setBackgroundResource(R.drawable.icon_hotel);
            } else if ("station".equals(point.getSubName())) {
                holder.iconText.setBackgroundResource(R.drawable.icon_traffic);
            } else if ("airport".equals(point.getSubName())) {
                holder.iconText.setBackgroundResource(R.drawable.icon_best);
            } else if ("restaurant".equals(point.getSubName())) {
                holder.iconText.setBackgroundResource(R.drawable.icon_food);
            } else {
                holder.iconText.setBackgroundResource(R.drawable.icon_title);
            }
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }
        if (item.getType() == 1) {
            LocationSession locationSession = (LocationSession) item.getData();
            // The time section is shown for car or location service statuses, with the session as
            // its tag for onClick. Other session types hide it.
            if (locationSession instanceof CarServerStatus) {
                holder.timeServerLayout.setVisibility(View.VISIBLE);
                holder.timeServerLayout.setOnClickListener(this);
                holder.timeServerLayout.setTag(locationSession);
                CarServerStatus carServerStatus = (CarServerStatus) locationSession;
                holder.tsTimeText.setText(FormatUtil.formatTime(carServerStatus.getServiceTime()));
                holder.tsContentText.setText(listView.getResources().getString(R.string.driver_platen_description, carServerStatus.getDriver(), carServerStatus.getPlatenNumber()));
            } else if (locationSession instanceof LocationServerStatus) {
                holder.timeServerLayout.setVisibility(View.VISIBLE);
                holder.timeServerLayout.setOnClickListener(this);
                holder.timeServerLayout.setTag(locationSession);
                LocationServerStatus locationServerStatus = (LocationServerStatus) locationSession;
                holder.tsTimeText.setText(FormatUtil.formatTime(locationServerStatus.getServiceTime()));
                holder.tsContentText.setText(locationServerStatus.getDescription());
            } else {
                holder.timeServerLayout.setVisibility(View.GONE);
            }
            // This check is independent of the one above, so a session may show the time section,
            // the description section, both or neither, depending on which of these types it is.
            if (locationSession instanceof CallbackServerStatus) {
                holder.desServerLayout.setVisibility(View.VISIBLE);
                CallbackServerStatus callbackServerStatus = (CallbackServerStatus) locationSession;
                holder.desContentText.setText(callbackServerStatus.getDescription());
            } else if (locationSession instanceof OtherRelation) {
                holder.desServerLayout.setVisibility(View.VISIBLE);
                OtherRelation otherRelation = (OtherRelation) locationSession;
                holder.desContentText.setText(otherRelation.getDescription());
            } else {
                holder.desServerLayout.setVisibility(View.GONE);
            }
        } else {
            holder.timeServerLayout.setVisibility(View.GONE);
            holder.desServerLayout.setVisibility(View.GONE);
        }
        if (item.getType() == 2) {
            MyTravelPoint point = (MyTravelPoint) item.getData();
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkLayout.setOnClickListener(this);
            holder.remarkLayout.setTag(point);
            // The day goes under the remark_travel_day key, separate from the title section's
            // travel_day key, and onClick reads it back from there.
            holder.remarkLayout.setTag(R.id.remark_travel_day, group);
            holder.remarkText.setText(listView.getResources().getString(R.string.travel_point_remark, point.getRemark()));
        } else {
            holder.remarkLayout.setVisibility(View.GONE);
        }
        // Checked items end a point's run of rows, which puts the divider between points.
        if (item.isChecked()) {
            holder.dividerText.setVisibility(View.VISIBLE);
        } else {
            holder.dividerText.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = createChildView(parent);
            // The whole row also goes to onClick; ids that onClick does not match do nothing
            // there.
            view.setOnClickListener(this);
        }
        // The day's item list is rebuilt for each row bound; see getChildItem.
        ScheduleItem item = getChildItem(groupPosition, childPosition);
        if (item != null) {
            bindChildView(view, item, getGroupItem(groupPosition));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts one title per point, one row per server status and one more when the remark is
        // non-empty. These are the same rules getChildItem uses, so every counted position exists
        // there.
        List<MyTravelPoint> pointList = getGroupItem(groupPosition).getPointList();
        int childCount = 0;
        for (MyTravelPoint point : pointList) {
            childCount++;
            childCount += point.getServerStatusList().size();
            if (!TextUtil.isEmpty(point.getRemark())) {
                childCount++;
            }
        }
        return childCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count is the size of listView.scheduleList, read through loadItems.
        return loadItems().size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View groupView = convertView;
        if (groupView == null) {
            groupView = createGroupView();
        }
        bindGroupTitle(groupView, groupPosition, getGroupItem(groupPosition));
        return groupView;
    }

    @Override
    public void onClick(View v) {
        // Title clicks start the point screen only for inactive points; bindChildView also takes
        // the listener off active points.
        if (v.getId() == R.id.titleLayout) {
            MyTravelPoint item = (MyTravelPoint) v.getTag();
            TravelDay group = (TravelDay) v.getTag(R.id.travel_day);
            if (!item.getActive()) {
                IntentLauncher.startTravelPointInSchedule(listView.getContext(),
                    listView.travelId, group.getDayId(), item);
            }
        } else if (v.getId() == R.id.timeServerLayout) {
            // Car statuses open the car info map, and location statuses open the point map at
            // their GPS info. Other session types do nothing.
            LocationSession locationSession = (LocationSession) v.getTag();
            if (locationSession instanceof CarServerStatus) {
                CarServerStatus carServerStatus = (CarServerStatus) locationSession;
                IntentLauncher.startCarInfoMap(listView.app, carServerStatus);
            } else if (locationSession instanceof LocationServerStatus) {
                LocationServerStatus locationServerStatus = (LocationServerStatus) locationSession;
                IntentLauncher.startTravelPointMap(listView.app,
                    locationServerStatus.getGpsInfo());
            }
        } else if (v.getId() == R.id.remarkLayout) {
            // Remark clicks pass the travel id, day id, point id and current remark to the remark
            // screen.
            MyTravelPoint point = (MyTravelPoint) v.getTag();
            TravelDay group = (TravelDay) v.getTag(R.id.remark_travel_day);
            IntentLauncher.startPointRemark(listView.getContext(), listView.travelId, group.getDayId(),
                point.getPointId(), point.getRemark());
        }
    }
}
