/*
 * Tests the ticket order screen. Orders are placed and paid through TicketRun, and the screen is
 * opened from the tickets home either directly or under a controller whose lifecycle the test
 * drives. list selects a tab and reads that tab's page from the pager adapter. rows counts the
 * adapter's data instead of laid-out children, so counts hold before layout. Later tests destroy
 * the screen, once with the stub server stopped, to check that no search receiver remains and no
 * crash follows.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;
import com.beldano.variety.tuniu.order.MenPiaoOrderActivity;
import com.beldano.variety.view.widgets.InputPwdDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.beldano.variety.view.activity.Jobs;

import stubserver.StubServer;

/**
 * Ticket orders by status, searched; paying from the list checks the balance against that order. The screen
 * recreated keeps each tab's status; a closed screen lets go of its tabs and of their answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoOrdersTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
    }

    private static RecyclerView list(MenPiaoOrderActivity orders, int tab) throws Exception {
        ViewPager pager = orders.findViewById(R.id.vp_action);
        pager.setCurrentItem(tab);
        Jobs.settle();
        // Reads the tab's fragment through the pager adapter's getItem and takes its list.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.recyclerview);
    }

    private static int rows(RecyclerView list) {
        // Counts the BaseQuickAdapter's data list, which does not wait for rows to be laid out.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static MenPiaoOrderActivity open() throws Exception {
        TuNiuActivity home = TicketRun.home();
        home.findViewById(R.id.order_list_tv).performClick();
        return next(home, MenPiaoOrderActivity.class);
    }

    /** The orders screen opened from the tickets home, with its lifecycle in the test's hands. */
    private static ActivityController<MenPiaoOrderActivity> run() throws Exception {
        TuNiuActivity home = TicketRun.home();
        home.findViewById(R.id.order_list_tv).performClick();
        // Built from the started intent and set up, with the controller returned so tests can
        // recreate or destroy it.
        return Robolectric.buildActivity(MenPiaoOrderActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    @Test
    public void ordersByStatusAndSearch() throws Exception {
        // Three orders, of which only the second is paid.
        TicketRun.order("1001", 1);
        TicketRun.pay(TicketRun.order("1011", 1));
        TicketRun.order("1011", 2);
        MenPiaoOrderActivity orders = open();
        RecyclerView all = list(orders, 0);
        waitFor("all orders", () -> rows(all) == 3);
        ((EditText) orders.findViewById(R.id.search_top_et)).setText("欢乐谷");
        orders.findViewById(R.id.tv_search).performClick();
        // The search cuts the all tab from three rows to two.
        waitFor("searched", () -> rows(all) == 2);

        RecyclerView unpaid = list(orders, 1);
        // Unpaid tab: the two unpaid orders; confirmed tab: the paid one, which is shown as
        // 出票中（已确认）.
        waitFor("unpaid orders", () -> rows(unpaid) == 2);
        RecyclerView confirmed = list(orders, 2);
        waitFor("confirmed orders", () -> rows(confirmed) == 1);
        Jobs.layout(confirmed);
        assertTrue(Jobs.texts(confirmed.getChildAt(0)).contains("出票中（已确认）"));
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsStatus() throws Exception {
        TicketRun.order("1001", 1);
        TicketRun.pay(TicketRun.order("1011", 1));
        ActivityController<MenPiaoOrderActivity> run = run();
        // Tab 1 is shown before recreating; the new instance's resumed page must list only the one
        // unpaid order.
        list(run.get(), 1);
        run.recreate();
        Fragment shown = run.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        RecyclerView unpaid = shown.getView().findViewById(R.id.recyclerview);
        waitFor("orders", () -> rows(unpaid) > 0);
        assertEquals(1, rows(unpaid));
    }

    @Test
    public void aClosedScreenLeavesNoSearchReceiver() throws Exception {
        ActivityController<MenPiaoOrderActivity> run = run();
        Jobs.settle();
        run.pause().stop().destroy();
        // Each receiver still registered is checked; none may listen for the search action.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.getIntentFilter().hasAction("MenPiaoOrderActivity_SearchKey"));
        }
    }

    @Test
    public void aListFailingAfterTheScreenClosedDoesNotCrash() throws Exception {
        ActivityController<MenPiaoOrderActivity> run = run();
        Jobs.settle();
        StubServer.stop();                               // the next list request fails
        // Clicking search sends a list request while the server is down.
        run.get().findViewById(R.id.tv_search).performClick();
        Jobs.idle();
        run.pause().stop().destroy();                    // closed before the failure arrives
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on this thread are collected while the failure arrives; finally puts
        // the old handler back even if settle throws.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Jobs.settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void balanceIsCheckedAgainstTheOrderBeingPaid() throws Exception {
        TicketRun.order("1011", 3);                      // 690.00, more than the 500.00 balance
        TicketRun.order("1001", 1);                      // 180.00
        MenPiaoOrderActivity orders = open();
        RecyclerView unpaid = list(orders, 1);
        waitFor("unpaid orders", () -> rows(unpaid) == 2);
        Jobs.settle();
        Jobs.layout(unpaid);
        View cheap = unpaid.getChildAt(0);               // newest first
        View dear = unpaid.getChildAt(1);

        // The cheaper order's popup is opened and closed first; then the dearer order must be
        // checked on its own amount: 690.00 is over 500.00, while 180.00 would not be.
        Jobs.withText(cheap, "立即支付").performClick();
        PopupWindow pay = Jobs.popup();
        pay.getContentView().findViewById(R.id.iv_close).performClick();

        Jobs.withText(dear, "立即支付").performClick();
        // The popup reference taken for the first order is reused for the second one.
        pay.getContentView().findViewById(R.id.ll_balance).performClick();
        pay.getContentView().findViewById(R.id.bt_sure).performClick();
        // A short balance shows 余额不足 and no password dialog opens.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof InputPwdDialog);
    }
}
