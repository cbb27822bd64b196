/*
 * Taobao authorisation screen built on the shared web view screen. When no weburl is given,
 * initData builds the server's auth link with the stored user_id before the inherited loading
 * runs. The custom client watches every link the page tries to open. The first one that contains
 * tbk_id= announces success with a TaoBaoAuthEvent, returns RESULT_OK and closes the screen.
 */
package com.beldano.variety.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldano.variety.R;
import com.beldano.variety.eventbus.TaoBaoAuthEvent;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The Taobao authorisation page. Opened without a weburl it loads the server's authorisation page
 * for the signed-in user; once the page returns to a link that carries tbk_id, the authorisation
 * is announced (TaoBaoAuthEvent) and the page closes with RESULT_OK.
 */
public class WebVieTaobaoivity extends WebViewActivity {

    @Override
    public void initView() {
        super.initView();
        actionbar.setTitle("淘宝授权");
        // Set after super.initView(), so this client is the one in place when pages load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any link containing tbk_id=, such as one ending in "?tbk_id=5", ends the flow.
                // Returning true keeps the web view from loading that link.
                if (url.contains("tbk_id=")) {
                    authorised();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // A weburl passed by the caller is kept. Only a missing one is replaced, and that happens
        // before super.initData() runs so the inherited loading finds a link.
        if (getIntent().getStringExtra("weburl") == null) {
            getIntent().putExtra("weburl", getString(R.string.server_url) + "api/package/taobao/auth?uid="
                    + ShareUtil.getInstance().get("user_id"));
        }
        super.initData();
    }

    /**
     * The event goes to other listeners and RESULT_OK goes to the screen that opened this one for
     * a result.
     */
    void authorised() {
        EventBus.getDefault().post(new TaoBaoAuthEvent());
        setResult(RESULT_OK);
        finish();
    }
}
