/*
 * Feeds a list of the user's travels. Each notify swaps in the travel manager's items for the list
 * view's task mark. Rows are inflated once, tagged with a view holder, and rebound when reused.
 * Binding formats the start date, fills a label with date, person count and cost, and picks a
 * status text and colour set from the travel's status code.
 */
package com.valmerex.travel.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.MyTravelInfo;
import com.ixvibex.lib.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTravelListAdapter extends BaseAdapter {
    /**
     * The owning list view, which supplies the app, the task mark and the context used for
     * inflating and for resources.
     */
    final MyTravelListView listView;
    /**
     * The cached travels as of the last notify, which comes on the main thread; the tracker
     * empties and refills the cache on its own thread.
     */
    private List<MyTravelInfo> rows = new ArrayList<MyTravelInfo>();

    protected MyTravelListAdapter(MyTravelListView listView) {
        this.listView = listView;
    }

    @Override
    public void notifyDataSetChanged() {
        TravelApplication app = listView.app;
        // The list reference must be replaced before super notifies observers, so the count and
        // rows they query on redraw come from the new list.
        rows = app.getMyTravelManager().getItemsForType(listView.taskMark);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getItem must be called with i below this count or list.get throws.
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when rows shift.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // Recycled views already carry a holder from createView, so only a fresh view is inflated.
        if (view == null)
            view = createView(viewGroup);
        MyTravelInfo travelInfo = (MyTravelInfo) getItem(i);
        // For a null entry the view is not rebound, so it keeps whatever an earlier row bound to
        // it.
        if (travelInfo != null)
            bindView(view, travelInfo);
        return view;
    }

    /**
     * 创建一个列表项的视图
     */
    protected View createView(ViewGroup parent) {
        // The parent is passed for layout params only, with attachToRoot false, because the list
        // attaches the row itself.
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.easy_travel_list_item, parent,
                false);
        // bindView relies on this tag being a MyTravelListView.ViewHolder.
        view.setTag(new MyTravelListView.ViewHolder(view));
        return view;
    }

    /**
     * 绑定数据到列表项上面去
     */
    protected void bindView(View view, MyTravelInfo info) {
        MyTravelListView.ViewHolder holder = (MyTravelListView.ViewHolder) view.getTag();
        holder.nameView.setText(info.getTravelName());
        String dateStr = FormatUtil.formatDate(info.getStartDate());
        // The label format receives three arguments in order: the formatted date, the person count
        // and the cost.
        holder.labelView.setText(listView.getContext().getString(R.string.easy_travel_label, dateStr, info.getPersonNum(), info.getTravelCost()));
        // Status 1 shows the active text with all three texts in loading_gray. Status 0 shows the
        // inactive text, with the name in base_text_color and the rest in grey. Any other value,
        // such as 2 or -1, shows the closed text with everything grey.
        if (info.getStatus() == 1) {
            holder.statusView.setText(R.string.easy_travel_active);
            holder.nameView.setTextColor(listView.getContext().getResources().getColor(R.color.loading_gray));
            holder.statusView.setTextColor(listView.getContext().getResources().getColor(R.color.loading_gray));
            holder.labelView.setTextColor(listView.getContext().getResources().getColor(R.color.loading_gray));
        } else if (info.getStatus() == 0) {
            holder.statusView.setText(R.string.easy_travel_inactive);
            holder.nameView.setTextColor(listView.getContext().getResources().getColor(R.color.base_text_color));
            holder.statusView.setTextColor(listView.getContext().getResources().getColor(R.color.base_text_color_gray));
            holder.labelView.setTextColor(listView.getContext().getResources().getColor(R.color.base_text_color_gray));
        } else {
            holder.statusView.setText(R.string.easy_travel_closed);
            holder.nameView.setTextColor(listView.getContext().getResources().getColor(R.color.base_text_color_gray));
            holder.statusView.setTextColor(listView.getContext().getResources().getColor(R.color.base_text_color_gray));
            holder.labelView.setTextColor(listView.getContext().getResources().getColor(R.color.base_text_color_gray));
        }
    }
}
