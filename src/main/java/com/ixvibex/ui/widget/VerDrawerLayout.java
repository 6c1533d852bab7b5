/*
 * Vertical drawer layout on a FrameLayout. onFinishInflate hides each child whose vertical gravity
 * is top or bottom. openDrawer and closeDrawer map the given view to its direct child and call
 * move, which either settles at once or animates translationY between 0 and the drawer's height
 * past its edge, reporting slide, state and open or close to the DrawerListener. openedDrawer is
 * updated before any animation, so isDrawerOpen changes as soon as a move starts. While unlocked,
 * a down press outside the open drawer closes it.
 */
package com.ixvibex.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Drawer layout whose drawers slide vertically. A child with android:layout_gravity top or bottom
 * is a drawer: it starts invisible and slides in from that edge over the other children, the
 * content. While the layout is unlocked, a press outside the open drawer closes it.
 */
public class VerDrawerLayout extends FrameLayout {

    private static final int LOCK_MODE_UNLOCKED = 0;
    private static final int STATE_IDLE = 0;
    private static final int STATE_SETTLING = 2;
    private static final long DURATION = 200;

    private DrawerListener drawerListener;
    private int lockMode;
    /** The drawer that is open or opening, or null. */
    private View openedDrawer;
    private boolean closingTouch;
    private ValueAnimator animator;

    public VerDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only the vertical bits count, so a child with center_vertical or no gravity stays
            // content.
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
                child.setVisibility(INVISIBLE);
            }
        }
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    /**
     * 0 unlocks; any other mode keeps presses outside the drawer from closing it.
     */
    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
    }

    /**
     * The drawer may be given as the drawer child or as a view inside it.
     */
    public boolean isDrawerOpen(View drawerView) {
        return openedDrawer != null && openedDrawer == drawerChild(drawerView);
    }

    public void openDrawer(View drawerView) {
        move(drawerChild(drawerView), true, true);
    }

    public void closeDrawer(View drawerView) {
        move(drawerChild(drawerView), false, true);
    }

    /**
     * Closes without animation.
     */
    public void closeDrawerImmediately(View drawerView) {
        move(drawerChild(drawerView), false, false);
    }

    public void hideDrawer(View drawerView) {
        closeDrawerImmediately(drawerView);
    }

    public void dismissDrawer(View drawerView) {
        closeDrawerImmediately(drawerView);
    }

    /**
     * Climbs from the view to the ancestor whose parent is this layout. A view outside the layout
     * gives null, which move ignores.
     */
    private View drawerChild(View view) {
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent == this) return view;
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** Translation that puts the drawer just past its edge. */
    private float hiddenOffset(View drawer) {
        int gravity = ((LayoutParams) drawer.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Example: a top drawer 200 px tall hides at -200, a bottom one at 200, and an unmeasured
        // drawer gives 0.
        return gravity == Gravity.TOP ? -drawer.getHeight() : drawer.getHeight();
    }

    private void move(final View drawer, final boolean open, boolean animate) {
        // Asking for the state the drawer already has does nothing.
        if (drawer == null || open == (openedDrawer == drawer)) return;
        // Cancelling fires the old run's end listener with cancelled set, so that run never
        // settles its drawer.
        if (animator != null) animator.cancel();
        openedDrawer = open ? drawer : null;
        final float hidden = hiddenOffset(drawer);
        // With no height there is nothing to slide and the offset y / hidden has no meaning, so
        // the drawer settles at once.
        if (!animate || hidden == 0) {
            settle(drawer, open);
            return;
        }
        // A hidden drawer starts opening from just past its edge. One still visible, such as one
        // mid-close, reverses from where it is.
        if (open && drawer.getVisibility() != VISIBLE) drawer.setTranslationY(hidden);
        drawer.setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(drawer.getTranslationY(), open ? 0 : hidden);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = (Float) animation.getAnimatedValue();
                drawer.setTranslationY(y);
                // Offset 1 at translation 0 and 0 at hidden; for hidden -200 and y -50 it is 1 -
                // 0.25 = 0.75.
                if (drawerListener != null) drawerListener.onDrawerSlide(drawer, 1 - y / hidden);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the field only if no newer animation has replaced it.
                if (animator == animation) animator = null;
                if (!cancelled) settle(drawer, open);
            }
        });
        if (drawerListener != null) drawerListener.onDrawerStateChanged(STATE_SETTLING);
        animator.start();
    }

    private void settle(View drawer, boolean open) {
        // Translation returns to 0 even when closing, since the drawer is then invisible and the
        // next open starts again from hidden.
        drawer.setTranslationY(0);
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        if (drawerListener != null) {
            drawerListener.onDrawerStateChanged(STATE_IDLE);
            if (open) {
                drawerListener.onDrawerOpened(drawer);
            } else {
                drawerListener.onDrawerClosed(drawer);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View drawer = openedDrawer;
            // The drawer's bounds are shifted by translationY because getTop and getBottom ignore
            // it. The result is kept for onTouchEvent.
            closingTouch = lockMode == LOCK_MODE_UNLOCKED && drawer != null
                    && !(ev.getX() >= drawer.getLeft() && ev.getX() < drawer.getRight()
                    && ev.getY() >= drawer.getTop() + drawer.getTranslationY()
                    && ev.getY() < drawer.getBottom() + drawer.getTranslationY());
            if (closingTouch) {
                closeDrawer(drawer);
                // Returning true takes the gesture from the children, so its remaining events
                // reach onTouchEvent.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A press that closed the drawer is swallowed to its end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return closingTouch || super.onTouchEvent(ev);
    }
}
