/*
 * Handles messages for a preview: message code 1 calls exitPreview, and other codes are ignored.
 */
package com.valmerex.travel.ui.main;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PreviewHandler extends Handler {

    /**
     * The reference is weak so that a pending message does not keep the preview alive; a message
     * arriving after the preview is collected is dropped.
     */
    private final WeakReference<MainPreview> previewRef;

    public PreviewHandler(MainPreview preview) {
        previewRef = new WeakReference<MainPreview>(preview);
    }

    @Override
    public void handleMessage(Message msg) {
        MainPreview preview = previewRef.get();
        if (preview == null)
            return;
        if (msg.what == 1) {
            preview.exitPreview();
        }
    }
}
