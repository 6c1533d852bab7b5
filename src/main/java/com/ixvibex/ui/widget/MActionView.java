package com.ixvibex.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Quick-action bar of a list, filled by its adapter. It starts hidden.
 */
public class MActionView extends LinearLayout {

    private ActionCreater actionCreater;

    public MActionView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setActionCreater(ActionCreater actionCreater) {
        this.actionCreater = actionCreater;
    }

    public void hide() {
        setVisibility(GONE);
    }
}
