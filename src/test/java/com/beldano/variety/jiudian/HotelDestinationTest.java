package com.beldano.variety.jiudian;

import static com.beldano.variety.jiudian.HotelRun.next;
import static com.beldano.variety.jiudian.HotelRun.returnResult;
import static com.beldano.variety.jiudian.HotelRun.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.beldano.variety.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hotel home: where to stay (domestic or overseas city, or a keyword) and when. */
@RunWith(RobolectricTestRunner.class)
public class HotelDestinationTest {
    private JiuDianMainActivity main;

    @Before
    public void open() throws Exception {
        HotelRun.login();
        // started as the home menu's "hotel" entry starts it
        main = Robolectric.buildActivity(JiuDianMainActivity.class, new Intent()).setup().get();
    }

    @Test
    public void domesticHotCityIsResolvedToItsCode() throws Exception {
        main.findViewById(R.id.get_address_ll).performClick();
        JiuDianSelectCityActivity picker = next(main, JiuDianSelectCityActivity.class);
        GridView hot = picker.findViewById(R.id.item_header_city_gridview);
        waitFor("hot cities", () -> hot != null && hot.getAdapter() != null && hot.getAdapter().getCount() == 8);
        assertEquals("杭州", ((com.beldano.variety.bean.HotCityDto) hot.getAdapter().getItem(0)).getName());
        hot.performItemClick(null, 0, 0);
        returnResult(main, picker);
        assertEquals("杭州", ((TextView) main.findViewById(R.id.get_address_tv)).getText().toString());
        EditText search = main.findViewById(R.id.search_et);
        waitFor("destination resolved", () -> "杭州".equals(search.getText().toString()));
    }
}
