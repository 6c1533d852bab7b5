/*
 * Stand-in for the Tencent XG push SDK's manager, which can't be had (no push service runs here).
 * registerPush gives this install its token (made once, then kept, as the SDK keeps one per
 * install) and reports it to the app's receiver as the service would; the activity hooks report no
 * tapped notification.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {

	public static void registerPush(Context context) {
		SharedPreferences install = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
		String token = install.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			install.edit().putString("token", token).commit();
		}
		Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName());
		intent.putExtra("type", "register");
		intent.putExtra("errorCode", 0);
		intent.putExtra("token", token);
		context.sendBroadcast(intent);
	}

	public static XGPushClickedResult onActivityStarted(Activity activity) {
		return null;
	}

	public static void onActivityStoped(Activity activity) {
	}
}
