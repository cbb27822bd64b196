/*
 * A Robolectric test of the city spot list opened from the tickets home. It waits for the located
 * city, opens the list, and loads a second page by scrolling to the end. It then searches a word
 * and expects the rows to be replaced by that word's single match.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuniu.adapter.MenPiaoSearchListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/** A city's spots, a page at a time, and narrowed by a word (a new search starts at page 1). */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoSpotsTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
    }

    @Test
    public void cityListPagesAndNarrows() throws Exception {
        TuNiuActivity home = TicketRun.home();
        // The entry view and the city name both depend on the home's location step, so both are
        // polled together.
        waitFor("city", () -> home.findViewById(R.id.all_jingdian_tv) != null
                && "深圳".contentEquals(((android.widget.TextView) home.findViewById(R.id.cityName_tv)).getText()));
        home.findViewById(R.id.all_jingdian_tv).performClick();
        MenPiaoSearchListActivity spots = next(home, MenPiaoSearchListActivity.class);
        RecyclerView rows = spots.findViewById(R.id.tuijain_recy);
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10);

        Jobs.settle();
        // A scroll far past the end reaches the last row and asks for the next page: 10 rows on
        // page 1 plus 2 on page 2 make 12.
        rows.scrollBy(0, 100_000);
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 12);

        ((EditText) spots.findViewById(R.id.search_et)).setText("欢乐");
        spots.findViewById(R.id.tv_search).performClick();
        // The count falls from 12 to 1, so the search replaces the rows rather than adding to
        // them.
        waitFor("narrowed", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("欢乐谷", ((MenPiaoSearchListAdapter) rows.getAdapter()).getItem(0).scenicName);
    }
}
