/*
 * Four scenarios on the filling-station screen, each opened through the home menu and each first
 * waiting up to ten seconds for the first page of 15 stations. Together they check the row texts
 * and paging, filtering by an oil grade from the grade pop-up, the row of a station added to the
 * server, and price ordering from the sort pop-up. Pop-up rows are tapped by position, so those
 * positions depend on the order of the pop-up lists.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.adapter.GasStationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * The oil screen lists the filling stations the server has, with their prices and distances, a
 * page at a time: scrolling to the end of the first page (15) brings the rest. Picking a diesel
 * grade keeps the stations that sell it; a station's row shows the picked oil.
 */
@RunWith(RobolectricTestRunner.class)
public class GasStationActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void listsStationsFromTheServer() throws Exception {
        GasStationActivity activity = Robolectric.buildActivity(GasStationActivity.class, Jobs.fromHome(GasStationActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        GasStationAdapter adapter = (GasStationAdapter) list.getAdapter();
        // until stops at 15 or after ten seconds; the exact assert afterwards also catches a first
        // page larger than 15.
        Jobs.until(10_000, () -> adapter.getData().size() >= 15);
        assertEquals(15, adapter.getData().size());

        // A 1500-pixel-tall layout creates only the rows that fit, so the texts below must come
        // from the first rows.
        Jobs.layout(list, 1500);
        List<String> texts = Jobs.texts(list);
        assertTrue(texts.toString(), texts.contains("中石化文三路加油站"));
        assertTrue(texts.toString(), texts.contains("6.90元/升"));
        assertTrue(texts.toString(), texts.contains("今日优惠0.60元"));
        assertTrue(texts.toString(), texts.contains("2.3km"));

        // Scrolling far past the end triggers the next page; 17 then means the server had two
        // stations beyond the first page.
        list.scrollBy(0, 100_000);
        Jobs.until(10_000, () -> adapter.getData().size() >= 17);
        assertEquals(17, adapter.getData().size());
    }

    @Test
    public void aDieselGradeKeepsTheStationsSellingIt() throws Exception {
        GasStationActivity activity = Robolectric.buildActivity(GasStationActivity.class, Jobs.fromHome(GasStationActivity.class)).setup().get();
        GasStationAdapter adapter = (GasStationAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        Jobs.until(10_000, () -> adapter.getData().size() >= 15);
        // The grade and sort switches live in the adapter's header, not in the activity's own
        // layout.
        adapter.getHeaderLayout().findViewById(R.id.oilNumberTypeLayout).performClick();
        // The pop-up is read straight from the activity's field, since the test shares its
        // package.
        RecyclerView grades = activity.mPopupSlide.findViewById(R.id.cityRecyclerView);
        Jobs.tapRow(grades, 12); // 柴油 0#
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1));
        assertEquals("壳牌天目山路加油站", adapter.getData().get(0).getGasName());
    }

    @Test
    public void aStationsRowShowsTheChosenOil() throws Exception {
        // Adds a station to the server before the screen opens, so it is among the stations
        // loaded; its 92# price of 6.70 against an official 7.50 is what the row should show as a
        // 0.80 discount.
        Jobs.call("POST", "api/package/oil/stations", "{\"gasId\":\"G018\",\"gasName\":\"延安路加油站\",\"distance\":\"500\","
                + "\"gasAddress\":\"杭州市延安路 1 号\",\"gasSource\":\"1\",\"city_name\":\"杭州市\",\"oilPriceList\":["
                + "{\"oilNo\":\"95\",\"oilName\":\"95#\",\"priceYfq\":\"7.60\",\"priceOfficial\":\"8.00\",\"priceGun\":\"7.90\"},"
                + "{\"oilNo\":\"92\",\"oilName\":\"92#\",\"priceYfq\":\"6.70\",\"priceOfficial\":\"7.50\",\"priceGun\":\"7.20\"}]}");
        GasStationActivity activity = Robolectric.buildActivity(GasStationActivity.class, Jobs.fromHome(GasStationActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        GasStationAdapter adapter = (GasStationAdapter) list.getAdapter();
        Jobs.until(10_000, () -> adapter.getData().size() >= 15);
        adapter.getHeaderLayout().findViewById(R.id.intelligentSort).performClick();
        Jobs.tapRow(activity.popupSortSlide.findViewById(R.id.cityRecyclerView), 1); // 价格优先
        // Waiting for a known first station confirms the sort answer arrived before the grade is
        // changed.
        assertTrue(Jobs.await(() -> "壳牌天目山路加油站".equals(adapter.getData().get(0).getGasName())));
        adapter.getHeaderLayout().findViewById(R.id.oilNumberTypeLayout).performClick();
        Jobs.tapRow(activity.mPopupSlide.findViewById(R.id.cityRecyclerView), 2); // 汽油 92#
        assertTrue(Jobs.await(() -> "延安路加油站".equals(adapter.getData().get(0).getGasName())));
        Jobs.layout(list, 1500);
        List<String> row = Jobs.texts(Jobs.rowWithText(list, "延安路加油站"));
        assertTrue(row.toString(), row.contains("92#") && row.contains("6.70元/升") && row.contains("今日优惠0.80元"));
    }

    @Test
    public void priceFirstPutsTheCheapestStationsFirst() throws Exception {
        GasStationActivity activity = Robolectric.buildActivity(GasStationActivity.class, Jobs.fromHome(GasStationActivity.class)).setup().get();
        GasStationAdapter adapter = (GasStationAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        Jobs.until(10_000, () -> adapter.getData().size() >= 15);
        assertEquals("中石化文三路加油站", adapter.getData().get(0).getGasName());
        adapter.getHeaderLayout().findViewById(R.id.intelligentSort).performClick();
        Jobs.tapRow(activity.popupSortSlide.findViewById(R.id.cityRecyclerView), 1); // 价格优先
        assertTrue(Jobs.await(() -> "壳牌天目山路加油站".equals(adapter.getData().get(0).getGasName())));
        // Compares each neighbouring pair by the first listed oil's priceYfq, so the whole list
        // must be non-decreasing; for example, 6.50 then 6.90 passes, but 6.90 then 6.50 fails.
        for (int i = 1; i < adapter.getData().size(); i++) {
            assertTrue(Double.parseDouble(adapter.getData().get(i - 1).getOilPriceList().get(0).getPriceYfq())
                    <= Double.parseDouble(adapter.getData().get(i).getOilPriceList().get(0).getPriceYfq()));
        }
    }
}
