/*
 * Drives the tour order screens under Robolectric: each test signs in and books first, then walks
 * from the tours home to a status tab of an order list and into an order's detail. The tab helper
 * switches the pager, takes the resumed page's list, waits for an exact row count and lays the
 * list out. unpaidDetail chains that with a row click into the detail. Assertions check what the
 * screens show and, through TourRun.status, the server-side state of the tours order and the dpack
 * order whose ids setup keeps.
 */
package com.beldano.variety.gentuanyou;

import static com.beldano.variety.view.activity.Jobs.clickAndPause;
import static com.beldano.variety.gentuanyou.TourRun.text;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.view.activity.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.beldano.variety.view.activity.Jobs;

/** Tour orders and package (hotel) orders by status, also once recreated, their details with cancel, pay and book again. */
@RunWith(RobolectricTestRunner.class)
public class TourOrdersTest {
    /**
     * Ids that TourRun.book returned in setup; index 0 is read as the tours order and index 1 as
     * the dpack order when the tests ask TourRun.status.
     */
    private String[] ids;

    @Before
    public void signInAndBook() throws Exception {
        // Runs before every test, so each starts signed in and with the booking whose rows the
        // order tabs are expected to show.
        TourRun.login();
        ids = TourRun.book();
    }

    /** The rows of one status tab of an order list screen, laid out. */
    private static RecyclerView tab(FragmentActivity screen, int tab, int rows) throws Exception {
        ((ViewPager) screen.findViewById(R.id.vp_action)).setCurrentItem(tab);
        // Lets the page change and the fragment lifecycle run before the shown fragment is looked
        // up.
        Jobs.settle();
        // Takes the first resumed fragment with a view as the selected tab's page; Optional.get
        // throws NoSuchElementException if no fragment qualifies.
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.getView() != null).findFirst().get();
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // Waits for exactly rows items, so a list with more or fewer orders keeps the condition
        // false.
        waitFor("orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Lays the list out so callers can read row views with getChildAt(0).
        Jobs.layout(list);
        return list;
    }

    /** The unpaid tour order's detail, from the tours home's order list. */
    private static GenTuanYouOrderDetailActivity unpaidDetail() throws Exception {
        GenTuanYouMainActivity main = TourRun.home();
        clickAndPause(main.findViewById(R.id.order_list_tv));
        GenTuanYouOrderActivity orders = Jobs.next(main, GenTuanYouOrderActivity.class);
        // Tab 1 is expected to hold the single unpaid order from setup; its price is checked
        // before the row is opened.
        RecyclerView rows = tab(orders, 1, 1);
        assertEquals("¥430.0", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        clickAndPause(rows.getChildAt(0).findViewById(R.id.item_order_content));
        // The row's context is the activity hosting the list, which is the one that starts the
        // detail.
        GenTuanYouOrderDetailActivity detail = Jobs.next((Activity) rows.getContext(), GenTuanYouOrderDetailActivity.class);
        // The detail fills in its order later, so its status is polled until it reads 待付款 before
        // any button is used.
        waitFor("the order", () -> "待付款".equals(text(detail, R.id.tv_order_status)));
        return detail;
    }

    @Test
    public void cancelATourOrderThenBookAgain() throws Exception {
        GenTuanYouOrderDetailActivity detail = unpaidDetail();
        assertEquals("430.0", text(detail, R.id.price_tv));
        assertEquals("1间", text(detail, R.id.jiudian_shangche_num_tv));
        assertEquals("成人1 游客0 成人2 游客1 儿童1 游客2", TourRun.travellers(detail));
        // On an unpaid order operation one cancels, and the confirm dialog has to be accepted
        // before the cancel takes effect.
        clickAndPause(detail.findViewById(R.id.btn_detail_operation_one));
        clickAndPause(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_yes));
        waitFor("cancelled", () -> "已取消".equals(text(detail, R.id.tv_order_status)));
        // Cancelling from the tour detail must cancel both the tours order and the dpack order on
        // the server.
        assertEquals("已取消", TourRun.status("tours", ids[0]));
        assertEquals("已取消", TourRun.status("dpack", ids[1]));
        // Once cancelled, the same button reads 再次预定 and leads back to the tours home.
        assertEquals("再次预定", text(detail, R.id.btn_detail_operation_one));
        clickAndPause(detail.findViewById(R.id.btn_detail_operation_one));
        Jobs.next(detail, GenTuanYouMainActivity.class);
    }

