/*
 * Forwards every incoming message to a CommonActivity held through a weak reference.
 */
package com.ixvibex.ui;

import android.os.Message;

import com.ixvibex.mob.MessageListener;

import java.lang.ref.WeakReference;

/**
 * Activity消息处理
 * 
 */
class ActivityMessageHandler extends MessageListener {
   private final WeakReference<CommonActivity> activityRef;

   public ActivityMessageHandler(CommonActivity act) {
      this.activityRef = new WeakReference<CommonActivity>(act);
   }

   @Override
   public void handleMessage(Message msg) {
      CommonActivity act = this.activityRef.get();
      // Messages are dropped once the activity has been collected or has started finishing.
      if (act != null && !act.isFinishing()) {
         switch (msg.what) {
         default:
            act.onMessage(msg);
            break;
         }
      }
   }

}
