/*
 * A Robolectric test of the tickets home. It waits for the located city's lists to load and checks
 * that the banner caption follows the page shown. It then changes city through the picker's result
 * and follows a nearby-city chip to that city's spot list. Each list loads on its own, so each is
 * polled on its own count.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.jiudian.JiuDianSelectCityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/** The tickets home: the located city's lists, a city change, and a nearby city chip. */
@RunWith(RobolectricTestRunner.class)
public class TuNiuHomeTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
    }

    @Test
    public void homeShowsTheLocatedCityAndChangesCity() throws Exception {
        TuNiuActivity home = TicketRun.home();
        TextView city = home.findViewById(R.id.cityName_tv);
        RecyclerView hot = home.findViewById(R.id.tuijain_recy);
        RecyclerView top = home.findViewById(R.id.jingxuan_recy);
        RecyclerView near = home.findViewById(R.id.zhoubian_recy);
        RecyclerView abroad = home.findViewById(R.id.jingwai_recy);
        // For 深圳 the home loads 5 hot spots, 3 picks, and 2 entries in each of the nearby and
        // abroad lists.
        waitFor("hot list", () -> hot.getAdapter().getItemCount() == 5);
        assertEquals("深圳", city.getText().toString());
        assertEquals("深圳热门景点", ((TextView) home.findViewById(R.id.remen_tv)).getText().toString());
        waitFor("top list", () -> top.getAdapter().getItemCount() == 3);
        waitFor("chips", () -> near.getAdapter().getItemCount() == 2 && abroad.getAdapter().getItemCount() == 2);
        assertEquals("世界之窗", ((TuNiuMainJingXuanAdapter) top.getAdapter()).getItem(0).scenicName);
        TextView caption = home.findViewById(R.id.tuijian_jingdian_tv);
        waitFor("banner caption", () -> "世界之窗".equals(caption.getText().toString()));
        // Moving the banner's inner ViewPager to page 1 must update the caption and price at once,
        // with no wait.
        Jobs.find(home.findViewById(R.id.bgabanner), androidx.viewpager.widget.ViewPager.class).setCurrentItem(1);
        assertEquals("the page shown names the caption", "欢乐谷", caption.getText().toString());
        // 230 per ticket matches the 690.00 for three tickets of 欢乐谷 in the order tests, shown
        // here as a starting price.
        assertEquals("¥230起", ((TextView) home.findViewById(R.id.tuijian_jingdian_price_tv)).getText().toString());

        city.performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(JiuDianSelectCityActivity.class.getName(), pick.getComponent().getClassName());
        // Answers the picker with 广州市. The home shows 广州, without the trailing 市, and reloads its
        // hot list, which now holds 2.
        shadowOf(home).receiveResult(pick, 0, new Intent().putExtra("city", "广州市"));
        waitFor("广州 hot list", () -> hot.getAdapter().getItemCount() == 2);
        assertEquals("广州", city.getText().toString());
        assertEquals("长隆野生动物世界", ((TuNiuMainTuiJianAdapter) hot.getAdapter()).getItem(0).scenicName);

        // 深圳 must appear among the nearby chips after the change. Layout runs inside the poll
        // because the chips can arrive after the wait starts, and the lookup sees only laid-out
        // rows.
        waitFor("深圳 chip", () -> {
            Jobs.layout(near);
            return Jobs.withText(near, "深圳") != null;
        });
        TextView chip = Jobs.withText(near, "深圳");
        chip.performClick();
        MenPiaoSearchListActivity spots = next(home, MenPiaoSearchListActivity.class);
        RecyclerView rows = spots.findViewById(R.id.tuijain_recy);
        waitFor("深圳 spots", () -> rows.getAdapter().getItemCount() == 10);
        // The chip opens the spot list for 深圳, so its title starts with that city and its first
        // page holds 10 rows.
        assertTrue(((TextView) spots.findViewById(R.id.tv_title_text)).getText().toString().startsWith("深圳"));
    }
}
