/*
 * Routes an ActionEvent to a screen according to its action type, passing the event's param to the
 * matching IntentLauncher call, plus the title for URL events.
 */
package com.valmerex.travel.util;

import android.content.Context;

import com.valmerex.travel.model.ActionEvent;

public class ActionDispatcher {

    public static void dispatchAction(Context context, ActionEvent event) {
        switch (event.getActionType()) {
            case URL:
                IntentLauncher.startInnerWebView(context, event.getTitle(), event.getParam());
                break;
            case LINE:
                IntentLauncher.startLineScheduleDetailDefault(context, event.getParam());
                break;
            case ORDER_STATUS:
                IntentLauncher.startOrderDetail(context, event.getParam());
                break;
            case SERVICE_STATUS:
                IntentLauncher.startTravelDetail(context, event.getParam());
                break;
            // Any other action type opens nothing.
            default:
                break;
        }
    }
}
