/*
 * Covers the round-trip search. Choosing an outbound and a return day in JiuDianRiLiActivity makes
 * the flights home show the return date and start JPWangFanListActivity, which lists outbound legs
 * on the left and return legs on the right. The public queryId_return field is watched to detect
 * each new return search. The StubServer's flight_queries endpoint reports which outbound flight a
 * return query was made for. Dates come from inDays, so they match both the calendar's view tags
 * and the return_date extra.
 */
package com.beldano.variety.jipiao;

import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.jipiao.FlightRobot.signIn;
import static com.beldano.variety.jipiao.FlightRobot.texts;
import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.jipiao.adapter.JPWangFanListLeftAdapter;
import com.beldano.variety.jiudian.JiuDianRiLiActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

/** A date pair makes the search a round trip: both legs listed, sorted by price, their cabins priced together. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class JPWangFanListActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        signIn();
    }

    /**
     * Formats today's date shifted by the given days as yyyy-MM-dd in local time; inDays(0) is
     * today, and Calendar.add rolls over month and year ends.
     */
    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void listsBothLegsAndPricesTheRoundTrip() throws Exception {
        JiPiaoMainActivity home = JiPiaoMainActivityTest.home();
        pickOutboundIn2AndReturnIn4Days(home);
        // With a return day chosen, the home shows the return date row.
        assertEquals(View.VISIBLE, home.findViewById(R.id.return_time_tv).getVisibility());

        home.findViewById(R.id.search_jiudian_tv).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(inDays(4), search.getStringExtra("return_date"));
        JPWangFanListActivity lists = Robolectric.buildActivity(JPWangFanListActivity.class, search).setup().get();
        RecyclerView out = lists.findViewById(R.id.recyclerview_left);
        RecyclerView back = lists.findViewById(R.id.recyclerview_right);
        // For these dates the lists hold 4 outbound and 2 return flights; the wait needs both
        // lists loaded.
        await(() -> out.getAdapter().getItemCount() == 4 && back.getAdapter().getItemCount() == 2);

        click(lists.findViewById(R.id.sort_price_tv));
        // The wait on 21:15 holds the check until the re-sorted rows are on screen.
        await(() -> texts(out).contains("21:15"));
        // the cheapest outbound fare comes first once sorted by price
        assertEquals("HO1110", ((JPWangFanListLeftAdapter) out.getAdapter()).getItem(0).flightOptions.get(0).flightNos);

        click(lists.findViewById(R.id.tijiao_next_tv));
        Intent cabins = shadowOf(lists).getNextStartedActivity();
        // The cabin Intent must carry a non-empty flightNos_wangfan beside flightNos; the cabin
        // screen then lists 2 price rows.
        assertTrue(cabins.getStringExtra("flightNos_wangfan").length() > 0);
        JPListDetailActivity detail = Robolectric.buildActivity(JPListDetailActivity.class, cabins).setup().get();
        RecyclerView prices = detail.findViewById(R.id.recyclerview_price);
        await(() -> prices.getAdapter().getItemCount() == 2);
        assertEquals(2, prices.getAdapter().getItemCount());
    }

    @Test
    public void aNewSearchPricesTheReturnOnTheHighlightedOutbound() throws Exception {
        JiPiaoMainActivity home = JiPiaoMainActivityTest.home();
        pickOutboundIn2AndReturnIn4Days(home);
        home.findViewById(R.id.search_jiudian_tv).performClick();
        JPWangFanListActivity lists = Robolectric.buildActivity(JPWangFanListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView out = lists.findViewById(R.id.recyclerview_left);
        // queryId_return stays null until the first return search answers; its value is kept so
        // later searches can be told apart.
        await(() -> out.getAdapter().getItemCount() == 4 && lists.queryId_return != null);
        String first = lists.queryId_return;
        // Tapping outbound row 1 must start a new return search, which shows up as a changed
        // queryId_return.
        Jobs.tapRow(out, 1);
        await(() -> !first.equals(lists.queryId_return));
        String second = lists.queryId_return;
        // a pull searches again
        ((SmartRefreshLayout) lists.findViewById(R.id.refreshlayout)).autoRefresh();
        // The refresh must search again, giving yet another queryId_return while row 1 stays
        // highlighted.
        await(() -> !second.equals(lists.queryId_return));

        click(lists.findViewById(R.id.tijiao_next_tv));
        Intent cabins = shadowOf(lists).getNextStartedActivity();
        // The query behind queryId_wangfan is fetched from the StubServer. Its outbound must equal
        // the flightNos being booked, so the return fares belong to the highlighted outbound even
        // after the refresh.
        String outbound = Jobs.call("GET", "api/flight_queries/" + cabins.getStringExtra("queryId_wangfan"), null)
                .getAsJsonObject("data").get("outbound").getAsString();
        assertEquals("the return fares were asked for the outbound flight booked", cabins.getStringExtra("flightNos"), outbound);
    }

    /** The return date row's calendar: out in 2 days, back in 4, handed back to the flights home. */
    private static void pickOutboundIn2AndReturnIn4Days(JiPiaoMainActivity home) throws Exception {
        // lidian_ll starts the calendar for a result; the two taps pick the outbound day and then
        // the return day, found by their date tags.
        home.findViewById(R.id.lidian_ll).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        JiuDianRiLiActivity calendar = Robolectric.buildActivity(JiuDianRiLiActivity.class, started.intent).setup().get();
        View root = calendar.getWindow().getDecorView();
        click(root.findViewWithTag(inDays(2)));
        click(root.findViewWithTag(inDays(4)));
        // The calendar's result Intent is handed back to the home as it would be when the calendar
        // finishes, with request code 1111.
        shadowOf(home).receiveResult(started.intent, 1111, shadowOf(calendar).getResultIntent());
    }
}
