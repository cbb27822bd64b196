/*
 * Books tickets for a product and pays from the wallet. booking builds the booking form from a
 * productId and waits until the product's name arrives; the other ticket tests share it, and the
 * text helper. The test moves the quantity between its limits, and the traveller list keeps one
 * row per ticket. It then picks today and fills travellers and the pickup contact. Submitting
 * starts the confirm screen, whose pay popup and password dialog lead to the pay-success screen.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.tuniu.order.MenPiaoConfirmOrderActivity;
import com.beldano.variety.tuniu.order.MenPiaoOrderYuDingActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.beldano.variety.view.activity.Jobs;

/** Booking a ticket (date, quantity, one traveller a ticket, pickup contact), then paying from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoBookingTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
    }

    /** The booking form for a ticket, as the spot's "预订" opens it. */
    static MenPiaoOrderYuDingActivity booking(String productId) throws Exception {
        Intent intent = new Intent(BaseApplication.getContext(), MenPiaoOrderYuDingActivity.class).putExtra("productId", productId);
        MenPiaoOrderYuDingActivity form = Robolectric.buildActivity(MenPiaoOrderYuDingActivity.class, intent).setup().get();
        TextView name = form.findViewById(R.id.menpiao_name_tv);
        // The product loads asynchronously, and the form's rules depend on it, so callers get the
        // form only after its name is shown.
        waitFor("product", () -> name.getText().length() > 0);
        return form;
    }

    static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bookTwoTicketsAndPayFromTheWallet() throws Exception {
        MenPiaoOrderYuDingActivity form = booking("1001");
        RecyclerView travellers = form.findViewById(R.id.recyclerview);
        for (int i = 0; i < 5; i++) {
            // Five taps overshoot, since the count stops at the product's maximum of 5.
            Jobs.clickAndPause(form.findViewById(R.id.tuniu_mp_icon_jia_xz));
        }
        assertEquals("5", text(form, R.id.yuding_num_tv));      // the product's upper limit
        assertEquals(5, travellers.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            Jobs.clickAndPause(form.findViewById(R.id.tuniu_mp_icon_jianxz));
        }
        // A fifth minus tap at 1 leaves the count at 1; the traveller rows follow the count each
        // time.
        Jobs.clickAndPause(form.findViewById(R.id.tuniu_mp_icon_jianxz));
        assertEquals("1", text(form, R.id.yuding_num_tv));      // the lower limit
        assertEquals(1, travellers.getAdapter().getItemCount());
        Jobs.clickAndPause(form.findViewById(R.id.tuniu_mp_icon_jia_xz));
        assertEquals(2, travellers.getAdapter().getItemCount());

        Jobs.clickAndPause(form.findViewById(R.id.jintian_riqi_ll));
        // Two tickets today give ¥360.0, 180.0 each.
        assertEquals("¥360.0", text(form, R.id.price_tv));
        assertEquals(View.GONE, form.findViewById(R.id.zhengjian_numrl).getVisibility()); // custInfoLimit 2: no contact ID

        Jobs.layout(travellers);
        for (int i = 0; i < 2; i++) {
            // Phones become 13900000000 and 13900000001 from the 10-digit prefix plus i.
            Jobs.type(travellers.getChildAt(i).findViewById(R.id.chuyouren_name_tv), "游客" + i);
            Jobs.type(travellers.getChildAt(i).findViewById(R.id.chuyouren_phone_tv), "1390000000" + i);
        }
        ((EditText) form.findViewById(R.id.qupiaoren_name_tv)).setText("张三");
        ((EditText) form.findViewById(R.id.qupiaoren_phone_tv)).setText("13800000000");
        Jobs.clickAndPause(form.findViewById(R.id.cb_child_check_box));
        Jobs.clickAndPause(form.findViewById(R.id.tv_tijiao_order));
        waitFor("order created", () -> shadowOf(form).peekNextStartedActivity() != null);
        MenPiaoConfirmOrderActivity confirm = next(form, MenPiaoConfirmOrderActivity.class);
        // The confirm screen loads the order asynchronously, so the price is awaited before the
        // count and contact are read.
        waitFor("order shown", () -> text(confirm, R.id.price_tv).equals("¥360.0"));
        assertEquals("2张", text(confirm, R.id.goumai_num_tv));
        assertEquals("张三", text(confirm, R.id.qupiaoren_name_tv));
        Jobs.settle();

        Jobs.clickAndPause(confirm.findViewById(R.id.tv_lijizhifu));
        PopupWindow pay = Jobs.popup();
        // The balance option is chosen before confirming, so the password dialog that follows pays
        // from the wallet.
        pay.getContentView().findViewById(R.id.ll_balance).performClick();
        pay.getContentView().findViewById(R.id.bt_sure).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        Jobs.type(Jobs.find(password.getWindow().getDecorView(), EditText.class), "123456");
        waitFor("paid", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // The wallet stands at 140.00 after the ¥360.0 order.
        assertEquals("140.00", Jobs.balance());
    }
}
