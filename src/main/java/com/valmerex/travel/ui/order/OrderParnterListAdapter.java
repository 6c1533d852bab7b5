/*
 * Lists the partners held in listView.partnerList, one row per partner, with a numbered title,
 * name, ID document type and ID number. getView recycles rows through a holder kept in the view
 * tag and binds each row to its partner. Each row's delete button carries that row's partner as
 * its tag. A click therefore removes that object, refreshes the list view and sends message 2006.
 * Delete buttons are visible only while listView.modifiable is true.
 */
package com.valmerex.travel.ui.order;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valmerex.travel.R;
import com.valmerex.travel.model.PartnerInfo;

class OrderParnterListAdapter extends BaseAdapter implements View.OnClickListener {
    final OrderParnterListView listView;

    OrderParnterListAdapter(OrderParnterListView listView) {
        this.listView = listView;
    }

    protected View createView(ViewGroup parent) {
        // The row is inflated against parent without being attached; the list adds it itself.
        View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.ui_parter_item, parent, false);
        OrderParnterListView$ViewHolder holder = new OrderParnterListView$ViewHolder(view);
        // The listener is set once, when a row is created. bindView only updates the button's tag,
        // so a recycled row deletes whichever partner it currently shows.
        holder.deleteBtn.setOnClickListener(this);
        view.setTag(holder);
        return view;
    }

    protected void bindView(View view, int position, PartnerInfo item) {
        OrderParnterListView$ViewHolder holder = (OrderParnterListView$ViewHolder) view.getTag();
        // Titles are numbered from 1: position 0 appends 1 to the parter_title_prex string.
        holder.titleText.setText(listView.getResources().getString(R.string.parter_title_prex) + (position + 1));
        holder.nameText.setText(item.getName());
        // ID types 0 to 4 select the idcard_id, idcard_passport, idcard_taiwan, idcard_hkmacao and
        // idcard_other strings, each wrapped in the idcard format. Any other value, negative ones
        // included, also shows idcard_other.
        if (item.getIdcardType() == 0) {
            holder.idcardTypeText.setText(listView.getResources().getString(R.string.idcard, listView.getResources().getString(R.string.idcard_id)));
        } else if (item.getIdcardType() == 1) {
            holder.idcardTypeText.setText(listView.getResources().getString(R.string.idcard, listView.getResources().getString(R.string.idcard_passport)));
        } else if (item.getIdcardType() == 2) {
            holder.idcardTypeText.setText(listView.getResources().getString(R.string.idcard, listView.getResources().getString(R.string.idcard_taiwan)));
        } else if (item.getIdcardType() == 3) {
            holder.idcardTypeText.setText(listView.getResources().getString(R.string.idcard, listView.getResources().getString(R.string.idcard_hkmacao)));
        } else if (item.getIdcardType() == 4) {
            holder.idcardTypeText.setText(listView.getResources().getString(R.string.idcard, listView.getResources().getString(R.string.idcard_other)));
        } else {
            holder.idcardTypeText.setText(listView.getResources().getString(R.string.idcard, listView.getResources().getString(R.string.idcard_other)));
        }
        holder.idcardText.setText(item.getIdcardNumber());
        // onClick reads this tag to know which partner to remove.
        holder.deleteBtn.setTag(item);
        // Visibility is set on every bind so that a recycled row follows the current modifiable
        // flag.
        if (listView.modifiable) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return listView.partnerList.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return listView.partnerList.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids are positions, so they shift when a partner is deleted.
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = createView(parent);
        }
        Object item = getItem(position);
        if (item != null) {
            bindView(view, position, (PartnerInfo) item);
        }
        return view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Only delete button clicks act. The tagged object is removed by List.remove(Object),
        // which matches with equals. The list is refreshed before message 2006 is sent through
        // listView.
        if (v.getId() == R.id.order_partner_delete) {
            listView.partnerList.remove((PartnerInfo) v.getTag());
            listView.refresh();
            Message msg = Message.obtain();
            msg.what = 2006;
            listView.dispatchMessage(msg);
        }
    }
}
