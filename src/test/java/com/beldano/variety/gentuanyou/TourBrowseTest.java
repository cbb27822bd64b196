/*
 * Checks browsing on the tours home screen and in one destination group's list, with each test
 * signing in and opening home through TourRun. Lists are read through their BaseQuickAdapter data,
 * and row taps are made by calling the item click listener directly. names() turns rows into
 * product names, so whole orderings can be compared. filter() opens one entry of the list's filter
 * bar and returns the pop-up the test then answers.
 */
package com.beldano.variety.gentuanyou;

import static com.beldano.variety.gentuanyou.TourRun.list;
import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYDestGroupCategoryInfo;
import com.beldano.variety.gentuanyou.entitys.GTYProductInfo;
import com.beldano.variety.gentuanyou.entitys.GTYSecondCategoryInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import com.beldano.variety.view.activity.Jobs;

/** The tours home and a destination group's list: type switch, search, sort, destination and trip length; favourites. */
@RunWith(RobolectricTestRunner.class)
public class TourBrowseTest {

    @Before
    public void signIn() throws Exception {
        TourRun.login();
    }

    @Test
    public void selfGuidedShowsItsOwnCategories() throws Exception {
        GenTuanYouMainActivity main = TourRun.home();
        BaseQuickAdapter<?, ?> groups = list(main, R.id.recyclerview_type);
        // By default the home screen shows the two group tour groups.
        waitFor("group tour groups", () -> groups.getData().size() == 2);
        Jobs.clickAndPause(main.findViewById(R.id.main_radiobutton_zizhu));
        BaseQuickAdapter<?, ?> tabs = list(main, R.id.recyclerview_tab);
        // Switching to self-guided replaces the groups with a single 三亚 group. The wait covers
        // both the count and the name, because the old data may still be showing.
        waitFor("self-guided groups", () -> groups.getData().size() == 1
                && "三亚".equals(((GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData) groups.getData().get(0)).destGroupName));
        assertEquals("自由行", ((GTYSecondCategoryInfo.GTYSecondCategoryInfoData) tabs.getData().get(0)).productTypeName);
    }

    @Test
    public void searchByName() throws Exception {
        GenTuanYouMainActivity main = TourRun.home();
        BaseQuickAdapter<?, ?> tours = list(main, R.id.rv_two);
        waitFor("recommended tours", () -> tours.getData().size() == 2);
        ((EditText) main.findViewById(R.id.search_top_et)).setText("黄山");
        Jobs.clickAndPause(main.findViewById(R.id.tv_search));
        waitFor("the tour found", () -> names(tours).equals(java.util.Arrays.asList("黄山>云海两日游")));
    }

    @Test
    public void groupListSortsSwitchesDestinationAndFiltersByLength() throws Exception {
        GenTuanYouMainActivity main = TourRun.home();
        BaseQuickAdapter<?, ?> groups = list(main, R.id.recyclerview_type);
        waitFor("groups", () -> groups.getData().size() == 2);
        groups.getOnItemClickListener().onItemClick(groups, null, 0);      // 杭州
        // Tapping group 0 starts the list screen for that group, here 杭州.
        GenTuanYouListActivity hz = next(main, GenTuanYouListActivity.class);
        BaseQuickAdapter<?, ?> tours = list(hz, R.id.recyclerview_list);
        waitFor("recommended in the group", () -> names(tours).equals(java.util.Arrays.asList("杭州>西湖三日游")));

        // Filter 0 is the sort pop-up. Ascending price puts the cheapest of the three 杭州 tours
        // first.
        filter(hz, 0).getContentView().findViewById(R.id.tuijian_price_sheng_rl).performClick();
        waitFor("cheapest first", () -> names(tours).equals(java.util.Arrays.asList("杭州>千岛湖一日游", "杭州>西湖三日游", "杭州>乌镇西塘两日游")));
        filter(hz, 0).getContentView().findViewById(R.id.tuijian_xiaoliang_rl).performClick();
        waitFor("best selling first", () -> names(tours).equals(java.util.Arrays.asList("杭州>乌镇西塘两日游", "杭州>千岛湖一日游", "杭州>西湖三日游")));

        // Filter 2 is trip length; entry 1 of its list is 2天, and it takes effect only when
        // ok_filter is tapped.
        PopupWindow length = filter(hz, 2);
        BaseQuickAdapter<?, ?> days = (BaseQuickAdapter<?, ?>) ((RecyclerView) length.getContentView().findViewById(R.id.recyclerview)).getAdapter();
        days.getOnItemClickListener().onItemClick(days, null, 1);           // 2天
        length.getContentView().findViewById(R.id.ok_filter).performClick();
        waitFor("two-day tours", () -> names(tours).equals(java.util.Arrays.asList("杭州>乌镇西塘两日游")));

        // Filter 1 switches the destination. A tap on a city applies at once, and the trip-length
        // filter stays: only the two-day 黄山 tour is left.
        PopupWindow destination = filter(hz, 1);
        BaseQuickAdapter<?, ?> cities = (BaseQuickAdapter<?, ?>) ((RecyclerView) destination.getContentView().findViewById(R.id.recyclerview_city_guonei)).getAdapter();
        waitFor("the class's groups", () -> cities.getData().size() == 2);
        cities.getOnItemClickListener().onItemClick(cities, null, 1);       // 黄山
        waitFor("two-day tours to 黄山", () -> names(tours).equals(java.util.Arrays.asList("黄山>云海两日游")));
        // Switching the destination also changes the screen's title to the new city.
        assertEquals("黄山", TourRun.text(hz, R.id.tv_title_text));
    }

