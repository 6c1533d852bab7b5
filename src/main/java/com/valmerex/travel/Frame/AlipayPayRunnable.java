/*
 * Pays through the Alipay SDK with the order's pay string, then hands the SDK's result string to
 * the frame's payHandler as message 1.
 */
package com.valmerex.travel.Frame;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.valmerex.travel.model.StatusMessage;

class AlipayPayRunnable implements Runnable {
	final BuyOrderFrame frame;

final StatusMessage payInfo;

 AlipayPayRunnable(BuyOrderFrame buyorderframe, StatusMessage statusmessage) {
        super();
        this.frame = buyorderframe;
        this.payInfo = statusmessage;
    }

	@Override
	public void run() {
	    PayTask alipay = new PayTask(frame);
        String result = alipay.pay(payInfo.getMessage());
        
        // what = 1 marks the message as the pay result for payHandler.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = result;
        frame.payHandler.sendMessage(msg);
	}
}
