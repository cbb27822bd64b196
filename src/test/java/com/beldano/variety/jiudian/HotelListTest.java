/*
 * Covers a destination's hotel list: paging, keyword search, sorting and the star, price and area
 * filters. open() reaches the list through HotelRun.hotelList for 杭州 and waits for a full first
 * page of ten, so each test starts from the same list. The filter popups are opened by tab index
 * through HotelRun.filterPopup: tab 0 sorts, tab 1 lists areas and tab 2 sets star and price.
 * Choices made in different popups add up, as the last test shows.
 */
package com.beldano.variety.jiudian;

import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.jiudian.HotelRun.hotels;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.jiudian.adapter.HotelListAdapter;
import com.donkingliang.labels.LabelsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import com.beldano.variety.view.activity.Jobs;

/** The hotel list of a destination: paged, searched by keyword, sorted and filtered (by the areas of its city). */
@RunWith(RobolectricTestRunner.class)
public class HotelListTest {
    private JiuDianHotelListActivity list;
    /**
     * The adapter is kept from open() so tests can read its data directly, which includes rows
     * that are not laid out.
     */
    private HotelListAdapter adapter;

    @Before
    public void open() throws Exception {
        HotelRun.login();
        list = HotelRun.hotelList("杭州", "杭州");
        adapter = (HotelListAdapter) ((RecyclerView) list.findViewById(R.id.recyclerview_list)).getAdapter();
        waitFor("first page", () -> adapter.getData().size() == 10);
    }

    @Test
    public void pagesAndKeyword() throws Exception {
        HotelRun.scrollToEnd(list.findViewById(R.id.recyclerview_list));
        // After the scroll the list holds 12 hotels, so the second page adds two to the first
        // page's ten.
        waitFor("second page", () -> adapter.getData().size() == 12);
        ((EditText) list.findViewById(R.id.search_top_et)).setText("运河");
        click(list.findViewById(R.id.tv_search));
        // A keyword search replaces the paged list with its matches instead of adding them to it.
        waitFor("keyword", () -> adapter.getData().size() == 1);
        assertEquals("[运河大酒店]", hotels(list).toString());
    }

    @Test
    public void theAreasOfferedAreThoseOfTheCitysHotels() throws Exception {
        // Posting a Beijing hotel in 朝阳区 gives the Beijing list a second area, so the area list
        // can be checked against the hotels actually in the city.
        Jobs.call("POST", "api/difeng/hotels", "{\"chineseName\":\"三里屯酒店\",\"starName\":\"四星级\",\"star\":4,"
                + "\"address\":\"北京市朝阳区三里屯路1号\",\"cityCode\":\"110100\",\"cityName\":\"北京\",\"area\":\"朝阳区\",\"price\":800}");
        JiuDianHotelListActivity beijing = HotelRun.hotelList("北京", "北京");
        HotelListAdapter hotels = (HotelListAdapter) ((RecyclerView) beijing.findViewById(R.id.recyclerview_list)).getAdapter();
        // Two Beijing hotels are expected: the one posted above and one more already on the
        // server.
        waitFor("Beijing's hotels", () -> hotels.getData().size() == 2);
        RecyclerView districts = HotelRun.filterPopup(beijing, 1).findViewById(R.id.rv_two);
        Jobs.layout(districts, 6000);
        List<String> shown = Jobs.texts(districts);
        assertTrue(shown.toString(), shown.contains("东城区") && shown.contains("朝阳区"));
        // Districts of other cities must not appear, so the area list is built from this city's
        // hotels only.
        assertTrue(shown.toString(), !shown.contains("西湖区") && !shown.contains("黄浦区"));
    }

    @Test
    public void sortedByPriceAndFilteredByStarPriceAndArea() throws Exception {
        click(HotelRun.filterPopup(list, 0).findViewById(R.id.tuijian_sheng_rl));
        // The cheapest-first choice in the sort popup puts a hotel priced 229 at the top.
        waitFor("cheapest first", () -> adapter.getData().get(0).price == 229);
        View starPrice = HotelRun.filterPopup(list, 2);
        ((LabelsView) starPrice.findViewById(R.id.labels_star)).setSelects(0); // 五星级
        click(starPrice.findViewById(R.id.ok_filter));
        // Index 0 of the star labels is 五星级, which leaves three hotels.
        waitFor("five stars", () -> adapter.getData().size() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("五星级", adapter.getData().get(i).starName);
        }
        View area = HotelRun.filterPopup(list, 1);
        RecyclerView districts = area.findViewById(R.id.rv_two);
        Jobs.layout(districts, 6000);
        HotelRun.clickText(districts, "拱墅区");
        click(area.findViewById(R.id.ok_filter));
        // The district is added on top of the star choice, so only one five-star hotel in 拱墅区 is
        // left.
        waitFor("five stars of the district", () -> adapter.getData().size() == 1);
        List<String> names = hotels(list);
        assertTrue(names.toString(), names.contains("运河大酒店"));
    }
}
