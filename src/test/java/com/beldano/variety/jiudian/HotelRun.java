/*
 * Helpers shared by the hotel tests, all static. They sign in, walk from the home screen through
 * keyword search to a hotel list or detail, read rows, open filter popups, book and pay. Most of
 * them create the next screen with Jobs.next or awaitNext from the intent that the current screen
 * started, so calls must follow the order the app's screens appear in. Rows are read as laid-out
 * children, which is why Jobs.layout runs before any getChildAt.
 */
package com.beldano.variety.jiudian;

import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.view.activity.Jobs.idle;
import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.texts;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldano.variety.view.activity.Jobs;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** What the hotel tests share: signing in as the seeded user, searching, booking and paying. */
final class HotelRun {
    /**
     * The class has only static helpers and is never instantiated.
     */
    private HotelRun() {
    }

    /** Signs in at the server stand-in and stores the token as the login screen does. */
    static void login() throws Exception {
        Jobs.signedIn();
    }

    /** Hands the result a picker set to the screen that started it for that result. */
    static void returnResult(Activity caller, Activity picker) {
        // The picker has to finish itself once it sets its result; if it has not finished, the
        // result handed back would not be one the app really delivers.
        assertTrue("picker closed", picker.isFinishing());
        Jobs.returnResult(caller, picker);
    }

