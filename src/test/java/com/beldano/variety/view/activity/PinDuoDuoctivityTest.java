/*
 * Covers the goods list screen opened with the home-menu intent. The stub server serves three
 * goods; a search through the keyboard action narrows them to one, and clearing the box brings all
 * three back. For a signed-in user with the shopping app installed, tapping a row's button starts
 * a VIEW intent carrying the goods id, search id and user id. Each test waits until the recycler
 * exists, has an adapter and holds three items, since the list and its data arrive after setup.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.view.adapter.PingduoduoProductListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Pinduoduo (opened from the home menu): the recommended page lists the goods; a search narrows it. */
@RunWith(RobolectricTestRunner.class)
public class PinDuoDuoctivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void listsGoodsAndSearches() throws Exception {
        Intent intent = Jobs.fromHome(PinDuoDuoctivity.class);
        PinDuoDuoctivity activity = Robolectric.buildActivity(PinDuoDuoctivity.class, intent).setup().get();
        // Each check guards the next: the recycler or its adapter may be missing while the page
        // loads, and the cast and size call would fail on null.
        assertTrue(Jobs.await(() -> activity.findViewById(R.id.common_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.common_recycler)).getAdapter() != null
                && ((PingduoduoProductListAdapter) ((RecyclerView) activity.findViewById(R.id.common_recycler)).getAdapter()).getData().size() == 3));
        PingduoduoProductListAdapter adapter = (PingduoduoProductListAdapter) ((RecyclerView) activity.findViewById(R.id.common_recycler)).getAdapter();
        assertEquals("拼团 坚果礼盒", adapter.getData().get(0).title);

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("耳机");
        // Calling onEditorAction with IME_ACTION_SEARCH acts like pressing search on the keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1));
        NewListItemDto hit = adapter.getData().get(0);
        // The single hit is goods 9003, the same item the deep-link test opens.
        assertEquals("9003", hit.id);
    }

    @Test
    public void aSignedInTapOpensTheGoodsInThePinduoduoApp() throws Exception {
        Jobs.login("13800000000", "1");
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = "com.xunmeng.pinduoduo";
        // Registering a package with that name in the shadow package manager makes the app look
        // installed, so the tap takes the branch that opens it.
        org.robolectric.Shadows.shadowOf(BaseApplication.getContext().getPackageManager()).installPackage(app);
        PinDuoDuoctivity activity = Robolectric.buildActivity(PinDuoDuoctivity.class, Jobs.fromHome(PinDuoDuoctivity.class)).setup().get();
        assertTrue(Jobs.await(() -> activity.findViewById(R.id.common_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.common_recycler)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.common_recycler)).getAdapter().getItemCount() == 3));
        RecyclerView list = activity.findViewById(R.id.common_recycler);
        Jobs.tapRow(list, 2);
        // The button inside the third row's view is clicked, not the row itself.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_item_home_push).performClick();
        Intent open = Jobs.waitForStart(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The expected link carries goods_id 9003 and search_id s9003, and uid 1, the id of the
        // user signed in above.
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=9003&search_id=s9003&uid=1",
                open.getDataString());
    }

    @Test
    public void clearingTheSearchListsEveryGoodAgain() throws Exception {
        PinDuoDuoctivity activity = Robolectric.buildActivity(PinDuoDuoctivity.class, Jobs.fromHome(PinDuoDuoctivity.class)).setup().get();
        assertTrue(Jobs.await(() -> activity.findViewById(R.id.common_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.common_recycler)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.common_recycler)).getAdapter().getItemCount() == 3));
        PingduoduoProductListAdapter adapter = (PingduoduoProductListAdapter) ((RecyclerView) activity.findViewById(R.id.common_recycler)).getAdapter();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("耳机");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1));

        search.setText("");                                       // clearing the box searches again at once
        // The list returns to all three goods without search being pressed again.
        assertTrue(Jobs.await(() -> adapter.getData().size() == 3));
    }
}
