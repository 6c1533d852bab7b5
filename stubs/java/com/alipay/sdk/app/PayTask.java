/*
 * Stand-in for Alipay's PayTask, which can't be had (billing): every payment is answered as
 * cancelled by the user (resultStatus 6001), so nothing is ever paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	/** called off the main thread; the answer has Alipay's form resultStatus={..};memo={..};result={..} */
	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
