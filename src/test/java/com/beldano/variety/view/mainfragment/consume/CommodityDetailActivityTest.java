/*
 * Opens the product detail screen against the stub server, either straight from an intent or
 * through the home grid. The first test reads the loaded detail and picks a stock and a quantity
 * in the add-to-cart dialog. It then polls the server's cart for the row that was written. The
 * second test sets a product's save_money at the server and checks that the share row's text and
 * the upgrade link follow the signed-in user's level.
 */
package com.beldano.variety.view.mainfragment.consume;

import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.MainActivity;
import com.beldano.variety.view.activity.SuperMemberActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import com.beldano.variety.view.activity.Jobs;

/** A product opened by id as the lists open it: its detail, then a picked stock and quantity into the cart. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    @Test
    public void showsTheProductAndAddsThePickedStockToTheCart() throws Exception {
        Jobs.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class);
        intent.putExtra("from", "default");
        intent.putExtra("product_id", "101");
        intent.putExtra("mall_type", "default");
        // The three extras name the product and where it is opened from, as a list passes them.
        CommodityDetailActivity screen = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        waitFor(() -> "纯棉T恤".contentEquals(screen.tv_commodity_info_title.getText()));
        assertEquals("¥59.00", screen.tv_commodity_info_price.getText().toString());
        assertEquals("百变优选", screen.tvName.getText().toString());

        screen.tv_add_cart.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView stocks = picker.findViewById(R.id.rv_dialog_select_commodity);
        // The dialog's list gets no layout pass here. Measuring and laying it out makes it create
        // its rows, and without that getChildAt would return null.
        stocks.measure(0, 0);
        stocks.layout(0, 0, 1000, 1000);
        stocks.getChildAt(1).performClick();                       // 颜色:黑色|尺码:L
        // With the second row chosen and one more added, the quantity is two, and ¥138.00 is two
        // units at ¥69.00 each.
        picker.findViewById(R.id.iv_dialog_select_commodity_increase).performClick();
        assertEquals("¥138.00", ((android.widget.TextView) picker.findViewById(R.id.tv_commodity_total_price)).getText().toString());
        picker.findViewById(R.id.but_dialog_select_commodity_submit).performClick();

        // The add reaches the server only after the dialog submits, so the cart is polled until
        // its one shop appears.
        waitFor(() -> {
            try {
                JsonObject cart = Jobs.call("GET", "api/package/mall/default/cart", null).getAsJsonObject().getAsJsonObject("data");
                return cart.getAsJsonArray("shops").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject row = Jobs.call("GET", "api/package/mall/default/cart", null).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject();
        // The cart row keeps the picked stock's id, 1002, and the quantity raised to 2.
        assertEquals("1002", row.get("stock_id").getAsString());
        assertEquals("2", row.get("qty").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShareRowShowsThePromotionEarningsOrTheUpgradeSavingByTheUsersLevel() throws Exception {
        Jobs.signedIn();                                                                  // level 1
        Jobs.call("PUT", "api/package/mall/default/products/201", "{\"save_money\":\"7.50\"}");
        // Product 201 is reached through the home grid by its title, with its save_money just set
        // to 7.50 at the server.
        CommodityDetailActivity detail = openFromHomeGrid("新人礼 保温杯");
        // At level 1 the row offers the 7.50 as promotion earnings and hides tvSjs. At level 0 it
        // offers the same 7.50 as the saving from upgrading and shows tvSjs, and a tap opens
        // SuperMemberActivity with level 0.
        assertEquals("推广赚¥7.50", detail.tvSj.getText().toString());
        assertEquals(View.GONE, detail.tvSjs.getVisibility());

        Jobs.signIn("13900000000");                                                       // level 0
        CommodityDetailActivity upgrade = openFromHomeGrid("新人礼 保温杯");
        assertEquals("升级为掌柜再省¥7.50", upgrade.tvSj.getText().toString());
        assertTrue(upgrade.tvSjs.isShown());
        Jobs.screenshot(upgrade.getWindow().getDecorView(), "target/screenshots/commodity-detail-share.png");
        Jobs.click(upgrade.llSj);
        Intent member = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(SuperMemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(0, member.getIntExtra("level", -1));
    }

    private static CommodityDetailActivity openFromHomeGrid(String title) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView goods = main.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        // The grid is laid out tall, so the wanted row is bound before it is looked up by its
        // text.
        Jobs.layout(goods, 20000);
        Jobs.click(Jobs.rowWithText(goods, title));
        CommodityDetailActivity detail = Jobs.next(main, CommodityDetailActivity.class);
        // tvSj fills only after the detail loads, so the caller always gets it filled.
        waitFor(() -> detail.tvSj.length() > 0);
        return detail;
    }
}
