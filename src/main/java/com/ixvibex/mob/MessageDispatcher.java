/*
 * A Handler on the given looper that passes each message to the registered listeners in list
 * order, between the application's pre and post hooks.
 */
package com.ixvibex.mob;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvibex.mob.module.AModule;

import java.util.ArrayList;
import java.util.List;

class MessageDispatcher
  extends Handler
{
  private List<MessageListener> listeners = new ArrayList();
  final ABaseApplication application;
  
  public MessageDispatcher(ABaseApplication app, Looper looper)
  {
    super(looper);
    this.application = app;
  }
  
  // Module listeners stay ahead of all other listeners
  synchronized void addListener(MessageListener listener)
  {
    // Inserts at the first index that holds no module. [M1, L1] plus L2 gives [M1, L2, L1], and
    // adding M2 then gives [M1, M2, L2, L1].
    int i = 0;
    while (i < this.listeners.size()) {
      if (!(this.listeners.get(i) instanceof AModule)) {
        break;
      }
      i++;
    }
    this.listeners.add(i, listener);
  }
  
  synchronized void removeListener(MessageListener listener)
  {
    this.listeners.remove(listener);
  }
  
  public void handleMessage(Message message)
  {
    // An exception from a hook or a listener ends delivery of that message and is only printed.
    try
    {
      int messageId = message.what;
      this.application.onPreHandleMessage(message);
      // arg1 == -494949 marks a message as consumed, so it is not passed on
      for (MessageListener listener : this.listeners)
      {
        // Checked before each listener, so a listener that sets the marker stops every later
        // listener and the post hook.
        if (message.arg1 != -494949) {
          listener.handleMessage(message);
        }
      }
      if (message.arg1 != -494949) {
        this.application.onPostHandleMessage(message);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
