/*
 * Walks from the take-out list into the 好味道快餐 store and through cart, product reviews, coupons,
 * address, remarks and wallet payment. openStore opens the store and waits for its products, while
 * plus and minus tap the add widget's children to change a quantity. Progress is checked on the
 * cart count TextView and, for money and placed orders, against the stub server through wallet,
 * get and send. Tests that need a claimed coupon, an earlier order or a review set that up through
 * send after signIn and then enter with enterSignedIn. Screens opened for a choice, such as
 * coupons, addresses and remarks, pass their result back to the order screen through answer.
 */
package cn.qualerel.app.ui.activity.shop;

import android.view.View;
import java.util.ArrayList;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.qualerel.app.ui.activity.TakeOutOrderActivity;
import cn.qualerel.app.ui.widget.dialog.AddProductToCarPopupView;
import cn.qualerel.app.ui.widget.dialog.ServiceCarPopupView;
import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

import static cn.qualerel.app.ModuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the take-out list into a store: products into the cart (and its sheet), reviews, the order placed and paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StoreOrderTest {

    @AfterClass
    public static void stopServer() {
        // Stopped once after the last test; the tests in the class share the running server.
        StubServer.stop();
    }

    @Test
    public void ordersFromAStoreAndPaysWithThePayPassword() throws Exception {
        TakeOutOrderActivity shops = (TakeOutOrderActivity) enter(false);
        CommodityListActivity store = openStore(shops);
        RecyclerView products = store.findViewById(R.id.rightRecycler);
        TextView count = store.findViewById(R.id.carCount);
        // two of a plain product with its + button, two colas of the first kind picked in the attribute popup, one plain taken off
        plus(row(store, products, "招牌鸡腿饭").findViewById(R.id.addwidget));
        // Each add is awaited before the next, so every tap reads the count the previous one
        // produced.
        Jobs.waitFor(() -> "1".equals(count.getText().toString()));
        plus(row(store, products, "招牌鸡腿饭").findViewById(R.id.addwidget));
        Jobs.waitFor(() -> "2".equals(count.getText().toString()));
        clickInRow(store, products, "可乐", R.id.selectAttButton);
        AddProductToCarPopupView attrs = find(store, AddProductToCarPopupView.class);
        // The attribute popup adds its own quantity; one plus there takes the count from 2 to 4,
        // so the popup must start at one and end with two colas. Taking one rice off then gives 3.
        plus(attrs.findViewById(R.id.addwidget));
        attrs.findViewById(R.id.addProductToCar).performClick();
        Jobs.waitFor(() -> "4".equals(count.getText().toString()));
        minus(row(store, products, "招牌鸡腿饭").findViewById(R.id.addwidget));
        Jobs.waitFor(() -> "3".equals(count.getText().toString()));

        click(store, R.id.buyButton);
        // buyButton on the store opens the cart sheet; the sheet has its own buyButton that
        // actually opens the order screen.
        ServiceCarPopupView cart = find(store, ServiceCarPopupView.class);
        cart.findViewById(R.id.buyButton).performClick();
        PlaceOrderActivity order = next(store);
        TextView total = order.findViewById(R.id.needPayMoney);
        Jobs.waitFor(() -> total.getText().length() > 0);
        double balance = wallet();
        double toPay = Double.parseDouble(total.getText().toString());
        // The amount is read from the screen after it loads, and the wallet is read just before
        // paying, so the later difference is exactly this order.
        assertTrue(toPay > 20);

        click(order, R.id.submit);
        // Submitting without tableware must be refused with a toast before any password is asked
        // for.
        assertEquals("请选择餐具数量", ShadowToast.getTextOfLatestToast());
        click(order, R.id.canjuLayout);
        clickRow(order, find(order, cn.qualerel.app.ui.widget.dialog.CanjuPopupView.class).findViewById(R.id.recyclerView), "2份餐具");
        click(order, R.id.submit);
        typePayPassword("654321");
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("密码"));
        // A wrong password must leave the wallet balance untouched.
        assertEquals(balance, wallet(), 0.001);

        click(order, R.id.submit);
        typePayPassword("123456");
        BuySuccessActivity paid = next(order);
        assertEquals(balance - toPay, wallet(), 0.001);
        // The success screen's amount must contain the order screen's total text.
        assertTrue(((TextView) paid.findViewById(R.id.needPayMoney)).getText().toString().contains(total.getText()));
        // "view order" follows the paid order on the map screen
        click(paid, R.id.order);
        cn.qualerel.app.ui.activity.MapViewActivity map = next(paid);
        TextView orderNo = map.findViewById(R.id.orderNo);
        Jobs.waitFor(() -> orderNo.getText().length() > 0);
        // The newest order heads the server's list; its number must match the one on the map
        // screen.
        com.google.gson.JsonObject placed = get("package/mall/take_out/user/orders").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(placed.get("no").getAsString(), orderNo.getText().toString());
        // it comes at the end of the delivery window the order took
        assertEquals("预计" + placed.get("delivery_time_end").getAsString() + "送达",
                ((TextView) map.findViewById(R.id.yujiTime)).getText().toString());
    }

    @Test
    public void theCartSheetsPlusAndMinusChangeTheQuantity() throws Exception {
        TakeOutOrderActivity shops = (TakeOutOrderActivity) enter(false);
        CommodityListActivity store = openStore(shops);
        RecyclerView products = store.findViewById(R.id.rightRecycler);
        TextView count = store.findViewById(R.id.carCount);
        plus(row(store, products, "招牌鸡腿饭").findViewById(R.id.addwidget));
        Jobs.waitFor(() -> "1".equals(count.getText().toString()));

        click(store, R.id.buyButton);
        RecyclerView sheet = find(store, ServiceCarPopupView.class).findViewById(R.id.recyclerView);
        plus(row(store, sheet, "招牌鸡腿饭").findViewById(R.id.addwidget));
        Jobs.waitFor(() -> "2".equals(count.getText().toString()));
        minus(row(store, sheet, "招牌鸡腿饭").findViewById(R.id.addwidget));
        Jobs.waitFor(() -> "1".equals(count.getText().toString()));
        minus(row(store, sheet, "招牌鸡腿饭").findViewById(R.id.addwidget));
        // Taking the last one off is checked against the server cart's count of zero rather than
        // the screen.
        Jobs.waitFor(() -> get("package/mall/take_out/cart").getAsJsonObject().get("count").getAsInt() == 0);
    }

    @Test
    public void aProductsReviewsFilterByTheirLabel() throws Exception {
        TakeOutOrderActivity shops = (TakeOutOrderActivity) enter(false);
        CommodityListActivity store = openStore(shops);
        RecyclerView products = store.findViewById(R.id.rightRecycler);
        clickRow(store, products, "香酥鸡块");
        ProductDetailsActivity product = next(store);
        click(product, R.id.infoText);
        CommodityCommentActivity reviews = next(product);
        TextView total = reviews.findViewById(R.id.tv_item_consume_push_comments);
        // 评价(2) is the product's total; each label tap must update this same counter.
        Jobs.waitFor(() -> "评价(2)".contentEquals(total.getText()));
        // both of its reviews praise the taste, neither the portion
        for (String[] label : new String[][]{{"分量足", "评价(0)"}, {"味道好", "评价(2)"}}) {
            // Each label is found by its text inside the label container and tapped; the expected
            // counter pairs with it in the array.
            Jobs.withText(reviews.findViewById(R.id.tv_item_select_commodity_datas), label[0]).performClick();
            Jobs.waitFor(() -> label[1].contentEquals(total.getText()));
        }
    }

    @Test
    public void aProductAddedAgainAfterTheCartIsEmptiedGoesInOnce() throws Exception {
        TakeOutOrderActivity shops = (TakeOutOrderActivity) enter(false);
        CommodityListActivity store = openStore(shops);
        clickRow(store, store.findViewById(R.id.rightRecycler), "香酥鸡块");
        ProductDetailsActivity product = next(store);
        RecyclerView others = product.findViewById(R.id.recyclerView);
        TextView count = product.findViewById(R.id.carCount);
        waitForRow(product, others, "炸薯条");
        plus(row(product, others, "炸薯条").findViewById(R.id.addwidget));
        Jobs.waitFor(() -> "1".equals(count.getText().toString()));

        click(product, R.id.buyButton);
        // Clearing asks for confirmation; the confirm tap comes from the latest dialog after
        // Jobs.idle has let it show.
        find(product, ServiceCarPopupView.class).findViewById(R.id.cleanButton).performClick();
        Jobs.idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Jobs.waitFor(() -> "0".equals(count.getText().toString()));
        pause();
        plus(row(product, others, "炸薯条").findViewById(R.id.addwidget));
        // After the cart was emptied, one tap must give exactly 1, not the old quantity plus one.
        Jobs.waitFor(() -> "1".equals(count.getText().toString()));
    }

    @Test
    public void theOrderTakesThePickedAddressRemarkAndCouponTakenOffOnce() throws Exception {
        signIn();
        // Claims coupon 1 on the server first so the coupon list has something to offer.
        send("POST", "package/mall/take_out/user/coupons/1", "{}");
        TakeOutOrderActivity shops = (TakeOutOrderActivity) enterSignedIn(false);
        CommodityListActivity store = openStore(shops);
        PlaceOrderActivity order = orderOneBeefRice(store);
        TextView total = order.findViewById(R.id.needPayMoney);
        double before = Double.parseDouble(total.getText().toString());

        // The same coupon is picked twice in a row; the total must fall by 5 once, not by 10.
        for (int pick = 0; pick < 2; pick++) {
            pause();
            click(order, R.id.youhuiquanLayout);
            cn.qualerel.app.ui.activity.my.CouponActivtiy coupons = next(order);
            RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
            Jobs.waitFor(() -> couponList.getAdapter() != null && couponList.getAdapter().getItemCount() > 1);
            clickRow(coupons, couponList, "满20减5");
            // answer hands the picked coupon back to the order screen that opened the list.
            answer(order, coupons);
        }
        assertEquals(before - 5, Double.parseDouble(total.getText().toString()), 0.001);

        click(order, R.id.addressLayout);
        AddressListActivity addresses = next(order);
        RecyclerView addressList = addresses.findViewById(R.id.recyclerView);
        // Both of the user's addresses must be listed before one is picked; the picked one must
        // appear on the server as address_id "2".
        Jobs.waitFor(() -> addressList.getAdapter() != null && addressList.getAdapter().getItemCount() == 2);
        clickRow(addresses, addressList, "湖墅南路");
        answer(order, addresses);
        click(order, R.id.remarksLayout);
        OrderNotesActivity notes = next(order);
        ((android.widget.EditText) notes.findViewById(R.id.orderEditext)).setText("不要香菜");
        ArrayList<View> done = new ArrayList<>();
        // The remark screen's 完成 button is found by its text, not by id.
        notes.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        answer(order, notes);

        double balance = wallet();
        click(order, R.id.canjuLayout);
        clickRow(order, find(order, cn.qualerel.app.ui.widget.dialog.CanjuPopupView.class).findViewById(R.id.recyclerView), "1份餐具");
        click(order, R.id.submit);
        typePayPassword("123456");
        next(order);
        // The wallet must drop by the discounted total, before minus 5: with before at 25, by 20.
        assertEquals(balance - (before - 5), wallet(), 0.001);
        com.google.gson.JsonObject placed = get("package/mall/take_out/user/orders").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("2", placed.get("address_id").getAsString());
        assertEquals("不要香菜", placed.get("comment").getAsString());
    }

    @Test
    public void aCouponUsedOnAnEarlierOrderIsNotTakenOffAgain() throws Exception {
        signIn();
        send("POST", "package/mall/take_out/user/coupons/1", "{}");
        String address = get("package/user/addresses").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        // Checks out an order through the server with coupon 1, so the coupon is already used when
        // the screen lists it.
        send("POST", "package/mall/take_out/order/checkout", "{\"product_id\":\"2\",\"qty\":\"1\",\"address_id\":\"" + address
                + "\",\"tableware_count\":\"1\",\"user_coupon_id\":[\"1\"]}");
        CommodityListActivity store = openStore((TakeOutOrderActivity) enterSignedIn(false));
        PlaceOrderActivity order = orderOneBeefRice(store);
        TextView total = order.findViewById(R.id.needPayMoney);
        String before = total.getText().toString();

        click(order, R.id.youhuiquanLayout);
        cn.qualerel.app.ui.activity.my.CouponActivtiy coupons = next(order);
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        Jobs.waitFor(() -> couponList.getAdapter() != null && couponList.getAdapter().getItemCount() > 1);
        clickRow(coupons, couponList, "满20减5");      // listed under 不可用优惠券
        answer(order, coupons);
        // Choosing the used coupon must leave the total text exactly as it was.
        assertEquals(before, total.getText().toString());
    }

    @Test
    public void theReviewsTabShowsTheStoresReviews() throws Exception {
        signIn();
        // Adds a review without text, so the reviews tab holds three, and filtering to reviews
        // with content leaves two.
        send("POST", "project/comment", "{\"shop_id\":1,\"user_id\":2,\"comment\":\"\",\"images\":[],\"rate\":{\"default\":3}}");
        CommodityListActivity store = openStore((TakeOutOrderActivity) enterSignedIn(false));
        androidx.viewpager.widget.ViewPager pages = store.findViewById(R.id.viewPage);
        Jobs.waitFor(() -> pages.getAdapter() != null);
        pages.setCurrentItem(1);
        layout(store);
        // The reviews tab is page 1; after switching and laying out, its fragment's view holds the
        // list.
        RecyclerView reviews = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> shown = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) reviews.getAdapter();
        Jobs.waitFor(() -> shown.getData().size() == 3);             // the review without text too
        ((android.widget.CompoundButton) store.findViewById(R.id.cheackButton)).setChecked(true);  // 只看有内容的评价
        Jobs.waitFor(() -> shown.getData().size() == 2);
        row(store, reviews, "包装完好（4）");
        row(store, reviews, "包装完好（8）");
        // The store's score summary and satisfaction rate are checked as plain text on the page.
        assertEquals("高于附近10%的商家", ((TextView) store.findViewById(R.id.fenInfo)).getText().toString());
        assertEquals("98%", ((TextView) store.findViewById(R.id.psmydText)).getText().toString());
    }

    /** One 红烧牛肉饭 put in the cart and taken to the order screen, its amount shown. */
    private static PlaceOrderActivity orderOneBeefRice(CommodityListActivity store) throws Exception {
        RecyclerView products = store.findViewById(R.id.rightRecycler);
        TextView count = store.findViewById(R.id.carCount);
        plus(row(store, products, "红烧牛肉饭").findViewById(R.id.addwidget));
        // Waiting for the count of 1 shows the cart holds the single item before the sheet opens.
        Jobs.waitFor(() -> "1".equals(count.getText().toString()));
        click(store, R.id.buyButton);
        find(store, ServiceCarPopupView.class).findViewById(R.id.buyButton).performClick();
        PlaceOrderActivity order = next(store);
        TextView total = order.findViewById(R.id.needPayMoney);
        // An empty amount means the order screen has not loaded yet; callers read it as a number,
        // so it must be filled.
        Jobs.waitFor(() -> total.getText().length() > 0);
        return order;
    }

    /** The take-out list's 好味道快餐, opened, with its products shown. */
    private static CommodityListActivity openStore(TakeOutOrderActivity shops) throws Exception {
        RecyclerView shopList = shops.findViewById(R.id.recyclerView);
        waitForRow(shops, shopList, "好味道快餐");
        clickRow(shops, shopList, "好味道快餐");
        CommodityListActivity store = next(shops);
        // The store screen fills in its product list after it starts, so the test waits for the
        // view, then for more than three products.
        Jobs.waitFor(() -> store.findViewById(R.id.rightRecycler) != null);
        RecyclerView products = store.findViewById(R.id.rightRecycler);
        Jobs.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 3);
        return store;
    }

    private static void minus(View addWidget) {
        ((ViewGroup) addWidget).getChildAt(0).performClick();
        Jobs.idle();
    }

    private static void plus(View addWidget) {
        ((ViewGroup) addWidget).getChildAt(2).performClick();
        Jobs.idle();
    }
}
