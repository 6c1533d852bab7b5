/*
 * Routes what-1 countdown ticks to RegisterFragment.updateCountdown, with arg1 as the seconds
 * left. It reaches the fragment through a weak reference so queued messages don't keep it alive.
 */
package com.valmerex.travel.Fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class RegisterCountdownHandler extends Handler {

    private final WeakReference<RegisterFragment> fragmentRef;
    public RegisterCountdownHandler(RegisterFragment registerFragment) {
        this.fragmentRef = new WeakReference<RegisterFragment>(registerFragment);
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                RegisterFragment fragment = fragmentRef.get();
                // Drops ticks once the fragment is collected or is being removed.
                if (fragment != null && !fragment.isRemoving()) {
                    fragment.updateCountdown(msg.arg1);
                }
                break;
            default:
                break;
        }
    }
}
