/*
 * Walks one-way booking end to end. bookingForm goes from the flights home through
 * JPDanChengListActivity and JPListDetailActivity to JPYuDingActivity. fillAndPay completes the
 * form and drives the pay popup as far as the password dialog, and passwordField finds the field
 * the pay password is typed into. The two tests differ only in that password, and check whether
 * PaySuccessActivity starts and how the 500 wallet moves.
 */
package com.beldano.variety.jipiao;

import static com.beldano.variety.jipiao.FlightRobot.signIn;
import static com.beldano.variety.jipiao.FlightRobot.tapRow;
import static com.beldano.variety.jipiao.FlightRobot.texts;
import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

/** A fare's cabins, then booking with contact and passengers, paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class JPYuDingActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        signIn();
    }

    /** Home (深圳 → 上海, today) → one-way fares → ZH9501's cabins → the cheaper economy row. */
    private JPYuDingActivity bookingForm() throws Exception {
        JiPiaoMainActivity home = JiPiaoMainActivityTest.home();
        home.findViewById(R.id.search_jiudian_tv).performClick();
        JPDanChengListActivity list = Robolectric.buildActivity(JPDanChengListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> texts(list).contains("07:30"));
        tapRow(list.getWindow().getDecorView(), "07:30");
        Intent cabins = shadowOf(list).getNextStartedActivity();
        assertEquals("ZH9501", cabins.getStringExtra("flightNos"));
        JPListDetailActivity detail = Robolectric.buildActivity(JPListDetailActivity.class, cabins).setup().get();
        RecyclerView prices = detail.findViewById(R.id.recyclerview_price);
        await(() -> prices.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView at 1080 by 4000 pixels makes it bind its rows
        // as child views, which texts and withText search; without this the adapter has items but
        // no views.
        prices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        prices.layout(0, 0, 1080, 4000);
        assertTrue(texts(prices).toString(), texts(prices).contains("360"));
        // withText returns the text view itself. The loop climbs parents until it reaches the
        // RecyclerView's direct child, the whole row that holds yuding_ll.
        View row = Jobs.withText(prices, "360");
        while (row.getParent() != prices) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.yuding_ll).performClick();
        Intent book = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(JPYuDingActivity.class, book).setup().get();
    }

    /** Fills the form for one adult, submits it and pays by balance up to the password dialog. */
    private Dialog fillAndPay(JPYuDingActivity form) throws Exception {
        Jobs.type(form.findViewById(R.id.lianxiren_tv), "张三");
        Jobs.type(form.findViewById(R.id.lianxi_phone_tv), "13800000000");
        RecyclerView passengers = form.findViewById(R.id.recyclerview);
        // One passenger row is shown for one adult, and its fields are typed only once it exists.
        await(() -> passengers.getChildCount() == 1);
        View row = passengers.getChildAt(0);
        Jobs.type(row.findViewById(R.id.chuyouren_name_tv), "张三");
        Jobs.type(row.findViewById(R.id.chuyouren_num_tv), "110101199001011234");
        Jobs.type(row.findViewById(R.id.chuyouren_phone_tv), "13800000000");
        // The form's total is 430, made of the 360 fare plus 50 tax and 20 fuel.
        assertTrue(texts(form).toString(), texts(form).contains("430"));
        ((CheckBox) form.findViewById(R.id.cb_child_check_box)).setChecked(true);
        // With cb_child_check_box checked, tijiao_order submits the form and opens the pay
        // PopupWindow.
        form.findViewById(R.id.tijiao_order).performClick();
        // The latest popup is taken as the pay sheet only once bt_sure is in its content, so an
        // earlier popup is not mistaken for it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_sure) != null);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // ll_balance picks the wallet and bt_sure confirms, which brings up the password dialog
        // that is returned to the caller.
        pay.getContentView().findViewById(R.id.ll_balance).performClick();
        pay.getContentView().findViewById(R.id.bt_sure).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static EditText passwordField(Dialog dialog) {
        // The password field is the first EditText in the dialog's view tree.
        return first((ViewGroup) dialog.getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * group holds none. A child group is entered only when it contains one.
     */
    private static EditText first(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup && first((ViewGroup) child) != null) {
                return first((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void booksAndPaysFromTheWallet() throws Exception {
        JPYuDingActivity form = bookingForm();
        Dialog password = fillAndPay(form);
        // No button follows the password; the test waits for the next started activity.
        passwordField(password).setText("123456");
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent done = shadowOf(form).getNextStartedActivity();
        assertTrue("no pay success: " + ShadowToast.getTextOfLatestToast(), done != null);
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("JiPiao", done.getStringExtra("orderType"));
        // 500.00 less the fare with its taxes (360 + 50 + 20)
        assertEquals("70.00", Jobs.balance());
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        JPYuDingActivity form = bookingForm();
        Dialog password = fillAndPay(form);
        passwordField(password).setText("111111");
        // A toast is the sign the password was refused; no activity starts and the balance stays
        // at 500.00.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertEquals("500.00", Jobs.balance());
    }
}
