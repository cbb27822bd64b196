/*
 * Robolectric test that runs FirstPopupWindow over a bare Activity whose only content is the
 * anchor view. It reads the dimming from the window's alpha attribute both before and after the
 * click.
 */
package com.beldano.variety.view.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.GiftSendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new-user popup: shown over a screen (dimming it), "get" opens the gift list and closes it. */
@RunWith(RobolectricTestRunner.class)
public class FirstPopupWindowTest {

    @Test
    public void getOpensTheGiftsAndCloses() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView anchor = new ImageView(screen);
        // Setting the anchor as the content view attaches it to the activity's window before
        // showPopView is given it.
        screen.setContentView(anchor);
        FirstPopupWindow popup = new FirstPopupWindow(screen);
        popup.showPopView(anchor);
        assertTrue(popup.isShowing());
        assertEquals(0.5f, screen.getWindow().getAttributes().alpha, 0.001f);

        popup.getContentView().findViewById(R.id.tv_get).performClick();
        // Robolectric records started activities instead of launching them, and this returns the
        // next recorded Intent, or null if the click started none.
        Intent gifts = shadowOf(screen).getNextStartedActivity();
        assertEquals(GiftSendActivity.class.getName(), gifts.getComponent().getClassName());
        assertTrue(!popup.isShowing());
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0.001f);
    }
}
