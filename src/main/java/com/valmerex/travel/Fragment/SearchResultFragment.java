/*
 * Shows the search results for one key in a list, above which sits a header of three sort columns,
 * and keeps a drawer that holds a list of sort choices. The key comes from the arguments bundle in
 * onCreate. initViews builds the first query from that key and the current sortType and
 * sortMethod, and hands it to the result list. Tapping the sale or price column primes the sort
 * list and opens the drawer, and a choice made there returns through onSortSelected into
 * applySearch. Tapping the online column searches at once. Each query is a task mark taken from
 * the pool, and the list reloads only when the pool returns a different mark from the one the list
 * shows.
 */
package com.valmerex.travel.Fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.ixvibex.mob.task.ServiceWrapper;
import com.ixvibex.mob.mark.TaskMark;
import com.valmerex.travel.request.SearchTravelTaskMark;
import com.valmerex.travel.ui.search.OnSortSelectListener;
import com.valmerex.travel.ui.search.SearchResultListView;
import com.valmerex.travel.ui.search.SearchSortListView;
import com.valmerex.travel.ui.search.SortType;
import com.ixvibex.ui.widget.DrawerListener;
import com.ixvibex.ui.widget.VerDrawerLayout;

public class SearchResultFragment extends MTravelFragment implements View.OnClickListener, OnSortSelectListener
{
  /**
   * Holds the untrimmed key of the results on screen. It is replaced only when applySearch or
   * searchFor actually reloads the list.
   */
  private String searchKey;
  @InjectView(R.id.linearlayout_search_head) LinearLayout searchHeadLayout;
  @InjectView(R.id.search_header_sort_sale) TextView saleText;
  @InjectView(R.id.search_header_sort_price) TextView priceText;
  @InjectView(R.id.search_header_sort_online) TextView onlineText;

  @InjectView(R.id.search_result_list_view) SearchResultListView searchResultListView;
  @InjectView(R.id.search_sort_list_view) SearchSortListView searchSortListView;
  @InjectView(R.id.search_result_drawerlayout) VerDrawerLayout mDrawerLayout;

  /**
   * The column the results are sorted by: 1 for sale, 2 for price and 0 for online. sortMethod is
   * the order within that column, and both are passed to the pool with the key.
   */
  private int sortType = 1;
  private int sortMethod = 1;

  /**
   * The key is stored under "search_key", the same name onCreate and onSaveInstanceState use.
   */
  public static final SearchResultFragment newInstance(String searchKey)
  {
    SearchResultFragment result = new SearchResultFragment();
    Bundle bundle = new Bundle();
    bundle.putString("search_key", searchKey);
    result.setArguments(bundle);
    return result;
  }

  private void openSortDrawer()
  {
    if ((mDrawerLayout != null) && (!mDrawerLayout.isDrawerOpen(searchSortListView)) && (searchSortListView != null))
      mDrawerLayout.openDrawer(searchSortListView);
  }

