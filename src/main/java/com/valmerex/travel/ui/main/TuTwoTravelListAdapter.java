package com.valmerex.travel.ui.main;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.TravelInfo;
import com.ixvibex.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for the TuTwo travel list, read from the app's TuTwo cache under the list view's task mark
 * on each notify.
 */
public class TuTwoTravelListAdapter extends BaseAdapter {
    final TuTwoTravelListView listView;
    /**
     * The cached lines as of the last notify, which comes on the main thread; a refresh empties
     * and refills the cache on the tracker's thread.
     */
    private List<TravelInfo> rows = new ArrayList<TravelInfo>();

    protected TuTwoTravelListAdapter(TuTwoTravelListView listView) {
        this.listView = listView;
    }

    @Override
    public void notifyDataSetChanged() {
        TravelApplication app = listView.app;
        rows = app.getTravelItemManager().getItemsForType(listView.taskMark);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getItem must receive i below this count, since list.get throws otherwise.
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // Only new rows are inflated; recycled rows keep their holder tag.
        if (view == null)
            view = createView(viewGroup);
        TravelInfo travelInfo = (TravelInfo) getItem(i);
        if (travelInfo != null)
            bindView(view, travelInfo);
        return view;
    }

    /**
     * 创建一个列表项的视图
     */
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.tu_two_travel_list_item, parent, false);
        // bindView casts this tag back to TuTwoTravelListView$ViewHolder.
        view.setTag(new TuTwoTravelListView$ViewHolder(view));
        return view;
    }

    /**
     * 绑定数据到列表项上面去
     */
    protected void bindView(View view, TravelInfo info) {
        TuTwoTravelListView$ViewHolder holder = (TuTwoTravelListView$ViewHolder) view.getTag();
        // An empty image url clears the image view; Uri.parse is only called with a non-empty
        // url.
        if (!TextUtil.isEmpty(info.getImageUrl())) {
            holder.mImageView.setImageURI(Uri.parse(info.getImageUrl()));
        } else {
            holder.mImageView.setImageURI((Uri) null);
        }
        holder.mTitleTv.setText(info.getTitle());
        holder.mSubTitleTv.setText(info.getSubTitle());
    }
}
