/*
 * Adapter for the tag list. Each row shows a TagGroup from the application's data store by name,
 * with its sub-tags laid out as clickable labels in a SearchTagItemFlowLayout. The adapter
 * registers itself as the labels' click listener. It turns a click into a message with what 2002
 * carrying the tag name, dispatched through the owning SearchTagListView.
 */
package com.valmerex.travel.ui.search;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valmerex.travel.R;
import com.valmerex.travel.model.TagGroup;

class SearchTagAdapter extends BaseAdapter implements OnTagItemClickListener {

    final SearchTagListView listView;


    SearchTagAdapter(SearchTagListView listView) {
        this.listView = listView;
    }

    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.list_tag_item, parent, false);
        view.setTag(new SearchTagViewHolder(view));
        return view;
    }

    protected void bindView(View view, TagGroup item) {
        SearchTagViewHolder holder = (SearchTagViewHolder) view.getTag();
        holder.nameView.setText(item.getName());
        // Rebinding a recycled row replaces all of its labels, so the flow layout always matches
        // this group's sub-tags.
        holder.labelView.setCategoryItemList(item.getSubTags());
        holder.labelView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(TagGroup item) {
        Message message = Message.obtain();
        message.what = 2002;
        // The item here is the clicked sub-tag, so the name sent is that sub-tag's name, not the
        // row's group name.
        message.obj = item.getName();
        listView.dispatchMessage(message);
    }

    @Override
    public int getCount() {
        // Count and items are read from the data store on every call, so they track whatever tag
        // groups it currently holds.
        return listView.app.getDataStore().getTagGroups().size();
    }

    @Override
    public Object getItem(int position) {
        return listView.app.getDataStore().getTagGroups().get(position);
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
        TagGroup item = (TagGroup) getItem(position);
        if (item != null) {
            bindView(convertView, item);
        }
        return convertView;
    }
}
