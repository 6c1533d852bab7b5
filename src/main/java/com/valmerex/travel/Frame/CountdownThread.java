/*
 * A background thread that posts a countdown to the owner frame's handler, one message every three
 * seconds. Each message has code 1 and carries the current count in arg1. Code 1 is the code that
 * CarInfoMapHandler acts on.
 */
package com.valmerex.travel.Frame;

import android.os.Message;

class CountdownThread extends Thread {

    final CarInfoMapFrame owner;

    CountdownThread(CarInfoMapFrame owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The count runs from 600 down to 0. That makes 601 messages, each followed by a 3000 ms
        // sleep, or about 1803 seconds in all.
        int count = 600;
        // 每3秒向处理器发送一次计数, 直到计数为0
        while (count >= 0) {
            try {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = count;
                // Posting only enqueues the message, so the handler's work runs on the handler's
                // own thread, not on this one.
                this.owner.handler.sendMessage(msg);
                sleep(3000);
                // The zero check comes after the sleep, so the final message (count 0) is still
                // followed by one full wait before the thread ends.
                if (count == 0) {
                    break;
                } else {
                    count--;
                }
            } catch (Exception ex) {
                // Any exception ends the loop at once, including an InterruptedException thrown
                // while sleeping.
                break;
            }
        }
    }
}
