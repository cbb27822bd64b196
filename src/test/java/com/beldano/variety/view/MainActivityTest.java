/*
 * Robolectric tests of the launcher against the local server. setUp starts and resets the server,
 * clears the stored user and builds a new MainActivity, so each test begins signed out with
 * default data. Jobs.await polls until the home page's separate answers have arrived. The tests
 * check what the goods list holds, that each bottom tab selects its pager page and colors its
 * label, and that a menu entry goes through login before its screen. They also check that the city
 * picker and the goods search can be reached from the home.
 */
package com.beldano.variety.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The launcher: the home page's server data, the five tabs, a menu item that needs login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        ShareUtil.getInstance().cleanUserInfo();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homePageShowsBannersMenuAndGoods() throws Exception {
        RecyclerView menu = main.findViewById(R.id.menuRecycle);
        RecyclerView menus = main.findViewById(R.id.menusRecycle);
        RecyclerView goods = main.findViewById(R.id.recyclerView);
        // The goods, the grid menu, the strip menu and the banners each load separately, so all
        // are awaited in one condition.
        assertTrue(Jobs.await(() -> goods.getAdapter().getItemCount() > 0 && menu.getAdapter() != null
                && menu.getAdapter().getItemCount() == 5 && menus.getAdapter() != null
                && main.findViewById(R.id.banner_bg).isShown())); // the banners come in their own answer
        // the mall's own goods (type default), none of the take-out dishes or o2o services
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.beldano.variety.bean.NewListItemDto item : ((com.beldano.variety.view.adapter.IndexAdapter) goods.getAdapter()).getData()) {
            titles.add(item.title);
        }
        // Seven goods of the default type are expected. A mall item must be present, with neither
        // a take-out dish nor an o2o service, so the other types are shown to be left out.
        assertEquals(7, titles.size());
        assertTrue(titles.toString(), titles.contains("纯棉T恤") && !titles.contains("招牌鸡腿饭") && !titles.contains("欢唱3小时"));
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        // The three arrays line up by index: a tab, its label, and a view that only that tab's
        // page shows.
        int[] tabs = {R.id.chat_layout, R.id.community_layout, R.id.learn_layout, R.id.me_layout, R.id.consume_layout};
        int[] labels = {R.id.tv_home2, R.id.tv_home3, R.id.tv_home4, R.id.tv_home5, R.id.tv_home1};
        int[] pageViews = {R.id.recy_conversation, R.id.community_header, R.id.recy_shop_cart, R.id.civ_user_avatar, R.id.menuRecycle};
        int selected = ContextCompat.getColor(main, R.color.start_tab_selected);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Jobs.await(() -> true);
            // The consume tab is page 0 and is tested last, so index 4 expects page 0 and tabs 0
            // to 3 expect pages 1 to 4.
            assertEquals(i == 4 ? 0 : i + 1, main.mainViewpager.getCurrentItem());
            assertEquals(selected, ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
            assertTrue(main.findViewById(pageViews[i]).isShown());
        }
    }

    @Test
    public void menuItemNeedingLoginOpensAfterLogin() throws Exception {
        RecyclerView menu = main.findViewById(R.id.menuRecycle);
        assertTrue(Jobs.await(() -> menu.getAdapter() != null && menu.getChildCount() == 5));
        // Signed out, the first grid entry opens the login screen instead of its own page.
        menu.getChildAt(0).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Building LoginActivity from the recorded intent gives it the extras the app would pass.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.et_login_account_number)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_login_password)).setText("PASSWORD_PLACEHOLDER");
        ((CheckBox) screen.findViewById(R.id.cb_register_check_box)).setChecked(true);
        screen.findViewById(R.id.tv_login).performClick();
        // The login screen closes itself when login succeeds, so its finishing marks a good login.
        assertTrue(Jobs.await(screen::isFinishing));

        Jobs.await(() -> true);
        // The same entry is tapped again; now signed in, it opens AppNewPeopleActivity directly.
        menu.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.beldano.variety.view.activity.AppNewPeopleActivity", next.getComponent().getClassName());
    }

    @Test
    public void homePagePicksTheCityAndSearchesGoods() throws Exception {
        // The controller is kept, not just the activity, so the home can be paused and resumed
        // after the picker closes.
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.tv_location).performClick();
        Intent pick = shadowOf(home.get()).getNextStartedActivity();
        com.beldano.variety.view.mainfragment.consume.SelectCityActivity cities =
                Robolectric.buildActivity(com.beldano.variety.view.mainfragment.consume.SelectCityActivity.class, pick).setup().get();
        RecyclerView list = cities.findViewById(R.id.recy_city);
        assertTrue(Jobs.await(() -> list.getAdapter().getItemCount() > 0));
        // The city name is read from the same row that was tapped, so the test does not depend on
        // a fixed city.
        Jobs.tapRow(list, 1);
        String city = ((TextView) list.getChildAt(1).findViewById(R.id.tv_city_name)).getText().toString();
        // Picking a row closes the picker right away.
        assertTrue(cities.isFinishing());
        // Pausing and resuming stands for coming back from the picker; the location label must
        // then show the chosen city.
        home.pause().resume();
        assertEquals(city, ((TextView) home.get().findViewById(R.id.tv_location)).getText().toString());

        home.get().findViewById(R.id.find).performClick();
        com.beldano.variety.view.mainfragment.consume.ProductSearchActivity search = Robolectric.buildActivity(
                com.beldano.variety.view.mainfragment.consume.ProductSearchActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        EditText word = search.findViewById(R.id.et_search_procdut);
        word.setText("杯");
        // A search for 杯 fired from the keyboard must bring back at least one good from the
        // server.
        word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView goods = search.findViewById(R.id.recyclerView);
        assertTrue(Jobs.await(() -> goods.getAdapter().getItemCount() > 0));
    }
}
