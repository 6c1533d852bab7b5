/*
 * Fixed-height list that shows the sort choices of SearchSortAdapter. The owner sets sortType,
 * sortMethod and the listener. The adapter reads these directly from the package-private fields
 * when it binds rows. A one-pixel gray header line sits above the first row.
 */
package com.valmerex.travel.ui.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.ListItemBroswer;

public class SearchSortListView extends ListItemBroswer<TravelApplication> {

    OnSortSelectListener onSelectSortListener;

    /**
     * 1 selects the sale half of SortType; any other value, including this default, selects the
     * price half.
     */
    int sortType = -1;

    /**
     * Compared with SortType.order to pick the highlighted row; -1 matches no order.
     */
    int sortMethod = -1;

    public SearchSortListView(Context context) {
        super(context);
        this.setFixHeight(true);
    }

    public SearchSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFixHeight(true);
    }

    @Override
    protected BaseAdapter createListAdapter() {
        return new SearchSortAdapter(this);
    }

    @Override
    protected void applyStyle(ListView listView) {
        super.applyStyle(listView);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray)));
        listView.setCacheColorHint(0);
        listView.setDividerHeight(1);
    }

    /**
     * Left empty because the rows come from the SortType enum, not from a request.
     */
    @Override
    protected void requestPage(TaskMark taskMark) {

    }

    @Override
    protected void configureList(ListView listView) {
        TextView headView = new TextView(getContext());
        headView.setBackgroundResource(R.color.gray);
        // Height 1 in pixels, matching the one-pixel dividers set in applyStyle.
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        listView.addHeaderView(headView);
    }

    public int getSortType() {
        return sortType;
    }

    public void setOnSelectSortListener(OnSortSelectListener listener) {
        this.onSelectSortListener = listener;
    }

    /**
     * The adapter reads this in getView, so the highlight changes when rows are next bound.
     */
    public void setSortMethod(int method) {
        this.sortMethod = method;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

}
