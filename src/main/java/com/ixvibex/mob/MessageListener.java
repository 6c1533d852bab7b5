/*
 * Handler bound to the main looper, so subclasses receive their messages on the UI thread.
 */
package com.ixvibex.mob;

import android.os.Handler;
import android.os.Looper;

public abstract class MessageListener
  extends Handler
{
  public MessageListener()
  {
    super(Looper.getMainLooper());
  }
}
