/*
 * Shared helpers for the Robolectric screen tests: they call the StubServer over HTTP, store what
 * the login screen stores, drive the main looper while server answers arrive from other threads,
 * and find, lay out and tap views. The token from the last signIn is kept in a static field and
 * used by call, so later calls act as that user until the next sign-in. Waiting works by polling:
 * sleep 20 ms, run the main looper's queued work, test the condition again, until a deadline.
 * Home-menu navigation reopens ButterKnife's static click guard before each tap, because one
 * test's click can leave it shut for the next.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.utils.ShareUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.necer.calendar.Miui10Calendar;

import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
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

/** What the tests share: signing in as the login screen does, calling the server, waiting for answers, finding and tapping views. */
public final class Jobs {
    /** The seeded user's phone. */
    public static final String PHONE = "13800000000";
    /**
     * Token from the latest signIn; shared by all tests in the JVM, so it outlives
     * StubServer.reset until the next sign-in.
     */
    private static String token;

    private Jobs() {
    }

    /** Signs in at the server stand-in and keeps the token under the login screen's keys. */
    public static void login(String phone, String userId) throws Exception {
        signIn(phone);
        // Written after signIn so these two keys end with the given values, even if saveUser
        // stored others.
        ShareUtil.getInstance().save("user_id", userId);
        ShareUtil.getInstance().save("user_phone", phone);
    }

