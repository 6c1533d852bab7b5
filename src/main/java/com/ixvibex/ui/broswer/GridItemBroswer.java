/*
 * Item list on a GridView. createAdapterView builds the grid and lets styleGrid set columns and
 * spacing before returning it. createListAdapter hands over the subclass's createAdapter, and
 * bindView forwards each view and item to onItemClick. requestPage is empty, so this class makes
 * no page request, and loadData only passes the mark to loadList.
 */
package com.ixvibex.ui.broswer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.BaseItemList;

/**
 * Item list on a GridView; styleGrid sets columns and spacing.
 */
public abstract class GridItemBroswer<A extends ABaseApplication> extends BaseItemList<A> {

    public GridItemBroswer(Context context) {
        super(context);
    }

    public GridItemBroswer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadData(TaskMark aTaskMark) {
        loadList(aTaskMark);
    }

    @Override
    protected AdapterView createAdapterView() {
        GridView grid = new GridView(getContext());
        styleGrid(grid);
        return grid;
    }

    protected void styleGrid(GridView aGrid) {
    }

    @Override
    protected BaseAdapter createListAdapter() {
        return createAdapter();
    }

    protected abstract BaseAdapter createAdapter();

    @Override
    protected void requestPage(TaskMark aTaskMark) {
    }

    @Override
    protected void bindView(View aView, Object aItem) {
        onItemClick(aView, aItem);
    }

    protected void onItemClick(View aView, Object aItem) {
    }
}
