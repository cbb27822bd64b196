/*
 * Drives the cart screen through a full edit against the stub server. Two products go into the
 * cart through the server first, and the cart fragment is then read straight from the activity.
 * The test ticks all rows, raises one quantity, deletes the other row in delete mode, and settles
 * the rest. Each step checks the footer total or the row texts the fragment shows.
 */
package com.beldano.variety.view.mainfragment;

import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.ShopCarActivity;
import com.beldano.variety.view.mainfragment.consume.ConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/**
 * The cart opened as the product screens open it: a quantity raised, a row removed, the total
 * follows, and settling the rest goes on to confirm the order.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnFragmentTest {

    @Test
    public void changesAQuantityRemovesARowAndSettles() throws Exception {
        Jobs.signedIn();
        // Both products go in at quantity one through the server before the screen opens, so its
        // first load shows two rows.
        Jobs.call("POST", "api/package/mall/default/cart", "{\"product_id\":\"102\",\"qty\":\"1\"}");
        Jobs.call("POST", "api/package/mall/default/cart", "{\"product_id\":\"103\",\"qty\":\"1\"}");
        ShopCarActivity screen = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        // The activity's only fragment is the cart itself, so its views are read directly.
        LearnFragment cart = (LearnFragment) screen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> cart.shopCartRecyclerView.getChildCount() == 2);
        cart.cb_shop_cart_all_sel.performClick();
        // Ticking everything totals both rows at quantity one: ¥244.00.
        assertEquals("¥244.00", cart.cb_shop_cart_price.getText().toString());
        Jobs.idle();                                                                      // the list is laid out again

        // One more 保温杯 adds its 45.00, so 244 + 45 gives ¥289.00, once the row reads x2.
        cart.shopCartRecyclerView.getChildAt(0).findViewById(R.id.tv_cart_plus).performClick();      // 保温杯 500ml, 45.00
        waitFor(() -> "x2".contentEquals(((TextView) cart.shopCartRecyclerView.getChildAt(0).findViewById(R.id.tv_cart_qty)).getText()));
        assertEquals("¥289.00", cart.cb_shop_cart_price.getText().toString());

        cart.shopCartRecyclerView.getChildAt(0).findViewById(R.id.cb_cart_item).performClick();     // only the earphones stay ticked
        // The title's right button switches the footer into delete mode, turning submit into 删除.
        // That removes only the ticked rows, so the earphones go and the cup stays.
        cart.tv_title_right.performClick();
        assertEquals("删除", cart.tv_shop_cart_submit.getText().toString());
        cart.tv_shop_cart_submit.performClick();
        waitFor(() -> cart.shopCartRecyclerView.getChildCount() == 1);
        assertEquals("保温杯 500ml", ((TextView) cart.shopCartRecyclerView.getChildAt(0).findViewById(R.id.tv_cart_title)).getText().toString());

        // Leaving delete mode and ticking the one remaining row makes submit settle again, handing
        // that single row to the order confirmation.
        cart.tv_title_right.performClick();
        cart.cb_shop_cart_all_sel.performClick();
        Jobs.idle();
        cart.tv_shop_cart_submit.performClick();
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(1, confirm.getStringArrayListExtra("rows").size());
    }
}
