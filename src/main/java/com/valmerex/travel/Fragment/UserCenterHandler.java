/*
 * On a what-1 message, calls UserCenterFragment.resetAndRefresh. It reaches the fragment through a
 * weak reference so queued messages don't keep it alive.
 */
package com.valmerex.travel.Fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class UserCenterHandler extends Handler {
    private final WeakReference<UserCenterFragment> fragmentRef;

    public UserCenterHandler(UserCenterFragment userCenterFragment) {
        this.fragmentRef = new WeakReference<UserCenterFragment>(userCenterFragment);
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                UserCenterFragment fragment = fragmentRef.get();
                // Skipped when the fragment is collected or its activity is finishing; unlike the
                // countdown handlers, this does not check whether the fragment itself is being
                // removed.
                if (fragment != null && !fragment.activity.isFinishing()) {
                    fragment.resetAndRefresh();
                }
                break;
            default:
                break;
        }
    }
}
