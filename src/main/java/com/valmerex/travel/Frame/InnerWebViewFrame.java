/*
 * Shows a single web page under a title bar. onCreate reads the page title and address from the
 * starting intent, sets the title and makes the left button close the frame, then setUpWebView
 * configures the WebView and loads the address. Both web clients receive this frame, so they can
 * reach its package-visible views and fields.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.ui.HorizontalProgressBar;

public class InnerWebViewFrame extends MTravelFrame {
	@InjectView(R.id.inner_webview_frame_title_text)
	TextView mTitleTv;

	@InjectView(R.id.inner_webview_frame_left_function_btn)
	ImageView mLeftImv;

	@InjectView(R.id.inner_webview_frame_webview)
	WebView mWebView;

	@InjectView(R.id.inner_webview_frame_progressbar)
	HorizontalProgressBar progressBar;

	private String title;

	private String url;
	
	WebPageListener pageHolder;

	private void setUpWebView() {
		// A max of 100 matches WebView progress, which runs from 0 to 100.
		progressBar.setMax(100);

		mWebView.setWebViewClient(new InnerWebViewClient(this));
		mWebView.setWebChromeClient(new InnerWebChromeClient(this));

		WebSettings settings = mWebView.getSettings();
		settings.setSaveFormData(false);
		settings.setSupportZoom(false);
		// for support of HTML5 local storage
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setFocusableInTouchMode(true);
		mWebView.setFocusable(true);
		mWebView.requestFocusFromTouch();

		// load url
		mWebView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before the view fields are used, because setContentView is where they get
		// bound.
		setContentView(R.layout.frame_innerwebview);
		
		title = getIntent().getStringExtra("inner_webview_title");	
		url = getIntent().getStringExtra("inner_webview_url");

		mTitleTv.setText(title);
		mLeftImv.setOnClickListener(new InnerWebViewCloseListener(this));
		setUpWebView();
	}
}