    @Test
    public void payBothOrdersFromTheDetail() throws Exception {
        GenTuanYouOrderDetailActivity detail = unpaidDetail();
        // Settles pending work so the detail's buttons match the loaded order before paying.
        Jobs.settle();
        clickAndPause(detail.findViewById(R.id.btn_detail_operation_two));   // 立即支付
        PopupWindow pay = Jobs.popup();
        // Chooses the balance as payment, confirms, then types the password into the EditText of
        // the dialog that opens.
        pay.getContentView().findViewById(R.id.ll_balance).performClick();
        pay.getContentView().findViewById(R.id.bt_sure).performClick();
        Jobs.type(Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.EditText.class), "123456");
        // Payment counts as done once the detail starts another activity; peek leaves the intent
        // in place for the next assertion.
        waitFor("paid", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("已确认", TourRun.status("tours", ids[0]));
        assertEquals("已确认", TourRun.status("dpack", ids[1]));
        assertEquals("70.00", Jobs.balance());
    }

    @Test
    public void aRecreatedOrderListKeepsItsTabsStatus() throws Exception {
        // A second booking is cancelled straight through the API, so of the two tour orders only
        // this one is cancelled.
        Jobs.call("PUT", "api/difeng/tours/orders/" + TourRun.book()[0] + "/cancel", "{}");
        GenTuanYouMainActivity main = TourRun.home();
        clickAndPause(main.findViewById(R.id.order_list_tv));
        // Built under a controller from the intent the home started, so the test can recreate it.
        ActivityController<GenTuanYouOrderActivity> run = Robolectric.buildActivity(GenTuanYouOrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        tab(run.get(), 4, 1);                                    // 已取消: the cancelled one of the two
        // The second tab call runs on the new instance from run.get() and must again find one
        // cancelled row on tab 4.
        run.recreate();
        tab(run.get(), 4, 1);
    }

    @Test
    public void packageOrdersByStatusAndCancel() throws Exception {
        GenTuanYouMainActivity main = TourRun.home();
        clickAndPause(main.findViewById(R.id.order_list_tv));
        GenTuanYouOrderActivity tourOrders = Jobs.next(main, GenTuanYouOrderActivity.class);
        // The title's right-hand button moves from the tour orders to the dpack orders list.
        clickAndPause(tourOrders.findViewById(R.id.tv_title_right));
        GenTuanYouDongTaiOrderActivity orders = Jobs.next(tourOrders, GenTuanYouDongTaiOrderActivity.class);
        RecyclerView rows = tab(orders, 1, 1);
        assertEquals("¥120.0", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        clickAndPause(rows.getChildAt(0).findViewById(R.id.item_order_content));
        GenTuanYouDongTaiOrderDetailActivity detail = Jobs.next((Activity) rows.getContext(), GenTuanYouDongTaiOrderDetailActivity.class);
        waitFor("the order", () -> "待付款".equals(text(detail, R.id.tv_order_status)));
        clickAndPause(detail.findViewById(R.id.btn_detail_operation_one));
        clickAndPause(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_yes));
        waitFor("cancelled", () -> "已取消".equals(text(detail, R.id.tv_order_status)));
        assertEquals("已取消", TourRun.status("dpack", ids[1]));
        // Cancelling the dpack order alone leaves the tours order unpaid on the server.
        assertEquals("待付款", TourRun.status("tours", ids[0]));
        // The cancelled dpack order must now appear on tab 4 of the same list.
        tab(orders, 4, 1);
    }
}
