/*
 * Checks that the two web screens take what the caller puts in the intent. WebViewActivity shows
 * webtitle and loads weburl in its WebView. WebUtilsActivity loads the webData HTML as data with a
 * base URL rather than as a URL.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.beldano.variety.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A web page handed over by a caller (webtitle, weburl), and a notice handed over as HTML (webData). */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheHandedOverPage() {
        // ensureStarted returns the stub server's base address, so the page URL points at a page
        // it serves.
        String url = StubServer.ensureStarted() + "api/package/pages/page/reg_agreement";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("webtitle", "用户协议");
        intent.putExtra("weburl", url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(Jobs.shownTexts(page.getWindow().getDecorView()).contains("用户协议"));
        // The shadow records the last URL given to the WebView; it must equal the handed-over one
        // exactly.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        Intent notice = new Intent(RuntimeEnvironment.getApplication(), WebUtilsActivity.class);
        notice.putExtra("webtitle", "预订须知");
        notice.putExtra("webData", "<p>入住须知</p>");
        WebUtilsActivity text = Robolectric.buildActivity(WebUtilsActivity.class, notice).setup().get();
        // The data is checked with contains, so the screen may wrap the HTML in more markup.
        assertTrue(shadowOf((WebView) text.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<p>入住须知</p>"));
    }
}
