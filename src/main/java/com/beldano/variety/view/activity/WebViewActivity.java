/*
 * Shows one page in a WebView. initView sets up the view through WebViewUtil and sets the title,
 * and initData loads the content. The back key and onDestroy then work through the same view. A
 * non-empty weburl extra always wins, and webData is read only when weburl is empty or missing.
 */
package com.beldano.variety.view.activity;

import android.webkit.WebView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.WebViewUtil;
import com.beldano.variety.utils.TextUtil;

/**
 * A web page handed over by the caller: the webtitle extra as the title, the weburl extra as the
 * page (or the webData extra as the page's HTML). Links open in the same view; back goes back
 * through the pages first.
 */
public class WebViewActivity extends BaseActivity {
    protected WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ss_web;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        WebViewUtil.setWebView(webView, this);
        String title = getIntent().getStringExtra("webtitle");
        // A missing webtitle gives an empty title instead of null.
        actionbar.setTitle(title == null ? "" : title);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("weburl");
        String html = getIntent().getStringExtra("webData");
        if (TextUtil.isNotEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // With neither extra set, a null html is replaced by an empty string before it is
            // loaded.
            WebViewUtil.loadHtml(webView, html == null ? "" : html);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onBackPressed() {
        // Back first walks the view's own history. The activity closes only once there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is torn down before super.onDestroy runs.
        WebViewUtil.destroyWebView(webView);
        super.onDestroy();
    }
}
