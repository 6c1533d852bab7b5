/*
 * Forwards every message to a CommonInfoView held through a weak reference, and drops messages
 * once the view has been collected.
 */
package com.ixvibex.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * View消息处理
 * 
 */
class ViewMessageHandler extends Handler {
   private final WeakReference<CommonInfoView> viewRef;

   public ViewMessageHandler(CommonInfoView view) {
      this.viewRef = new WeakReference<CommonInfoView>(view);
   }

   @Override
   public void handleMessage(Message msg) {
      // The weak reference keeps pending messages from holding the view in memory.
      CommonInfoView view = this.viewRef.get();
      if (view != null) {
         switch (msg.what) {
         default:
            view.onMessage(msg);
            break;
         }
      }
   }

}
