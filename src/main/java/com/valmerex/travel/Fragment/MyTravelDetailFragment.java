/*
 * Shows the schedule list of one saved travel, chosen by the travel id passed in the arguments.
 * onCreate resolves the id through the travel detail manager and finishes the host activity when
 * nothing is found. createContentView then feeds the travel's schedule list, its id and the
 * matching travel info into a MyScheduleListView and starts loading it.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.ui.schedule.MyScheduleListView;

public class MyTravelDetailFragment extends MTravelFragment {

  private MyTravelDetail travel;
  private MyScheduleListView scheduleListView;

  public static final MyTravelDetailFragment newInstance(String travelId) {
    MyTravelDetailFragment fm = new MyTravelDetailFragment();
    Bundle bun = new Bundle();
    bun.putString("travel_id", travelId);
    fm.setArguments(bun);
    return fm;
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // If onCreate found no travel, an empty placeholder View is returned, since the activity is
    // already finishing.
    if (travel == null) {
      return new View(activity);
    }
    scheduleListView = new MyScheduleListView(activity);
    scheduleListView.setScheduleList(travel.getScheduleList());
    scheduleListView.setTravelId(travel.getTravelId());
    scheduleListView.setMyTravelInfo(app.getMyTravelManager().get(travel.getTravelId()));
    scheduleListView.loadList(null);

    return scheduleListView;
  }

  @Override
  protected void initViews(View view) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The lookup only runs while travel is unset, so a fragment that already holds its travel
    // keeps it.
    if (travel == null) {
      String travelId = getArguments().getString("travel_id");
      if (travelId != null) {
        travel = app.getMyTravelDetailManager().get(travelId);
      }
    }

    if (travel == null) {
      activity.finish();
    }
  }

  @Override
  public void refreshCurrentTab(int refreshType) {
    super.refreshCurrentTab(refreshType);

    if (scheduleListView != null) {
      scheduleListView.onStatusChanged(refreshType);
    }
  }


}
