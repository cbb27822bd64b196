/*
 * Books a Hangzhou hotel through the HotelRun helpers and checks the outcome on the StubServer's
 * order and wallet endpoints. The @Before signs in and opens the hotel list, then lays it out so
 * the hotel's row can be clicked by its text. It opens the booking form through
 * JiuDianHotelDetailActivity and adds a second room, so every test starts with two rooms on the
 * form. The tests then differ in the guests filled in and the pay password.
 */
package com.beldano.variety.jiudian;

import static com.beldano.variety.view.activity.Jobs.click;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/** Booking rooms (one guest a room, contact), then confirming and paying from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingTest {
    private HotelOrderYuDingActivity form;

    @Before
    public void open() throws Exception {
        HotelRun.login();
        // 孤山精品酒店 (杭州): big bed, no breakfast, 229 a night; the wallet holds 500
        JiuDianHotelListActivity list = HotelRun.hotelList("杭州", "杭州");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerview_list);
        // All ten hotels must be loaded, and the list laid out 6000 pixels tall, before the row
        // can be found by its text.
        Jobs.waitFor("hotels", () -> rows.getAdapter().getItemCount() == 10);
        Jobs.layout(rows, 6000);
        HotelRun.clickText(rows, "孤山精品酒店");
        form = HotelRun.book(Jobs.next(list, JiuDianHotelDetailActivity.class), 0, 0);
        // jiudian_icon_jia_xz adds a room, taking the form from one room to two.
        click(form.findViewById(R.id.jiudian_icon_jia_xz));
    }

    @Test
    public void bookTwoRoomsAndPayFromTheWallet() throws Exception {
        HotelRun.fill(form, "李四", "王五");
        // Two rooms at 229 a night: 2 × 229 = 458.
        assertEquals("458", ((TextView) form.findViewById(R.id.price_tv)).getText().toString());
        click(form.findViewById(R.id.tijiao_order));
        JiuDianConfirmOrderActivity confirm = HotelRun.awaitNext(form, JiuDianConfirmOrderActivity.class);
        assertEquals("458", ((TextView) confirm.findViewById(R.id.price_tv)).getText().toString());
        Jobs.settle(50); // the balance arrives
        click(confirm.findViewById(R.id.tv_pay));
        HotelRun.payFromWallet("123456");
        HotelRun.awaitNext(confirm, PaySuccessActivity.class);
        // The first order returned is the one just placed; it must be confirmed, list both guests
        // and cost 458.00.
        JsonObject order = Jobs.call("GET", "api/difeng/hotel/orders", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("已确认", order.get("orderStatus").getAsString());
        assertEquals("458.00", order.get("totalPrice").getAsString());
        assertEquals(2, order.getAsJsonArray("tourists").size());
        // The wallet's money less the starting 500 gives -458.00.
        assertEquals("-458.00", String.format("%.2f", Jobs.call("GET", "api/package/wallet", null)
                .getAsJsonObject("data").get("money").getAsDouble() - 500));
    }

    @Test
    public void wrongPayPasswordLeavesTheOrderUnpaid() throws Exception {
        HotelRun.fill(form, "李四", "王五");
        click(form.findViewById(R.id.tijiao_order));
        JiuDianConfirmOrderActivity confirm = HotelRun.awaitNext(form, JiuDianConfirmOrderActivity.class);
        Jobs.settle(50);
        click(confirm.findViewById(R.id.tv_pay));
        HotelRun.payFromWallet("111111");
        Jobs.waitFor("refused", () -> "支付密码错误".equals(Jobs.toast()));
        JsonObject order = Jobs.call("GET", "api/difeng/hotel/orders", null).getAsJsonArray("data").get(0).getAsJsonObject();
        // The refused payment leaves the order unpaid (待付款).
        assertEquals("待付款", order.get("orderStatus").getAsString());
    }

    @Test
    public void everyRoomNeedsItsGuest() throws Exception {
        // Only one guest is given for two rooms, so submitting is refused with a toast, no order
        // is created, and the order list stays empty.
        HotelRun.fill(form, "李四");
        click(form.findViewById(R.id.tijiao_order));
        Jobs.waitFor("refused", () -> "请填写入住人".equals(Jobs.toast()));
        assertEquals(0, Jobs.call("GET", "api/difeng/hotel/orders", null).getAsJsonArray("data").size());
    }
}
