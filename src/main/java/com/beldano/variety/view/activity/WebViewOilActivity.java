package com.beldano.variety.view.activity;

/**
 * The oil payment page: shows the page at extra "weburl" under the title in extra "webtitle", as
 * {@link WebViewActivity} shows it.
 */
public class WebViewOilActivity extends WebViewActivity {
}
