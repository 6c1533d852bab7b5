/*
 * Sends a tick to the fragment's smsHandler each second, with arg1 counting down from 60 to 0.
 */
package com.valmerex.travel.Fragment;

import android.os.Message;

class RegisterCountdownThread extends Thread {
    final RegisterFragment fragment;

    RegisterCountdownThread(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        try {
            int i = 60;
            // Sends 61 messages in all; after sending 0 it sleeps once more and exits. An
            // interrupt during sleep ends it early with no error.
            while (i >= 0) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = i;
                fragment.smsHandler.sendMessage(msg);
                Thread.sleep(1000);
                if (i != 0) {
                    i--;
                    continue;
                }
                break;
            }
        } catch (Exception e) {
        }
    }
}
