/*
 * Drives the module's shop-list screen against the stub server, checking sorting, name search and
 * tag or feature filters through the list adapter's data. Before each test the server is reset, a
 * token is obtained and the module is entered from a host activity. The screen is then built from
 * the intent that entry started, and the number of shops in the first full load is recorded. Each
 * test taps controls through click or clickRow, then polls the adapter with Jobs.waitFor until its
 * data matches. ascending checks an order, and allShops checks that a sort kept every shop or that
 * a filter or search dropped some.
 */
package cn.qualerel.app.ui.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smgdiancan.APIDianCanLogin;
import com.app.smgdiancan.MainActivity;
import com.app.smgdiancan.ModuleExample;
import com.app.smgdiancan.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.ui.activity.shop.adapter.TakeOutOrderAdapter;
import cn.qualerel.app.ui.widget.dialog.CustomPartShadowPopupView;
import cn.qualerel.app.ui.widget.dialog.SortPopupView;
import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The module's first screen: shops listed from the server, sorted, filtered and searched. */
@RunWith(RobolectricTestRunner.class)
public class TakeOutOrderActivityTest {
    /**
     * Set in openShopList before every test; the helpers click, clickRow and find all search its
     * window.
     */
    private TakeOutOrderActivity screen;
    private TakeOutOrderAdapter adapter;
    /**
     * The size of the unsorted, unfiltered first load; sorts must keep it and filters or searches
     * must fall below it.
     */
    private int allShops;

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void openShopList() throws Exception {
        String serverUrl = StubServer.ensureStarted();
        // Clears server state left by an earlier test in the same run, since the server itself
        // stays up until the class ends.
        StubServer.reset();
        String token = Jobs.authorize(Jobs.PHONE).get("access_token").getAsString();
        ModuleExample.placeDevice(30.2741, 120.1551);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        APIDianCanLogin.gosmgdiancan(serverUrl, token, host);
        // Builds the shop list from the intent the host started on entry, so the screen gets the
        // same extras the real launch would give it.
        screen = Robolectric.buildActivity(TakeOutOrderActivity.class, Jobs.waitForStart(host)).setup().get();
        adapter = (TakeOutOrderAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // The first load is asynchronous; counting before it arrives would record zero and make
        // every later size check meaningless.
        Jobs.waitFor(() -> !adapter.getData().isEmpty());
        allShops = adapter.getData().size();
    }

    @Test
    public void sortsBySalesAndByMinimumOrder() throws Exception {
        click(R.id.saleText);
        // Sales sort is checked with direction -1, meaning monthly sales must not increase down
        // the list.
        Jobs.waitFor(() -> ascending(adapter.getData(), -1, "sales"));
        assertEquals(allShops, adapter.getData().size());

        click(R.id.sortText);
        // The sort popup is a view added to the window, so clickRow lays the window out before
        // searching it for the row.
        clickRow(find(SortPopupView.class), "起送价最低");
        Jobs.waitFor(() -> ascending(adapter.getData(), 1, "send"));
        assertEquals(allShops, adapter.getData().size());
    }

    @Test
    public void salesSortsAgainAfterTheDistanceSort() throws Exception {
        click(R.id.saleText);
        Jobs.waitFor(() -> ascending(adapter.getData(), -1, "sales"));
        click(R.id.distanceText);
        // Distance switches the order to non-decreasing distance; tapping sales again must restore
        // the sales order, not leave the distance order in place.
        Jobs.waitFor(() -> ascending(adapter.getData(), 1, "distance"));
        click(R.id.saleText);
        Jobs.waitFor(() -> ascending(adapter.getData(), -1, "sales"));
        assertEquals(allShops, adapter.getData().size());
    }

    @Test
    public void searchesByShopName() throws Exception {
        EditText search = screen.findViewById(R.id.search);
        search.setText("快餐");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Waiting for fewer rows than the full load makes sure the search results, not the first
        // load, are what gets checked.
        Jobs.waitFor(() -> adapter.getData().size() < allShops);
        for (StoreInfoEntity shop : adapter.getData()) {
            // The shop's name is passed as the failure message, so a failing row names itself.
            assertTrue(shop.getShop_name(), shop.getShop_name().contains("快餐"));
        }
    }

    @Test
    public void filtersByOnSaleTagAndByFeature() throws Exception {
        RecyclerView tags = screen.findViewById(R.id.titleRecyclerView);
        // The tag row is loaded separately from the shop list, so the test waits for its items
        // before tapping one.
        Jobs.waitFor(() -> tags.getAdapter().getItemCount() > 0);
        clickRow(tags, "新客立减");
        Jobs.waitFor(() -> adapter.getData().size() < allShops);
        // The count after the tag filter becomes the baseline the feature filter must go below,
        // showing the two filters combine.
        int onSale = adapter.getData().size();

        click(R.id.screenText);
        Jobs.waitFor(() -> find(CustomPartShadowPopupView.class) != null);
        CustomPartShadowPopupView filter = find(CustomPartShadowPopupView.class);
        clickRow(filter, "准时达");
        filter.findViewById(R.id.finishButton).performClick();
        // Narrowing below onSale while staying above zero shows the feature filter applies on top
        // of the tag rather than replacing it.
        Jobs.waitFor(() -> adapter.getData().size() < onSale);
        assertTrue(adapter.getData().size() > 0);
    }

    private void click(int id) {
        // Looks ids up from the decor view, which holds views added to the window next to the
        // content, such as the popups these tests open.
        View decor = screen.getWindow().getDecorView();
        decor.findViewById(id).performClick();
        Jobs.idle();
    }

    /** Lays the window out again (a popup was added) and taps the row of the list under root that shows the text. */
    private void clickRow(View root, String text) {
        View decor = screen.getWindow().getDecorView();
        // Re-measures and lays out at the decor's current size so a popup added since the last
        // pass gets real bounds and its list binds rows before the text search.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        View row = views.get(0);
        // Walks up to the direct child of the RecyclerView so the whole item view is clicked, not
        // the text inside it; the text must sit inside a RecyclerView row or the walk leaves the
        // hierarchy. If no view shows the text, get(0) throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Jobs.idle();
    }

    private <T extends View> T find(Class<T> type) {
        return Jobs.find(screen.getWindow().getDecorView(), type);
    }

    /** Whether the shops go up (direction 1) or down (-1) by monthly sales, minimum order or distance. */
    private static boolean ascending(List<StoreInfoEntity> shops, int direction, String key) {
        for (int i = 1; i < shops.size(); i++) {
            double a = Double.parseDouble(value(shops.get(i - 1), key));
            double b = Double.parseDouble(value(shops.get(i), key));
            if (Double.compare(a, b) * direction > 0) {
                return false;
            }
        }
        return !shops.isEmpty();
    }

    private static String value(StoreInfoEntity shop, String key) {
        // Any key other than "sales" or "send" reads distance; each value must parse as a number,
        // or parseDouble throws inside the wait.
        return key.equals("sales") ? shop.getSales_count() : key.equals("send") ? shop.getSend_price() : shop.getDistance();
    }
}
