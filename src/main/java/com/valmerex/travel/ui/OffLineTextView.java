package com.valmerex.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.model.TravelSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 离线保存: a tap saves the trip's summary and detail as a snapshot in the "olt" file under the
 * info folder, replacing an older snapshot of the same trip. LocalTravelService reads these
 * snapshots back when my trips are asked for without a network.
 */
public class OffLineTextView extends TextView implements View.OnClickListener {

	private String lineId;

	public OffLineTextView(Context context) {
		super(context);
		init();
	}

	public OffLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setText(R.string.offline_save);
		setOnClickListener(this);
	}

	/**
	 * The id of the trip to save.
	 */
	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	/**
	 * Does nothing until both the summary and the detail of the trip are cached.
	 */
	@Override
	public void onClick(View view) {
		TravelApplication app = (TravelApplication) getContext().getApplicationContext();
		MyTravelInfo travelInfo = app.getMyTravelManager().get(lineId);
		MyTravelDetail travelDetail = app.getMyTravelDetailManager().get(lineId);
		if (travelInfo == null || travelDetail == null) {
			return;
		}
		String folder = app.getAppStorage().getInfoPath();
		@SuppressWarnings("unchecked")
		List<TravelSnapshot> snapshots = (List<TravelSnapshot>) app.getDataManager().read(folder, "olt");
		if (snapshots == null) {
			snapshots = new ArrayList<TravelSnapshot>();
		}
		for (Iterator<TravelSnapshot> it = snapshots.iterator(); it.hasNext();) {
			if (lineId.equals(it.next().getTravelInfo().getTravelId())) {
				it.remove();
			}
		}
		TravelSnapshot snapshot = new TravelSnapshot();
		snapshot.setTravelInfo(travelInfo);
		snapshot.setTravelDetail(travelDetail);
		snapshots.add(snapshot);
		app.getDataManager().write(folder, "olt", snapshots);
		setText(R.string.offline_saved);
	}
}
