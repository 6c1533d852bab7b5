/*
 * Tabbed container that builds each tab's content on demand through createTabView and shows one at
 * a time inside the mui__contentFrame child. It can also switch tabs with a horizontal swipe. Tab
 * ids live in an insertion-ordered LinkedHashMap that gives positions and next/previous order,
 * while the shown tab is whatever child the frame holds. Show, hide and status calls are passed on
 * to the shown content when it is itself a CommonInfoView. contentFrame is looked up again after
 * each addView or inflateLayout, so a layout holding that id must be in place before tabs are
 * shown or touched.
 */
package com.ixvibex.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvibex.mob.ABaseApplication;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * 页签信息视图
 */
public abstract class TabableInfoView<T extends ABaseApplication> extends CommonInfoView<T> implements View.OnClickListener {
    /**
     * Kept in insertion order rather than access order, so reads never reorder positions. A key
     * mapped to null marks a tab whose view must be recreated.
     */
    private LinkedHashMap<Integer, View> tabViews = new LinkedHashMap<Integer, View>(3, 0.75f, false);

    /**
     * -9999 is the no-tab value, also returned by getTabId and treated by notifyTab as the shown
     * view.
     */
    private int currentTab = -9999;

    private FrameLayout contentFrame;

    /**
     * The content frame's window area is measured on the first intercepted touch and then reused.
     */
    private Rect contentRect;

    private boolean swipeEnabled;

    // 触发屏蔽区域
    private WeakReference<View> tabRef;

    private float downX, downY;

    /**
     * Read from mui__finger_limit only when swipe is enabled at construction.
     */
    private int touchSlop;

    // 视图在窗口中的区域
    private Rect getViewRect(View v) {
        Rect rect = new Rect();
        int[] location = new int[2];
        v.getLocationInWindow(location);
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + v.getWidth();
        rect.bottom = rect.top + v.getHeight();
        return rect;
    }

    public TabableInfoView(Context context) {
        super(context);
        initSwipe(context, true);
    }

    public TabableInfoView(Context context, AttributeSet attr) {
        super(context, attr);
        initSwipe(context, true);
    }

    public TabableInfoView(Context context, boolean swipeEnabled) {
        super(context);
        this.initSwipe(context, swipeEnabled);
    }

    private void initSwipe(Context context, boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (this.swipeEnabled) {
            touchSlop = getResources().getDimensionPixelOffset(R.dimen.mui__finger_limit);
        }
    }

