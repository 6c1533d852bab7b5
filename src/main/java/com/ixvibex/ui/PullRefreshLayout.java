/*
 * Pull-to-refresh header that follows vertical drags passed in through dispatchTouch, scrolls its
 * parent to reveal itself, and moves through RefreshState as the drag crosses thresholds. The
 * touch handlers record the drag origin and pick the state. setState updates the label and starts
 * animations or delayed messages on loadableView. run drives a Scroller frame by frame to settle
 * the parent's scroll. A negative parent scrollY means the header is exposed. Releasing past the
 * threshold calls onRefreshData, and a settle that finishes in REFRESH_DONE calls onReady.
 */
package com.ixvibex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 顶部下拉刷新头部布局
 * 
 */
class PullRefreshLayout extends FrameLayout implements Runnable {

    // 头部View，包含状态文字等
    private RelativeLayout headerView;
    private TextView titleText;

    /**
     * The drag origin is raw screen Y plus the parent's scroll offset at grab time, so a drag
     * begun with the header already exposed continues from there.
     */
    private float startY;
    private float lastY;
    private int touchSlop;
    private float startOffset;
    private boolean readyToRefresh;

    // 下拉动画
    private RotateAnimation pullDownAnim;
    private RotateAnimation pullUpAnim;

    // 复位滚动
    private Scroller scroller;
    /**
     * This matches the 800 ms delay of the recovery message sent in animateBack.
     */
    private int scrollDuration = 800;

    final LoadableView loadableView;

    // headerView高度
    private int headerHeight;

    // 当前状态
    public RefreshState state;

    // 手指是否按压在屏幕上
    private boolean fingerDown;

    // 标记是否平滑过度完成
    public boolean idle = true;

    public PullRefreshLayout(LoadableView layout, Context context) {
        super(context);
        loadableView = layout;
        this.init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        headerView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.mui__pull_to_refresh_view, null);
        titleText = (TextView) headerView.findViewById(R.id.mui__sub_title_text);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.addView(headerView);

        // 向下动画
        pullDownAnim = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        pullDownAnim.setInterpolator(new LinearInterpolator());
        pullDownAnim.setDuration(250);
        pullDownAnim.setFillAfter(true);
        // 向上动画
        pullUpAnim = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        pullUpAnim.setInterpolator(new LinearInterpolator());
        pullUpAnim.setDuration(200);
        pullUpAnim.setFillAfter(true);

