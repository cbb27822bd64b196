/*
 * Robolectric tests of the ticket search screen and its kept history. The history is stored under
 * the menpiaoSearchData key and shown both as a list and as chips. A search is fired through the
 * keyboard action, and pausing then resuming the screen stands for coming back to it. A newly
 * built screen shows what is read from storage when the screen is created. The tests check that a
 * kept term searches itself, that clearing empties both the list and the storage, and how stored
 * terms are ordered.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.widgets.RecommendViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.beldano.variety.view.activity.Jobs;

/** Ticket search: a term is searched and kept; a kept term searches again; the history is cleared. */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoSearchTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
    }

    @Test
    public void searchKeepsHistoryAndClearsIt() throws Exception {
        TuNiuActivity home = TicketRun.home();
        home.findViewById(R.id.search_tv).performClick();
        // The home only records the intent it started, so the search screen is built from that
        // intent to get the same extras.
        ActivityController<MenPiaoSearchActivity> screen = Robolectric.buildActivity(MenPiaoSearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        MenPiaoSearchActivity search = screen.get();
        EditText box = search.findViewById(R.id.et_search_procdut);
        box.setText("欢乐谷");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search from the keyboard opens the results list, which must find one spot for 欢乐谷.
        MenPiaoSearchResultListActivity results = next(search, MenPiaoSearchResultListActivity.class);
        RecyclerView rows = results.findViewById(R.id.tuijain_recy);
        waitFor("results", () -> rows.getAdapter().getItemCount() == 1);

        // back on the search screen: the term is in the history list and, on a new one, the chips
        screen.pause().resume();
        // After the resume the history list must hold exactly the one term just searched.
        RecyclerView history = search.findViewById(R.id.recyclerView);
        assertEquals(1, history.getAdapter().getItemCount());
        // A new screen reads the stored history when it is created, so its first chip shows the
        // kept term.
        MenPiaoSearchActivity again = Robolectric.buildActivity(MenPiaoSearchActivity.class).setup().get();
        history = again.findViewById(R.id.recyclerView);
        RecommendViewGroup chips = again.findViewById(R.id.recommendViewGroup);
        assertEquals("欢乐谷", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_hot_recent_text)).getText().toString());

        // a kept term searches that term, whatever the box holds
        Jobs.layout(history);
        // The new screen's box was never filled, yet the started results carry searchKey 欢乐谷 from
        // the tapped row.
        history.getChildAt(0).performClick();
        assertEquals("欢乐谷", shadowOf(again).getNextStartedActivity().getStringExtra("searchKey"));

        again.findViewById(R.id.tv_clear_all).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        // Clearing empties the stored history to an empty string, not just the list on screen.
        assertEquals("", ShareUtil.getInstance().get("menpiaoSearchData"));
    }

    @Test
    public void aKeptTermTappedAfterANewSearchKeepsThatSearch() throws Exception {
        MenPiaoSearchActivity first = Robolectric.buildActivity(MenPiaoSearchActivity.class).setup().get();
        EditText box = first.findViewById(R.id.et_search_procdut);
        box.setText("欢乐谷");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // a new screen shows 欢乐谷 as a chip; 故宫 is searched there, then the chip is tapped on return
        ActivityController<MenPiaoSearchActivity> screen = Robolectric.buildActivity(MenPiaoSearchActivity.class).setup();
        MenPiaoSearchActivity search = screen.get();
        box = search.findViewById(R.id.et_search_procdut);
        box.setText("故宫");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The resume after the 故宫 search refreshes the chips; the first chip, tapped next, is 欢乐谷.
        screen.pause().resume();
        RecommendViewGroup chips = search.findViewById(R.id.recommendViewGroup);
        chips.getChildAt(0).findViewById(R.id.tv_hot_recent_text).performClick();
        // Both terms stay stored as a JSON array, oldest first. Tapping the kept chip neither
        // drops 故宫 nor stores 欢乐谷 a second time.
        assertEquals("[\"欢乐谷\",\"故宫\"]", ShareUtil.getInstance().get("menpiaoSearchData"));
    }
}
