package com.beldano.variety.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldano.variety.utils.ShareUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the service-screen tests share: signing in as the login screen does, waiting for answers. */
public final class Jobs {
    private Jobs() {
    }

    /** Signs in at the server stand-in and keeps the token under the login screen's keys. */
    public static void login(String phone, String userId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + "api/base/authorizations").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phone\":\"" + phone + "\",\"password\":\"PASSWORD_PLACEHOLDER\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject answer = JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data");
            ShareUtil.getInstance().save("user_token", answer.get("access_token").getAsString());
            ShareUtil.getInstance().save("user_id", userId);
            ShareUtil.getInstance().save("user_phone", phone);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Taps the row of a list that shows an adapter's item (after its headers), as a finger would. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        int headers = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildAdapterPosition(row) == position + headers) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("row " + position + " not shown among " + list.getChildCount());
    }

    /** Lets the answers in flight arrive (half a second of main-looper turns). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts shown under a view, laid out on a phone-sized screen. */
    public static void texts(View view, List<String> out) {
        if (view.getParent() == null || view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        collect(view, out);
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

    /**
     * The app's start: the launcher's home page, then a tap on the menu entry (grid, then strip) that opens the
     * target screen; gives the Intent it started the target with.
     */
    public static Intent fromHome(Class<?> target) throws Exception {
        com.beldano.variety.view.MainActivity main =
                org.robolectric.Robolectric.buildActivity(com.beldano.variety.view.MainActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(com.beldano.variety.R.id.menuRecycle);
        androidx.recyclerview.widget.RecyclerView strip = main.findViewById(com.beldano.variety.R.id.menusRecycle);
        await(() -> grid.getChildCount() > 0 && strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        strip.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 20000, strip.getMeasuredHeight());
        java.util.List<View> entries = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            entries.add(grid.getChildAt(i));
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            entries.add(strip.getChildAt(i).findViewById(com.beldano.variety.R.id.ll_bg1));
            entries.add(strip.getChildAt(i).findViewById(com.beldano.variety.R.id.ll_bg2));
        }
        for (View entry : entries) {
            openClickGuard();
            entry.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                return next;
            }
        }
        throw new AssertionError("no home menu entry opens " + target.getName());
    }

    /** ButterKnife's click guard is static; a click whose re-enable was posted in an earlier test leaves it shut. */
    public static void openClickGuard() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
