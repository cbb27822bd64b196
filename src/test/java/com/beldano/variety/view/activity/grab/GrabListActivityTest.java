/*
 * Seeds two checkouts through the stub API, one marked as a group order and one plain. It then
 * opens GrabListActivity and expects exactly one row, the group order. Tapping that row must start
 * CommodityDetailActivity for product 101.
 */
package com.beldano.variety.view.activity.grab;

import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/**
 * My group-buy orders: a group order the user placed is listed (ordinary orders are not), and a
 * tap opens the ordered product.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabListActivityTest {

    @Test
    public void listsMyGroupOrders() throws Exception {
        Jobs.signedIn();
        // is_group 1 together with group_order_id G1 marks this checkout as a group order, and it
        // is the only one the list should show.
        Jobs.call("POST", "api/package/mall/default/order/checkout",
                "{\"product_id\":\"101\",\"stock_id\":\"1001\",\"qty\":\"1\",\"is_group\":\"1\",\"group_order_id\":\"G1\",\"address_id\":\"1\"}");
        // This checkout has no is_group field, so it is a plain order that must not appear. The
        // single-row wait below depends on that.
        Jobs.call("POST", "api/package/mall/default/order/checkout",
                "{\"product_id\":\"102\",\"qty\":\"1\",\"address_id\":\"1\"}");

        GrabListActivity screen = Robolectric.buildActivity(GrabListActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Exactly one row is expected; a second row would mean the plain order for product 102 had
        // been listed as well.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("纯棉T恤", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row for the group order hands product 101 on under the plain product_id key.
        assertEquals("101", detail.getStringExtra("product_id"));
    }
}
