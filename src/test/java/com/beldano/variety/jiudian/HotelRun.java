package com.beldano.variety.jiudian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.utils.ShareUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the hotel tests share: signing in as the seeded user, waiting for answers, following screens. */
final class HotelRun {
    private static String token;

    private HotelRun() {
    }

    /** Signs in at the server stand-in and stores the token as the login screen does. */
    static void login() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        JsonObject answer = call("POST", "api/base/authorizations", "{\"phone\":\"13800000000\",\"password\":\"PASSWORD_PLACEHOLDER\"}");
        token = answer.getAsJsonObject("data").get("access_token").getAsString();
        ShareUtil.getInstance().save("user_token", token);
        BaseApplication.isSetPay = 1;
    }

    /** A request to the server stand-in as the signed-in user. */
    static JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** A tap; the looper then runs, as ButterKnife lets the next tap through only after it. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, created with the Intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result a picker set to the screen that started it for that result. */
    static void returnResult(Activity caller, Activity picker) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertTrue("picker closed", picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays a list out on a tall screen so its rows exist. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** The first view of the type inside the view (itself included). */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the last row (a direct child of the list) that shows the text. */
    static void clickText(ViewGroup list, String text) {
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** From the hotel home: the destination by keyword, then the search, to the hotel list. */
    static JiuDianHotelListActivity hotelList(String key, String destination) throws Exception {
        JiuDianMainActivity main = Robolectric.buildActivity(JiuDianMainActivity.class, Jobs.fromHome(JiuDianMainActivity.class)).setup().get();
        click(main.findViewById(com.beldano.variety.R.id.search_et));
        JiuDianSearchActivity search = next(main, JiuDianSearchActivity.class);
        ((TextView) search.findViewById(com.beldano.variety.R.id.search_top_et)).setText(key);
        click(search.findViewById(com.beldano.variety.R.id.tv_search));
        androidx.recyclerview.widget.RecyclerView results = search.findViewById(com.beldano.variety.R.id.rv_top);
        waitFor("destinations", () -> results.getAdapter().getItemCount() > 0);
        layout(results);
        clickText(results, destination);
        returnResult(main, search);
        click(main.findViewById(com.beldano.variety.R.id.search_jiudian_tv));
        return next(main, JiuDianHotelListActivity.class);
    }

    /** The hotels shown, after the list has loaded. */
    static List<String> hotels(JiuDianHotelListActivity list) throws Exception {
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(com.beldano.variety.R.id.recyclerview_list);
        layout(rows);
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
        adapter.getOnItemClickListener().onItemClick(adapter, tabs, tab); // the tab tapped
        idle();
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Scrolls a short list to its end, which asks its refresh layout for the next page. */
    static void scrollToEnd(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 1_000_000);
        idle();
    }

    /** Lets pending answers arrive (about a second of looper turns). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits for the screen the activity starts once an answer arrives, and creates it. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> type) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(from);
        Intent[] started = new Intent[1];
        try {
            waitFor(type.getSimpleName() + " started", () -> started[0] != null || (started[0] = shadow.getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ")");
        }
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The first hotel of the list's destination, opened from the list. */
    static JiuDianHotelDetailActivity hotelDetail(String key) throws Exception {
        JiuDianHotelListActivity list = hotelList(key, key);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(com.beldano.variety.R.id.recyclerview_list);
        waitFor("hotels", () -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        click(rows.getChildAt(0));
        return next(list, JiuDianHotelDetailActivity.class);
    }

    static android.widget.ExpandableListAdapter rooms(JiuDianHotelDetailActivity detail) throws Exception {
        android.widget.ExpandableListView view = detail.findViewById(com.beldano.variety.R.id.expandable_listview);
        waitFor("rooms", () -> view.getExpandableListAdapter().getGroupCount() > 0);
        return view.getExpandableListAdapter();
    }

    /** Books the rate plan from the detail: the booking form it opens. */
    static HotelOrderYuDingActivity book(JiuDianHotelDetailActivity detail, int room, int plan) throws Exception {
        android.widget.ExpandableListView view = detail.findViewById(com.beldano.variety.R.id.expandable_listview);
        View row = rooms(detail).getChildView(room, plan, false, null, view);
        click(row.findViewById(com.beldano.variety.R.id.child_yuding_tv));
        return next(detail, HotelOrderYuDingActivity.class);
    }

    /** Fills the booking form: one guest a room, the contact, the notice ticked. */
    static void fill(HotelOrderYuDingActivity form, String... guests) {
        androidx.recyclerview.widget.RecyclerView rows = form.findViewById(com.beldano.variety.R.id.recyclerview);
        layout(rows);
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
        View pay = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pay.findViewById(com.beldano.variety.R.id.ll_balance));
        click(pay.findViewById(com.beldano.variety.R.id.bt_sure));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), android.widget.EditText.class).setText(password);
        idle();
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
