/*
 * Shows the preview start page. On first launch, init sets the pooled session state to status 1,
 * starts PreviewLoadTask, and has PreviewHandler send message 1 after 1500 ms. exitPreview posts
 * message 2000 to the app and sets the status back to 0; it reads session, which only init
 * assigns.
 */
package com.valmerex.travel.ui.main;

import android.content.Context;
import android.os.Message;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.mark.PreviewTaskMark;
import com.ixvibex.ui.CommonInfoView;

public class MainPreview extends CommonInfoView<TravelApplication> {

	private PreviewTaskMark session;

	public MainPreview(Context context) {
		super(context);

		inflateLayout(R.layout.view_main_preview);
		if (app.isFirstLaunch()) {
			init();
		} else {
			initWithoutSession();
		}
	}

	private void init() {
		session = app.getTaskMarkPool().getSessionState();
		session.setStatus(1);
		new PreviewLoadTask(this).execute();
		PreviewHandler mPreviewHandler = new PreviewHandler(this);
		mPreviewHandler.sendEmptyMessageDelayed(1, 1500L);
	}

	final void onPreviewFinished() {
		app.closeStartPage();
	}

	final void exitPreview() {
		Message msg = Message.obtain();
		msg.what = 2000;
		app.sendMessage(msg);
		session.setStatus(0);
	}

	private void initWithoutSession() {

	}
}
