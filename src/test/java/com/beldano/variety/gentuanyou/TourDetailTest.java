/*
 * Drives the tour detail screen against the test server, starting signed in from @Before. detail()
 * opens the tours home, taps the second recommended tour and waits until the date grid holds eight
 * entries. Most tests start from that screen; one posts its own tour and opens it by id instead.
 * Tests then read views by id: the product name, the departure text, the first date's adult price,
 * and the HTML last loaded into the WebView. Each step waits with waitFor because lists and pages
 * fill asynchronously, so assertions only run once the data is there.
 */
package com.beldano.variety.gentuanyou;

import static com.beldano.variety.gentuanyou.TourRun.list;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYPriceStockCalendarInfo;
import com.beldano.variety.tuniu.widgets.MyTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.beldano.variety.view.activity.Jobs;

/** A tour's detail (a multi-journey tour): its date/price grid, the four description tabs, another departure city. */
@RunWith(RobolectricTestRunner.class)
public class TourDetailTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test so each screen opens already signed in.
        TourRun.login();
    }

    /** The detail of the second recommended tour (黄山, several journeys), opened from the tours home. */
    static GenTuanYouDetailActivity detail() throws Exception {
        GenTuanYouMainActivity main = TourRun.home();
        BaseQuickAdapter<?, ?> tours = list(main, R.id.rv_two);
        // Position 1 exists only after both recommended tours load; tapping earlier would index an
        // empty list.
        waitFor("recommended tours", () -> tours.getData().size() == 2);
        tours.getOnItemClickListener().onItemClick(tours, null, 1);
        // Jobs.next builds the activity that main started, so the tap above must have started it.
        GenTuanYouDetailActivity detail = Jobs.next(main, GenTuanYouDetailActivity.class);
        BaseQuickAdapter<?, ?> dates = list(detail, R.id.recyclerview);
        // Eight date cells is what this tour's grid shows; the wait also ensures index 0 exists
        // for firstAdultPrice.
        waitFor("the tour's dates", () -> dates.getData().size() == 8);
        return detail;
    }

    static double firstAdultPrice(GenTuanYouDetailActivity detail) {
        // Casts the first grid entry to the price and stock calendar entity, so the grid must
        // already be filled.
        return ((GTYPriceStockCalendarInfo) list(detail, R.id.recyclerview).getData().get(0)).distributeAdultPrice;
    }

    @Test
    public void datesPricesAndTheFourTabs() throws Exception {
        GenTuanYouDetailActivity detail = detail();
        assertEquals("黄山>云海两日游", TourRun.text(detail, R.id.product_name_tv));
        assertEquals("上海出发(上海成团)", TourRun.text(detail, R.id.chufa_city_tv));
        // A delta of 0 makes this an exact match on the first date's adult price from the default
        // departure city.
        assertEquals(120.0, firstAdultPrice(detail), 0);
        WebView page = detail.findViewById(R.id.wv_webview);
        // Tab 0 is selected from the start, so its text is the page already loaded; the loop below
        // therefore starts at 1.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("山顶观云海日出"));
        MyTabLayout tabs = detail.findViewById(R.id.mTab);
        // Index 0 is null and never read; indexes 1 to 3 line up with the tab positions selected
        // in the loop.
        String[] shown = {null, "光明顶看云海", "索道费用", "人民广场集合"};
        for (int i = 1; i < 4; i++) {
            // Selecting a tab reloads the WebView, and each check reads only the latest load.
            tabs.getTabAt(i).select();
            assertTrue(shown[i], shadowOf(page).getLastLoadDataWithBaseURL().data.contains(shown[i]));
        }
    }

    @Test
    public void anotherDepartureCityRepricesTheDates() throws Exception {
        GenTuanYouDetailActivity detail = detail();
        // Tapping the city row starts the city picker for a result; nextForResult checks that and
        // builds the picker.
        Jobs.clickAndPause(detail.findViewById(R.id.select_city_rl));
        GenTuanYouCityActivity cities = TourRun.nextForResult(detail, GenTuanYouCityActivity.class);
        View box = cities.findViewById(R.id.indexableLayout);
        // Settle, then lay out, so the indexed list has rows on screen before it is searched for
        // text.
        Jobs.settle();
        Jobs.layout(box);
        View row = Jobs.withText(box, "杭州");
        // The matching text view is not itself clickable, so parents are climbed until one has a
        // click listener, the row that picks the city.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Jobs.clickAndPause(cities.findViewById(R.id.tv_title_right));
        // Hands the picker's result back to the detail, which then prices the dates again for the
        // new city.
        Jobs.returnResult(detail, cities);
        // Waits rather than asserting at once because repricing is asynchronous; from 杭州 the first
        // adult price becomes 130.0, against 120.0 from 上海.
        waitFor("priced from 杭州", () -> firstAdultPrice(detail) == 130.0);
        // Only the departure part of the text changes; the group city stays (上海成团).
        assertEquals("杭州出发(上海成团)", TourRun.text(detail, R.id.chufa_city_tv));
    }

    @Test
    public void aTourWithNoDepartureCityOpens() throws Exception {
        // Copies tour 3 from the server and drops its departure cities and its id, so the POST
        // below creates a new tour with an id the server assigns.
        JsonObject tour = Jobs.call("GET", "api/difeng/tours/3", null).getAsJsonObject("data");
        tour.remove("departCitys");
        tour.remove("id");
        String id = Jobs.call("POST", "api/tours", tour.toString()).getAsJsonObject("data").get("id").getAsString();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GenTuanYouDetailActivity.class).putExtra("product_id", id);
        // Starts the detail directly with the product_id extra, the one the list screens pass.
        GenTuanYouDetailActivity detail = Robolectric.buildActivity(GenTuanYouDetailActivity.class, open).setup().get();
        // The picture counter reading 1/1 shows that loading got past the missing departure cities
        // as far as the image pager.
        waitFor("the tour shown past its departure city, up to its picture", () -> "1/1".equals(TourRun.text(detail, R.id.tv_page)));
        assertEquals("杭州>千岛湖一日游", TourRun.text(detail, R.id.product_name_tv));
    }
}
