package com.lib.base.app.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Page showing a web page: subclasses bind webView and progressBar, call initWebView, then load
 * url.
 */
public class BaseWebActivity extends EventActivity {
    protected BridgeWebView webView;
    protected ProgressBar progressBar;
    protected String url;

    /**
     * JavaScript on, links open inside the page, and the progress bar follows the load until it
     * is done.
     */
    protected void initWebView() {
        // Scripts on the loaded pages do not run without this.
        webView.getSettings().setJavaScriptEnabled(true);
        // webView and progressBar must be bound before initWebView is called, or it throws.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Loading the link here and returning true keeps every link inside this view
                // rather than an outside browser.
                view.loadUrl(link);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides; the next load shows it again with its first progress below
                // 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
