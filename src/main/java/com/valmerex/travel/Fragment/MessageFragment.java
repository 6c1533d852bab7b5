/*
 * Shows a MessageItemListView built fresh on every content-view creation and loaded with the
 * message-list task mark from the pool. refreshCurrentTab forwards the refresh type to that list
 * view's onStatusChanged and does nothing before the first view exists.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.ui.user.MessageItemListView;

public class MessageFragment extends MTravelFragment {

    private MessageItemListView messageListView;

    public static final MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        messageListView = new MessageItemListView(activity);
        messageListView.loadList(app.getTaskMarkPool().getMessageListTaskMark());

        return messageListView;
    }

    @Override
    public void refreshCurrentTab(int refreshType) {

        if (messageListView != null) {
            messageListView.onStatusChanged(refreshType);
        }
    }

    @Override
    protected void initViews(View view) {

    }
}
