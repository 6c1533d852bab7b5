/*
 * Shows offline payment records as an expandable list. Each group is one string map from the
 * application's data store, and each child is one key/value entry of that map. Group count, group
 * data and child rows are read from the store again on every call through listView.app, so the
 * list shows whatever the store holds when the list view asks. Child rows keep a holder in their
 * view tag, and group headers are plain TextViews built in code.
 */
package com.valmerex.travel.ui.order;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.ixvibex.ui.CommonInfoView;
import com.ixvibex.ui.adapter.GroupedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OffLinePayListAdapter extends GroupedAdapter
    implements View.OnClickListener {

    /**
     * Owning list view; it supplies the context, the resources and the app object whose data store
     * backs every group.
     */
    final OffLinePayListView listView;

    public OffLinePayListAdapter(OffLinePayListView listView,
        CommonInfoView infoView) {
        super(infoView);
        this.listView = listView;
    }

    /**
     * Groups are numbered from 1: group position 0 is formatted as 1 into the
     * ui_offline_group_header string.
     */
    private void bindGroupTitle(TextView headerText, int groupPosition) {
        headerText.setText(listView.getResources().getString(R.string.ui_offline_group_header,
            groupPosition + 1));
    }

    private TextView createGroupView() {
        TextView headerText = new TextView(listView.getContext());
        // getDimensionPixelSize already returns pixels, so the size is set with COMPLEX_UNIT_PX to
        // keep it from being scaled a second time.
        headerText
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, listView.getResources().getDimensionPixelSize(R.dimen.space_content_text));
        headerText.setPadding(
            listView.getResources().getDimensionPixelOffset(R.dimen.space_control_margin),
            listView.getResources().getDimensionPixelOffset(R.dimen.space_header_padding_top),
            listView.getResources().getDimensionPixelOffset(R.dimen.space_control_margin_right),
            listView.getResources().getDimensionPixelOffset(R.dimen.space_header_padding_bottom));
        headerText.setBackgroundColor(listView.getResources().getColor(R.color.common_background));
        headerText.setTextColor(listView.getResources().getColor(R.color.hwt_theme_text_primary));
        headerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return headerText;
    }

    protected View createChildView(ViewGroup parent) {
        // The row is inflated against parent without being attached, so it gets the parent's
        // layout params while the list decides when to add it.
        View view = LayoutInflater.from(listView.getContext()).inflate(
            R.layout.ui_offline_child_view,
            parent, false);
        // bindChildView reads this holder back from the tag, so every child view must be created
        // by this method.
        view.setTag(new OffLinePayListView$ViewHolder(view));
        return view;
    }

    /**
     * Builds a fresh list of pairs from the group's map on each call and then indexes it. Child
     * order is the map's entry-set iteration order, and a childPosition outside 0..size-1 throws
     * from ArrayList.get.
     */
    public KeyValue getChildPair(int groupPosition, int childPosition) {
        HashMap<String, String> groupData = getGroupData(groupPosition);
        List<KeyValue> pairList = new ArrayList<KeyValue>();
        for (Map.Entry<String, String> entry : groupData.entrySet()) {
            KeyValue keyValue = new KeyValue(entry.getKey(), entry.getValue());
            pairList.add(keyValue);
        }
        return pairList.get(childPosition);
    }

    /**
     * Nothing is cached: every call reads the store again.
     */
    public HashMap<String, String> getGroupData(int groupPosition) {
        TravelApplication application = listView.app;
        return application.getDataStore().getOfflinePayInfoList().get(groupPosition);
    }

    /**
     * Returns a new empty list. Groups here come from the data store through getGroupCount and
     * getGroup instead.
     */
    @Override
    protected List<Object> loadItems() {
        return new ArrayList<Object>();
    }

    protected void bindChildView(View view, KeyValue keyValue) {
        OffLinePayListView$ViewHolder holder = (OffLinePayListView$ViewHolder) view.getTag();
        // The key gets a trailing ": " so the row reads as "key: value".
        holder.keyText.setText(keyValue.key + ": ");
        holder.valueText.setText(keyValue.value);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildPair(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
        boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = createChildView(parent);
            view.setOnClickListener(this);
        }
        KeyValue keyValue = getChildPair(groupPosition, childPosition);
        if (keyValue != null) {
            bindChildView(view, keyValue);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is one child per map entry, which matches the number of pairs getChildPair can
        // index.
        return getGroupData(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupData(groupPosition);
    }

    @Override
    public int getGroupCount() {
        TravelApplication application = listView.app;
        return application.getDataStore().getOfflinePayInfoList().size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
        View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = createGroupView();
        }
        // The cast relies on every group view, new or recycled, having been made by
        // createGroupView.
        bindGroupTitle((TextView) view, groupPosition);
        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
