/*
 * Mirrors the WebView's loading progress onto the owner frame's progress bar. The bar is visible
 * while loading is under way and hidden once loading completes. JavaScript alerts fall through to
 * the default WebChromeClient behaviour.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class InnerWebChromeClient extends WebChromeClient {

    final InnerWebViewFrame owner;

    InnerWebChromeClient(InnerWebViewFrame owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The progress bar is optional; when it is null, progress updates are silently dropped.
        if (this.owner.progressBar != null) {
            this.owner.progressBar.setProgress(newProgress);
            // Only the exact value 100 hides the bar. For example, 45 sets the bar to 45 and keeps
            // it visible, while 100 sets it to full and then hides it.
            if (newProgress == 100) {
                this.owner.progressBar.setVisibility(View.GONE);
            } else {
                this.owner.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

}
