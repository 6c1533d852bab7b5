/*
 * Adds paging and visible-row reporting to LoadableList, driven by scroll, key, touch and
 * data-change events. Each trigger calls scheduleVisibleItemsCheck, whose delayed message returns
 * through onMessage to checkVisibleItems; that reports the visible rows to onVisibleItems and
 * refreshes the list. refreshData decides from the current TaskMark's status and progress whether
 * to ask the subclass for a page through requestPage. The scrolling, keyPressed and loadTriggered
 * flags gate each step, and loadList resets them when the task changes.
 */
package com.ixvibex.ui;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.ServiceWrapper;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.adapter.ActionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Defers scheduleVisibleItemsCheck until scrolling settles, a D-pad key is pressed or a spinner is released.
 * scrolling is true while a scroll is in progress or before the list is shown. keyPressed records
 * D-pad navigation.
 */
public abstract class BaseItemList<A extends ABaseApplication> extends LoadableList<A> implements View.OnKeyListener,
        AbsListView.OnScrollListener {

    protected boolean scrolling = true;
    /**
     * loadTriggered lets onScroll fake one idle event per task; loadList clears it when the task
     * changes.
     */
    protected boolean loadTriggered, keyPressed;
    /**
     * Stays -1 until checkVisibleItems first runs. checkLoadMore does nothing until it is positive.
     */
    private int lastItemCount = -1;

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);

        // Arrives 50 ms after scheduleVisibleItemsCheck. If a new fling has set scrolling back to true in that
        // time, loading is skipped unless a key was pressed.
        if (msg.what == R.id.mui__delay_load_more_info) {
			/* 这个消息是收到来自Handler自身发送的 */
            if (!scrolling || keyPressed)

                checkVisibleItems();
        }
    }

    protected abstract void requestPage(TaskMark task);

    /**
     * For an ExpandableListView the adapter comes from getExpandableListAdapter; reload happens
     * only when the adapter is an ActionAdapter.
     */
    private void reloadActionAdapter() {

        BaseAdapter adapter = listView instanceof ExpandableListView
                ? (BaseAdapter) ((ExpandableListView) listView).getExpandableListAdapter() : getBaseAdapter();

        if (adapter instanceof ActionAdapter) {
            ((ActionAdapter) adapter).reload();
        }
    }

    /**
     * Events from unrelated tasks are ignored. Progress 1 is cleared to 0 only after onTaskUpdated
     * and updateTask have seen it.
     */
    @Override
    public void onTaskEvent(TaskMark task, ServiceException e, Object obj) {
		/* 事件来自当前任务，或该任务与当前任务关联 */
        if (task == taskMark || task.isPreemptableBy(taskMark)) {
            refreshList(true);
            onTaskUpdated(task);
            updateTask(task);

            if (task.getProgress() == 1) {
                task.setProgress(0);
            }
        }
    }

    /**
     * Switching to another task resets the three flags, so the first scroll that shows rows on the
     * new task schedules a check again.
     */
    @Override
    public void loadList(TaskMark task, boolean autoLoad, boolean init,
                      boolean force) {

        if (this.taskMark != task) {
            this.loadTriggered = false;
            this.scrolling = true;
            this.keyPressed = false;
        }

        super.loadList(task, autoLoad, init, force);
    }

    protected void onVisibleItems(List<Object> items) {

    }

    public BaseItemList(Context context) {
        super(context);
    }

    public BaseItemList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItemList(Context context, boolean autoLoad) {
        super(context, autoLoad);
    }

    public void refresh(boolean canType) {
        refreshData(canType, 0);
    }

    protected void refreshData(boolean canType, int progress) {

        // The && binds first, so a finished task is skipped unless progress is 1. A task with
        // status 1 or 2 is never re-requested; for status 1 the list tries to take over the
        // running work instead.
        if (taskMark.isFinished() && progress != 1
                || taskMark.getStatus() == 1
                || taskMark.getStatus() == 2) {

            if (taskMark.getStatus() == 1) {
				/* 如果任务是未完成的，尝试添加监听 */
                ServiceWrapper.forceTakeOver(this, taskMark);
            }
        } else {
            taskMark.setProgress(progress);

            if (taskMark.getParent() != null) {
                taskMark.getParent().setProgress(progress);
            }

            // Without auto-loading no page is requested, and the task is set to status 3.
            if (isAutoLoad())
                requestPage(taskMark);
            else
                taskMark.setStatus(3);
        }

        // onTaskUpdated runs when canType forces it, or whenever the status is not 1.
        if (canType || taskMark.getStatus() != 1)
            onTaskUpdated(taskMark);
    }

    /**
     * Provider 0 forces an update with progress 0. Any other value becomes the progress, so
     * onLoad(1) reloads even a finished task.
     */
    @Override
    protected void onLoad(int provider) {

        if (provider == 0) {
            refreshData(true, provider);
        } else {
            refreshData(false, provider);
        }

    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        // Spinners report finger lifts through onTouch. Any other listView must be an AbsListView,
        // or the casts throw.
        if (listView instanceof AbsSpinner) {

            listView.setOnTouchListener(this);
        } else {
            ((AbsListView) listView).setOnScrollListener(this);
            ((AbsListView) listView).setOnKeyListener(this);
        }
    }

    @Override
    public void loadList(TaskMark task) {
        loadList(task, true, true, false);
    }

    /**
     * super.notifyDataChanged is called directly because this class's notifyDataChanged routes
     * back here.
     */
    public void refreshList(boolean canType) {
        super.notifyDataChanged();
        checkLoadMore(canType);
    }

    /**
     * After checkVisibleItems has run with a positive count, the check is scheduled when forced or when the
     * count changed to a nonzero value.
     */
    protected void checkLoadMore(boolean canType) {

        // Example: a last count of 10 and a current count of 20 schedules a check. A count that is
        // still 10, or that is now 0, does not, unless canType is true.
        if (lastItemCount > 0) {
            int count = getItemCount();
            if (canType || (count > 0 && count != lastItemCount))

                scheduleVisibleItemsCheck();
        }
    }

    @Override
    public void notifyDataChanged() {
        refreshList(false);
    }

    /**
     * Clearing the flags lets a pending delayed check run in onMessage.
     */
    @Override
    public void onShown() {
        super.onShown();
        this.scrolling = false;
        this.keyPressed = false;
        reloadActionAdapter();
    }

    @Override
    protected void onReady() {
        this.scrolling = false;
    }

    public void scheduleVisibleItemsCheck() {
        sendDelayedMessage(R.id.mui__delay_load_more_info, 50L);
    }

    /**
     * Gathers the visible rows for onVisibleItems. Example: first 3 and last 7 give count 5. If
     * count exceeds the adapter total, it drops to total - 1, so total 4 gives 3.
     */
    protected void checkVisibleItems() {

        final int cnt = getItemCount();
        // Recording the count here arms checkLoadMore and sets the baseline it compares against.
        lastItemCount = cnt;
        int first = listView.getFirstVisiblePosition();
        int count = (listView.getLastVisiblePosition() - first) + 1;

        final int total = listView.getAdapter() != null
                ? listView.getAdapter().getCount() : 0;

        if (count > total)
            count = total - 1;

        if (count > 0) {
            if (first < 0) {
                first = 0;
            }
            try {
                Object o;
                List<Object> items = new ArrayList<Object>();

                for (int i = 0; i < count; i++) {
                    // Rows past the adapter end are skipped, so items may hold fewer than count:
                    // first 2, count 5 and total 6 yield positions 2 to 5.
                    if (first < total) {
                        o = listView.getItemAtPosition(first++);
                        items.add(o);
                    }
                }

                onVisibleItems(items);
            } catch (Exception e) {
                e.printStackTrace();

            }
            // This calls refreshList(false). Since lastItemCount was just set, another check is
            // scheduled only if the item count has changed since then.
            notifyDataChanged();
        }

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                this.keyPressed = true;
                break;
        }

        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // Runs when the list first shows rows for a task, or after a D-pad key, and feeds a
        // synthetic idle state into onScrollStateChanged.
        if (!loadTriggered || keyPressed) {
			/*
			 * 第一次触发屏幕滑动事件（包括调用源码的控制屏幕位置）会触发以下代码块
			 * 且用户主动触发的滑动事件只会在先前未触发滑动事件的情况下执行
			 */

            if (visibleItemCount > 0) {
                loadTriggered = true;
                this.onScrollStateChanged((AbsListView) listView,
                        AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                // An idle state schedules a check only while scrolling or keyPressed is set.
                // Clearing both keeps repeated idle states from rescheduling.
                if ((scrolling || keyPressed)) {
                    this.scrolling = false;
                    keyPressed = false;
                    scheduleVisibleItemsCheck();
                }

                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // Only the start of a scroll reloads the action adapter; switching between fling
                // and touch scroll keeps scrolling true without another reload.
                if (!scrolling) {

                    scrolling = true;
                    reloadActionAdapter();

                }

                break;

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // A finger lift on a spinner schedules a check, and the event still goes on to
        // super.onTouch.
        if (v instanceof AbsSpinner && event.getAction() == MotionEvent.ACTION_UP)
            scheduleVisibleItemsCheck();

        return super.onTouch(v, event);
    }
}
