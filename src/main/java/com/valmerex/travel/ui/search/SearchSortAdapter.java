/*
 * Adapter for the sort menu shown by SearchSortListView. Its rows come straight from the SortType
 * enum. The list's sortType picks which half of the constants is shown, and sortMethod decides
 * which row is highlighted. Clicking a row passes its SortType to the list's OnSortSelectListener.
 * Nothing is loaded; rows are rebuilt from these fields each time getView runs.
 */
package com.valmerex.travel.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valmerex.travel.R;

class SearchSortAdapter extends BaseAdapter implements View.OnClickListener {

    final SearchSortListView listView;


    SearchSortAdapter(SearchSortListView listView) {
        this.listView = listView;
    }

    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.list_sort_item, parent, false);
        view.setTag(new SearchSortViewHolder(view));
        return view;
    }

    protected void bindView(View view, SortType sortType) {
        SearchSortViewHolder viewHolder = (SearchSortViewHolder) view.getTag();
        viewHolder.titleView.setText(sortType.titleResId);
        // Matches only on order, not type, because the shown half already fixes the type; with
        // sortMethod 1 the descending row is highlighted, and the default -1 highlights none.
        if (sortType.order == listView.sortMethod) {
            view.setBackgroundColor(listView.getResources().getColor(R.color.main_red_bg));
            viewHolder.titleView.setTextColor(listView.getResources().getColor(R.color.main_white));
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundColor(listView.getResources().getColor(R.color.holo_gray));
            viewHolder.titleView.setTextColor(listView.getResources().getColor(R.color.sub_black));
            viewHolder.selectIcon.setVisibility(View.GONE);
        }
        // Stores the SortType under a separate key so the plain tag keeps the view holder; onClick
        // reads it back from that key.
        view.setTag(R.id.search_sort_item_key, sortType);
        view.setOnClickListener(this);
    }

    // Each sort type comes in two orders; only the current type's half is shown.
    @Override
    public int getCount() {
        // With the four constants this gives 2 rows.
        return SortType.values().length / 2;
    }

    @Override
    public Object getItem(int position) {
        // Any value other than 1, including the default -1, shows the second half; for example,
        // sortType 2 with position 1 gives index 4 / 2 + 1 = 3, which is PRICE_DES.
        if (listView.sortType == 1) {
            return SortType.values()[position];
        } else {
            return SortType.values()[SortType.values().length / 2 + position];
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(parent);
        }
        SortType item = (SortType) getItem(position);
        if (item != null) {
            bindView(convertView, item);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing.
        if (listView.onSelectSortListener != null) {
            listView.onSelectSortListener.onSortSelected((SortType) v.getTag(R.id.search_sort_item_key));
        }
    }

}
