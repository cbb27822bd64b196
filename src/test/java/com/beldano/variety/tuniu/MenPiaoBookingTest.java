package com.beldano.variety.tuniu;

import static com.beldano.variety.tuniu.TicketRun.next;
import static com.beldano.variety.tuniu.TicketRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
            TicketRun.click(form.findViewById(R.id.tuniu_mp_icon_jia_xz));
        }
        assertEquals("5", text(form, R.id.yuding_num_tv));      // the product's upper limit
        assertEquals(5, travellers.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            TicketRun.click(form.findViewById(R.id.tuniu_mp_icon_jianxz));
        }
        TicketRun.click(form.findViewById(R.id.tuniu_mp_icon_jianxz));
        assertEquals("1", text(form, R.id.yuding_num_tv));      // the lower limit
        assertEquals(1, travellers.getAdapter().getItemCount());
        TicketRun.click(form.findViewById(R.id.tuniu_mp_icon_jia_xz));
        assertEquals(2, travellers.getAdapter().getItemCount());

        TicketRun.click(form.findViewById(R.id.jintian_riqi_ll));
        assertEquals("¥360.0", text(form, R.id.price_tv));
        assertEquals(View.GONE, form.findViewById(R.id.zhengjian_numrl).getVisibility()); // custInfoLimit 2: no contact ID

        TicketRun.layout(travellers);
        for (int i = 0; i < 2; i++) {
            type(travellers.getChildAt(i).findViewById(R.id.chuyouren_name_tv), "游客" + i);
            type(travellers.getChildAt(i).findViewById(R.id.chuyouren_phone_tv), "1390000000" + i);
        }
        ((EditText) form.findViewById(R.id.qupiaoren_name_tv)).setText("张三");
        ((EditText) form.findViewById(R.id.qupiaoren_phone_tv)).setText("13800000000");
        TicketRun.click(form.findViewById(R.id.cb_child_check_box));
        TicketRun.click(form.findViewById(R.id.tv_tijiao_order));
        waitFor("order created", () -> shadowOf(form).peekNextStartedActivity() != null);
        MenPiaoConfirmOrderActivity confirm = next(form, MenPiaoConfirmOrderActivity.class);
        waitFor("order shown", () -> text(confirm, R.id.price_tv).equals("¥360.0"));
        assertEquals("2张", text(confirm, R.id.goumai_num_tv));
        assertEquals("张三", text(confirm, R.id.qupiaoren_name_tv));
        TicketRun.settle();

        TicketRun.click(confirm.findViewById(R.id.tv_lijizhifu));
        PopupWindow pay = TicketRun.popup();
        pay.getContentView().findViewById(R.id.ll_balance).performClick();
        pay.getContentView().findViewById(R.id.bt_sure).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        type(findEdit(password.getWindow().getDecorView()), "123456");
        waitFor("paid", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals("140.00", TicketRun.call("GET", "api/package/wallet", null).getAsJsonObject("data").get("money").getAsString());
    }

    static void type(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    static EditText findEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
