/*
 * Stand-in for an unidentified outside list-adapter library (package com.base.adapter), which
 * ListDialogBuilder uses. It has the members that caller calls, under the names it calls them by.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of items: each row is inflated from one layout and bound through a
 * ListViewHolder kept in the row's tag.
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<T> items;

    public CommonListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    protected abstract void bindItem(ListViewHolder viewHolder, T item);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        holder.position = position;
        bindItem(holder, getItem(position));
        return convertView;
    }
}
