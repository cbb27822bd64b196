package com.beldano.variety.view;

import com.beldano.variety.view.activity.WebViewActivity;

/** An H5 page of the app (webtitle, weburl), shown as {@link WebViewActivity} shows it. */
public class WebVieBrigeivity extends WebViewActivity {
}
