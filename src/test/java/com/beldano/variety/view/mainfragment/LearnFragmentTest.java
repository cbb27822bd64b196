package com.beldano.variety.view.mainfragment;

import static com.beldano.variety.view.ScreenRun.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.view.ScreenRun;
import com.beldano.variety.view.activity.ShopCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cart opened as the product screens open it: a quantity raised, a row removed, the total follows. */
@RunWith(RobolectricTestRunner.class)
public class LearnFragmentTest {

    @Test
    public void changesAQuantityAndRemovesARow() throws Exception {
        ScreenRun.signedIn();
        ScreenRun.call("POST", "api/package/mall/default/cart", "{\"product_id\":\"102\",\"qty\":\"1\"}");
        ScreenRun.call("POST", "api/package/mall/default/cart", "{\"product_id\":\"103\",\"qty\":\"1\"}");
        ShopCarActivity screen = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        LearnFragment cart = (LearnFragment) screen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> cart.shopCartRecyclerView.getChildCount() == 2);
        assertEquals("¥244.00", cart.cb_shop_cart_price.getText().toString());

        View first = cart.shopCartRecyclerView.getChildAt(0);           // 保温杯 500ml, 45.00
        first.findViewById(R.id.tv_ss_plus).performClick();
        waitFor(() -> "2".contentEquals(((TextView) cart.shopCartRecyclerView.getChildAt(0).findViewById(R.id.tv_ss_qty)).getText()));
        assertEquals("¥289.00", cart.cb_shop_cart_price.getText().toString());

        cart.shopCartRecyclerView.getChildAt(0).findViewById(R.id.cb_ss_row).performClick();   // keep only the earphones checked
        cart.tv_title_right.performClick();
        assertEquals("删除", cart.tv_shop_cart_submit.getText().toString());
        cart.tv_shop_cart_submit.performClick();
        waitFor(() -> cart.shopCartRecyclerView.getChildCount() == 1);
        assertEquals("保温杯 500ml", ((TextView) cart.shopCartRecyclerView.getChildAt(0).findViewById(R.id.tv_ss_title)).getText().toString());
        assertEquals(1, ScreenRun.call("GET", "api/package/mall/default/cart", null).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("products").size());
    }
}
