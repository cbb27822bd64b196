/*
 * Robolectric tests of the ticket favourites. Before each test the user signs in and product 1011
 * is added to the favourites at the server, so the home, the favourites list and its search all
 * start from one known favourite. The first test goes from the home's favourites entry to the
 * list, then from its only row to the booking form. The second test adds a second favourite and
 * narrows the list by a search key.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuniu.order.MenPiaoOrderYuDingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/** Favourite tickets: the home names the first, the list shows them, a row opens its booking form. */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoFavouritesTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
        // This call runs after login because adding a favourite is a signed-in request. Product
        // 1011 is the favourite whose name, 欢乐谷成人票, both tests expect to see.
        Jobs.call("POST", "api/user/favorites?object=Modules%5CDifeng%5CEntities%5CDifengProduct&id=1011", null);
    }

    @Test
    public void favouriteTicketsOpenTheirBooking() throws Exception {
        TuNiuActivity home = TicketRun.home();
        TextView first = home.findViewById(R.id.my_shoucang_info_tv);
        // The home loads the first favourite's name after it opens, so the text is polled rather
        // than read once.
        waitFor("first favourite", () -> "欢乐谷成人票".contentEquals(first.getText()));
        home.findViewById(R.id.my_shoucang_tv).performClick();
        MenPiaoShouCangActivity favourites = next(home, MenPiaoShouCangActivity.class);
        RecyclerView rows = favourites.findViewById(R.id.tuijain_recy);
        waitFor("favourites", () -> rows.getAdapter().getItemCount() == 1);
        // Rows become child views only after a layout pass; without it getChildAt(0) would return
        // null and the click would fail.
        Jobs.layout(rows);
        rows.getChildAt(0).performClick();
        MenPiaoOrderYuDingActivity form = next(favourites, MenPiaoOrderYuDingActivity.class);
        TextView name = form.findViewById(R.id.menpiao_name_tv);
        waitFor("booking form", () -> "欢乐谷成人票".contentEquals(name.getText()));
    }

    @Test
    public void searchReloadsTheFavouritesNamedByTheKey() throws Exception {
        // With 1011 from setUp and 1001 here the list holds 2 rows before the search. The key 欢乐谷
        // matches only the 1011 product, so the count drops to 1.
        Jobs.call("POST", "api/user/favorites?object=Modules%5CDifeng%5CEntities%5CDifengProduct&id=1001", null);
        TuNiuActivity home = TicketRun.home();
        home.findViewById(R.id.my_shoucang_tv).performClick();
        MenPiaoShouCangActivity favourites = next(home, MenPiaoShouCangActivity.class);
        RecyclerView rows = favourites.findViewById(R.id.tuijain_recy);
        waitFor("favourites", () -> rows.getAdapter().getItemCount() == 2);
        EditText search = favourites.findViewById(R.id.search_et);
        search.setText("欢乐谷");
        // Fires the search action straight on the box, as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the key's favourites", () -> rows.getAdapter().getItemCount() == 1);
        Jobs.layout(rows);
        assertTrue(Jobs.texts(rows).toString(), Jobs.texts(rows).contains("欢乐谷成人票"));
    }
}
