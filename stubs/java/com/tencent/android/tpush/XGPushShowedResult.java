/* Stand-in for the Tencent XG push SDK (which can't be had): a notification that was shown. */
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
