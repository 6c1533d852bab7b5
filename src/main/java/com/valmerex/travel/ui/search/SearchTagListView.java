/*
 * List of tag groups backed by SearchTagAdapter and styled with one-pixel gray dividers. Its page
 * request asks the service wrapper for the line tag list, passing this view, the task mark and the
 * mark's timestamp.
 */
package com.valmerex.travel.ui.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.request.SearchTagTaskMark;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.ListItemBroswer;

public class SearchTagListView extends ListItemBroswer<TravelApplication> {


    public SearchTagListView(Context context) {
        super(context);
    }

    public SearchTagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseAdapter createListAdapter() {
        return new SearchTagAdapter(this);
    }

    @Override
    protected void applyStyle(ListView listView) {
        super.applyStyle(listView);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray)));
        listView.setCacheColorHint(0);
        listView.setDividerHeight(1);
    }

    @Override
    protected void requestPage(TaskMark taskMark) {
        // Only a SearchTagTaskMark is accepted; any other mark type fails this cast with
        // ClassCastException.
        SearchTagTaskMark tagTaskMark = (SearchTagTaskMark) taskMark;
        app.getServiceWrapper().getLineTagList(this, taskMark, tagTaskMark.getTimestamp());
    }


}
