/*
 * Sets up a WebView with JavaScript, DOM storage and page-width layout, loads HTML fragments
 * wrapped in a full page, and tears a WebView down. The wrapper adds a device-width viewport and a
 * style that caps images at the page width, so detail HTML fits the screen.
 */
package com.beldano.variety.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView set-up and HTML loading for detail pages.
 */
public class WebViewUtil {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /** Shows an HTML fragment with its images scaled to the page width. */
    public static void loadHtml(WebView webView, String html) {
        // With a null base URL, relative links in the fragment resolve to no site.
        webView.loadDataWithBaseURL(null, page(html), "text/html", "utf-8", null);
    }

    public static void loadHtmls(WebView webView, String html) {
        loadHtml(webView, html);
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // The view is removed from its parent before destroy, because a WebView still in the view
        // tree should not be destroyed.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * A null fragment gives an empty body, not the text "null".
     */
    private static String page(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }
}
