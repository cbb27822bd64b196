/*
 * Shows a web page in a WebView, taking its URL and title from the starting Intent's extras.
 * initData sets up and loads the page only when the "id" extra is empty and the URL extra is not;
 * otherwise the view is left blank. Inside the page, http and https links load in the same view
 * and tel: links open the dialer. The back key walks back through the page history before closing
 * the screen, and onDestroy destroys the WebView.
 */
package com.beldano.variety.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.StatusBarUtils;
import com.beldano.variety.view.activity.WebUtilsActivity;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

/**
 * 加载网页
 */

public class MeiQiaActivity extends BaseActivity {

    /**
     * Filled from R.id.shop_message_webview by MeiQiaActivity_ViewBinding.
     */
    @BindView(R.id.shop_message_webview)
    WebView webviewWebView;
    /**
     * Extra keys that callers use to pass the page address and the action bar title.
     */
    public static final String WEBURL = "weburl";
    public static final String WEBTITLE = "webtitle";
    private String id = "";
    private int type;
    private static final String TAG = WebUtilsActivity.class.getSimpleName();
    /**
     * Taken from the intent extra of the same name in initData, defaulting to true.
     */
    private boolean isshouldOverrideUrl = true;
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;


    @Override

    public void initView() {
        actionbar.setImgStatusBar(R.color.my_color_white);
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    public void initData() {
        // Defaults to 1 when the caller passes no "type" extra.
        type = getIntent().getIntExtra("type", 1);


        String url = getIntent().getStringExtra(WEBURL);
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra(WEBTITLE);
        isshouldOverrideUrl = getIntent().getBooleanExtra("isshouldOverrideUrl", true);
        if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(url)) {
            webviewWebView.getSettings().setJavaScriptEnabled(true);
            // A missing title leaves the action bar's existing title in place.
            if (title != null) {
                customActionBar.setTitle(title);
            }
            webviewWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.e("TAG", "=======111======onPrepared======url=======" + url);
                    // Web links stay inside this WebView instead of opening an external browser.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        // 加载该URL链接背后的网页
                        view.loadUrl(url);
                        return false;
                    } else if (url.startsWith("tel:")) {
                        // ACTION_DIAL only opens the dialer with the number filled in. Returning
                        // true stops the WebView from trying to load the tel: scheme itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        // Any other scheme is left for the WebView to handle.
                        return false;
                    }
                }

                // Load errors are swallowed, so a failed page gives the user no message from this
                // class.
                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                }

            });

            WebSettings settings = webviewWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            // Turns off the built-in zoom controls.
            settings.setBuiltInZoomControls(false);
            if (url != null) {
                Log.e("TAG", "=======222======onPrepared======url=======" + url);
                webviewWebView.loadUrl(url);
            }
            // A tap on the web view steps one page back when history exists; with no history the
            // tap does nothing here.
            webviewWebView.setOnClickListener(view -> {

                if (webviewWebView.canGoBack()) {
                    webviewWebView.goBack();
                }

            });
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's internal resources; the view must not be used after this call.
        webviewWebView.destroy();
        super.onDestroy();

    }

    // Back steps through the web history first, then closes the page
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webviewWebView.canGoBack()) {
                webviewWebView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain both shop_message_webview and custom_action_bar, or the binding
        // constructor throws.
        return R.layout.activity_meiqia;
    }

    @Override
    public void initListener() {

    }

}
