/*
 * Drives the web screen through Robolectric: it starts the screen with a page address and a title
 * as extras and checks that the WebView loaded that address. It then hands the page client a tel:
 * link and checks that the screen started a dial Intent for the same number.
 */
package com.beldano.variety.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web page screen: shows the page it is given, and a tel: link opens the dialler. */
@RunWith(RobolectricTestRunner.class)
public class MeiQiaActivityTest {

    @Test
    public void loadsThePageAndDialsTelLinks() {
        Intent intent = new Intent(BaseApplication.getContext(), MeiQiaActivity.class)
                .putExtra("weburl", "https://shop.example/h5/help").putExtra("webtitle", "客服");
        MeiQiaActivity activity = Robolectric.buildActivity(MeiQiaActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.shop_message_webview);
        assertEquals("https://shop.example/h5/help", shadowOf(web).getLastLoadedUrl());

        // Calls the installed WebViewClient directly, as the WebView would when a link is
        // followed; the dial Intent is the only sign the test sees that the override took effect.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
