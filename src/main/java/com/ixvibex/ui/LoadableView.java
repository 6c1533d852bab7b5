/*
 * A vertical container that drives one TaskMark and shows the matching child: content, loading,
 * empty or error, with an optional refresh header, top view, status frame and bottom view stacked
 * around the content. load either rebuilds every child through initViews for a new mark or reuses
 * them, then starts a load, refreshes or takes over a running task. Task events reach
 * onTaskUpdated, which maps the mark's status to a LoadStatus and posts
 * mui__mm_update_load_state_id, which onMessage answers by updating the status frame and
 * visibility. Touch dispatch classifies each drag by direction and sends downward pulls at the
 * list top to the PullRefreshLayout.
 */
package com.ixvibex.ui;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.ServiceWrapper;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;

public abstract class LoadableView<A extends ABaseApplication> extends CommonInfoView<A>
        implements View.OnClickListener, View.OnTouchListener, TaskCallback {

    /**
     * 空视图
     */
    private View emptyView;
    /**
     * 错误视图
     */
    private View errorView;
    /**
     * 内容视图
     */
    protected View contentView;
    /**
     * 加载中视图
     */
    protected View loadingView;
    /**
     * 附加视图
     */
    protected View topView, bottomView;

    /**
     * Null unless a subclass overrides createStatusFrame; in that case updateStatusFrame only
     * updates the full-size placeholders.
     */
    private StatusFrame statusFrame;
    /**
     * The mark being shown; task events for any other mark are ignored unless that mark is
     * preemptable by this one.
     */
    public TaskMark taskMark;
    private boolean autoLoad = true;
    /**
     * Mirrors the last status seen by updateLoadState: 0 is OVER, 1 DOING, 2 ERROR and 3 WAIT.
     */
    private LoadStatus loadState = LoadStatus.OVER;
    private float downX;
    private float downY;
    // 1: horizontal, 2: vertical upwards, 3: vertical downwards
    private int scrollDirection;
    /**
     * Platform touch slop in pixels, read in initViews; while it is still 0, any move counts as a
     * drag.
     */
    private int touchSlop;
    // 判断是否有效拖动的标志
    private boolean dragging = false;
    /**
     * initViews creates a new one on each rebuild and adds it as the first child; several methods
     * call it without a null check and so need initViews to have run.
     */
    PullRefreshLayout refreshHeader;

    private RefreshState refreshState = RefreshState.REFRESH_DONE;
    private final int refreshDistance = 50;
    private final int maxPullDistance = 300;
    /**
     * Delay in ms between showing the refreshing state and running onRefreshData.
     */
    private final int refreshDelay = 200;
    /**
     * After onRefreshData starts a reload, the header scroll is restored this many ms later.
     */
    private final int finishDelay = 3000;

    public LoadableView(Context context) {
        super(context);
    }

    public LoadableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(TaskMark aTaskMark) {
        load(aTaskMark, true, true, false);
    }

    public void load(TaskMark aTaskMark, boolean aAutoLoad, boolean aInit, boolean aForce) {
        // The same non-null mark with built views keeps the children; every other case, null
        // included, rebuilds them through initViews, which also replaces the refresh header.
        if (contentView != null && aTaskMark != null && taskMark == aTaskMark) {
            taskMark = aTaskMark;
        } else {
            taskMark = aTaskMark;
            initViews(getContext());
        }
        autoLoad = aAutoLoad;
        // Both states are reset before the branch, so a reused view does not carry over a previous
        // DOING or refreshing state.
        loadState = LoadStatus.OVER;
        refreshState = RefreshState.REFRESH_DONE;
        // An initial request starts a load when there is no data yet, when the mark is neither
        // status 1 nor 0 (for example 2 or 3), or when forced; type 0 is used here, while
        // onRefreshData uses type 1.
        if (aInit && taskMark != null
                && (isEmpty() || (taskMark.getStatus() != 1 && taskMark.getStatus() != 0) || aForce)) {
            onLoad(0);
        } else if (taskMark != null && taskMark.getStatus() != 1 && !isEmpty()) {
            refreshHeader.setFingerDown(false);
            refreshHeader.restoreScroll();
            init();
        } else if (taskMark != null) {
            ServiceWrapper.forceTakeOver(this, taskMark);
        }
        // Skipped when init has just set the refreshing state.
        if (refreshState != RefreshState.REFRESH_DOING)
            onTaskUpdated(taskMark);
        refreshViews();
    }

    /**
     * Refreshes when progress is 1, or when auto refresh is on and the last start is at least
     * 3,600,000 ms (one hour) old.
     */
    private void init() {
        // A start time of 0 never counts as stale, and canAutoRefresh stays false unless a
        // subclass overrides it.
        if (refreshHeader != null && taskMark != null)
            if ((canAutoRefresh() && taskMark.getStartTime() != 0 && System.currentTimeMillis() - taskMark.getStartTime() >= 1000 * 60 * 60) || taskMark.getProgress() == 1) {
                startRefresh();
                // The header shows the refreshing state first; the reload itself runs refreshDelay
                // (200 ms) later, when mui__handle_refresh_data reaches onRefreshData.
                sendDelayedMessage(R.id.mui__handle_refresh_data, refreshDelay);
            }
    }

    protected boolean canAutoRefresh() {
        return false;
    }

    protected boolean isErrorOrWait() {
        // Statuses 2 and 3, which updateLoadState maps to ERROR and WAIT, are the only ones for
        // which the status frame's retry click acts.
        return taskMark != null
                && (taskMark.getStatus() == 2 || taskMark
                .getStatus() == 3);
    }

    protected void refreshViews() {
        notifyDataChanged();
        updateViewVisibility();
    }

    public void notifyDataChanged() {
    }

    protected void updateTask(TaskMark aTaskMark) {
        // Accepts null, the current mark, or one preemptable by it, and throws otherwise; only the
        // pull-refresh state changes here, and the load state is left to onTaskUpdated.
        if (aTaskMark != null && aTaskMark != taskMark
                && !aTaskMark.isPreemptableBy(taskMark)) {
            throw new IllegalArgumentException("aTaskMark \u4e0d\u88ab\u63a5\u53d7\uff1a" + aTaskMark);
        }
        updateRefreshState(aTaskMark);
    }

    private void updateRefreshState(TaskMark aTaskMark) {
        if (refreshHeader == null || aTaskMark == null)
            return;
        // Only refresh tasks (progress 1) move the header: status 0 or 2 ends the refresh, 1 or 3
        // shows it as running, and any other status leaves refreshState unchanged but still
        // re-applies it.
        if (aTaskMark.getProgress() == 1) {
            switch (aTaskMark.getStatus()) {
                case 0:
                case 2:
                    refreshState = RefreshState.REFRESH_DONE;
                    break;
                case 1:
                case 3:
                    refreshState = RefreshState.REFRESH_DOING;
                    break;
            }
            refreshHeader.setState(refreshState);
        }
    }

    protected abstract void onLoad(int aType);

    protected void onTaskUpdated(TaskMark aTaskMark) {
        // Uses the same acceptance rule as updateTask before the status is mapped to loadState.
        if (aTaskMark != null && aTaskMark != taskMark
                && !aTaskMark.isPreemptableBy(taskMark)) {
            throw new IllegalArgumentException("aTaskMark \u4e0d\u88ab\u63a5\u53d7\uff1a" + aTaskMark);
        }
        updateLoadState(aTaskMark);
    }

    @Override
    public void onTaskEvent(TaskMark aTaskMark, ServiceException aException, Object aResult) {
        // Views and load state update first. For a refresh event the header state is then set and
        // progress cleared to 0, so later events for that mark, and init, no longer treat it as a
        // refresh.
        if (aTaskMark == taskMark || aTaskMark.isPreemptableBy(taskMark)) {
            refreshViews();
            onTaskUpdated(aTaskMark);
            if (aTaskMark.getProgress() == 1) {
                updateTask(aTaskMark);
                aTaskMark.setProgress(0);
            }
        }
    }

    @Override
    public void onStatusChanged(int aStatus) {
        refreshViews();
        // The received status is not forwarded; attached top and bottom CommonInfoViews always get
        // -9999.
        if (bottomView instanceof CommonInfoView<?>) {
            ((CommonInfoView) bottomView).onStatusChanged(-9999);
        }
        if (topView instanceof CommonInfoView<?>) {
            ((CommonInfoView) topView).onStatusChanged(-9999);
        }
    }

    @Override
    public void onMessage(Message aMsg) {
        // The codes come from updateLoadState, from onRefreshData after finishDelay, and from
        // startRefresh callers after their delay, plus mui__delay_flush_view for a plain refresh.
        if (aMsg.what == R.id.mui__mm_update_load_state_id) {
            updateStatusFrame();
        } else if (aMsg.what == R.id.mui__delay_flush_view) {
            refreshViews();
        } else if (aMsg.what == R.id.mui__finish_refresh_status) {
            refreshHeader.restoreScroll();
        } else if (aMsg.what == R.id.mui__handle_refresh_data) {
            onRefreshData();
        }
    }


    public void setAutoLoad(boolean b) {
        autoLoad = b;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public abstract boolean isEmpty();

    public TaskMark getTaskMark() {
        return taskMark;
    }

    private void updateViewVisibility() {
        // With no mark, or any data at all, the content is shown; only an empty list gets the
        // empty, error or loading placeholder.
        if (taskMark == null || !isEmpty()) {
            showContent();
        } else if (taskMark.isFinished()) {
            if (loadingView != null) removeView(loadingView);
            loadingView = null;
            if (emptyView != null) {
                if (indexOfChild(emptyView) == -1) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    lp.weight = 1.0f;
                    int contentIndex = indexOfChild(contentView);
                    addView(emptyView, contentIndex, lp);
                }
                contentView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                if (errorView != null) errorView.setVisibility(View.GONE);
            } else
                showContent();
        } else if (taskMark.getStatus() == 2) {
            if (loadingView != null) {
                removeView(loadingView);
                loadingView = null;
            }
            if (errorView != null) {
                if (indexOfChild(errorView) == -1) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    lp.weight = 1.0f;
                    int contentIndex = indexOfChild(contentView);
                    addView(errorView, contentIndex, lp);
                }
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                if (emptyView != null) emptyView.setVisibility(View.GONE);
            } else
                showContent();
        } else {
            // Any other empty state, such as running or waiting, shows the loading view.
            showLoading();
        }
    }


    /**
     * Placeholders are removed from the layout rather than hidden, which is why the other branches
     * re-add them at the content's index.
     */
    private void showContent() {
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
        if (emptyView != null) removeView(emptyView);
        if (errorView != null) removeView(errorView);
        if (contentView != null && contentView.getVisibility() != View.VISIBLE)
            contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Built lazily and inserted just before the content in its weighted slot; because showContent
     * removes it and nulls the field, each loading phase inflates a new one.
     */
    private void showLoading() {
        if (loadingView == null) {
            loadingView = createLoadingView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            lp.weight = 1.0f;
            int contentIndex = indexOfChild(contentView);
            addView(loadingView, contentIndex, lp);
        }
        contentView.setVisibility(View.GONE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        if (errorView != null) errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void onReady() {
    }

    /**
     * Statuses outside 0 to 3 throw, and the frame update is posted with sendMessage rather than
     * run inline.
     */
    private void updateLoadState(TaskMark aTaskMark) {
        if (aTaskMark == null) {
            loadState = LoadStatus.OVER;
        } else {
            switch (aTaskMark.getStatus()) {
                case 0:
                    loadState = LoadStatus.OVER;
                    break;
                case 1:
                    loadState = LoadStatus.DOING;
                    break;
                case 2:
                    loadState = LoadStatus.ERROR;
                    break;
                case 3:
                    loadState = LoadStatus.WAIT;
                    break;
                default:
                    throw new IllegalArgumentException("unknow status taskMark: " + aTaskMark);
            }
        }
        sendMessage(R.id.mui__mm_update_load_state_id);
    }

    /**
     * Errors and loading over existing data show in the frame while the list stays visible; with
     * no data, the full-size placeholders are used and the frame's button is hidden. A DOING
     * refresh (progress 1) is left to the pull header.
     */
    private void updateStatusFrame() {
        if (statusFrame == null) {
            updateViewVisibility();
            return;
        }
        switch (loadState) {
            case ERROR:
                if (!isEmpty()) {
                    statusFrame.showError();
                } else {
                    updateViewVisibility();
                    statusFrame.hideButton();
                }
                break;
            case DOING:
                if (!isEmpty() && loadingView == null && taskMark.getProgress() != 1) {
                    statusFrame.showLoading();
                } else {
                    updateViewVisibility();
                    statusFrame.hideButton();
                }
                break;
            case WAIT:
                statusFrame.showWait();
                break;
            case OVER:
                updateViewVisibility();
                statusFrame.hide();
                break;
            default:
                throw new IllegalArgumentException("unknow status lastNoteState: " + loadState);
        }
    }

    protected View createErrorView() {
        View error = LayoutInflater.from(getContext()).inflate(R.layout.mui__error_view, null);
        View button = error.findViewById(R.id.error_view_button);
        // The retry button calls this view's onClick, which leads to onRetryClick.
        button.setOnClickListener(this);
        return error;
    }

    protected View createEmptyView() {
        // Inflated without a parent, so root layout params in the XML are ignored; initViews gives
        // each placeholder its own weight-1 params.
        return LayoutInflater.from(getContext()).inflate(R.layout.mui__empty_view, null);
    }

    protected View createLoadingView(Context aContext) {
        return LayoutInflater.from(getContext()).inflate(R.layout.mui__loading_view, null);
    }

    protected StatusFrame createStatusFrame(Context aContext) {
        return null;
    }

    protected boolean isDataValid(Object aItem) {
        return true;
    }

    protected boolean isPullEnabled() {
        return false;
    }

    protected View createBottomView(Context aContext) {
        return null;
    }

    protected View createTopView(Context aContext) {
        return null;
    }

    protected abstract boolean isAtTop();

    /**
     * A footer frame that shows a spinner, a retry button labelled for error or wait, or nothing;
     * a click retries only while the owner's mark is in status 2 or 3.
     */
    public class StatusFrame extends FrameLayout implements View.OnClickListener {
        protected View loadingView;
        protected Button retryButton;
        LoadableView owner;

        protected StatusFrame() {
            super(null);
        }

        public void showLoading() {
            setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }

        public void hideButton() {
            retryButton.setVisibility(View.GONE);
        }

        public void showError() {
            setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setText(R.string.mui__load_error_retry);
            loadingView.setVisibility(View.GONE);
        }

        public void showWait() {
            setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setText(R.string.mui__load_wait);
            loadingView.setVisibility(View.GONE);
        }

        public void hide() {
            setVisibility(View.GONE);
        }

        @Override
        public void onClick(View aV) {
            if (aV.getId() == R.id.mui_load_wait_button_id && owner.isErrorOrWait()) {
                hide();
                owner.onRetryClick();
            }
        }
    }

    protected void onRetryClick() {
        if (taskMark != null) {
            // A first load (progress 0) is set to status 3, then onLoad(0) runs, so isErrorOrWait
            // stays true until the task reports; a refresh (progress 1) starts the header
            // animation and reloads 200 ms later.
            if (taskMark.getProgress() == 0) {
                taskMark.setStatus(3);
                onLoad(taskMark.getProgress());
            } else if (taskMark.getProgress() == 1) {
                startRefresh();
                sendDelayedMessage(R.id.mui__handle_refresh_data, 200);
            }
        }
    }

    protected void onRefreshData() {
        // A mark that is already running (status 1) only resets the header. Otherwise the mark is
        // reset, onLoad(1) asks for the refresh, and the header scroll is restored after
        // finishDelay (3000 ms).
        if (taskMark != null) {
            if (taskMark.getStatus() == 1) {
                refreshHeader.reset();
            } else {
                taskMark.reset();
                onLoad(1);
                sendDelayedMessage(R.id.mui__finish_refresh_status, finishDelay);
            }
        }
    }

    protected void cancelTouch(MotionEvent aEvent) {
        // A copy is sent to the content as ACTION_CANCEL so it drops any press or scroll in
        // progress, then the copy is recycled; the original event is not changed.
        MotionEvent cancelEvent = MotionEvent.obtain(aEvent);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        contentView.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    protected void bindView(View aView, Object aV) {
        // do nothing
    }

    protected void bindItem(View aView, Object aV) {
        // do nothing
    }

    /**
     * 初始化列表和状态视图
     */
    protected void initViews(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Every child, including any earlier refresh header and placeholders, is dropped and
        // rebuilt from the create hooks.
        removeAllViews();
        loadingView = null;
        contentView = createContentView();
        // Touches on the content go to onTouch for pull-to-refresh.
        contentView.setOnTouchListener(this);
        contentView.setId(R.id.mui__loadable_list_id);
        String sdkVersion = app.getStorageManager().getSdkVersion();
        // A stored SDK version must parse as an integer, or parseInt throws; versions above 8 turn
        // overscroll off for the content.
        if (TextUtil.isNotEmpty(sdkVersion) && Integer.parseInt(sdkVersion) > 8)
            contentView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Children stack in this order: refresh header, top view, content, empty, error, status
        // frame and bottom view.
        refreshHeader = createRefreshHeader(context);
        if (refreshHeader != null)
            addView(refreshHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topView = createTopView(context);
        if (topView != null)
            addView(topView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp1.weight = 1.0f;
        // lp1 is shared by the content, empty and error views, all with weight 1, so whichever one
        // is visible fills the remaining height.
        addView(contentView, lp1);
        emptyView = createEmptyView();
        if (emptyView != null) {
            addView(emptyView, lp1);
        }
        errorView = createErrorView();
        if (errorView != null) {
            addView(errorView, lp1);
        }
        statusFrame = createStatusFrame(context);
        if (statusFrame != null)
            addView(statusFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomView = createBottomView(context);
        if (bottomView != null)
            addView(bottomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Placeholders added above are then hidden or removed to match the current mark.
        updateViewVisibility();
    }

    private PullRefreshLayout createRefreshHeader(Context context) {
        return new PullRefreshLayout(this, context);
    }

    private void recordTouchDirection(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates keep the measure independent of any scroll of this view.
            float distanceX = Math.abs(downX - ev.getRawX());
            float distanceY = Math.abs(downY - ev.getRawY());
            if (distanceX < touchSlop && distanceY < touchSlop) {
                dragging = false;
            } else {
                dragging = true;
                // A ratio x/y under 0.8 counts as vertical: 30 px across and 60 px down gives 0.5,
                // which is downward (3), while 60 across and 60 up gives 1.0, which is horizontal
                // (1). With no vertical movement the float division gives infinity, which counts
                // as horizontal.
                if (distanceX / distanceY < 0.8f) {
                    if (ev.getRawY() > downY) {
                        scrollDirection = 3;
                    } else {
                        scrollDirection = 2;
                    }
                } else {
                    scrollDirection = 1;
                }
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragging) {
            if (scrollDirection == 3 && isAtTop()) {
                onTouch(contentView, ev);
            } else if (scrollDirection == 2 || scrollDirection == 3 && !isAtTop()) {
                contentView.onTouchEvent(ev);
            }
            // UP or CANCEL ends the drag, so the next DOWN records a new direction.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                dragging = false;
            }
            if (scrollDirection == 2 || scrollDirection == 3)
                if (getScrollY() != 0)
                    return true;
        } else {
            recordTouchDirection(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    protected abstract View createContentView();

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.error_view_button) {
            onRetryClick();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        if (canPullRefresh(ev)) {
            return refreshHeader.dispatchTouch(ev);
        } else {
            if (!isAtTop())
                refreshHeader.restoreScroll();
            else
                refreshHeader.clearTouchOffsets();
            return false;
        }
    }

    private boolean canPullRefresh(MotionEvent ev) {
        // Needs a mark that is neither status 2 nor 1, a subclass opt-in through isPullEnabled, an
        // idle header, built content and a list at its top.
        return taskMark != null && taskMark.getStatus() != 2 && taskMark.getStatus() != 1 &&
                isPullEnabled() && refreshHeader != null && contentView != null && refreshHeader.idle && isAtTop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining window focus while on screen with a mark that is not running lets init start
        // an age-based or progress-driven refresh.
        if (hasWindowFocus && isVisibleInWindow() && taskMark != null && taskMark.getStatus() != 1) {
            init();
        }
    }

    private void startRefresh() {
        // Only the visual state changes here; callers post mui__handle_refresh_data to run the
        // reload.
        refreshHeader.setFingerDown(false);
        refreshState = RefreshState.REFRESH_DOING;
        refreshHeader.setState(refreshState);
    }
}
