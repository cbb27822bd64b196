/*
 * Drives the hotel home screen through each way of choosing where and when to stay: the located
 * city, the domestic hot-city picker, the overseas picker with its filter, the keyword search and
 * the stay calendar. Each test signs in first and then builds the home screen with the intent the
 * home menu uses. It opens a picker with a click and creates it with Jobs.next. After a pick,
 * HotelRun.returnResult checks that the picker has finished and passes its result back to the home
 * screen. Values that load asynchronously are polled with Jobs.waitFor rather than read at once.
 */
package com.beldano.variety.jiudian;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.jiudian.HotelRun.returnResult;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hotel home: where to stay (domestic or overseas city, or a keyword) and when. */
@RunWith(RobolectricTestRunner.class)
public class HotelDestinationTest {
    /**
     * A new home screen is built for every test in open(), so no test sees another test's picks.
     */
    private JiuDianMainActivity main;

    @Before
    public void open() throws Exception {
        // Signing in comes before setup(), so the home screen's first loads can already find the
        // stored token.
        HotelRun.login();
        // started as the home menu's "hotel" entry starts it
        main = Robolectric.buildActivity(JiuDianMainActivity.class, Jobs.fromHome(JiuDianMainActivity.class)).setup().get();
    }

    @Test
    public void searchWithTheLocatedCityOpensItsHotels() throws Exception {
        TextView city = main.findViewById(R.id.get_address_tv);
        // The located city fills in asynchronously; searching only after it reads 深圳市 makes the
        // list open for that city.
        waitFor("located city", () -> "深圳市".equals(city.getText().toString()));
        Jobs.click(main.findViewById(R.id.search_jiudian_tv));
        // awaitNext is used instead of next because the list screen is started only after an
        // answer arrives, so its intent may not exist right after the click.
        JiuDianHotelListActivity list = HotelRun.awaitNext(main, JiuDianHotelListActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerview_list);
        // The wait asks for exactly one row, so a second hotel in the city would also fail the
        // test here.
        waitFor("深圳's hotels", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("[深圳湾景酒店]", HotelRun.hotels(list).toString());
    }

    @Test
    public void domesticHotOrLocatedCityIsResolvedToItsCode() throws Exception {
        Jobs.click(main.findViewById(R.id.get_address_ll));
        JiuDianSelectCityActivity picker = next(main, JiuDianSelectCityActivity.class);
        GridView hot = picker.findViewById(R.id.item_header_city_gridview);
        // The grid and its adapter are both checked for null because the picker fills them only
        // after its hot-city data arrives; eight entries are expected.
        waitFor("hot cities", () -> hot != null && hot.getAdapter() != null && hot.getAdapter().getCount() == 8);
        assertEquals("杭州", ((com.beldano.variety.bean.HotCityDto) hot.getAdapter().getItem(0)).getName());
        // A click at position 0 with no view picks the first hot city, which the line above
        // asserts is 杭州.
        hot.performItemClick(null, 0, 0);
        returnResult(main, picker);
        // The label shows the picked name at once, but the search field is filled only after the
        // name is resolved, so the test waits for that separately.
        assertEquals("杭州", ((TextView) main.findViewById(R.id.get_address_tv)).getText().toString());
        EditText search = main.findViewById(R.id.search_et);
        waitFor("destination resolved", () -> "杭州".equals(search.getText().toString()));

        Jobs.click(main.findViewById(R.id.get_address_ll));                        // again, for the 当前定位 row
        JiuDianSelectCityActivity again = next(main, JiuDianSelectCityActivity.class);
        // The picker is opened a second time, and the test waits until the 当前定位 row shows the
        // located city before clicking it.
        waitFor("located row", () -> "深圳市".equals(((TextView) again.findViewById(R.id.item_header_city_dw)).getText().toString()));
        Jobs.click(again.findViewById(R.id.item_header_city_dw));
        returnResult(main, again);
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.get_address_tv)).getText().toString());
        // The label keeps 深圳市 while the resolved destination reads 深圳, so the label and the search
        // field can differ for the same pick.
        waitFor("destination resolved", () -> "深圳".equals(search.getText().toString()));
    }

    @Test
    public void overseasCityIsFilteredAndPicked() throws Exception {
        // The overseas tab is chosen first, so the same address row opens the overseas picker
        // instead of the domestic one.
        Jobs.click(main.findViewById(R.id.guowai_jiudian_tv));
        Jobs.click(main.findViewById(R.id.get_address_ll));
        JiuDianSelectJingWaiCityActivity picker = next(main, JiuDianSelectJingWaiCityActivity.class);
        me.yokeyword.indexablerv.IndexableLayout index = picker.findViewById(R.id.indexableLayout);
        // The index layout builds its own RecyclerView, so Jobs.find looks inside it for the first
        // view of that class.
        androidx.recyclerview.widget.RecyclerView rows = Jobs.find(index, androidx.recyclerview.widget.RecyclerView.class);
        waitFor("cities", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 9);
        // Rows exist as children only after layout, and the tall height makes enough of them bound
        // to be read.
        Jobs.layout(index, 6000);
        com.beldano.variety.view.widgets.autoview.ClearEditText filter = picker.findViewById(R.id.et_search_str);
        filter.setText("dj");
        // The filter is applied by the send action on the keyboard, not by the text change alone,
        // so both steps are needed.
        filter.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // The layout is run again because filtering replaces the rows; without it the old children
        // would still be read.
        Jobs.layout(index, 6000);
        java.util.List<String> shown = Jobs.texts(rows);
        org.junit.Assert.assertTrue(shown.toString(), shown.contains("东京"));
        org.junit.Assert.assertFalse(shown.toString(), shown.contains("纽约"));
        HotelRun.clickText(rows, "东京");
        returnResult(main, picker);
        assertEquals("东京", ((TextView) main.findViewById(R.id.get_address_tv)).getText().toString());
        EditText search = main.findViewById(R.id.search_et);
        waitFor("destination resolved", () -> "东京".equals(search.getText().toString()));
    }

    @Test
    public void keywordDestinationFillsTheSearch() throws Exception {
        // Tapping the search field opens a separate keyword screen instead of editing the field in
        // place.
        Jobs.click(main.findViewById(R.id.search_et));
        JiuDianSearchActivity search = next(main, JiuDianSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_top_et)).setText("西湖");
        Jobs.click(search.findViewById(R.id.tv_search));
        androidx.recyclerview.widget.RecyclerView results = search.findViewById(R.id.rv_top);
        waitFor("destinations", () -> results.getAdapter().getItemCount() == 1);
        Jobs.layout(results, 6000);
        // The result row shows the place together with its city, but only the place name 西湖 is
        // written back into the home search field.
        HotelRun.clickText(results, "西湖（杭州）");
        returnResult(main, search);
        assertEquals("西湖", ((EditText) main.findViewById(R.id.search_et)).getText().toString());
    }

    @Test
    public void stayDatesComeFromTheCalendar() throws Exception {
        Jobs.click(main.findViewById(R.id.ruzhu_ll));
        JiuDianRiLiActivity calendar = next(main, JiuDianRiLiActivity.class);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Check-in is two days from today and check-out three days after that, so the stay is 3
        // nights.
        day.add(java.util.Calendar.DAY_OF_MONTH, 2);
        String in = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(day.getTime());
        day.add(java.util.Calendar.DAY_OF_MONTH, 3);
        String out = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(day.getTime());
        // Calendar day cells are found by their tag, which has the same yyyy-MM-dd form as the
        // strings formatted above.
        Jobs.click(calendar.findViewById(R.id.calendarList).findViewWithTag(in));
        Jobs.click(calendar.findViewById(R.id.calendarList).findViewWithTag(out));
        returnResult(main, calendar);
        assertEquals("共3晚", ((TextView) main.findViewById(R.id.count_day_tv)).getText().toString());
        // Characters 5–7 of the check-in string are the month and the characters from 8 on are the
        // day, which builds the MM月dd日 text the home screen shows.
        assertEquals(in.substring(5, 7) + "月" + in.substring(8) + "日", ((TextView) main.findViewById(R.id.start_time_tv)).getText().toString());
    }
}
