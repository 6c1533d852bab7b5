/*
 * Reacts to message code 1 by asking the frame to report its location, but only while that frame
 * still exists and is not finishing. The frame is held through a weak reference, so a queued
 * message does not keep a closed frame in memory.
 */
package com.valmerex.travel.Frame;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 车子签到消息处理器。
 */
class CarInfoMapHandler extends Handler {

    /**
     * Cleared by the garbage collector once nothing else holds the frame, so get() can return null
     * when a message arrives.
     */
    private final WeakReference<CarInfoMapFrame> frameRef;

    public CarInfoMapHandler(CarInfoMapFrame frame) {
        super();
        this.frameRef = new WeakReference<CarInfoMapFrame>(frame);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Only code 1 does anything; msg.arg1 and msg.obj are ignored, and any other code
                // falls to the empty default.
                CarInfoMapFrame frame = this.frameRef.get();
                if (frame != null && !frame.isFinishing()) {
                    frame.reportLocation();
                }
                break;
            default:
                break;
        }
    }
}
