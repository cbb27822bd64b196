package com.beldano.variety.view;

import com.beldano.variety.view.activity.WebViewActivity;

/** The 智能推 H5 page (webtitle, weburl), shown as {@link WebViewActivity} shows it. */
public class WebVieBrigeivityZhiNengTui extends WebViewActivity {
}
