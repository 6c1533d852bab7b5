/*
 * An abstract LoadableView whose content is an AdapterView built by the subclass. Item clicks, and
 * long clicks when enabled at construction, are resolved to adapter items and handed to bindView
 * or bindItem. Item counts and emptiness come from the subclass's BaseAdapter, which is unwrapped
 * from HeaderViewListAdapter or HeaderWrapperAdapter when the list added headers. loadList
 * forwards to load, and notifyDataChanged notifies the unwrapped adapter.
 */
package com.ixvibex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.HeaderWrapperAdapter;

public abstract class LoadableList<A extends ABaseApplication> extends LoadableView<A>
        implements TaskCallback {
    protected AdapterView listView;
    /**
     * Set only by the three-argument constructor and read in createContentView, so it must be set
     * before initViews builds the content; the other constructors leave long clicks off.
     */
    private boolean longClickEnabled;

    public LoadableList(Context context) {
        super(context);
    }

    public LoadableList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadableList(Context context, boolean longClickEnabled) {
        super(context);
        this.longClickEnabled = longClickEnabled;
    }

    @Override
    protected View createContentView() {
        // initViews calls this whenever load gets a new mark, so each rebuild makes a fresh
        // AdapterView and adapter.
        listView = createAdapterView();
        // Lets the list itself take focus before its item children.
        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                dispatchItemClick(adapterView, view, position, id);
            }
        });

        if (longClickEnabled) {
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                    dispatchItemLongClick(adapterView, view, position, id);
                    // Returning true marks the long press as handled.
                    return true;
                }
            });
        }
        BaseAdapter adapter = createListAdapter();
        // ExpandableListView rejects the plain setAdapter, so for it createListAdapter must return a
        // BaseAdapter that is also an ExpandableListAdapter.
        if(listView instanceof ExpandableListView){
            ((ExpandableListView) listView).setAdapter((ExpandableListAdapter) adapter);
        }else {
            listView.setAdapter(adapter);
        }
        return listView;
    }

    @Override
    public boolean isEmpty() {
        // Only the unwrapped adapter is counted, so header and footer rows never make the list
        // non-empty; before the list exists it counts as empty.
        return getItemCount() == 0;
    }

    @Override
    protected boolean isAtTop() {
        // Item 0 must be the first visible row and the first child's top must sit exactly at the
        // top padding. With padding 8 and a first child at top 8 the result is true; after an 8 px
        // scroll the top is 0 and the result is false. A list with no children is never at the
        // top.
        View view = listView.getChildAt(0);
        return view != null && listView.getFirstVisiblePosition() == 0
                && view.getTop() == listView.getPaddingTop();
    }

    protected void dispatchItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include header rows, so subtracting them maps the first data row to
        // 0. With 2 headers, a click at position 2 becomes item 0, and position 1 becomes -1 and
        // is dropped.
        if (parent instanceof ListView) position -= ((ListView) parent).getHeaderViewsCount();
        // Header rows and positions at or past the adapter count, such as footer rows, are ignored.
        if (position >= 0 && position < getItemCount()) {
            Object item = getBaseAdapter().getItem(position);
            if (isDataValid(item)) bindView(view, item);
        }
    }

    protected void dispatchItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike dispatchItemClick, the position goes to the adapter unchanged, with no header
        // subtraction, and only the upper bound is checked.
        if (position < getItemCount()) {
            Object item = getBaseAdapter().getItem(position);
            if (isDataValid(item)) bindItem(view, item);
        }
    }

    public int getItemCount() {
        Adapter adapter = getBaseAdapter();
        // Returns zero until the list and its adapter exist.
        return adapter != null ? adapter.getCount() : 0;
    }
    protected abstract AdapterView createAdapterView();

    protected abstract BaseAdapter createListAdapter();

    /**
     * Returns the subclass's adapter even after a ListView wrapped it for headers or footers, so
     * getItem indexes data rows only. Any adapter here, or adapter wrapped here, that is not a
     * BaseAdapter makes the cast throw ClassCastException.
     */
    public BaseAdapter getBaseAdapter() {
        BaseAdapter baseAdapter;
        if (listView != null) {
            Adapter listAdapter = listView.getAdapter();
            if (listAdapter instanceof HeaderViewListAdapter) {
                baseAdapter = (BaseAdapter) ((HeaderViewListAdapter) listAdapter)
                        .getWrappedAdapter();
            } else if (listAdapter instanceof HeaderWrapperAdapter) {
                baseAdapter = (BaseAdapter) ((HeaderWrapperAdapter) listAdapter)
                        .getWrappedAdapter();
            } else {
                baseAdapter = (BaseAdapter) listAdapter;
            }
        } else {
            baseAdapter = null;
        }

        return baseAdapter;
    }

    public void loadList(TaskMark aTaskMark) {
        // Defaults are auto load on, initial load on and no forced reload.
        loadList(aTaskMark, true, true, false);
    }

    public void loadList(TaskMark aTaskMark, boolean aAutoLoad, boolean aInit, boolean aForce) {
        load(aTaskMark, aAutoLoad, aInit, aForce);
    }

    @Override
    public void notifyDataChanged() {
        BaseAdapter adapter = getBaseAdapter();
        // Does nothing until the content view and its adapter exist.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
