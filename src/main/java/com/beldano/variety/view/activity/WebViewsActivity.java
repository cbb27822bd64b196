package com.beldano.variety.view.activity;

/** A web page of an outside shop's link (webtitle, weburl), shown as {@link WebViewActivity} shows it. */
public class WebViewsActivity extends WebViewActivity {
}
