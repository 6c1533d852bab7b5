/*
 * Base activity that tracks every live instance in one static list, registers a message listener
 * with the application, and sets the application's current context to itself while resumed. Back
 * first dismisses a showing Popup, and a touch down outside a showing Popup dismisses it and is
 * consumed. Other keys go through the overridable handleKeyDown. exit finishes every tracked
 * activity, then runs onExitCleanup.
 */
package com.ixvibex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.Logger;
import com.ixvibex.mob.MessageListener;
import com.ixvibex.mob.NetworkUtil;
import com.ixvibex.ui.widget.Popup;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class CommonActivity<A extends ABaseApplication> extends SherlockFragmentActivity {

    /**
     * Shared by all subclasses: onCreate adds to it and onDestroy removes from it, so it holds the
     * activities created and not yet destroyed.
     */
    private static Vector<Activity> activityStack = new Vector<Activity>();
    protected A application;
    private MessageListener observer;


    public void onMessage(Message msg) {

    }

    /**
     * Compares the touch point with the popup view's hit rect offset by its on-screen location. An
     * outside down event is rewritten to ACTION_OUTSIDE for dispatchTouchEvent to read, and any
     * exception leaves the event unchanged.
     */
    protected void handleTouch(Popup popup, MotionEvent event) {

        try {
            if (popup != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Rect f = new Rect();
                    int[] loc = new int[2];

                    popup.getView().getLocationOnScreen(loc);

                    popup.getView().getHitRect(f);
                    f.left += loc[0];
                    f.top += loc[1];
                    if (!f.contains((int) event.getX(), (int) event.getY())) {
                        event.setAction(MotionEvent.ACTION_OUTSIDE);
                    }
                }
            }
        } catch (Exception ignore) {
        }

    }

    protected abstract void onExitCleanup();

    protected void finishAll() {
        // Loops over a copy and clears the shared list first, so onDestroy calls that remove
        // entries do not touch the list being looped over.
        List<Activity> activities = new ArrayList<Activity>(activityStack);
        activityStack.clear();

        for (Activity active : activities) {
            active.finish();
        }

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityStack.add(this);

        Logger.warn("CommonActivity", "init activity size: " + activityStack.size());

        // The application object must be of type A. The listener added here is removed in
        // onDestroy.
        application = (A) getApplication();
        observer = new ActivityMessageHandler(this);
        application.addMessageListener(observer);
        application.setAppContext(this);
    }

    @Override
    protected void onDestroy() {

        activityStack.remove(this);
        Logger.warn("CommonActivity", "rest activity size: " + activityStack.size());

        if (observer != null) {
            application.removeMessageListener(observer);
        }

        // A failing onDestroyHook is only printed, so super.onDestroy still runs.
        try {
            onDestroyHook();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * This method is final, and onPaused is the subclass hook. The application's context is
     * cleared while the activity is paused and set back in onResume.
     */
    @Override
    protected final void onPause() {
        application.setAppContext((Context) null);

        super.onPause();

        onPaused();
    }

    protected void onDestroyHook() {

    }

    protected void onPaused() {

    }

    protected void onActivityResumed() {

    }

    protected void onMenuKey() {
    }

    /**
     * This method is final, so subclasses change key handling through handleKeyDown, which runs
     * only when Back did not dismiss a popup.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rt = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Popup popup = Popup.of(this);
                if (popup.isShowing()) {
                    try {
                        popup.dismiss();
                    } catch (Exception ignore) {

                    }
                    rt = true;
                }

                if (!rt) {
                    rt = this.handleKeyDown(keyCode, event);
                }
                break;
            default:
                rt = this.handleKeyDown(keyCode, event);
        }

        return rt;
    }

    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean rt = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                if (NetworkUtil.refreshConnected(this.application)) {
                    this.onMenuKey();
                    rt = true;
                }
        }

        // Search triggers onMenuKey only when NetworkUtil.refreshConnected reports a connection.
        // Otherwise the key falls through to the default activity handling.
        return rt ? rt : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Popup popup = Popup.of(this);
        boolean handled = false;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (popup.isShowing()) {
                this.handleTouch(popup, ev);
                // handleTouch may have changed the action. An outside touch dismisses the popup
                // and is not passed on to the activity's views.
                if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    try {
                        popup.dismiss();
                    } catch (Exception ignore) {

                    };

                    handled = true;
                }
            }
        }
        if (!handled) {
            handled = super.dispatchTouchEvent(ev);
        }

        return handled;
    }

    @Override
    protected final void onResume() {
        application.setAppContext(this);
        super.onResume();

        onActivityResumed();
    }

    /**
     * All tracked activities are finished before onExitCleanup runs.
     */
    public void exit() {
        finishAll();
        onExitCleanup();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }


}
