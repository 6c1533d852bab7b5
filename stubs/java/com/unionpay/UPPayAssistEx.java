/*
 * Stand-in for UnionPay's payment plug-in, which can't be had (billing): it opens the plug-in's
 * PayActivity for a result as the real one does, and that screen answers "cancel", so nothing is
 * ever paid.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

	/** the answer comes back to the caller's onActivityResult as extra "pay_result" */
	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
			String orderInfo, String mode) {
		activity.startActivityForResult(new Intent(activity, payActivity), 10);
		return 0;
	}
}
