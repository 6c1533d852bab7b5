/*
 * A fixed-height list browser of order partners held in a local list. requestPage does nothing.
 * setPartnerList replaces the list, and refreshLayout remeasures the inner list, requests layout
 * and notifies of changed data.
 */
package com.valmerex.travel.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.PartnerInfo;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.ListItemBroswer;

import java.util.ArrayList;
import java.util.List;

public class OrderParnterListView extends ListItemBroswer<TravelApplication> {
	List<PartnerInfo> partnerList;
	boolean modifiable;
	
	public OrderParnterListView(Context context) {
		super(context);
		partnerList = new ArrayList<PartnerInfo>();
		modifiable = true;
		// Both constructors start with an empty list, modifiable set to true, and fixed height on.
		setFixHeight(true);
	}
	
	public OrderParnterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		partnerList = new ArrayList<PartnerInfo>();
		modifiable = true;
		setFixHeight(true);
	}
	
	@Override
	protected BaseAdapter createAdapter() {
		return new OrderParnterListAdapter(this);
	}
	
	@Override
	protected void requestPage(TaskMark mark) {

	}
	
	public void refreshLayout() {
		// Measures the inner list with exact zero-size specs and requests layout before the data
		// notify.
		listView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
		listView.requestLayout();
		notifyDataChanged();
	}
	
	public List<PartnerInfo> getPartnerList() {
		return partnerList;
	}

	public void setModifyable(boolean visible){
		 this.modifiable = visible;
	}
	
	public void setPartnerList(List<PartnerInfo> partnerList){
		// Stores the caller's list reference, not a copy; getPartnerList returns that same list,
		// so edits on either side are shared.
		this.partnerList = partnerList;
	}
}