  private void closeSortDrawer()
  {
    if ((mDrawerLayout != null) && (mDrawerLayout.isDrawerOpen(searchSortListView)) && (searchSortListView != null))
      mDrawerLayout.closeDrawer(searchSortListView);
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_search_result, null);
  }

  /**
   * The header row is shown only when the item manager counts at least one item for the list's
   * current query. When the count is zero the row is set to GONE, so it takes no space in the
   * layout.
   */
  public void updateSearchHeadVisibility()
  {
    SearchTravelTaskMark task = (SearchTravelTaskMark) searchResultListView.getTaskMark();
    if (((task instanceof SearchTravelTaskMark)) && (app.getTravelItemManager().countForType(task) > 0))
      this.searchHeadLayout.setVisibility(View.VISIBLE);
    else
      this.searchHeadLayout.setVisibility(View.GONE);
  }

  /**
   * Each event goes to the base class first and then to the result list, provided the list exists.
   */
  @Override
  public void onEvent(int eventCode)
  {
    super.onEvent(eventCode);
    if (searchResultListView != null)
      searchResultListView.handleEvent(eventCode);
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    // A message whose what is 3006 re-runs the header check, so the header follows whether the
    // current query has items.
    case 3006:
      updateSearchHeadVisibility();
      break;
    }
  }

  @Override
  protected void initViews(View view)
  {
    saleText.setOnClickListener(this);
    priceText.setOnClickListener(this);
    onlineText.setOnClickListener(this);

    mDrawerLayout.setDrawerLockMode(0);
    mDrawerLayout.setDrawerListener(new DrawerListener() {
      @Override
      public void onDrawerStateChanged(int state) {
      }

      @Override
      public void onDrawerOpened(View drawerView) {
        updateSortIndicators();
      }

      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
      }

      @Override
      public void onDrawerClosed(View v)
      {
        // Closing the drawer sets the sort list's type and method to -1. updateSortIndicators then
        // takes the branches that show no open arrow.
        SearchResultFragment.this.searchSortListView.setSortMethod(-1);
        SearchResultFragment.this.searchSortListView.setSortType(-1);
        updateSortIndicators();
      }
    });
    // Fetches the list again by id from the inflated view, replacing whatever reference the field
    // held.
    searchResultListView = ((SearchResultListView)view.findViewById(R.id.search_result_list_view));
    // The first query uses the key as given, without trimming, together with the current sortType
    // and sortMethod. Both start at 1.
    SearchTravelTaskMark task = app.getTaskMarkPool().getSearchTravelTaskMark(searchKey, this.sortType, this.sortMethod);
    searchResultListView.configureList(task);

    // The sort list starts with no task mark. Its selections reach this fragment through
    // onSortSelected.
    searchSortListView.configureList((TaskMark) null);
    searchSortListView.setOnSelectSortListener(this);

    updateSearchHeadVisibility();
    updateSortIndicators();
  }

  @Override
  public void onSortSelected(SortType sort)
  {
    // Example: a SortType with type 2 and order 1 reloads the results sorted by price in that
    // order, and the drawer is then closed.
    applySearch(this.searchKey, sort.type, sort.order);

    closeSortDrawer();
  }

  /**
   * Returns early without a result list or key. The new type and method are stored even when the
   * pool hands back the mark already shown, so the header indicators still follow them. Only a
   * different mark object replaces searchKey and reloads the list, because the check compares
   * references.
   */
  public void applySearch(String searchKey, int sortType, int sortMethod)
  {
    if ((searchResultListView == null) || (searchKey == null))
      return;

    this.sortType = sortType;
    this.sortMethod = sortMethod;

    SearchTravelTaskMark task = app.getTaskMarkPool().getSearchTravelTaskMark(searchKey.trim(), this.sortType, this.sortMethod);
    if (task != searchResultListView.getTaskMark())
    {
      this.searchKey = searchKey;

      ServiceWrapper.discard(task);
      searchResultListView.reloadList(task);
    }
  }

  // Closes the sort drawer when a touch lands outside of it.
  public boolean handleOutsideTouch(MotionEvent me)
  {
    // Only ACTION_DOWN, the initial press, counts. Returns true only when it closed
    // an open drawer; touches inside the drawer layout's visible area are never consumed.
    if ((me.getAction() != MotionEvent.ACTION_DOWN) || (mDrawerLayout == null)) {
      return false;
    }
    Rect rect = new Rect();
    // Both the layout's visible rectangle and the touch point use screen coordinates (raw X and
    // Y), so the test does not depend on which view received the event.
    mDrawerLayout.getGlobalVisibleRect(rect);
    if (rect.contains((int)me.getRawX(), (int)me.getRawY()))
    {
      return false;
    }

    if (mDrawerLayout.isDrawerOpen(searchSortListView)) {
      closeSortDrawer();
      return true;
    }
    return false;
  }

  /**
   * Works like applySearch but keeps the current sortType and sortMethod, so a new key is searched
   * with the column and order already chosen.
   */
  public void searchFor(String searchKey)
  {
    if ((searchResultListView == null) || (searchKey == null))
      return;

    SearchTravelTaskMark task = app.getTaskMarkPool().getSearchTravelTaskMark(searchKey.trim(), this.sortType, this.sortMethod);
    if (task != searchResultListView.getTaskMark())
    {
      this.searchKey = searchKey;

      ServiceWrapper.discard(task);
      searchResultListView.reloadList(task);
    }
  }

  /**
   * Consumes the back key only to close an open sort drawer. For any other key, or when the drawer
   * is shut, it returns false so the caller handles the key.
   */
  public boolean handleBackPressed(int keyCode)
  {
    if ((KeyEvent.KEYCODE_BACK == keyCode) && (mDrawerLayout != null) && (mDrawerLayout.isDrawerOpen(searchSortListView)))
    {
      closeSortDrawer();
      return true;
    }
    return false;
  }

  /**
   * The active column's label gets gray_25 and the others gray_27. Any other sortType leaves the
   * colours as they are. The arrows depend on which column's drawer is open (the sort list's type 1
   * or 2, or -1 when closed). Every sortType other than 1 or 2, including 0, takes the final
   * branch.
   */
  public void updateSortIndicators()
  {
    // Example: after the online column is tapped, sortType is 0. Online then turns gray_25 while
    // sale and price turn gray_27.
    if (this.sortType == 1) {
      saleText.setTextColor(getResources().getColor(R.color.gray_25));
      priceText.setTextColor(getResources().getColor(R.color.gray_27));
      onlineText.setTextColor(getResources().getColor(R.color.gray_27));
    }
    else if (this.sortType == 2) {
      saleText.setTextColor(getResources().getColor(R.color.gray_27));
      priceText.setTextColor(getResources().getColor(R.color.gray_25));
      onlineText.setTextColor(getResources().getColor(R.color.gray_27));
    }
    else if (this.sortType == 0) {
      saleText.setTextColor(getResources().getColor(R.color.gray_27));
      priceText.setTextColor(getResources().getColor(R.color.gray_27));
      onlineText.setTextColor(getResources().getColor(R.color.gray_25));
    }

    // Arrow drawables depend on the active column and the chosen sort method.
    if (this.sortType == 1) {
      if (searchSortListView.getSortType() == 1) {
        saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_active_open, 0);
        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow, 0);
      }
      else if (searchSortListView.getSortType() == 2) {
        saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_active, 0);
        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_open, 0);
      }
      else {
        saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_active, 0);
        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow, 0);
      }
    } else if (this.sortType == 2) {
      if (searchSortListView.getSortType() == 1) {
        saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_open, 0);
        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_active, 0);
      }
      else if (searchSortListView.getSortType() == 2) {
        saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow, 0);
        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_active_open, 0);
      }
      else {
        saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow, 0);
        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_active, 0);
      }
    }
    else if (searchSortListView.getSortType() == 1) {
      saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_open, 0);
      priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow, 0);
    }
    else if (searchSortListView.getSortType() == 2) {
      saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow, 0);
      priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow_open, 0);
    }
    else {
      saleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow, 0);
      priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_arrow, 0);
    }
  }

  @Override
  public void onClick(View view)
  {
    if (view.getId() == R.id.search_header_sort_sale) {
      // A column's drawer carries over the current method only when that column is already the
      // active sort; otherwise the sort list gets method -1.
      searchSortListView.setSortType(1);
      if (this.sortType == 1)
        searchSortListView.setSortMethod(this.sortMethod);
      else
        searchSortListView.setSortMethod(-1);
      searchSortListView.configureList((TaskMark) null);
      openSortDrawer();
    }
    else if (view.getId() == R.id.search_header_sort_price) {
      searchSortListView.setSortType(2);
      if (this.sortType == 2)
        searchSortListView.setSortMethod(this.sortMethod);
      else
        searchSortListView.setSortMethod(-1);
      searchSortListView.configureList((TaskMark) null);
      openSortDrawer();
    }
    else if (view.getId() == R.id.search_header_sort_online) {
      // The online column opens no drawer. It searches straight away with type 0 and method 1,
      // then repaints the header itself, because no drawer callback will run.
      applySearch(this.searchKey, 0, 1);
      updateSortIndicators();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Requires an arguments bundle, which newInstance supplies.
    this.searchKey = getArguments().getString("search_key");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Any sort drawer that was left open is closed each time the fragment resumes.
    closeSortDrawer();
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    Bundle arg = getArguments();
    // The key goes back into the arguments bundle rather than outState, so onCreate reads it from
    // the same place after the fragment is recreated.
    arg.putString("search_key", this.searchKey);
    super.onSaveInstanceState(outState);
  }
}
