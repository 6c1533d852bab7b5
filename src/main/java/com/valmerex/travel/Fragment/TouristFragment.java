/*
 * Hosts a TouristListView that is built in code from three arguments (a choose-partner flag, a
 * type and a count) and loaded with the partner-list task mark from the pool. onCreate reads these
 * arguments before createContentView uses them. onEvent reloads the list's task mark for event
 * 3001 and passes every other event on to the list.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.ui.tourist.TouristListView;

public class TouristFragment extends MTravelFragment
{
  private TouristListView listView;
  private boolean isChoosePartner;
  private int choosePartnerType;
  private int choosePartnerCount;

  public static final TouristFragment newInstance(boolean isChoosePartner, int choosePartnerType, int choosePartnerCount)
  {
    TouristFragment result = new TouristFragment();
    Bundle bundle = new Bundle();
    // The keys are spelled "is_choose_parner", "choose_parnter_count" and "choose_parnter_type".
    // onCreate must read exactly these strings, or it gets the defaults back.
    bundle.putBoolean("is_choose_parner", isChoosePartner);
    bundle.putInt("choose_parnter_count", choosePartnerCount);
    bundle.putInt("choose_parnter_type", choosePartnerType);
    result.setArguments(bundle);
    return result;
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.listView = new TouristListView(activity, this.isChoosePartner, this.choosePartnerType, this.choosePartnerCount);
    this.listView.configureList(app.getTaskMarkPool().getPartnerListTaskMark());
    return this.listView;
  }

  @Override
  public void onEvent(int eventCode)
  {
    // Events that arrive before the list has been created are dropped.
    if (this.listView == null)
      return;
    if (eventCode == 3001)
      this.listView.configureList(app.getTaskMarkPool().getPartnerListTaskMark());
    else
      this.listView.handleEvent(eventCode);
  }

  @Override
  protected void initViews(View view)
  {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.isChoosePartner = getArguments().getBoolean("is_choose_parner", false);
    this.choosePartnerType = getArguments().getInt("choose_parnter_type");
    this.choosePartnerCount = getArguments().getInt("choose_parnter_count");
  }
}
