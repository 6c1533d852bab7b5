/*
 * Stand-in for an unidentified outside list-adapter library (package com.base.adapter), which
 * ListDialogBuilder uses. It has the members that caller calls, under the names it calls them by.
 */
package com.base.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * One row of a CommonListAdapter: its view, its current position, and setters by view id.
 */
public class ListViewHolder {

    private final View convertView;
    int position;

    ListViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) convertView.findViewById(viewId)).setText(text);
    }

    public void setSelected(int viewId, boolean selected) {
        convertView.findViewById(viewId).setSelected(selected);
    }

    public int getPosition() {
        return position;
    }
}
