/*
 * Opens shop and brand pages with the intents their callers build and checks what they load from
 * the stub server. Each test signs in first and waits for views to fill, since the loads come back
 * asynchronously. Two tests add products or brands beyond the 15 per page the server returns, so
 * the screens must fetch the next page as the user scrolls or load the whole list.
 */
package com.beldano.variety.view.activity;

import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.mainfragment.consume.BrandShopDetailActivity;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.mainfragment.consume.EntityStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A shop's page (opened by id as the product detail opens it, or from 附近商家) and a brand's page. */
@RunWith(RobolectricTestRunner.class)
public class ShopStoreDetailActivityTest {

    @Test
    public void showsTheShopAndItsProducts() throws Exception {
        Jobs.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopStoreDetailActivity.class);
        intent.putExtra("shop_detail_id", "7");
        ShopStoreDetailActivity shop = Robolectric.buildActivity(ShopStoreDetailActivity.class, intent).setup().get();
        // The product list sits inside the screen's mSuperRecyclerView field, so the RecyclerView
        // is taken from it.
        RecyclerView products = shop.mSuperRecyclerView.getRecyclerView();
        TextView shopName = shop.findViewById(R.id.tv_ss_name);
        // Three child views and a non-empty name together show that both the shop and its products
        // have arrived.
        waitFor(() -> products.getChildCount() == 3 && shopName.getText().length() > 0);
        assertEquals("百变优选旗舰店", shopName.getText().toString());
        // The second row is the product with id 102, the one the detail intent must carry.
        products.getChildAt(1).performClick();
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("product_id"));
    }

    @Test
    public void aNearbyTakeOutShopListsAllItsGoodsAsTheyAreScrolledWhichOpenTheirDetail() throws Exception {
        Jobs.signedIn();
        String id = null;
        for (int i = 1; i <= 14; i++) {                 // with the four seeded teas, more than one page of 15
            // Each product goes to shop 2 as an on-sale take-out item; the id of the last one, the
            // fourteenth, is kept for the final check.
            id = Jobs.call("POST", "api/package/mall/default/products", "{\"title\":\"椰果奶绿" + i + "\",\"price\":\"13.00\","
                    + "\"shop_id\":2,\"stock\":9,\"type\":\"take_out\",\"status\":\"on_sale\"}")
                    .getAsJsonObject("data").get("id").getAsString();
        }
        EntityStoreActivity nearby = Robolectric.buildActivity(EntityStoreActivity.class,
                Jobs.fromHome(EntityStoreActivity.class)).setup().get();
        RecyclerView shops = nearby.findViewById(R.id.recyclerView);
        waitFor(() -> shops.getChildCount() > 1);
        // The shop is found by its shown name rather than by position.
        Jobs.click(Jobs.rowWithText(shops, "一点甜茶饮"));
        ShopStoreDetailActivity shop = Jobs.next(nearby, ShopStoreDetailActivity.class);
        RecyclerView products = shop.mSuperRecyclerView.getRecyclerView();
        // The first page holds 15; scrolling to its last row makes the list fetch the rest, 4
        // seeded plus 14 added, 18 in all.
        waitFor(() -> products.getAdapter().getItemCount() == 15);
        products.scrollToPosition(14);
        waitFor(() -> products.getAdapter().getItemCount() == 18);
        // A tall layout puts all 18 rows on screen, so the last one added can be found by its
        // text.
        Jobs.layout(products, 20000);
        Jobs.click(Jobs.rowWithText(products, "椰果奶绿14"));
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("product_id"));
    }

    @Test
    public void showsTheBrandAndItsProducts() throws Exception {
        Jobs.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandShopDetailActivity.class);
        intent.putExtra("id", "1");
        BrandShopDetailActivity brand = Robolectric.buildActivity(BrandShopDetailActivity.class, intent).setup().get();
        RecyclerView products = brand.findViewById(R.id.recyclerView);
        TextView name = brand.findViewById(R.id.tv_ss_name);
        waitFor(() -> products.getChildCount() == 3 && name.getText().length() > 0);
        assertEquals("百变优选", name.getText().toString());
    }

    @Test
    public void listsTheBrandsWithTheirProducts() throws Exception {
        Jobs.signedIn();
        for (int i = 2; i <= 19; i++) {                 // with the seeded brand, more than one page of 15
            // Brands 2 to 19 are added to shop 7, 18 of them, which with the seeded brand makes 19
            // tabs.
            Jobs.call("POST", "api/package/mall/default/brands", "{\"name\":\"品牌" + i + "\",\"shop_id\":7}");
        }
        BrandsActivity brands = Robolectric.buildActivity(BrandsActivity.class).setup().get();
        waitFor(() -> brands.tablayout.getTitleView(0) != null);
        assertEquals("百变优选", brands.tablayout.getTitleView(0).getText().toString());
        // Index 18 is the last of the 19 tabs, so it exists only once the second page of brands
        // has loaded.
        assertEquals("品牌19", brands.tablayout.getTitleView(18).getText().toString());
        // The pager's first page is the first brand's product list, which holds its three
        // products.
        RecyclerView products = (RecyclerView) brands.viewpagerMain.getChildAt(0);
        waitFor(() -> products.getAdapter().getItemCount() == 3);
    }
}
