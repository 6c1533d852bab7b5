/*
 * Adapts the partner list held in the app's data store to rows of a TouristListView, reading that
 * store live on every call rather than keeping its own copy. Each row keeps a ViewHolder as its
 * tag, and its checkbox routes clicks back to this adapter. A click flips the PartnerInfo
 * selection flag and updates the owning view's counters: remainingCount in multi-select mode 0,
 * selectedIndex in single-select mode 1. It then calls notifyDataChanged so every row and the
 * remaining-count header are redrawn from the flags.
 */
package com.valmerex.travel.ui.tourist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.valmerex.travel.R;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.ui.tourist.TouristListView.ViewHolder;

public class TouristListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Owning view; supplies the context, the app's data store and the selection fields
     * (selectMode, mode, remainingCount, selectedIndex, maxCount) that onClick changes.
     */
    final TouristListView listView;


    protected TouristListAdapter(TouristListView listView) {
        this.listView = listView;
    }

    /**
     * Inflates without attaching to parent and registers this adapter as the checkbox listener
     * once per row; the holder is stored as the view tag so bindItemView can reuse it on recycled
     * rows.
     */
    protected View createItemView(ViewGroup parent) {
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.item_tourist_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.selectCheck.setOnClickListener(this);
        view.setTag(holder);
        return view;
    }

    protected void bindItemView(View view, PartnerInfo info) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.nameText.setText(info.getName());
        holder.idcardNoText.setText(info.getIdcardNo());
        if (info.getIdcardType() == 0) {
            holder.idcardTypeText.setText(R.string.idcard_type_id);
        } else if (info.getIdcardType() == 1) {
            holder.idcardTypeText.setText(R.string.idcard_type_passport);
        } else if (info.getIdcardType() == 2) {
            holder.idcardTypeText.setText(R.string.idcard_type_hkpassport);
        } else if (info.getIdcardType() == 3) {
            holder.idcardTypeText.setText(R.string.idcard_type_tw);
        } else if (info.getIdcardType() == 4) {
            holder.idcardTypeText.setText(R.string.idcard_type_military);
        } else {
            holder.idcardTypeText.setText(R.string.idcard_type_military);
        }
        // The checkbox is tagged with the current PartnerInfo on every bind, because recycled rows
        // show different partners and onClick reads the partner from this tag.
        if (listView.selectMode) {
            holder.selectCheck.setVisibility(View.VISIBLE);
            holder.selectCheck.setTag(info);
            holder.selectCheck.setChecked(info.isSelected());
        } else {
            holder.selectCheck.setVisibility(View.GONE);
        }
        // A keyed tag is used so the plain tag stays free for the ViewHolder.
        view.setTag(R.id.partner_info_tag, info);
    }

    @Override
    public int getCount() {
        // Count is read from the data store each time, so added or deleted partners show up after
        // the next notifyDataChanged.
        return listView.app.getDataStore().getPartnerList().size();
    }

    @Override
    public Object getItem(int location) {
        return listView.app.getDataStore().getPartnerList().get(location);
    }

    @Override
    public long getItemId(int location) {
        return location;
    }

    @Override
    public View getView(int location, View view, ViewGroup parent) {
        if (view == null) {
            view = createItemView(parent);
        }
        PartnerInfo info = (PartnerInfo) getItem(location);
        // A null entry leaves a recycled view showing whatever it was last bound to.
        if (info != null) {
            bindItemView(view, info);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.checkbox_tourist) {
            PartnerInfo info = (PartnerInfo) view.getTag();
            if (listView.mode == 0) {
                // A CheckBox toggles itself on click, so when no slots remain (e.g. maxCount 3
                // with three already checked), refreshing rebinds the row from info.isSelected()
                // and unchecks the box again.
                if (!info.isSelected() && listView.remainingCount == 0) {
                    Toast.makeText(listView.app, listView.getResources().getString(R.string.travel_tourist_toast_max_pay_tip, listView.maxCount), Toast.LENGTH_SHORT).show();
                    listView.notifyDataChanged();
                } else {
                    info.setSelected(!info.isSelected());
                    // Selecting takes a slot and unselecting returns one: remaining 1 becomes 0 on
                    // select and back to 1 on unselect.
                    listView.remainingCount = info.isSelected() ? listView.remainingCount - 1 : listView.remainingCount + 1;
                    listView.notifyDataChanged();
                }
            } else if (listView.mode == 1) {
                int index = listView.app.getDataStore().getPartnerList().indexOf(info);
                info.setSelected(!info.isSelected());
                // Clears any other previously chosen row so at most one stays selected; clicking
                // the same row again just toggles it off and selectedIndex falls back to -1.
                if (listView.selectedIndex != -1&& index != listView.selectedIndex) {
                    PartnerInfo prev = (PartnerInfo) getItem(listView.selectedIndex);
                    prev.setSelected(false);
                }
                listView.selectedIndex = info.isSelected() ? index : -1;
                listView.notifyDataChanged();
            }
        }
    }
}
