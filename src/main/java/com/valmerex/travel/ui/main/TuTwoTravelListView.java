/*
 * A pull-enabled, auto-refreshing list browser of TuTwo travels. It creates the TuTwo adapter over
 * itself and asks the service wrapper for each page under a task mark. For an item passed to
 * bindView, it opens that travel's detail screen.
 */
package com.valmerex.travel.ui.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.ListItemBroswer;

public class TuTwoTravelListView extends ListItemBroswer<TravelApplication> {

    public TuTwoTravelListView(Context context) {
        super(context);
    }

    public TuTwoTravelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected BaseAdapter createAdapter() {
        return new TuTwoTravelListAdapter(this);
    }

    @Override
    protected void bindView(View view, Object object) {
        TravelInfo info = (TravelInfo) object;
        // Starts the travel detail screen for the item's travel id; the view argument is not read.
        IntentLauncher.startTravelDetail(app, info.getTravelId());
    }

    @Override
    protected void applyStyle(ListView list) {
        list.setBackgroundResource(R.drawable.mui__common_view_bg);
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.middle_line_color)));
        // A transparent cache colour hint stops the list from painting a solid colour behind the
        // rows while scrolling.
        list.setCacheColorHint(0x00000000);
        // A height of 0 hides the divider drawable set just above.
        list.setDividerHeight(0);
        list.setSelector(new ColorDrawable(getResources().getColor(R.color.base_select)));
    }

    @Override
    protected void requestPage(TaskMark mark) {
        // The page request goes through the service wrapper, with this view and the mark passed
        // along.
        app.getServiceWrapper().getTuTwoTravelList(this, mark);
    }

    @Override
    protected boolean isPullEnabled() {
        return true;
    }

    @Override
    protected boolean canAutoRefresh() {
        return true;
    }
}
