/*
 * Base activity for the app's screens. It sets portrait orientation when none was requested,
 * reports resume and pause to the analytics and push agents, and binds annotated view fields each
 * time content is set. It also offers one reusable progress dialog and resets the application's
 * long-lived state in exit cleanup.
 */
package com.valmerex.travel.Frame;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valmerex.travel.TravelApplication;
import com.ixvibex.ui.CommonActivity;
import com.ixvibex.ui.dialog.ProgressDialog;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 基本父类
 * 
 */
public abstract class MTravelFrame extends CommonActivity<TravelApplication> {

	private ProgressDialog progressDialog;

	private void forcePortrait() {
		// An orientation already set elsewhere is left as it is. Only the unspecified default
		// becomes portrait.
		if (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED == getRequestedOrientation()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	protected void onActivityResumed() {
		super.onActivityResumed();
		MobclickAgent.onResume(this);
		XGPushManager.onActivityStarted(this);
	}

	public void showProgress(String tip) {
		if (!isFinishing()) {
			// The dialog is built once, so the tip from the first call is kept, and later calls
			// show it again with that tip.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this, tip);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			progressDialog.show();
		}
	}

	@Override
	protected void onExitCleanup() {
		// the next launch starts afresh: task marks reset, start page open again
		application.initLongLive(true);
	}

	@Override
	protected void onPaused() {
		super.onPaused();
		MobclickAgent.onPause(this);
		XGPushManager.onActivityStoped(this);
	}

	@Override
	protected void onMenuKey() {

	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forcePortrait();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Binding runs after the layout is set so the injector can find the views. Every overload
		// does the same.
		ButterKnife.inject(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		ButterKnife.inject(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		ButterKnife.inject(this);
	}
}
