/*
 * Checks per-product rules of the ticket booking form, opened through MenPiaoBookingTest.booking,
 * which waits for the product to load. One test fills the form for product 1004 to show the order
 * of validation toasts: ID number before travel date. It then shows that a bookable date lets the
 * order go through. The other test compares traveller rows of two products: the ID row appears
 * only where the product calls for it.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.tuniu.MenPiaoBookingTest.booking;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuniu.order.MenPiaoOrderYuDingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.beldano.variety.view.activity.Jobs;

/** The booking form's rules: which ID fields are asked for, an unbookable today, a missing date. */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoBookingRulesTest {

    @Before
    public void signIn() throws Exception {
        // A fresh login before each test, so the order and wallet state are the same for every
        // test.
        TicketRun.login();
    }

    @Test
    public void contactIdAskedFromCustInfoLimitFour() throws Exception {
        // 1004: custInfoLimit 4, from 2 tickets, not bookable today
        MenPiaoOrderYuDingActivity form = booking("1004");
        // For 1004 the contact ID row shows and the traveller list is hidden; the quantity starts
        // at the product's minimum of 2.
        assertEquals(View.VISIBLE, form.findViewById(R.id.zhengjian_numrl).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.chuyouren_ll).getVisibility());
        assertEquals("2", ((TextView) form.findViewById(R.id.yuding_num_tv)).getText().toString());

        Jobs.clickAndPause(form.findViewById(R.id.jintian_riqi_ll));       // 不可订
        // Today cannot be booked for 1004, so picking it leaves the price empty and no date
        // chosen.
        assertEquals("", ((TextView) form.findViewById(R.id.price_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.qupiaoren_name_tv)).setText("张三");
        ((EditText) form.findViewById(R.id.qupiaoren_phone_tv)).setText("13800000000");
        Jobs.clickAndPause(form.findViewById(R.id.cb_child_check_box));
        Jobs.clickAndPause(form.findViewById(R.id.tv_tijiao_order));
        // The ID number is checked before the date: with both missing, the ID message comes first.
        assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.qupiaoren_zhengjian_num_tv)).setText("110101199001011234");
        Jobs.clickAndPause(form.findViewById(R.id.tv_tijiao_order));
        assertEquals("请选择出游日期", ShadowToast.getTextOfLatestToast());

        Jobs.clickAndPause(form.findViewById(R.id.mingtian_riqi_ll));      // tomorrow
        Jobs.clickAndPause(form.findViewById(R.id.tv_tijiao_order));
        // The form starts the next screen only once the order is created, so waiting for a started
        // activity waits for the order.
        waitFor("order created", () -> shadowOf(form).peekNextStartedActivity() != null);
    }

    @Test
    public void travellerIdFieldsOnlyWhereSent() throws Exception {
        // 1012: custInfoLimit 6, travellers send an ID; 1001: custInfoLimit 2, they do not
        MenPiaoOrderYuDingActivity withId = booking("1012");
        RecyclerView rows = withId.findViewById(R.id.recyclerview);
        Jobs.layout(rows);
        // A RecyclerView has no children until laid out, hence Jobs.layout before reading row 0.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.chuyouren_numrl).getVisibility());
        MenPiaoOrderYuDingActivity withoutId = booking("1001");
        RecyclerView rows2 = withoutId.findViewById(R.id.recyclerview);
        Jobs.layout(rows2);
        assertEquals(View.GONE, rows2.getChildAt(0).findViewById(R.id.chuyouren_numrl).getVisibility());
        // Opening the form alone starts nothing.
        assertNull(shadowOf(withoutId).peekNextStartedActivity());
    }
}
