/*
 * Receives the raw payment result string as code 1 and parses it with PayResultParser. It then
 * reacts to the status on the order frame: success marks the order paid and closes the frame,
 * status 8000 shows the ongoing notice, and anything else shows the failure notice. The frame is
 * held weakly and skipped once it is gone or finishing.
 */
package com.valmerex.travel.Frame;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerex.travel.R;
import com.valmerex.travel.model.PayResultParser;

import java.lang.ref.WeakReference;

/**
 * 处理支付返回的结果
 */
class PayResultHandler extends Handler {

    /**
     * A weak reference, so a late payment result cannot keep a closed order frame alive.
     */
    private final WeakReference<BuyOrderFrame> frameRef;

    public PayResultHandler(BuyOrderFrame frame) {
        super();
        this.frameRef = new WeakReference<BuyOrderFrame>(frame);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                BuyOrderFrame frame = this.frameRef.get();
                if (frame != null && !frame.isFinishing()) {
                    // msg.obj must be a String; it is parsed only after the frame is known to be
                    // usable.
                    PayResultParser payResult = new PayResultParser((String) msg.obj);
                    String status = payResult.getResultStatus();
                    // TextUtils.equals accepts null, so a result with no status reaches the
                    // failure branch instead of throwing.
                    if (TextUtils.equals(status, "9000")) {
                        // The order is marked paid before finishing, so the state is updated while
                        // the frame is still alive.
                        frame.markOrderPaid();
                        Toast.makeText(frame, R.string.travel_order_payment_success, Toast.LENGTH_SHORT)
                                .show();
                        frame.finish();
                    } else if (TextUtils.equals(status, "8000")) {
                        // Status 8000 only shows a notice; the frame stays open and the order is
                        // not marked.
                        Toast.makeText(frame, R.string.travel_order_payment_ongoing, Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(frame, R.string.travel_order_payment_failure, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            default:
                break;
        }
    }

}