        // Assigned directly, so construction produces no label update and no finish message.
        state = RefreshState.REFRESH_DONE;
    }

    // 复位偏移
    private void animateBack(int offset, int distance) {
        // Ignored while a finger is down, so the drag keeps control of the parent's scroll.
        if (!fingerDown) {
            scroller.startScroll(0, offset, 0, distance, scrollDuration);
            this.post(this);
            loadableView.sendDelayedMessage(R.id.mui__pull_down_recovery_status, 800L);
        }
    }

    private boolean onTouchDown(MotionEvent ev) {
        // Stops any running settle loop so the new drag owns the scroll.
        this.removeCallbacks(this);
        startY = ev.getRawY() + this.getScrollOffset();
        lastY = startY;
        startOffset = this.getScrollOffset();
        fingerDown = true;
        return false;
    }

    private boolean onTouchUp(MotionEvent ev) {
        boolean inside = false;
        fingerDown = false;
        if (this.getScrollOffset() < 0) {
            if (state != RefreshState.REFRESH_DOING) {
                if (state == RefreshState.PULL_TO_REFRESH) {
                    ((LoadableView) loadableView).refreshHeader.restoreScroll();
                } else if (state == RefreshState.RELEASE_TO_REFRESH) {
                    this.setState(RefreshState.REFRESH_DOING);
                    loadableView.onRefreshData();
                } else if (state == RefreshState.REFRESH_DONE) {
                    ((LoadableView) loadableView).refreshHeader.restoreScroll();
                }
            } else {
                // While refreshing, a pull beyond the header height springs back to exactly the
                // header. With offset -200 and header 120, the distance is 80 and the scroll ends
                // at -120.
                if (-this.getScrollOffset() - headerHeight > 0) {
                    this.animateBack((int) this.getScrollOffset(),
                            (int) ((0 - this.getScrollOffset() - headerHeight) * RATIO));
                }
            }
            inside = true;
        } else {
            // The header is hidden, so the origin is cleared and the next move re-seeds it.
            startY = 0;
            startOffset = 0;
        }
        return inside;
    }

    private boolean onTouchMove(MotionEvent ev) {
        boolean inside = false;
        if (!fingerDown) {
            startY = ev.getRawY() + this.getScrollOffset();
            startOffset = this.getScrollOffset();
            fingerDown = true;
        }
        // A zero origin, as left by onTouchUp, clearTouchOffsets or reset, is re-seeded from this
        // event.
        if (startY == 0) {
            startY = ev.getRawY() + this.getScrollOffset();
            startOffset = this.getScrollOffset();
        }
        float currentY = ev.getRawY();
        float down2up = currentY - startY;
        float move = lastY - currentY;
        lastY = currentY;

        // 上拉已有触摸,下滑不响应
        if ((move > 0 && this.getScrollOffset() == 0)
                || (move < 0 && (down2up <= touchSlop) && this.getScrollOffset() <= 0)) {
            // Upward motion with no header exposed is left to the content. So is downward motion
            // within touchSlop while the scroll is not positive.
            return inside;
        }
        if (state == RefreshState.REFRESH_DOING) {
            // The refreshing state is kept while dragging.
        } else if ((currentY - startY) / 2 < headerHeight * RATIO && currentY - startY > 0) {
            // Half the finger travel is compared with headerHeight times RATIO. With a header of
            // 120, a 200 px drag gives 100 and PULL_TO_REFRESH, while a 260 px drag gives 130 and
            // RELEASE_TO_REFRESH.
            this.setState(RefreshState.PULL_TO_REFRESH);
        } else if ((currentY - startY) / 2 >= headerHeight * RATIO) {
            readyToRefresh = true;
            this.setState(RefreshState.RELEASE_TO_REFRESH);
        } else if (currentY - startY <= 0) {
            // Assigned directly, bypassing setState, so the label and finish message are skipped.
            state = RefreshState.REFRESH_DONE;
        }

        if (state == RefreshState.PULL_TO_REFRESH || state == RefreshState.RELEASE_TO_REFRESH) {
            loadableView.cancelTouch(ev);
        }
        // The parent follows at half the finger travel, clamped at 0 when the finger goes above
        // the origin. For example, a 260 px drag scrolls to -130.
        this.scrollParentTo(0, (startY - currentY > 0 ? 0 : (int) (startY - currentY) / 2));
        inside = true;
        return inside;
    }

    /**
     * At 1, both the thresholds and the springback target equal headerHeight.
     */
    private static final float RATIO = 1f;

    private String getStatusText() {
        String resStr = "";
        if (state == RefreshState.REFRESH_DONE) {
            // With no task mark the done label stays empty; status 0 picks the success text and
            // any other status the failure text.
            if (loadableView.taskMark != null) {
                resStr = loadableView.taskMark.getStatus() == 0 ? this.getResources().getString(R.string.mui__suc_refresh)
                        : this.getResources().getString(R.string.mui__fail_refresh);
            }
        } else if (state == RefreshState.PULL_TO_REFRESH) {
            resStr = this.getResources().getString(R.string.mui__pull_to_refresh);
        } else if (state == RefreshState.RELEASE_TO_REFRESH) {
            resStr = this.getResources().getString(R.string.mui__release_to_refresh);
        } else if (state == RefreshState.REFRESH_DOING) {
            resStr = this.getResources().getString(R.string.mui__refreshing);
        }
        return resStr;
    }

    /**
     * Stops the settle loop and hides the header at once. State is set directly, so there is no
     * label update or finish message.
     */
    public void reset() {
        this.removeCallbacks(this);
        startY = 0.f;
        startOffset = 0.f;
        readyToRefresh = false;
        state = RefreshState.REFRESH_DONE;
        this.scrollParentTo(0, 0);
    }

    public void scrollParentTo(int x, int y) {
        if (this.getParent() instanceof View) {
            ((View) this.getParent()).scrollTo(x, y);
        }
    }

    public void setState(final RefreshState state) {
        // Any state change cancels a settle already in progress; setting the current state again
        // changes nothing.
        this.removeCallbacks(this);
        if (this.state != state) {
            this.state = state;
            titleText.setText(getStatusText());
            if (this.state == RefreshState.REFRESH_DONE) {
                // idle stays false until run sees the Scroller finish while still in REFRESH_DONE.
                idle = false;
                loadableView.sendDelayedMessage(R.id.mui__finish_refresh_status, 300L);
            } else if (this.state == RefreshState.PULL_TO_REFRESH) {
                if (readyToRefresh) {
                    readyToRefresh = false;
                }
            } else if (this.state == RefreshState.RELEASE_TO_REFRESH) {
            } else if (this.state == RefreshState.REFRESH_DOING) {
                // Settles so that exactly the header shows, since offset plus distance equals
                // -headerHeight.
                int offset = (int) this.getScrollOffset();
                int distance = (int) ((0 - this.getScrollOffset() - headerHeight) * RATIO);
                this.animateBack(offset, distance);
            }
        }
    }

    public void setFingerDown(boolean fingerDown) {
        this.fingerDown = fingerDown;
    }

    public boolean dispatchTouch(MotionEvent ev) {
        boolean inside = false;
        // Other actions, such as cancel, return false and change nothing.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            inside = onTouchDown(ev);
            break;
        case MotionEvent.ACTION_UP:
            inside = onTouchUp(ev);
            break;
        case MotionEvent.ACTION_MOVE:
            inside = onTouchMove(ev);
            break;
        }
        return inside;
    }

    public void clearTouchOffsets() {
        startY = 0;
        startOffset = 0;
    }

    public float getScrollOffset() {
        if (this.getParent() instanceof View) {
            return ((View) this.getParent()).getScrollY();
        }
        return 0f;
    }

    public void restoreScroll() {
        // Scrolls from the current offset back to 0, hiding the header.
        this.animateBack((int) (this.getScrollOffset()), (int) ((0 - this.getScrollOffset())));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        headerHeight = headerView.getMeasuredHeight();
        // The parent must supply LinearLayout.LayoutParams, or this cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        // A negative top margin equal to the header height keeps this layout above its siblings
        // until the parent scrolls down.
        params.topMargin = -headerHeight;
        this.setLayoutParams(params);
    }

    @Override
    public void run() {
        // Reposts itself on each frame until computeScrollOffset reports the animation finished.
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            this.scrollParentTo(0, currY);
            this.post(this);
        } else {
            if (this.state == RefreshState.REFRESH_DONE) {
                idle = true;
                loadableView.onReady();
            }
        }
    }

}
