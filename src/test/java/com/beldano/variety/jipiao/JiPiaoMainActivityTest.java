/*
 * Tests the flight home's city fields and one-way fare search against a reset stub server. pick
 * plays a city field's whole round trip: the home starts the picker for a result, the test builds
 * the picker from the recorded intent, picks a city by search or from the hot grid, then hands the
 * picker's result back to the home with receiveResult. picker builds the departure picker under a
 * controller, so tests can recreate or destroy it.
 */
package com.beldano.variety.jipiao;

import static com.beldano.variety.jipiao.FlightRobot.signIn;
import static com.beldano.variety.jipiao.FlightRobot.tapRow;
import static com.beldano.variety.jipiao.FlightRobot.texts;
import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.R;
import com.beldano.variety.bean.HotCityDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** The flight home: pick the cities in the indexed picker, then the one-way fares of the day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class JiPiaoMainActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        signIn();
    }

    /** Started as the home menu starts it (no extras), after sign-in. */
    static JiPiaoMainActivity home() throws Exception {
        // Built from the intent Jobs.fromHome gives; setup runs create, start and resume.
        return Robolectric.buildActivity(JiPiaoMainActivity.class, Jobs.fromHome(JiPiaoMainActivity.class)).setup().get();
    }

    /** Opens the picker for a city field and picks a city in it; the picker hands back name and code. */
    static Intent pick(JiPiaoMainActivity home, int field, String filter, String city) throws Exception {
        home.findViewById(field).performClick();
        // The recorded intent serves twice: to build the picker and to deliver its result back to
        // the home.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(JPSelectCityActivity.class.getName(), started.intent.getComponent().getClassName());
        JPSelectCityActivity picker = Robolectric.buildActivity(JPSelectCityActivity.class, started.intent).setup().get();
        // 西安 in the list shows that the city list has loaded.
        await(() -> texts(picker).contains("西安"));
        if (filter != null) {
            ((EditText) picker.findViewById(R.id.search_top_et)).setText(filter);
            picker.findViewById(R.id.tv_search).performClick();
            // The named city must appear and 西安 vanish, showing the list is filtered, before the
            // row is tapped.
            await(() -> texts(picker).contains(city) && !texts(picker).contains("西安"));
            tapRow(picker.getWindow().getDecorView(), city);
        } else {
            GridView hot = picker.findViewById(R.id.item_header_city_gridview);
            // Position stays -1 if no hot city has that name; with repeats the last index is kept.
            int position = -1;
            for (int i = 0; i < hot.getAdapter().getCount(); i++) {
                if (city.equals(((HotCityDto) hot.getAdapter().getItem(i)).getName())) {
                    position = i;
                }
            }
            hot.performItemClick(null, position, 0);
        }
        // Picking a city must finish the picker.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Delivers the picker's result to the home, so its city field updates as after a real
        // return.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        return result;
    }

    /** The picker the departure field starts, with its city list loaded. */
    static ActivityController<JPSelectCityActivity> picker(JiPiaoMainActivity home) throws Exception {
        home.findViewById(R.id.chufa_city_tv).performClick();
        ActivityController<JPSelectCityActivity> picker = Robolectric.buildActivity(JPSelectCityActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup();
        await(() -> texts(picker.get()).contains("西安"));
        return picker;
    }

    @Test
    public void recreatedPickerListsAndFiltersCities() throws Exception {
        // Recreated once its list has loaded, the picker must load again and still filter: hz
        // keeps 杭州 and drops 西安.
        JPSelectCityActivity picker = picker(home()).recreate().get();
        assertTrue(await(() -> texts(picker).contains("西安")));
        ((EditText) picker.findViewById(R.id.search_top_et)).setText("hz");
        picker.findViewById(R.id.tv_search).performClick();
        assertTrue(await(() -> texts(picker).contains("杭州") && !texts(picker).contains("西安")));
    }

    @Test
    public void closedPickerNoLongerTakesSearches() throws Exception {
        ActivityController<JPSelectCityActivity> picker = picker(home());
        // After back and a full destroy, no receiver for the MenPiaoOrderActivity_SearchKey action
        // may stay registered.
        Jobs.click(picker.get().findViewById(R.id.iv_title_back));
        picker.pause().stop().destroy();
        Intent search = new Intent("MenPiaoOrderActivity_SearchKey");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(search).isEmpty());
    }

    @Test
    public void picksCitiesAndListsOneWayFares() throws Exception {
        JiPiaoMainActivity home = home();
        Intent from = pick(home, R.id.chufa_city_tv, "hz", "杭州");
        // The picker returns the city code in the id extra, beside the name.
        assertEquals("HGH", from.getStringExtra("id"));
        // The arrival city is picked from the hot grid, without a search.
        Intent to = pick(home, R.id.return_city_tv, null, "北京");
        assertEquals("BJS", to.getStringExtra("id"));
        assertEquals("杭州", ((TextView) home.findViewById(R.id.chufa_city_tv)).getText().toString());
        assertEquals("北京", ((TextView) home.findViewById(R.id.return_city_tv)).getText().toString());

        home.findViewById(R.id.search_jiudian_tv).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(JPDanChengListActivity.class.getName(), search.getComponent().getClassName());
        JPDanChengListActivity list = Robolectric.buildActivity(JPDanChengListActivity.class, search).setup().get();
        RecyclerView fares = list.findViewById(R.id.recyclerview_left);
        // Waits for the first fare, then requires exactly one.
        await(() -> fares.getAdapter().getItemCount() > 0);
        assertEquals(1, fares.getAdapter().getItemCount());
        // 17:00 appearing shows the fare rows are bound.
        await(() -> texts(list).contains("17:00"));
        // the cheapest economy fare of MU5138, without taxes
        assertTrue(texts(list).toString(), texts(list).contains("360"));
        assertTrue(texts(list).toString(), texts(list).contains("东方航空MU5138"));
    }
}
