/*
 * Hosts the app's two-tab main screen: a ViewPager with a tab indicator, a title bar whose text
 * and two buttons change with the tab, and a side drawer opened from the second tab. onCreate
 * inflates the layout and builds the tab map and adapter in setUpPages. It then picks the start
 * tab from the intent and may open a detail screen from a deep-link URI. currentPage is the shared
 * state: onPageSelected and handleIntent set it, and updateTitleAndButtons, onClick and
 * onActivityResumed branch on it. Broadcast messages and resume events are forwarded to tab views
 * that are CommonInfoView instances.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.ui.main.MyTravelListView;
import com.valmerex.travel.ui.main.MyTravelPage;
import com.valmerex.travel.ui.main.TuTwoTravelListView;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.ui.CommonInfoView;
import com.ixvibex.ui.widget.VerDrawerLayout;
import com.viewpagerindicator.TabPageIndicator;

import java.util.LinkedHashMap;

public class TravelMainFrame extends MDrawerTravelFrame implements ViewPager.OnPageChangeListener,
        View.OnClickListener {
    private TravelPagerAdapter pagerAdapter;

    /**
     * Maps tab index to tab. Keys must stay 0..size-1 because dispatchToAllPages and
     * onPageSelected look pages up by pager position.
     */
    LinkedHashMap<Integer, TravelMainTab> pages;

    @InjectView(R.id.main_pager)
    ViewPager mViewPager;

    @InjectView(R.id.main_pager_indicator)
    TabPageIndicator mViewPagerIndicator;

    @InjectView(R.id.titlebar_text)
    TextView titleView;

    @InjectView(R.id.titlebar_imb_left)
    ImageView leftFuncBtn;

    @InjectView(R.id.titlebar_imb_right)
    ImageView rightFuncBtn;

    // -9999 means no page has been chosen yet
    int currentPage = -9999;

    /**
     * Counts back presses within the current ten-second window; handleBackPress exits on the
     * second one.
     */
    private int backPressCount;
    /**
     * Wall-clock time of the last back press in milliseconds; 0 means there has been none yet.
     */
    private long lastBackPressTime;

    private void handleIntent(Intent intent) {
        // A missing extra yields -9999, the same value that means no page chosen, and it then
        // falls back to tab 0.
        this.currentPage = intent.getIntExtra("travel_main_page", -9999);
        if (this.currentPage == -9999) {
            this.currentPage = 0;
        }
        // currentPage is set before the pager moves, so updateTitleAndButtons below reflects the
        // chosen tab even if no page-change callback fires.
        mViewPager.setCurrentItem(currentPage);
        // important!
        updateTitleAndButtons();
    }

    /**
     * Reloads a tab's data. Tab 0 is cast to TuTwoTravelListView and loaded with its task mark
     * from the pool. Tab 1 is a MyTravelPage: its current child is loaded if it is a
     * MyTravelListView, and otherwise the page gets status -1. Other indices do nothing.
     */
    private void refreshPage(CommonInfoView page, int pageIndex) {
        switch (pageIndex) {
            case 0:
                ((TuTwoTravelListView) page).loadData(application.getTaskMarkPool().getTutwoTravelTaskMark());
                break;
            case 1:
                if (((MyTravelPage) page).getCurrentView() instanceof MyTravelListView) {
                    ((MyTravelListView) ((MyTravelPage) page).getCurrentView()).loadData(application.getTaskMarkPool().getMyTravelTaskMark());
                } else {
                    ((MyTravelPage) page).onStatusChanged(-1);
                }
                break;
        }
    }

    /**
     * Sends a status code to the tab the pager shows now, skipping views that are not
     * CommonInfoView.
     */
    private void dispatchToCurrentPage(int type) {
        View pageview = pages.get(mViewPager.getCurrentItem()).view;
        if (pageview instanceof CommonInfoView) {
            ((CommonInfoView) pageview).onStatusChanged(type);
        }
    }

    /**
     * Iterates keys 0..size-1, so it relies on the contiguous keys set in setUpPages.
     */
    private void dispatchToAllPages(int type) {
        for (int i = 0; i < pages.size(); ++i) {
            View pageview = pages.get(i).view;
            if (pageview instanceof CommonInfoView) {
                ((CommonInfoView) pageview).onStatusChanged(type);
            }
        }
    }

    /**
     * Builds the two tabs, keyed 0 and 1 with their title strings, and wires the adapter,
     * indicator and title-button clicks. Setting the offscreen limit to the tab count keeps the
     * pager from dropping either page when it is off screen.
     */
    private void setUpPages() {
        pages = new LinkedHashMap<Integer, TravelMainTab>();
        pages.put(0, new TravelMainTab(this, 0, R.string.frame_main_text1));
        pages.put(1, new TravelMainTab(this, 1, R.string.frame_main_text2));

        pagerAdapter = new TravelPagerAdapter(this);
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(pagerAdapter);

        mViewPagerIndicator.setViewPager(mViewPager);
        // The listener is set on the indicator rather than the pager because the indicator takes
        // over as the pager's listener and forwards page events.
        mViewPagerIndicator.setOnPageChangeListener(this);

        leftFuncBtn.setOnClickListener(this);
        rightFuncBtn.setOnClickListener(this);
    }

    /**
     * Sets the title text and both title-button icons for currentPage; any value other than 0 or 1
     * leaves the bar unchanged.
     */
    private void updateTitleAndButtons() {
        if (this.currentPage == 0) {
            titleView.setText(R.string.frame_main_text1);
            leftFuncBtn.setImageResource(R.drawable.traval_main_title_left_btn_search);
            rightFuncBtn.setImageResource(R.drawable.travel_main_title_right_btn_scan);
        } else if (this.currentPage == 1) {
            titleView.setText(R.string.frame_main_text2);
            leftFuncBtn.setImageResource(R.drawable.travel_main_title_left_btn_user);
            rightFuncBtn.setImageResource(R.drawable.traval_main_title_right_btn_set);
        }
    }

    /**
     * Opens the side drawer only when the drawer layout exists, the drawer is closed and
     * contentView is set; closeDrawer handles the mirror case.
     */
    private void openDrawer() {
        final VerDrawerLayout mDrawer = (VerDrawerLayout) findViewById(R.id.ly_main);
        if (mDrawer != null) {
            final View drawer = findViewById(R.id.travel_main_drawer);
            if (!mDrawer.isDrawerOpen(drawer) && contentView != null) {
                mDrawer.openDrawer(drawer);
            }
        }
    }

    private void closeDrawer() {
        final VerDrawerLayout mDrawer = (VerDrawerLayout) findViewById(R.id.ly_main);
        if (mDrawer != null) {
            final View drawer = findViewById(R.id.travel_main_drawer);
            if (mDrawer.isDrawerOpen(drawer) && contentView != null) {
                mDrawer.closeDrawer(drawer);
            }
        }
    }

    /**
     * Exiting needs two back presses within 10 seconds. Example: a press at t=0 sets the count to
     * 1 and shows the hint, and a press at t=4000 ms makes it 2 and exits. A second press at
     * t=12000 ms would instead reset the count to 1, because 12000 > 10000.
     */
    private void handleBackPress() {
        final long now = System.currentTimeMillis();
        final long duration = 10000;
        if (this.lastBackPressTime == 0 ||
                now - this.lastBackPressTime > duration) {
            this.backPressCount = 1;
        } else {
            this.backPressCount++;
        }

        // Each press restarts the window, so presses 9 s apart keep counting.
        this.lastBackPressTime = now;

        if (this.backPressCount == 1) {
            Toast.makeText(this, R.string.app_exit_hint, Toast.LENGTH_SHORT).show();
        } else {
            // 退出app
            exit();
        }
    }

    /**
     * On resume, a user on tab 1 who is not logged in falls back to tab 0 without animation.
     * Otherwise the current tab gets status -9999 and an open drawer is hidden.
     */
    @Override
    protected void onActivityResumed() {
        super.onActivityResumed();
        // 判断当前用户
        if (this.currentPage == 1 && !application.getSessionStore()
                .isLogin()) {
            mViewPager.setCurrentItem(0, false);
        } else {
            dispatchToCurrentPage(-9999);
            final VerDrawerLayout mDrawer = (VerDrawerLayout) findViewById(R.id.ly_main);
            if (mDrawer != null) {
                final View drawer = findViewById(R.id.travel_main_drawer);
                if (mDrawer.isDrawerOpen(drawer)) {
                    mDrawer.hideDrawer(drawer);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onMessage(Message message) {
        // Messages that arrive while the activity is finishing are dropped before the superclass
        // sees them.
        if (isFinishing()) {
            return;
        }

        super.onMessage(message);
        switch (message.what) {
            // These three codes go to every tab, visible or not; code 2010 switches to tab 0.
            case 3000:
            case 3001:
            case 3005:
                dispatchToAllPages(message.what);
                break;
            case 2010:
                mViewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        // The search key is consumed and ignored.
        if (KeyEvent.KEYCODE_SEARCH == keyCode) {
            return true;

        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            // check if drawer is open
            final VerDrawerLayout mDrawer = (VerDrawerLayout) findViewById(R.id.ly_main);
            if (mDrawer != null) {
                final View drawer = findViewById(R.id.travel_main_drawer);
                // An open drawer takes the back press, so the drawer closes instead of the press
                // counting toward exit.
                if (mDrawer.isDrawerOpen(drawer)) {
                    mDrawer.closeDrawer(drawer);
                    return true;
                }
            }

            handleBackPress();
            return true;

        } else {
            return super.handleKeyDown(keyCode, event);
        }
    }

    /**
     * Runs on each tab change: it stores the index, reloads that tab's data, updates the title
     * bar, and sends a logged-out user on tab 1 to the login screen. refreshPage casts by index,
     * so the tab order set in setUpPages must match the view types.
     */
    @Override
    public void onPageSelected(int i) {
        currentPage = i;
        View v = pages.get(i).view;
        if (v != null && v instanceof CommonInfoView) {
            refreshPage(((CommonInfoView) v), i);
        }

        updateTitleAndButtons();

        if (this.currentPage == 1 && !application.getSessionStore()
                .isLogin()) {
            IntentLauncher.startLoginRegister(this.application, 0);
        }
    }

    /**
     * Inflates the drawer's content layout with no parent. The help item dials the support number
     * and the other item closes the drawer; onClick handles both.
     */
    @Override
    public View createContentView() {

        View view = LayoutInflater.from(this).inflate(R.layout.travel_tab_main_drawer, null);


        View customerBtn = view.findViewById(R.id.travel_func_layout_help);
        View closeBtn = view.findViewById(R.id.travel_func_item_none);

        customerBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Title buttons act by tab. On tab 0 the left button opens search and the right opens car
     * locating; on tab 1 the left opens the user center and the right opens the drawer.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titlebar_imb_left) {
            if (this.currentPage == 0) {
                IntentLauncher.startSearch(this.application);
            } else if (this.currentPage == 1) {
                IntentLauncher.startUserCenter(this.application);
            }
        } else if (v.getId() == R.id.titlebar_imb_right) {
            if (this.currentPage == 0) {
                IntentLauncher.startCarLocate(this.application);
            } else if (this.currentPage == 1) {
                openDrawer();
            }
        } else if (v.getId() == R.id.travel_func_layout_help) {
            IntentLauncher.dialPhone(this.application, this.getString(R.string.travel_customer_help_tel_num));
        } else if (v.getId() == R.id.travel_func_item_none) {
            closeDrawer();
        }
    }

    /**
     * setContentView must come before setUpPages, which uses the pager and title views.
     * handleIntent needs the adapter that setUpPages sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_main);
        setUpPages();
        //根据Intent内容，来选择默认打开哪个导航
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }
        // Handles deep links. action=line opens a travel detail and action=point opens a point,
        // each using the id in the param query value; action=app and any other action only show
        // this screen. Any exception here is swallowed, so a malformed URI still leaves the main
        // screen open.
        try {
            Uri uri = getIntent().getData();
            if (uri != null) {
                final String action = uri.getQueryParameter("action");
                if ("app".equals(action)) {
                    //do nothing;
                } else if ("line".equals(action)) {
                    String travelId = uri.getQueryParameter("param");
                    IntentLauncher.startTravelDetail(application, travelId);
                } else if ("point".equals(action)) {
                    String pointId = uri.getQueryParameter("param");
                    IntentLauncher.startTravelPointById(application, pointId);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the new intent so later getIntent calls see it, then reselects the tab from it;
     * deep-link URIs are only read in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

}
