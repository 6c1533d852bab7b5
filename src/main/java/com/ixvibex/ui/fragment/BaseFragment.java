package com.ixvibex.ui.fragment;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.ui.CommonActivity;

/**
 * Fragment base. activity, app and application are set on attach; app and application are the
 * same object. The host passes events, messages and refresh codes in through the hooks below.
 */
public abstract class BaseFragment<A extends ABaseApplication> extends Fragment {
    public FragmentActivity activity;
    public A app;
    public A application;

    /**
     * A must be the running application's class, since this cast is unchecked.
     */
    @Override
    public void onAttach(Activity aActivity) {
        super.onAttach(aActivity);
        activity = (FragmentActivity) aActivity;
        app = (A) aActivity.getApplication();
        application = app;
    }

    public void onEvent(int aEventCode) {
    }

    public void handleMessage(Message aMsg) {
    }

    public void onPageSelected(int aPosition) {
    }

    /**
     * A message from the host frame is an event for the page and refreshes its current tab;
     * setCurrentTab only refreshes.
     */
    public void onFrameMessage(int aMessage) {
        onEvent(aMessage);
        refreshCurrentTab(aMessage);
    }

    public void setCurrentTab(int aRefreshType) {
        refreshCurrentTab(aRefreshType);
    }

    public void refreshCurrentTab(int aRefreshType) {
        onRefresh(aRefreshType);
    }

    public void onRefresh(int aRefreshType) {
    }

    /**
     * sendMessage and sendEvent deliver to the host CommonActivity's onMessage.
     */
    public void sendMessage(Message aMsg) {
        if (activity instanceof CommonActivity) ((CommonActivity) activity).onMessage(aMsg);
    }

    public void sendEvent(Message aMsg) {
        sendMessage(aMsg);
    }
}
