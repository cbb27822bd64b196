/*
 * Walks one spot from the tickets home's hot list into its detail and checks, in order, the ticket
 * groups, marking a ticket as a favourite, booking it, and the description tab. Group and child
 * views are read both from the laid-out list and straight from the adapter, so checks do not
 * depend on which groups are expanded. The favourite is confirmed by polling the favourites API.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuniu.widgets.MyTabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/** A spot: its ticket groups (offers first), a ticket made a favourite and booked, the description tabs. */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoDetailTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
    }

    @Test
    public void spotShowsTicketGroupsFavouriteAndTabs() throws Exception {
        TuNiuActivity home = TicketRun.home();
        RecyclerView hot = home.findViewById(R.id.tuijain_recy);
        // Five spots are expected in the hot list; the first one is opened.
        waitFor("hot list", () -> hot.getAdapter().getItemCount() == 5);
        Jobs.layout(hot);
        hot.getChildAt(0).performClick();
        MenPiaoDetailActivity detail = next(home, MenPiaoDetailActivity.class);
        ExpandableListView groups = detail.findViewById(R.id.expandable_listview);
        // Four groups, with the offers group first and the adult group second.
        waitFor("ticket groups", () -> groups.getExpandableListAdapter().getGroupCount() == 4);
        assertEquals("特惠", title(groups, 0));
        assertEquals("成人票", title(groups, 1));
        // the offer's price has a fraction
        assertTrue(Jobs.texts(groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups)).contains("99.5"));

        // open the adult group and make its ticket a favourite
        Jobs.layout(groups);
        // Clicking the header at position 1 expands the adult group, so after layout position 2 is
        // its first ticket.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        Jobs.layout(groups);
        View ticket = groups.getChildAt(2);
        assertTrue(Jobs.texts(ticket).contains("世界之窗成人票"));
        ((CheckBox) ticket.findViewById(R.id.cb_child_check_box)).performClick();
        // Polls the favourites API for products; a failed request counts as not yet, so the wait
        // carries on.
        waitFor("favourite kept", () -> {
            try {
                JsonObject list = Jobs.call("GET", "api/user/favorites?object=Modules%5CDifeng%5CEntities%5CDifengProduct", null);
                return list.getAsJsonArray("data").size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        // A child view built anew from the adapter must still show the box checked, so the
        // favourite survives rebinding.
        View again = groups.getExpandableListAdapter().getChildView(1, 0, false, null, groups);
        assertTrue("still a favourite at the next layout", ((CheckBox) again.findViewById(R.id.cb_child_check_box)).isChecked());

        // 预订 opens the booking form of that ticket
        ticket.findViewById(R.id.child_menpiao_yuding_tv).performClick();
        // 预订 starts the booking form with the ticket's product id 1001.
        assertEquals("1001", shadowOf(detail).getNextStartedActivity().getStringExtra("productId"));

        // the description tab shows the spot's description
        MyTabLayout tabs = detail.findViewById(R.id.mTab);
        // Tab 1 loads the description with loadDataWithBaseURL, whose data the WebView shadow
        // records.
        tabs.getTabAt(1).select();
        WebView web = detail.findViewById(R.id.wv_webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("世界之窗位于"));
    }

    /** The title of a ticket group as the list shows it. */
    private static String title(ExpandableListView list, int group) {
        return Jobs.texts(list.getExpandableListAdapter().getGroupView(group, false, null, list)).get(0);
    }
}