    /** Clicks the last row (a direct child of the list) that shows the text. */
    static void clickText(ViewGroup list, String text) {
        // The search runs backwards, so when several rows match, the last one is clicked; texts
        // looks into nested views, so text anywhere inside a row counts.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        // The error lists every text shown in the list, so a failed match shows what was there
        // instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** From the hotel home: the destination by keyword, then the search, to the hotel list. */
    static JiuDianHotelListActivity hotelList(String key, String destination) throws Exception {
        // A new home screen is built on every call, separate from any home screen the test already
        // holds.
        JiuDianMainActivity main = Robolectric.buildActivity(JiuDianMainActivity.class, Jobs.fromHome(JiuDianMainActivity.class)).setup().get();
        click(main.findViewById(com.beldano.variety.R.id.search_et));
        JiuDianSearchActivity search = next(main, JiuDianSearchActivity.class);
        ((TextView) search.findViewById(com.beldano.variety.R.id.search_top_et)).setText(key);
        click(search.findViewById(com.beldano.variety.R.id.tv_search));
        androidx.recyclerview.widget.RecyclerView results = search.findViewById(com.beldano.variety.R.id.rv_top);
        // Any result at all is enough here; the click below picks the row by its text.
        waitFor("destinations", () -> results.getAdapter().getItemCount() > 0);
        Jobs.layout(results, 6000);
        clickText(results, destination);
        returnResult(main, search);
        click(main.findViewById(com.beldano.variety.R.id.search_jiudian_tv));
        return next(main, JiuDianHotelListActivity.class);
    }

    /** The hotels shown, after the list has loaded. */
    static List<String> hotels(JiuDianHotelListActivity list) throws Exception {
        // Only children exist after layout, so a list taller than the layout height returns only
        // the names that fit in it.
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(com.beldano.variety.R.id.recyclerview_list);
        Jobs.layout(rows, 6000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(com.beldano.variety.R.id.title_tv)).getText().toString());
        }
        return names;
    }

    /** The hotel list's n-th filter tab, and the popup it opens. */
    static View filterPopup(JiuDianHotelListActivity list, int tab) {
        androidx.recyclerview.widget.RecyclerView tabs = list.findViewById(com.beldano.variety.R.id.recyclerview_type);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tabs.getAdapter();
        // The adapter's listener is called directly with the tab's position, so the tab does not
        // have to be laid out and clicked.
        adapter.getOnItemClickListener().onItemClick(adapter, tabs, tab); // the tab tapped
        // Idling lets the popup open before the latest one is taken.
        idle();
        return Jobs.popup().getContentView();
    }

    /** Scrolls a short list to its end, which asks its refresh layout for the next page. */
    static void scrollToEnd(View list) {
        // The small height keeps only a few rows visible, so the large scroll reaches the end and
        // starts the load of the next page.
        Jobs.layout(list, 400);
        list.scrollBy(0, 1_000_000);
        idle();
    }

    /** Waits for the screen the activity starts once an answer arrives, and creates it. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> type) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(from);
        // The array keeps the intent once it is found, because getNextStartedActivity removes it
        // from the shadow and a second poll would return null.
        Intent[] started = new Intent[1];
        try {
            waitFor(type.getSimpleName() + " started", () -> started[0] != null || (started[0] = shadow.getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            // The last toast is added to the message, so a failure that the app shows as a toast
            // appears in the test's error.
            throw new AssertionError(e.getMessage() + " (last toast: " + Jobs.toast() + ")");
        }
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // The screen is built from the intent that was really started, so it gets the extras the
        // app put in it.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The first hotel of the list's destination, opened from the list. */
    static JiuDianHotelDetailActivity hotelDetail(String key) throws Exception {
        // The same text is used as the keyword and as the result row to click, so it must appear
        // in the row.
        JiuDianHotelListActivity list = hotelList(key, key);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(com.beldano.variety.R.id.recyclerview_list);
        waitFor("hotels", () -> rows.getAdapter().getItemCount() > 0);
        Jobs.layout(rows, 6000);
        // The first laid-out row is the first hotel of the list.
        click(rows.getChildAt(0));
        return next(list, JiuDianHotelDetailActivity.class);
    }

    static android.widget.ExpandableListAdapter rooms(JiuDianHotelDetailActivity detail) throws Exception {
        android.widget.ExpandableListView view = detail.findViewById(com.beldano.variety.R.id.expandable_listview);
        // The adapter may exist before its data arrives, so the wait is on the group count and not
        // only on the adapter.
        waitFor("rooms", () -> view.getExpandableListAdapter().getGroupCount() > 0);
        return view.getExpandableListAdapter();
    }

    /** Books the rate plan from the detail: the booking form it opens. */
    static HotelOrderYuDingActivity book(JiuDianHotelDetailActivity detail, int room, int plan) throws Exception {
        android.widget.ExpandableListView view = detail.findViewById(com.beldano.variety.R.id.expandable_listview);
        // The row for that room and plan is built fresh from the adapter, since the child may not
        // be laid out on screen.
        View row = rooms(detail).getChildView(room, plan, false, null, view);
        click(row.findViewById(com.beldano.variety.R.id.child_yuding_tv));
        return next(detail, HotelOrderYuDingActivity.class);
    }

    /** Fills the booking form: one guest a room, the contact, the notice ticked. */
    static void fill(HotelOrderYuDingActivity form, String... guests) {
        androidx.recyclerview.widget.RecyclerView rows = form.findViewById(com.beldano.variety.R.id.recyclerview);
        Jobs.layout(rows, 6000);
        // Guests are written into the form's rows in order from the top, one per row, so the form
        // must already show at least as many rows as there are guests.
        for (int i = 0; i < guests.length; i++) {
            TextView name = rows.getChildAt(i).findViewById(com.beldano.variety.R.id.ruzhuren1_et);
            name.requestFocus();
            name.setText(guests[i]);
        }
        ((TextView) form.findViewById(com.beldano.variety.R.id.lianxiren_tv)).setText("张三");
        ((TextView) form.findViewById(com.beldano.variety.R.id.lianxi_phone_tv)).setText("13800000000");
        ((android.widget.CheckBox) form.findViewById(com.beldano.variety.R.id.cb_child_check_box)).setChecked(true);
    }

    /** Pays from the wallet in the pay popup now showing, with the password. */
    static void payFromWallet(String password) throws Exception {
        View pay = Jobs.popup().getContentView();
        // The wallet balance is chosen before confirming, so the password dialog shown next is the
        // wallet's.
        click(pay.findViewById(com.beldano.variety.R.id.ll_balance));
        click(pay.findViewById(com.beldano.variety.R.id.bt_sure));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The password goes into the first EditText of the latest dialog, and idling lets the
        // payment request run.
        Jobs.find(dialog.getWindow().getDecorView(), android.widget.EditText.class).setText(password);
        idle();
    }
}
