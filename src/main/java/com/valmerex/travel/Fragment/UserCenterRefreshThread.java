package com.valmerex.travel.Fragment;

import android.os.Message;

/**
 * Waits one second, then sends what 1 to cacheClearHandler so the reset and refresh run on that handler's
 * thread. An interrupt skips the message.
 */
class UserCenterRefreshThread extends Thread {
    final UserCenterFragment fragment;

    UserCenterRefreshThread(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        try {
            Thread.sleep(1000);
            Message msg = Message.obtain();
            msg.what = 1;
            fragment.cacheClearHandler.sendMessage(msg);
        } catch (Exception e) {
        }
    }
}
