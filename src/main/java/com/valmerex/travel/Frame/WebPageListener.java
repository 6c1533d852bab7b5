/*
 * Callbacks for a web page starting and finishing to load. shouldOverrideUrl returns true when the
 * listener takes over a URL, which keeps the WebView from loading it.
 */
package com.valmerex.travel.Frame;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebPageListener {

    /**
     * 浏览器页面建立
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * 浏览器页面完成
     */
    public void onPageFinished(WebView view, String url);

    /**
     * 重载URL, 如果要重载该网页, 需要返回true
     */
    public boolean shouldOverrideUrl(WebView view, String url);

}
