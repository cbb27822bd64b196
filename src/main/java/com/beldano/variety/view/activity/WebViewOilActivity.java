package com.beldano.variety.view.activity;

import android.webkit.WebView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.WebViewUtil;

/**
 * The oil payment page: shows the page at extra "weburl" under the title in extra "webtitle".
 */
public class WebViewOilActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_oil;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        WebViewUtil.setWebView(webView, this);
    }

    @Override
    public void initData() {
        actionbar.setTitle(getIntent().getStringExtra("webtitle"));
        String url = getIntent().getStringExtra("weburl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        WebViewUtil.destroyWebView(webView);
        super.onDestroy();
    }
}