    @Test
    public void filterBarShowsEveryEntryToTap() throws Exception {
        GenTuanYouMainActivity main = TourRun.home();
        BaseQuickAdapter<?, ?> groups = list(main, R.id.recyclerview_type);
        waitFor("groups", () -> groups.getData().size() == 2);
        groups.getOnItemClickListener().onItemClick(groups, null, 0);      // 杭州
        GenTuanYouListActivity hz = next(main, GenTuanYouListActivity.class);
        RecyclerView bar = hz.findViewById(R.id.recyclerview_type);
        // idle lets the bar lay out, so all four entries are real child views side by side.
        Jobs.idle();
        assertEquals(4, bar.getChildCount());                                // 推荐排序, 目的地切换, 行程天数, 特色筛选 side by side
        // Unlike filter(), this taps the view itself, so it checks that the fourth entry can be
        // reached by a touch where it is drawn.
        Jobs.click(bar.getChildAt(3));                                       // 特色筛选, tapped where it shows
        assertNotNull(Jobs.popup().getContentView().findViewById(R.id.ok_filter));
    }

    @Test
    public void favouriteTourIsListed() throws Exception {
        GenTuanYouMainActivity main = TourRun.home();
        BaseQuickAdapter<?, ?> tours = list(main, R.id.rv_two);
        waitFor("recommended tours", () -> tours.getData().size() == 2);
        tours.getOnItemClickListener().onItemClick(tours, null, 1);
        GenTuanYouDetailActivity detail = next(main, GenTuanYouDetailActivity.class);
        waitFor("the tour", () -> "黄山>云海两日游".equals(TourRun.text(detail, R.id.product_name_tv)));
        Jobs.settle();
        Jobs.clickAndPause(detail.findViewById(R.id.shoucang_ll));
        // The detail marks a favourite by setting the String "true" as the view's tag.
        waitFor("favourited", () -> "true".equals(detail.findViewById(R.id.shoucang_ll).getTag()));

        // The favourites list is opened from the home screen, which is still alive under the
        // detail screen.
        Jobs.clickAndPause(main.findViewById(R.id.top_shoucang_ll));
        GenTuanYouShouCangListActivity favourites = next(main, GenTuanYouShouCangListActivity.class);
        BaseQuickAdapter<?, ?> rows = list(favourites, R.id.recyclerview_list);
        waitFor("the favourite", () -> names(rows).equals(java.util.Arrays.asList("黄山>云海两日游")));
    }

    /** Taps filter i of the list's filter bar and answers its pop-up. */
    private static PopupWindow filter(GenTuanYouListActivity screen, int i) {
        RecyclerView bar = screen.findViewById(R.id.recyclerview_type);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) bar.getAdapter();
        // The bar itself is passed as the clicked view, because the pop-up is placed below it.
        adapter.getOnItemClickListener().onItemClick(adapter, bar, i);     // the pop-up drops below the bar
        return Jobs.popup();
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getData()) {
            // Every row must be a GTYProductInfo; any other row type makes this cast throw.
            out.add(((GTYProductInfo) o).productName);
        }
        return out;
    }
}
