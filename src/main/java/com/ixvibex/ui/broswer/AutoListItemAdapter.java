package com.ixvibex.ui.broswer;

import android.view.View;
import android.view.ViewGroup;

import com.ixvibex.ui.adapter.ActionAdapter;

/**
 * Row adapter of an AutoListItemBroswer. Subclasses give getCount and getItem, and build and
 * fill the rows in createView and bindView.
 */
public abstract class AutoListItemAdapter extends ActionAdapter {

    protected AutoListItemAdapter(AutoListItemBroswer<?> aView) {
        super(aView);
    }

    protected abstract View createView(ViewGroup parent);

    protected abstract void bindView(View aView, Object aItem);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = createView(parent);
        bindView(convertView, getItem(position));
        return convertView;
    }
}
