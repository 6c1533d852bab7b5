package com.ixvibex.ui.broswer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.BaseItemList;

/**
 * Item list on a ListView. Subclasses give the adapter (createAdapter or createListAdapter), the page request
 * (requestPage) and the row click (bindView or onItemClick). A null mark shows the adapter's
 * rows as they are, for lists filled by setters.
 */
public abstract class ListItemBroswer<A extends ABaseApplication> extends BaseItemList<A> {
    /**
     * A fixed-height list measures all its rows, so it can sit inside a ScrollView.
     */
    private boolean fixHeight;

    public ListItemBroswer(Context context) {
        super(context);
    }

    public ListItemBroswer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixHeight(boolean aFixHeight) {
        fixHeight = aFixHeight;
    }

    /**
     * configureList, loadData, setTaskMark and onPageSelected load with the mark; a mark that
     * already holds rows is shown as it is. reloadList and refresh(mark) load even then.
     */
    public void configureList(TaskMark aTaskMark) {
        loadList(aTaskMark);
    }

    public void loadData(TaskMark aTaskMark) {
        loadList(aTaskMark);
    }

    public void setTaskMark(TaskMark aTaskMark) {
        loadList(aTaskMark);
    }

    public void onPageSelected(int aPosition) {
        loadList(taskMark);
    }

    public void reloadList(TaskMark aTaskMark) {
        loadList(aTaskMark, true, true, true);
    }

    public void refresh(TaskMark aTaskMark) {
        loadList(aTaskMark, true, true, true);
    }

    /**
     * Redraws the rows from the adapter's data.
     */
    public void refresh() {
        notifyDataChanged();
    }

    public void handleEvent(int aEvent) {
        onStatusChanged(aEvent);
    }

    public ListAdapter getListAdapter() {
        return getBaseAdapter();
    }

    /**
     * Styled here, so a list built by an overridden createAdapterView is styled too.
     */
    @Override
    protected View createContentView() {
        View view = super.createContentView();
        if (listView instanceof ListView) applyStyle((ListView) listView);
        return view;
    }

    @Override
    protected AdapterView createAdapterView() {
        return createListView();
    }

    /**
     * configureList runs before the adapter is set, so it can add header views.
     */
    protected AdapterView createListView() {
        ListView list = new ListView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (fixHeight)
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        configureList(list);
        return list;
    }

    protected void applyStyle(ListView aListView) {
    }

    protected void configureList(ListView aListView) {
    }

    @Override
    protected BaseAdapter createListAdapter() {
        return createAdapter();
    }

    protected BaseAdapter createAdapter() {
        return null;
    }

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