    /** A fresh server store, and the seeded user signed in as the login screen does; the answer's data. */
    public static JsonObject signedIn() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        return signIn(PHONE);
    }

    /** Signs the user in and keeps the answer as the login screen does (token, user, pay-password flag); the answer's data. */
    public static JsonObject signIn(String phone) throws Exception {
        JsonObject data = authorize(phone);
        token = data.get("access_token").getAsString();
        // Parses the same answer into the login bean and saves it through LoginActivity, so the
        // stored user data matches what a real login leaves.
        LoginActivity.saveUser(new com.google.gson.Gson().fromJson(data, com.beldano.variety.bean.LoginDto.class));
        return data;
    }

    /** The server stand-in's sign-in answer (access_token, user) for the user of the phone. */
    public static JsonObject authorize(String phone) throws Exception {
        // Sent without a token, since this request is what produces one.
        return request(null, "POST", "api/base/authorizations",
                "{\"phone\":\"" + phone + "\",\"password\":\"PASSWORD_PLACEHOLDER\"}").getAsJsonObject("data");
    }

    /** A request to the server stand-in as the user signed in last; the answer's JSON. */
    public static JsonObject call(String method, String path, String json) throws Exception {
        return request(token, method, path, json);
    }

    /** A request to the server stand-in with the token (none if null); the answer's JSON (of an error too). */
    public static JsonObject request(String token, String method, String path, String json) throws Exception {
        // The path is appended to the address ensureStarted returns, so it is written relative, as
        // every caller here does.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // A body is written only when json is given; GET calls pass null and send none.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Codes of 400 and above are read from the error stream, so a failed request still yields
        // its JSON instead of throwing.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        // The \A delimiter makes the whole stream one token; an empty body becomes an empty JSON
        // object.
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    /** The signed-in user's wallet balance as the server stand-in keeps it. */
    public static String balance() throws Exception {
        return call("GET", "api/package/wallet", null).getAsJsonObject("data").get("money").getAsString();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        return await(10_000, condition);
    }

    /** Runs the main looper until the condition holds (millis at most), and once more. */
    public static boolean await(long millis, BooleanSupplier condition) throws InterruptedException {
        // until already polls; the extra idle and the final check read the condition again after
        // any work queued by its last answer.
        until(millis, condition);
        idle();
        return condition.getAsBoolean();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it); fails with what after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        assertTrue(what, until(10_000, condition));
    }

    /** Runs the looper, then until the condition holds; fails ("timed out") after 15 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Idles once first so that work already queued can satisfy the condition before any
        // sleeping.
        idle();
        assertTrue("timed out", until(15_000, condition));
    }

    /** Runs the main looper until the condition holds (millis at most); whether it held when last asked. */
    public static boolean until(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean met;
        // The condition is tested before the deadline, so one already true returns at once without
        // sleeping; on timeout, met holds the last answer, false.
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            // The sleep lets server threads deliver; idle then runs the callbacks they posted to
            // the main looper.
            Thread.sleep(20);
            idle();
        }
        return met;
    }

    /** Waits for the screen the activity starts (15 s at most); the Intent it was started with. */
    public static Intent waitForStart(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the Intent it consumed; getNextStartedActivity removes
        // it, so it cannot be read a second time.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The screen the activity started last, created with the Intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the new screen starts its own loading.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for that result. */
    public static void returnResult(Activity from, Activity finished) {
        // Takes the next pending start-for-result of from, so results must be returned in the
        // order the starts happened.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    public static void idle() {
        // Runs every task due on the main looper now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; the looper then runs, as ButterKnife lets the next tap through only after it. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger's tap on the middle of the view where the screen shows it: it reaches the view only if it is laid out there. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are in window space, matching the root view that receives the events; for
        // example, a 200x100 view at (40, 300) is hit at (140, 350).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatched at the root so normal hit-testing decides which view gets it; a view that is
        // covered, or not laid out at that spot, does not get the tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap, then a second passes (the views take one tap at a time, and no double taps). */
    public static void clickAndPause(View view) {
        view.performClick();
        // idleFor advances Robolectric's clock by a second and runs what falls due, so delayed
        // tasks such as a debounce re-enable also run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Focuses a field and types the text into it. */
    public static void type(View field, String text) {
        // Focus comes first so focus listeners run before the text changes.
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    /** Types the text into the field of the alert dialog shown last and taps its OK button. */
    public static void answerAlert(String text) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The pop-up window shown last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text of the toast shown last. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a day of the calendar's shown month (six weeks of seven days, Sunday first). */
    public static void tapDay(Miui10Calendar calendar, LocalDate day) {
        View page = null;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            // The visible month page is the child whose left edge equals the current scroll
            // offset.
            if (calendar.getChildAt(i).getLeft() == calendar.getScrollX()) {
                page = calendar.getChildAt(i);
            }
        }
        LocalDate first = day.withDayOfMonth(1);
        // Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday, so % 7 makes Sunday 0 and
        // gives the first day's column; for example, a month starting on Wednesday (3) puts the
        // 10th at index 3 + 9 = 12, row 1, column 5.
        int index = first.getDayOfWeek() % 7 + day.getDayOfMonth() - 1;
        // Taps the middle of the cell, the page being split into 7 columns and 6 rows.
        float x = (index % 7 + 0.5f) * page.getWidth() / 7;
        float y = (index / 7 + 0.5f) * page.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the row of a list that shows an adapter's item (after its headers), as a finger would. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Header rows shift adapter positions, so the wanted row is at position + headers; the
        // cast requires a BaseQuickAdapter.
        int headers = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        // Laid out 20000 pixels tall so the wanted row has a view even far down the list; only
        // laid-out children are searched.
        layout(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildAdapterPosition(row) == position + headers) {
                // Clicks the row view directly, not by touch, so where the row sits on screen does
                // not matter.
                row.performClick();
                return;
            }
        }
        throw new AssertionError("row " + position + " not shown among " + list.getChildCount());
    }

    /** Lets the answers in flight arrive (half a second of main-looper turns). */
    public static void settle() throws InterruptedException {
        settle(25);
    }

    /** Lets the answers in flight arrive (turns of the main looper, 20 ms apart). */
    public static void settle(int turns) throws InterruptedException {
        for (int i = 0; i < turns; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Lays a view out on a tall screen so its rows exist. */
    public static void layout(View view) {
        // Measured AT_MOST 8000, so the view takes its own height, but at least 1 pixel.
        fit(view, 8000);
    }

    /** Lays a view out on a phone-wide screen of the height. */
    public static void layout(View view, int height) {
        // 1080 pixels wide, exactly; the height is forced, not measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    private static void fit(View view, int maxHeight) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        // Math.max keeps the height at least 1, so a view that measures 0 still gets laid out.
        view.layout(0, 0, 1080, Math.max(1, view.getMeasuredHeight()));
    }

    /** The texts shown under a view, laid out on a phone-sized screen. */
    public static void texts(View view, List<String> out) {
        // Layout happens only for a detached or unmeasured view, so a view already on screen keeps
        // its current layout.
        if (view.getParent() == null || view.getWidth() == 0) {
            fit(view, 4000);
        }
        collect(view, out, false);
    }

    /** The texts under a view, as it is laid out now. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, false);
        return out;
    }

    /** The texts of the visible views under a view. */
    public static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, true);
        return out;
    }

    private static void collect(View view, List<String> out, boolean shownOnly) {
        // A hidden group hides its children too, so its whole subtree is skipped.
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView's text is taken and its children are not searched; an EditText or a Button
        // counts as a TextView too.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, shownOnly);
            }
        }
    }

    /** The first view under root (itself included) showing exactly this text. */
    public static TextView withText(View root, String text) {
        // contentEquals matches the shown CharSequence exactly, so styled text matches, but a
        // prefix or a substring does not.
        return (TextView) first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view of the type under root (itself included). */
    public static <V extends View> V find(View root, Class<V> type) {
        return type.cast(first(root, type::isInstance));
    }

    /**
     * Depth-first, parent before children, children in index order; null when nothing matches.
     */
    private static View first(View root, java.util.function.Predicate<View> wanted) {
        if (wanted.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView item) under root that shows the text. */
    public static View rowWithText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no row shows " + text + ": " + shownTexts(root));
        }
        // Climbs until the parent is a RecyclerView, so the returned view is the row the adapter
        // created.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Prints the non-empty texts of the visible views under root. */
    public static void printTexts(View root) {
        for (String text : shownTexts(root)) {
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
    }

    /** Draws the view into a PNG file at the path; the file. */
    public static File screenshot(View root, String path) throws Exception {
        // The view must already be laid out, since its current width and height size the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        // Creates missing parent folders first, so the path may name a new directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /**
     * The app's start: the launcher's home page, then a tap on the menu entry (grid, then strip) that opens the
     * target screen; gives the Intent it started the target with.
     */
    public static Intent fromHome(Class<?> target) throws Exception {
        com.beldano.variety.view.MainActivity main =
                org.robolectric.Robolectric.buildActivity(com.beldano.variety.view.MainActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(com.beldano.variety.R.id.menuRecycle);
        androidx.recyclerview.widget.RecyclerView strip = main.findViewById(com.beldano.variety.R.id.menusRecycle);
        // Waits for both menus to fill; the result is not checked, and a missing entry later fails
        // with the AssertionError below.
        await(() -> grid.getChildCount() > 0 && strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        // The strip is laid out 20000 pixels wide so every entry of the horizontal strip exists as
        // a child.
        strip.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 20000, strip.getMeasuredHeight());
        java.util.List<View> entries = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            entries.add(grid.getChildAt(i));
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Each strip cell holds two entries, and both are tried.
            entries.add(strip.getChildAt(i).findViewById(com.beldano.variety.R.id.ll_bg1));
            entries.add(strip.getChildAt(i).findViewById(com.beldano.variety.R.id.ll_bg2));
        }
        for (View entry : entries) {
            // Reopens the guard before every click, since the previous click shut it and its
            // re-enable has not run yet.
            openClickGuard();
            entry.performClick();
            // Entries that start another screen are passed over; their Intents are consumed and
            // the loop moves on to the next entry.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                return next;
            }
        }
        throw new AssertionError("no home menu entry opens " + target.getName());
    }

    /** ButterKnife's click guard is static; a click whose re-enable was posted in an earlier test leaves it shut. */
    public static void openClickGuard() throws Exception {
        // Reflection on the private static field; setBoolean with a null target writes the static
        // value, which every listener shares.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
