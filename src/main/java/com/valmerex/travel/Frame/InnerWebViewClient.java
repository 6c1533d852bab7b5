/*
 * Forwards page start, page finish and URL-loading decisions from the WebView to the owner frame's
 * pageHolder, when one is set. With no holder, every event gets the plain WebViewClient behaviour.
 */
package com.valmerex.travel.Frame;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InnerWebViewClient extends WebViewClient {

    final InnerWebViewFrame owner;

    InnerWebViewClient(InnerWebViewFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The super call runs first, then the holder is notified. With no holder, only the default
        // handling happens.
        if (this.owner.pageHolder != null)
            this.owner.pageHolder.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.owner.pageHolder != null)
            this.owner.pageHolder.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The holder gets the first say on every URL. Returning true stops the WebView from
        // loading it; otherwise the default decision from WebViewClient is returned.
        if (this.owner.pageHolder != null && this.owner.pageHolder.shouldOverrideUrl(view, url))
            return true;
        return super.shouldOverrideUrlLoading(view, url);
    }

}
