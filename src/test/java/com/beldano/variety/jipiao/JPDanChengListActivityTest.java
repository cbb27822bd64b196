/*
 * Opens the one-way fare list from the flight home's search button, waits for four fares, then
 * filters by one airline in the popup panel. The panel is found as the application's latest popup
 * window, and its options load asynchronously, so every step waits with await. After the filter is
 * confirmed, the list must shrink to one fare, checked both by item count and by shown texts.
 */
package com.beldano.variety.jipiao;

import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.jipiao.FlightRobot.signIn;
import static com.beldano.variety.jipiao.FlightRobot.texts;
import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

/** The one-way fares of a day, narrowed in the filter panel without a new request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class JPDanChengListActivityTest {

    /**
     * Starts the server if needed, resets its data and signs in before the home screen loads
     * anything.
     */
    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        signIn();
    }

    @Test
    public void filtersFaresByAirline() throws Exception {
        JiPiaoMainActivity home = JiPiaoMainActivityTest.home();
        home.findViewById(R.id.search_jiudian_tv).performClick();
        // Built from the Intent that the search tap started.
        JPDanChengListActivity list = Robolectric.buildActivity(JPDanChengListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView fares = list.findViewById(R.id.recyclerview_left);
        await(() -> fares.getAdapter().getItemCount() == 4);

        click(list.findViewById(R.id.shaixuan_ll));
        // The filter panel is a PopupWindow, so it is reached through the application's shadow
        // rather than the activity's view tree.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = panel.getContentView();
        RecyclerView options = content.findViewById(R.id.rv_two);
        await(() -> texts(options).contains("吉祥航空"));
        click(Jobs.rowWithText(options, "吉祥航空"));
        click(content.findViewById(R.id.ok_filter));

        // Both the count and the texts are awaited because the list redraws after filtering; 21:15
        // and 吉祥航空HO1110 identify the one fare left.
        await(() -> fares.getAdapter().getItemCount() == 1);
        assertEquals(1, fares.getAdapter().getItemCount());
        await(() -> texts(fares).contains("21:15"));
        assertTrue(texts(fares).toString(), texts(fares).contains("吉祥航空HO1110"));
    }
}