    private void showTab(View v, int tab, Object nArgs) {
        boolean invalid = false;
        View contentView = tabViews.get(tab);
        // A created view is cached only when its key already exists in the map, for example after
        // invalidateTab.
        if (contentView == null) {
            contentView = createTabView(tab);
            // A freshly created view gets no onStatusChanged call below.
            invalid = true;
            if (contentView != null && tabViews.containsKey(tab)) {
                putTabView(tab, contentView);
            }
        }
        if (contentView != null) {
            // 切换页卡前准备数据
            onTabPrepare(tab, nArgs);
            View currentView = getCurrentView();
            if (currentView != null && currentView == contentView) {
                // 相同页卡再次点击
                this.onTabReselect(tab, nArgs);
            } else {
                // 视图切换
                if (currentView instanceof CommonInfoView<?>) {
                    ((CommonInfoView<?>) currentView).onHidden();
                }
                // The frame holds only the current tab's view, which getCurrentView reads back as
                // child 0.
                currentTab = tab;
                contentFrame.removeAllViews();
                contentFrame.addView(contentView);
                if (contentView instanceof CommonInfoView<?>) {
                    ((CommonInfoView<?>) contentView).onShown();
                }
            }
            // 通知页面
            if (contentView instanceof CommonInfoView<?> && !invalid) {
                ((CommonInfoView<?>) contentView).onStatusChanged(tab);
            }
            // Runs after both a reselect and a switch.
            onTabShown(tab, nArgs);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    protected abstract View createTabView(int tab);

    /**
     * 获取点击点对应的page
     * 
     * @param v
     *            被点击View
     */
    protected int getTabId(View v) {
        // By default no tab is reported, so clicks are ignored unless a subclass maps views to tab
        // ids.
        return -9999;
    }

    @Override
    public void onStatusChanged(int pageId) {
        this.notifyTab(-9999, pageId);
    }

    public void notifyTab(int tab, int pageId) {
        View v;
        if (tab == -9999) {
            v = getCurrentView();
        } else {
            v = getTabView(tab);
        }
        if (v instanceof CommonInfoView<?>) {
            CommonInfoView<?> civ = (CommonInfoView<?>) v;
            civ.onStatusChanged(pageId);
        }
    }

    protected void putTabView(int tab, View v) {
        tabViews.put(tab, v);
    }

    protected void onTabPrepare(int tab, Object args) {
    }

    protected void onTabReselect(int tab, Object args) {
    }

    protected void onTabShown(int tab, Object args) {
    }

    @Override
    public void onClick(View v) {
        int tab = getTabId(v);
        if (tab != -9999) {
            selectTab(tab);
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
        // 2501 sets the view whose area blocks swipes, but only while swipes are enabled;
        // otherwise the block is cleared.
        case 2501:
            if (this.swipeEnabled) {
                this.setTabRef((View) msg.obj);
            } else {
                this.setTabRef(null);
            }
            break;
        case 2502:
            this.toggleSwipe();
            break;
        default:
            super.onMessage(msg);
        }
    }

    /**
     * 切换下一个/上一个页卡
     */
    public boolean switchToNextTab(boolean right) {
        if (tabViews.size() == 0) {
            return false;
        }
        // If the current tab is not found, index ends at size, so right wraps to 0 and left to the
        // last tab. For tabs 1,2,3 with 3 shown, index is 2, right gives 3, which is above 2, and
        // wraps to tab 1.
        int index = 0;
        for (int tab : tabViews.keySet()) {
            if (tab == this.getCurrentTab()) {
                break;
            }
            index++;
        }
        int nextIndex;
        if (right) {
            nextIndex = index + 1;
            if (nextIndex > tabViews.size() - 1) {
                nextIndex = 0;
            }
        } else {
            nextIndex = index - 1;
            if (nextIndex < 0) {
                nextIndex = tabViews.size() - 1;
            }
        }
        // Insertion order makes toArray line up with the index computed above.
        this.selectTab((Integer) tabViews.keySet().toArray()[nextIndex]);
        return true;
    }

    private void setTabRef(View scrollRef) {
        if (scrollRef == null) {
            tabRef = null;
        } else {
            // Held weakly, so once the view is collected it no longer blocks swipes.
            tabRef = new WeakReference<View>(scrollRef);
        }
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void toggleSwipe() {
        swipeEnabled = !swipeEnabled;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        this.contentFrame = (FrameLayout) this.findViewById(R.id.mui__contentFrame);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        this.contentFrame = (FrameLayout) this.findViewById(R.id.mui__contentFrame);
    }

    public View getCurrentView() {
        // Needs contentFrame to have been found through addView or inflateLayout.
        return (this.contentFrame.getChildCount() > 0 ? this.contentFrame.getChildAt(0) : null);
    }

    @Override
    public void inflateLayout(int resId) {
        super.inflateLayout(resId);
        this.contentFrame = (FrameLayout) this.findViewById(R.id.mui__contentFrame);
    }

    @Override
    public void onShown() {
        super.onShown();
        View currentView = getCurrentView();
        if (currentView instanceof CommonInfoView<?>) {
            ((CommonInfoView<?>) currentView).onShown();
        }
    }

    /**
     * 选择某个页卡
     * 
     * @param tab
     */
    protected void selectTab(int tab) {
        this.showTab(null, tab, null);
    }

    public int getTabPosition(int tab) {
        // Returns -1 for an unknown key, otherwise the key's insertion position.
        int position = -1;
        if (tabViews.containsKey(tab)) {
            position = 0;
            for (int tabkey : tabViews.keySet()) {
                if (tab == tabkey) {
                    break;
                }
                position++;
            }
        }
        return position;
    }

    public final void invalidateTab(int key) {
        // Keeps the key and its position but drops the view, so the next showTab recreates and
        // caches it.
        tabViews.put(key, null);
    }

    protected View getTabView(int tab) {
        return tabViews.get(tab);
    }

    @Override
    public void onHidden() {
        super.onHidden();
        View currentView = getCurrentView();
        if (currentView instanceof CommonInfoView<?>) {
            ((CommonInfoView<?>) currentView).onHidden();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Swipe handling needs swipes enabled and a current tab that is one of the known keys.
        if (!swipeEnabled || getTabPosition(currentTab) == -1) {
            return super.onInterceptTouchEvent(ev);
        }

        if (contentRect == null) {
            contentRect = getViewRect(contentFrame);
        }
        // 如果点在特定区域屏蔽
        Rect targetRect = null;
        if (tabRef != null && tabRef.get() != null) {
            targetRect = getViewRect(tabRef.get());
        }
        // Only touches inside the content area and outside the blocking view count.
        if ((targetRect == null || !targetRect.contains((int) ev.getRawX(), (int) ev.getRawY()))
                && contentRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getRawX();
                downY = ev.getRawY();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                float subX = ev.getRawX() - downX;
                // A purely vertical move is skipped, which also keeps the atan argument finite.
                if (subX == 0f) {
                    return super.onInterceptTouchEvent(ev);
                }
                if (Math.abs(subX) >= touchSlop) {
                    // A swipe counts when its angle from horizontal is at most 0.45 rad. With dx
                    // 100 and dy 40, atan(0.4) is about 0.38, so it switches; with dy 60 the angle
                    // is about 0.54, so it does not.
                    double res = Math.abs(Math.atan((ev.getRawY() - downY) / subX));
                    if (res <= 0.45f) {
                        // A rightward move selects the next tab and a leftward move the previous
                        // one; returning true takes the gesture away from the children.
                        this.switchToNextTab(ev.getRawX() > downX);
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    // TabableInfoView不能设置NotGlobalFingerView!
    @Override
    public void setNotGlobalFingerView(View v) {
        throw new IllegalArgumentException("can not set ‘NotGlobalFingerView’ for TabbleAppView!");
    }

}
