/*
 * Paged, pull-enabled list of travel search results built on AutoListItemBroswer. requestPage
 * turns a SearchTravelTaskMark into a getSearchTravelList call on the service wrapper.
 * SearchResultAdapter reads the results back from the travel item manager under the list's
 * taskMark. The bindView override here opens the travel detail for an item instead of filling a
 * row. Each data change is also announced with a message whose what is 3006.
 */
package com.valmerex.travel.ui.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.request.SearchTravelTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.AutoListItemAdapter;
import com.ixvibex.ui.broswer.AutoListItemBroswer;

public class SearchResultListView extends AutoListItemBroswer<TravelApplication> {


    public SearchResultListView(Context context) {
        super(context);
    }

    public SearchResultListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseAdapter createListAdapter() {
        // Each call builds a new SearchResultAdapter via createAutoListItemAdapter.
        return createAutoListItemAdapter();
    }

    @Override
    protected void bindView(View view, Object item) {
        TravelInfo travelInfo = (TravelInfo) item;
        // Launches the detail screen through IntentLauncher using only the item's travel id; the
        // row views themselves are filled by SearchResultAdapter.bindView.
        IntentLauncher.startTravelDetail(app, travelInfo.getTravelId());
    }

    @Override
    protected void applyStyle(ListView listView) {
        listView.setBackgroundResource(R.drawable.bg_common_card);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.light_gray)));
        // A zero cache color hint keeps the scroll cache from painting a solid color over the card
        // background.
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        // A transparent selector, so pressed rows show no highlight.
        listView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
    }

    @Override
    protected void requestPage(TaskMark taskMark) {
        // Only a SearchTravelTaskMark is accepted here; any other TaskMark type would throw
        // ClassCastException at this cast.
        SearchTravelTaskMark searchTaskMark = (SearchTravelTaskMark) taskMark;
        // The search key and all paging values (index, size, id and total) come from the mark, and
        // this view is passed along with them.
        app.getServiceWrapper().getSearchTravelList(this, searchTaskMark, searchTaskMark.getKey(), searchTaskMark.getPageIndex(),
            searchTaskMark.getPageSize(), searchTaskMark.getPageId(), searchTaskMark.getPageTotal());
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
        return LayoutInflater.from(getContext()).inflate(R.layout.list_empty_travel_withfragment, null);
    }

    @Override
    protected AutoListItemAdapter createAutoListItemAdapter() {
        // Passes this view so the adapter can reach app and taskMark for its data.
        return new SearchResultAdapter(this);
    }


    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        // Message.obtain takes a pooled Message instead of allocating a new one on every data
        // change.
        Message message = Message.obtain();
        message.what = 3006;
        dispatchMessage(message);
    }
}
