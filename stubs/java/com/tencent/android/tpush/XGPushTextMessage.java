/* Stand-in for the Tencent XG push SDK (which can't be had): a pass-through text message. */
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
