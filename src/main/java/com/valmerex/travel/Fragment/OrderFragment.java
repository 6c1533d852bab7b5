/*
 * Shows orders in three swipeable tabs (all, paid and unpaid), backed by a ViewPager with a tab
 * indicator. setupPages builds the position-to-tab map and the adapter after injection, and
 * initViews restores the last selected page. Each page selection reloads that tab's list with a
 * status-specific task mark. The pager callbacks and refreshCurrentTab share currentPage and
 * pageMap.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.ui.user.OrderItemListView;
import com.ixvibex.ui.CommonInfoView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.LinkedHashMap;

public class OrderFragment extends MTravelFragment implements ViewPager.OnPageChangeListener {

  private OrderPagerAdapter pagerAdapter;

  LinkedHashMap<Integer, OrderTab> pageMap;
  /**
   * -9999 marks that no page has been chosen yet; initViews turns it into page 0, while a page
   * remembered from an earlier view is kept.
   */
  int currentPage = -9999;

  @InjectView(R.id.pager)
  ViewPager mViewPager;

  @InjectView(R.id.titles)
  TabPageIndicator mViewPagerIndicator;

  public static final OrderFragment newInstance() {
    return new OrderFragment();
  }

  private void setupPages() {

    pageMap = new LinkedHashMap<Integer, OrderTab>();
    pageMap.put(0, new OrderTab(this, 0, R.string.order_status_all));
    pageMap.put(1, new OrderTab(this, 1, R.string.order_status_paid));
    pageMap.put(2, new OrderTab(this, 2, R.string.order_status_unpaid));

    pagerAdapter = new OrderPagerAdapter(this);
    // The limit equals the tab count, so with three tabs every page stays alive instead of being
    // destroyed off screen.
    mViewPager.setOffscreenPageLimit(pageMap.size());
    mViewPager.setAdapter(pagerAdapter);
    mViewPagerIndicator.setViewPager(mViewPager);
    mViewPagerIndicator.setOnPageChangeListener(this);

  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {


    return inflater.inflate(R.layout.fragment_order, null);
  }

  @Override
  protected void initViews(View view) {

    setupPages();

    if (currentPage == -9999) {
      currentPage = 0;
    }
    mViewPager.setCurrentItem(currentPage);
  }


  @Override
  public void onPageScrolled(int i, float v, int i2) {

  }

  /**
   * Position maps to the status argument as 0 to -1, 1 to 1 and 2 to 0; any other position loads
   * nothing.
   */
  final void fillTab(CommonInfoView view, int position) {

    switch (position) {
      case 0:
        ((OrderItemListView) view).loadList(app.getTaskMarkPool().getOrderListTaskMark(-1));
        break;
      case 1:
        ((OrderItemListView) view).loadList(app.getTaskMarkPool().getOrderListTaskMark(1));
        break;
      case 2:
        ((OrderItemListView) view).loadList(app.getTaskMarkPool().getOrderListTaskMark(0));
        break;
    }

  }

  @Override
  public void onPageSelected(int position) {

    currentPage = position;
    OrderTab oTab = pageMap.get(position);
    View view = oTab.view;
    // A tab whose view is not yet created, or is not a CommonInfoView, is skipped.
    if (view != null && view instanceof CommonInfoView) {

      fillTab((CommonInfoView) view, position);
    }

  }

  @Override
  public void onPageScrollStateChanged(int i) {


  }

  @Override
  public void refreshCurrentTab(int refreshType) {

    OrderTab currentTab = pageMap.get(mViewPager.getCurrentItem());
    View view = currentTab.view;

    if (view instanceof CommonInfoView) {
      ((CommonInfoView) view).onStatusChanged(refreshType);
    }
  }


}
