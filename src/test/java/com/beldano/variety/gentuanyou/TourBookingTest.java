/*
 * Drives tour booking screen by screen against the stub server, signing in before each test.
 * form() is the shared path from a tour's detail through the price calendar to the order form, and
 * it checks that the chosen day carries over. fillAndSubmit() types the contact and three
 * travellers and submits. The tests then check totals after hotel, room and insurance choices, the
 * confirm screen's travellers and total, and the wallet balance after a refused and an accepted
 * password. One test builds the order form straight from an Intent, to cover a tour with no
 * bundled hotel.
 */
package com.beldano.variety.gentuanyou;

import static com.beldano.variety.gentuanyou.TourRun.list;
import static com.beldano.variety.gentuanyou.TourRun.text;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.necer.calendar.Miui10Calendar;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.beldano.variety.view.activity.Jobs;

/**
 * Booking a tour: a day on the price calendar with adult and child counts, the order form
 * (contact, travellers, insurance, the bundled hotel and rooms, or another hotel and room), then
 * paying the tour order and the hotel order together from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class TourBookingTest {

    @Before
    public void signIn() throws Exception {
        // Every test needs a signed-in user, because the order and wallet calls below need a
        // session.
        TourRun.login();
    }

    /** From the detail's "预订" through the calendar: the day after tomorrow (when in this month), 2 adults and 1 child. */
    static GenTuanYouOrderYuDingActivity form(GenTuanYouDetailActivity detail) throws Exception {
        Jobs.clickAndPause(detail.findViewById(R.id.yuding_tv));
        // The calendar is started for a result and is taken from the detail screen that started
        // it.
        GenTuanYouRiLiActivity calendar = TourRun.nextForResult(detail, GenTuanYouRiLiActivity.class);
        waitFor("the day's prices", () -> !text(calendar, R.id.chengren_price_tv).isEmpty());
        // The 120 and 60 read here are the adult and child prices that the form's totals are later
        // built from.
        assertEquals("¥120.0", text(calendar, R.id.chengren_price_tv));
        assertEquals("¥60.0", text(calendar, R.id.ertong_price_tv));
        Miui10Calendar month = calendar.findViewById(R.id.miui10Calendar);
        // The calendar is laid out first so that tapDay can find the day's cell on screen.
        Jobs.layout(month);
        LocalDate day = new LocalDate().plusDays(2);
        // Example: on the 29th of a 30-day month, two days on is the 1st of next month while
        // tomorrow is the 30th. The months differ, so nothing is tapped, and the form is expected
        // to show tomorrow.
        if (day.getMonthOfYear() == new LocalDate().plusDays(1).getMonthOfYear()) {
            Jobs.tapDay(month, day);
        } else {
            day = new LocalDate().plusDays(1);
        }
        Jobs.clickAndPause(calendar.findViewById(R.id.chengren_icon_jia_xz));
        Jobs.clickAndPause(calendar.findViewById(R.id.ertong_icon_jianxz));  // one child at least
        // After one tap each, the counts read 2 adults and 1 child. The form turns these into
        // three traveller rows.
        assertEquals("2", text(calendar, R.id.chengren_num_tv));
        assertEquals("1", text(calendar, R.id.ertong_num_tv));
        Jobs.clickAndPause(calendar.findViewById(R.id.check_box));
        Jobs.clickAndPause(calendar.findViewById(R.id.tv_next));
        GenTuanYouOrderYuDingActivity form = Jobs.next(calendar, GenTuanYouOrderYuDingActivity.class);
        // LocalDate.toString gives yyyy-MM-dd, so the form must show the date in that form.
        assertEquals(day.toString(), text(form, R.id.chufariqi_tv_tv));
        return form;
    }

    /** Contact, the three travellers, the terms; then submit. */
    static void fillAndSubmit(GenTuanYouOrderYuDingActivity form) {
        Jobs.type(form.findViewById(R.id.lianxiren_tv), "张三");
        Jobs.type(form.findViewById(R.id.lianxi_phone_tv), "13800000000");
        Jobs.type(form.findViewById(R.id.lianxi_youxiang_tv), "zhang@mail.example");
        RecyclerView travellers = form.findViewById(R.id.recyclerview);
        Jobs.layout(travellers);
        // Three rows means 2 adults plus 1 child, as picked on the calendar.
        assertEquals(3, travellers.getChildCount());
        for (int i = 0; i < 3; i++) {
            Jobs.type(travellers.getChildAt(i).findViewById(R.id.name_tv), "游客" + i);
            Jobs.type(travellers.getChildAt(i).findViewById(R.id.phone_tv), "1390000000" + i);
            // Each ID is the 17-digit prefix plus the index, which gives 18 characters and a
            // different ID for each traveller.
            Jobs.type(travellers.getChildAt(i).findViewById(R.id.id_tv), "11010119900101001" + i);
        }
        Jobs.clickAndPause(form.findViewById(R.id.chuyou_tiaojian_check_box));
        Jobs.clickAndPause(form.findViewById(R.id.cb_child_check_box));
        Jobs.clickAndPause(form.findViewById(R.id.tijiao_order));
    }

    @Test
    public void bookWithHotelAndInsuranceThenPayBothFromTheWallet() throws Exception {
        GenTuanYouOrderYuDingActivity form = form(TourDetailTest.detail());
        waitFor("the first hotel", () -> "黄山山顶酒店".equals(text(form, R.id.jiudian_title_tv)));
        assertEquals("标准间", text(form, R.id.jiudian_room_tv));
        assertEquals("¥420.0", text(form, R.id.price_tv));           // 2 × 120 + 60 + one room 60 × 2 nights
        // The two insurance policies load on their own after the form opens, so the test waits for
        // them before tapping one.
        BaseQuickAdapter<?, ?> insurances = list(form, R.id.recyclerview_baoxian);
        waitFor("insurances", () -> insurances.getData().size() == 2);
        RecyclerView policies = form.findViewById(R.id.recyclerview_baoxian);
        Jobs.layout(policies);
        policies.getChildAt(0).findViewById(R.id.baoxian_check_box).performClick();
        // Ticking the first policy adds 10 to the total: 420 becomes 430.
        assertEquals("¥430.0", text(form, R.id.price_tv));
        fillAndSubmit(form);
        // Submitting creates the orders on the server before the next screen starts, so the test
        // waits for that start.
        waitFor("both orders made", () -> shadowOf(form).peekNextStartedActivity() != null);
        GenTuanYouConfirmOrderActivity confirm = Jobs.next(form, GenTuanYouConfirmOrderActivity.class);
        waitFor("both orders' total", () -> text(confirm, R.id.price_tv).equals("¥430.0"));
        Jobs.settle();
        // Travellers are listed adults first, numbered, and then the child, each with the name
        // typed for their row.
        assertEquals("成人1 游客0 成人2 游客1 儿童1 游客2", TourRun.travellers(confirm));

        pay(confirm, "111111");
        waitFor("wrong password refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused password leaves the seeded 500.00 untouched.
        assertEquals("500.00", Jobs.balance());
        pay(confirm, "123456");
        waitFor("paid", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // The accepted payment takes the whole 430 from the wallet: 500 − 430 = 70.
        assertEquals("70.00", Jobs.balance());
    }

    @Test
    public void anotherHotelAndRoomForTheTour() throws Exception {
        GenTuanYouOrderYuDingActivity form = form(TourDetailTest.detail());
        waitFor("the first hotel", () -> "黄山山顶酒店".equals(text(form, R.id.jiudian_title_tv)));
        Jobs.clickAndPause(form.findViewById(R.id.genghuan_jiudian_tv));
        GenTuanYouSelectHotelActivity hotels = TourRun.nextForResult(form, GenTuanYouSelectHotelActivity.class);
        BaseQuickAdapter<?, ?> rows = list(hotels, R.id.recyclerview_list);
        waitFor("the city's hotels", () -> rows.getData().size() == 2);
        // Position 1 is the second hotel in the city list, which the next screen names as 黄山温泉酒店.
        rows.getOnItemClickListener().onItemClick(rows, null, 1);
        GenTuanYouSelectHotelDetailActivity hotel = TourRun.nextForResult(hotels, GenTuanYouSelectHotelDetailActivity.class);
        assertEquals("黄山温泉酒店", text(hotel, R.id.jiudian_title_tv));
        RecyclerView rooms = hotel.findViewById(R.id.recyclerview_list);
        Jobs.layout(rooms);
        rooms.getChildAt(0).findViewById(R.id.jiudian_room_select_tv).performClick();
        // Results are returned innermost first: the room choice goes back to the hotel list, then
        // the hotel list's choice goes back to the form.
        Jobs.returnResult(hotels, hotel);
        Jobs.returnResult(form, hotels);
        assertEquals("黄山温泉酒店", text(form, R.id.jiudian_title_tv));
        assertEquals("温泉房", text(form, R.id.jiudian_room_tv));
        Jobs.clickAndPause(form.findViewById(R.id.duration_icon_jia_xz));   // two rooms
        assertEquals("¥660.0", text(form, R.id.price_tv));             // 300 + 90 × 2 rooms × 2 nights
    }

    @Test
    public void withoutAHotelTheTourOrderGoesOnAlone() throws Exception {
        String tomorrow = new LocalDate().plusDays(1).toString();
        // This Intent carries the extras the calendar would pass for a one-day tour from 杭州 with 1
        // adult and 1 child, so the detail and calendar steps are skipped.
        android.content.Intent intent = new android.content.Intent(com.beldano.variety.base.BaseApplication.getContext(),
                GenTuanYouOrderYuDingActivity.class)                 // as the calendar starts it, for a tour with no hotel
                .putExtra("startCity", "杭州").putExtra("departCityCode", "3402").putExtra("productId", "3")
                .putExtra("productName", "杭州>千岛湖一日游").putExtra("chengren_num", 1).putExtra("ertong_num", 1)
                .putExtra("duration", 1).putExtra("selectDay", tomorrow).putExtra("chengren_price", 99.0)
                .putExtra("ertong_price", 50.0).putExtra("ertong_check", false)
                .putExtra("desPoiCityName", "千岛湖").putExtra("desPoiCityId", "3410");
        GenTuanYouOrderYuDingActivity form = org.robolectric.Robolectric.buildActivity(GenTuanYouOrderYuDingActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> insurances = list(form, R.id.recyclerview_baoxian);
        // The form loads its insurances on start, and the test waits for both to arrive before
        // filling anything in.
        waitFor("insurances", () -> insurances.getData().size() == 2);
        Jobs.settle();
        Jobs.type(form.findViewById(R.id.lianxiren_tv), "张三");
        Jobs.type(form.findViewById(R.id.lianxi_phone_tv), "13800000000");
        Jobs.type(form.findViewById(R.id.lianxi_youxiang_tv), "zhang@mail.example");
        RecyclerView travellers = form.findViewById(R.id.recyclerview);
        Jobs.layout(travellers);
        // Only the first traveller row is filled in, with an 18-character ID.
        Jobs.type(travellers.getChildAt(0).findViewById(R.id.name_tv), "游客");
        Jobs.type(travellers.getChildAt(0).findViewById(R.id.phone_tv), "13900000000");
        Jobs.type(travellers.getChildAt(0).findViewById(R.id.id_tv), "110101199001010010");
        Jobs.clickAndPause(form.findViewById(R.id.chuyou_tiaojian_check_box));
        Jobs.clickAndPause(form.findViewById(R.id.cb_child_check_box));
        Jobs.clickAndPause(form.findViewById(R.id.tijiao_order));
        waitFor("the tour order", () -> shadowOf(form).peekNextStartedActivity() != null);
        GenTuanYouConfirmOrderActivity confirm = Jobs.next(form, GenTuanYouConfirmOrderActivity.class);
        // The total is the single adult price of 99, with no hotel order added.
        waitFor("the tour order alone", () -> text(confirm, R.id.price_tv).equals("¥99.00"));
        Jobs.settle();
        // This is checked again after settle, so a late update from the server cannot have changed
        // the total.
        assertEquals("¥99.00", text(confirm, R.id.price_tv));
    }

    /** The wallet path of the confirm screen's pay pop-up with a pay password. */
    private static void pay(GenTuanYouConfirmOrderActivity confirm, String password) throws Exception {
        // The pay pop-up is opened and the wallet is chosen as the way to pay before confirming.
        Jobs.clickAndPause(confirm.findViewById(R.id.tv_lijizhifu));
        PopupWindow pay = Jobs.popup();
        pay.getContentView().findViewById(R.id.ll_balance).performClick();
        pay.getContentView().findViewById(R.id.bt_sure).performClick();
        // Confirming opens a password dialog. The password goes into the first EditText inside it,
        // and the caller waits for the outcome.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Jobs.type(Jobs.find(dialog.getWindow().getDecorView(), EditText.class), password);
    }
}
