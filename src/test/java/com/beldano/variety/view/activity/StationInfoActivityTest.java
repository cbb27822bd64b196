/*
 * Drives the gas station list and a station's detail against the stub server with a signed-in
 * user. A station is opened from the recorded intent of a list tap. Its oil is then either changed
 * through a dialog fragment or fixed beforehand with the list's own oil filter. A gun is tapped by
 * its label, and the pay button must start the oil web view with a URL naming the station, gun and
 * oil. The click helper lays a list out at a fixed size so its rows exist, then finds a row by the
 * oilText label that both the oil and gun lists use.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.adapter.GasStationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * A station's detail: open it from the list, change the oil to 95#, pick a gun and pay; the pay
 * page is the server's page for that station and gun, with the oil now chosen. An oil chosen in
 * the list is the page's oil from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StationInfoActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        Jobs.login("13800000000", "1");
    }

    @Test
    public void picksOilAndGunAndGetsThePayPage() throws Exception {
        GasStationActivity list = Robolectric.buildActivity(GasStationActivity.class, Jobs.fromHome(GasStationActivity.class)).setup().get();
        RecyclerView stations = list.findViewById(R.id.recyclerView);
        GasStationAdapter adapter = (GasStationAdapter) stations.getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() > 0));
        Jobs.tapRow(stations, 0);
        Intent open = shadowOf(list).getNextStartedActivity();

        StationInfoActivity station = Robolectric.buildActivity(StationInfoActivity.class, open).setup().get();
        RecyclerView guns = station.findViewById(R.id.recyclerView);
        assertTrue(Jobs.await(() -> guns.getAdapter().getItemCount() == 2));
        // The price of the oil the station starts with is shown before any change.
        assertEquals("6.90", ((TextView) station.findViewById(R.id.priceActivity)).getText().toString());

        station.findViewById(R.id.oilTypeLayout).performClick();
        Jobs.settle();
        RecyclerView oils = null;
        // The oil picker is a DialogFragment, so its list is taken from whichever dialog fragment
        // the manager holds.
        for (Fragment f : station.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                oils = f.getView().findViewById(R.id.cityRecyclerView);
            }
        }
        click(oils, "95#");
        assertEquals("95#", ((TextView) station.findViewById(R.id.oilType)).getText().toString());
        // Picking 95# changes both the label and the price, from 6.90 to 7.40.
        assertEquals("7.40", ((TextView) station.findViewById(R.id.priceActivity)).getText().toString());

        click(guns, "6号");
        station.findViewById(R.id.sureButton).performClick();
        // The pay page starts only after a request, so the test waits with peek, which leaves the
        // intent in place to be taken next.
        assertTrue(Jobs.await(() -> shadowOf(station).peekNextStartedActivity() != null));
        Intent pay = shadowOf(station).getNextStartedActivity();
        assertEquals(WebViewOilActivity.class.getName(), pay.getComponent().getClassName());
        String url = pay.getStringExtra("weburl");
        // The token varies, so only the text before it and the oil at the end are checked.
        assertTrue(url, url.startsWith("https://oil.example/pay?gasId=G001&gunNo=6&token="));
        assertTrue(url, url.endsWith("&oilNo=95"));
    }

    @Test
    public void theOilChosenInTheListIsTheOneShownAndPaid() throws Exception {
        GasStationActivity list = Robolectric.buildActivity(GasStationActivity.class, Jobs.fromHome(GasStationActivity.class)).setup().get();
        RecyclerView stations = list.findViewById(R.id.recyclerView);
        GasStationAdapter adapter = (GasStationAdapter) stations.getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() > 1));
        // The oil filter is in the adapter's header; tapping it opens mPopupSlide with the oil
        // list.
        adapter.getHeaderLayout().findViewById(R.id.oilNumberTypeLayout).performClick();
        Jobs.tapRow(list.mPopupSlide.findViewById(R.id.cityRecyclerView), 3); // 汽油 95#: G001 lists it after its 92#
        // Filtering to 95# leaves a single station, so row 0 is the one that sells it.
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1));
        Jobs.tapRow(stations, 0);

        StationInfoActivity station = Robolectric.buildActivity(StationInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView guns = station.findViewById(R.id.recyclerView);
        assertTrue(Jobs.await(() -> guns.getAdapter().getItemCount() == 2));
        // The detail starts with the oil chosen in the list and its price, without opening the oil
        // picker.
        assertEquals("95#", ((TextView) station.findViewById(R.id.oilType)).getText().toString());
        assertEquals("7.40", ((TextView) station.findViewById(R.id.priceActivity)).getText().toString());
        click(guns, "5号");
        station.findViewById(R.id.sureButton).performClick();
        assertTrue(Jobs.await(() -> shadowOf(station).peekNextStartedActivity() != null));
        String url = shadowOf(station).getNextStartedActivity().getStringExtra("weburl");
        assertTrue(url, url.contains("gasId=G001&gunNo=5&") && url.endsWith("&oilNo=95"));
    }

    /** Taps the row of a list that shows the text. */
    private static void click(RecyclerView list, String text) {
        // The list is measured at 1080 wide, at most 2000 tall, and laid out, so its rows exist as
        // children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.oilText);
            // Rows without an oilText are skipped; the first row whose label matches is clicked
            // and the search ends.
            if (label != null && text.contentEquals(label.getText())) {
                row.performClick();
                return;
            }
        }
        // Reaching the end means no shown row had the text, which fails the test.
        throw new AssertionError("no row " + text);
    }
}
