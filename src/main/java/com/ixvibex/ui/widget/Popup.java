package com.ixvibex.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The floating window of an activity, one per activity, made on first use. The activities are
 * weak keys and the window is made without a context, so no finished activity is held.
 */
public class Popup {

    private static final Map<Activity, Popup> popups = new WeakHashMap<Activity, Popup>();

    private final PopupWindow window = new PopupWindow();

    private Popup() {
    }

    public static Popup of(Activity activity) {
        Popup popup = popups.get(activity);
        if (popup == null) {
            popup = new Popup();
            popups.put(activity, popup);
        }
        return popup;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * The window's content view, null while it has none.
     */
    public View getView() {
        return window.getContentView();
    }
}
