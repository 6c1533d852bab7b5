/*
 * Adapter for search-result rows that keeps no list of its own. On every call it reads the count
 * and the items from the application's travel item manager, keyed by the owning list view's
 * taskMark. Rows are inflated from list_travel_item, with a SearchResultViewHolder stored as the
 * view tag. bindView then fills the image, title and subtitle from a TravelInfo.
 */
package com.valmerex.travel.ui.search;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.R;
import com.valmerex.travel.model.TravelInfo;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.ui.broswer.AutoListItemAdapter;

public class SearchResultAdapter extends AutoListItemAdapter {

    final SearchResultListView listView;

    protected SearchResultAdapter(SearchResultListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Inflates with the parent so layout params apply, but with attachToRoot false because the
        // list attaches the row itself; the holder goes in the view tag for bindView.
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.list_travel_item, parent, false);
        view.setTag(new SearchResultViewHolder(view));
        return view;
    }

    @Override
    protected void bindView(View view, Object item) {
        // Assumes every item is a TravelInfo and that the view came from createView, so its tag is
        // a SearchResultViewHolder.
        TravelInfo travelInfo = (TravelInfo) item;
        SearchResultViewHolder holder = (SearchResultViewHolder) view.getTag();
        // The image is set only when the item has a non-empty URL; otherwise it is cleared.
        if (!TextUtil.isEmpty(travelInfo.getImageUrl())) {
            holder.mImageView.setImageURI(Uri.parse(travelInfo.getImageUrl()));
        } else {
            holder.mImageView.setImageURI((Uri) null);
        }
        holder.mTitleTv.setText(travelInfo.getTitle());
        holder.mSubTitleTv.setText(travelInfo.getSubTitle());
    }

    @Override
    public int getCount() {
        // Reads through the manager each time, so the count follows whatever the manager holds for
        // the current taskMark.
        return listView.app.getTravelItemManager().countForType(listView.taskMark);
    }

    @Override
    public Object getItem(int position) {
        // Uses the same taskMark as getCount, so positions line up with the reported count.
        return listView.app.getTravelItemManager().getItemsForType(listView.taskMark).get(position);
    }
}
