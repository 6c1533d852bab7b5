/*
 * A vertical LinearLayout base that gives subclasses the shared application instance, a handler
 * created on first use for posting numbered messages, and a way to pass a message up to each
 * ancestor of the same kind and then to a hosting CommonActivity. Attach, detach, focus, size and
 * window-focus callbacks close any popup first. After a view is registered through
 * setNotGlobalFingerView, attaching and each layout pass send message 2501 carrying that view, and
 * detaching sends 2501 with a null object. Subclasses override the empty hooks for messages,
 * status, orientation and visibility.
 */
package com.ixvibex.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.ui.widget.Popup;

public abstract class CommonInfoView<A extends ABaseApplication> extends LinearLayout {
    private View notGlobalFingerView;
    /**
     * Created by the first sendMessage or removeMessages call; sendDelayedMessage relies on
     * removeMessages to create it before posting.
     */
    private Handler handler;
    private Popup popup;

    public A app;

    public CommonInfoView(Context context) {
        super(context);
        init();
    }

    public CommonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Both constructors funnel here, so every instance stacks its children vertically.
        setOrientation(LinearLayout.VERTICAL);
        // The cast to A is unchecked under erasure, so an application of another type only fails
        // later, where app is used as its concrete type.
        app = (A) ABaseApplication.getInstance();
    }

    public void onStatusChanged(int aStatus) {
    }

    protected void sendDelayedMessage(int aWhat, long aDelayMillis) {
        // Dropping any pending message with the same code first means repeated calls restart the
        // delay instead of queuing duplicates; this call also creates the handler the next line
        // needs.
        removeMessages(aWhat);
        handler.sendEmptyMessageDelayed(aWhat, aDelayMillis);
    }

    public void onMessage(Message aMsg) {
    }

    /**
     * Walks from the direct parent through every View ancestor, nearest first, calling onMessage
     * on each CommonInfoView found; other ancestors are skipped, but the walk continues past them.
     */
    public void dispatchMessage(Message aMsg) {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            if (parent instanceof CommonInfoView) ((CommonInfoView) parent).onMessage(aMsg);
            parent = parent.getParent();
        }

        // After the ancestors, the Context also gets the message, but only when it is itself a
        // CommonActivity.
        if (getContext() instanceof CommonActivity)
            ((CommonActivity) getContext()).onMessage(aMsg);
    }

    public void inflateLayout(int resource) {
        // This view is passed as root and the result is attached, so the layout's top-level
        // children become children of this LinearLayout.
        LayoutInflater.from(getContext()).inflate(resource, this);
    }

    protected void onOrientationChanged(int aNewConfig) {
    }

    protected void sendMessage(int aWhat) {
        if (null == handler) handler = new ViewMessageHandler(this);
        handler.sendEmptyMessage(aWhat);
    }

    protected void removeMessages(int aWhat) {
        if (null == handler) handler = new ViewMessageHandler(this);
        handler.removeMessages(aWhat);
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public boolean isInterceptingTouch() {
        return false;
    }

    public void dismissPopup() {
        // Any exception from the popup is swallowed, and finally drops the reference in every
        // case, so a popup is dismissed at most once through here.
        try {
            if (popup != null && popup.isShowing())
                popup.dismiss();
        } catch (Exception ignore) {
        } finally {
            popup = null;
        }
    }

    /**
     * Only the view's top-left corner is tested. Rect.contains excludes the right and bottom
     * edges, so with frame (0,0)-(1080,1920) a view at (0,1920) counts as not visible, even if
     * part of it is on screen.
     */
    public boolean isVisibleInWindow() {
        int[] location = new int[2];
        getLocationInWindow(location);
        Rect windowRect = new Rect();
        getWindowVisibleDisplayFrame(windowRect);
        return windowRect.contains(location[0], location[1]);
    }

    @Override
    protected void onAttachedToWindow() {
        dismissPopup();
        super.onAttachedToWindow();
        // Every attach announces the registered view again under code 2501.
        if (null != notGlobalFingerView) {
            Message msg = Message.obtain();
            msg.what = 2501;
            msg.obj = notGlobalFingerView;
            dispatchMessage(msg);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration aNewConfig) {
        onOrientationChanged(aNewConfig.orientation);
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissPopup();
        super.onDetachedFromWindow();
        if (null != notGlobalFingerView) {
            Message msg = Message.obtain();
            msg.what = 2501;
            // A null obj marks the view as gone while the field keeps its value, so a later attach
            // announces it again.
            msg.obj = null;
            dispatchMessage(msg);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        dismissPopup();
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs on every layout pass, so receivers of 2501 can get the same view many times.
        if (null != notGlobalFingerView) {
            Message msg = Message.obtain();
            msg.what = 2501;
            msg.obj = notGlobalFingerView;
            dispatchMessage(msg);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        dismissPopup();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        dismissPopup();
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Accepts null to clear, this view itself, or a view whose id findViewById can resolve in this
     * view or its descendants. The test is by id only, and a view without an id is rejected
     * because findViewById returns null for NO_ID.
     */
    public void setNotGlobalFingerView(View aNotGlobalFingerView) {
        if (aNotGlobalFingerView == null) {
            notGlobalFingerView = null;
            return;
        }
        boolean b = aNotGlobalFingerView == this;
        if (b) {
            notGlobalFingerView = aNotGlobalFingerView;
        } else {
            View view = findViewById(aNotGlobalFingerView.getId());
            if (view == null) {
                throw new IllegalArgumentException(
                        "only you and your child can set as notGlobalFingerView!");
            }
            notGlobalFingerView = aNotGlobalFingerView;
        }
    }
}
