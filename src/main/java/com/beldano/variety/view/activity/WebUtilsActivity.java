package com.beldano.variety.view.activity;

/** A page of text the caller hands over as HTML (webtitle, webData), e.g. a booking notice. */
public class WebUtilsActivity extends WebViewActivity {
}
