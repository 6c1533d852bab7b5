package com.ixvibex.ui.broswer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.BaseItemList;

/**
 * Item list on an ExpandableListView. createAdapter must return a GroupedAdapter (a BaseAdapter
 * that is also an ExpandableListAdapter), which LoadableList hands to the view.
 */
public abstract class GroupItemBroswer<A extends ABaseApplication> extends BaseItemList<A> {

    public GroupItemBroswer(Context context) {
        super(context);
    }

    public GroupItemBroswer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadData(TaskMark aTaskMark) {
        loadList(aTaskMark);
    }

    /**
     * styleListView runs before the adapter is set, so it can add header views.
     */
    @Override
    protected AdapterView createAdapterView() {
        ExpandableListView list = new ExpandableListView(getContext());
        styleExpandableList(list);
        styleListView(list);
        return list;
    }

    protected void styleExpandableList(ExpandableListView aList) {
    }

    protected void styleListView(ListView aList) {
    }

    @Override
    protected BaseAdapter createListAdapter() {
        return createAdapter();
    }

    protected abstract BaseAdapter createAdapter();

    /**
     * The page request; it hands the mark to onTaskStart.
     */
    @Override
    protected void requestPage(TaskMark aTaskMark) {
        onTaskStart(aTaskMark);
    }

    protected void onTaskStart(TaskMark aTaskMark) {
    }

    /**
     * The group adapter itself is notified, since the connector the view wraps it in re-reads the
     * groups only then. The subclasses consume group clicks, so every group is kept expanded.
     */
    @Override
    public void refreshList(boolean canType) {
        ExpandableListView list = (ExpandableListView) listView;
        ExpandableListAdapter adapter = list != null ? list.getExpandableListAdapter() : null;
        if (adapter != null) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
            for (int i = 0; i < adapter.getGroupCount(); i++)
                list.expandGroup(i);
        }
        super.refreshList(canType);
    }
}
