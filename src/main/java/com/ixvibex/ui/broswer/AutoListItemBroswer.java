package com.ixvibex.ui.broswer;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvibex.mob.ABaseApplication;

import java.util.List;

/**
 * Paged list: when scrolling settles with the last row in sight, the next page is requested.
 */
public abstract class AutoListItemBroswer<A extends ABaseApplication> extends ListItemBroswer<A> {

    public AutoListItemBroswer(Context context) {
        super(context);
    }

    public AutoListItemBroswer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AutoListItemAdapter createAdapter() {
        return createAutoListItemAdapter();
    }

    /**
     * Same as createAdapter; a subclass overrides one of the two.
     */
    protected AutoListItemAdapter createAutoListItemAdapter() {
        return null;
    }

    /**
     * BaseItemList calls this once the rows have settled. refreshData skips the request while a
     * page is loading, after an error and once the mark is finished.
     */
    @Override
    protected void onVisibleItems(List<Object> items) {
        if (taskMark != null && listView.getLastVisiblePosition() >= listView.getCount() - 1)
            refresh(false);
    }
}
