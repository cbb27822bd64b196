package com.beldano.variety.tuniu;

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

/** What the ticket tests share: signing in, waiting for answers, following screens. */
final class TicketRun {
    private static String token;

    private TicketRun() {
    }

    /** Signs in at the server stand-in and stores the token as the login screen does. */
    static void login() throws Exception {
        // ButterKnife takes one tap at a time through a static flag that a posted task sets
        // again; a test that ended before that task ran would leave taps off for the next one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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

    /** A ticket order for today made at the server as the booking form makes it; answers its id. */
    static String order(String productId, int count) throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JsonObject answer = call("POST", "api/difeng/ticket/orders", "{\"bookNumber\":" + count + ",\"productId\":\"" + productId
                + "\",\"startTime\":\"" + today + "\",\"contact\":{\"contactName\":\"张三\",\"contactTel\":\"13800000000\"}}");
        return answer.getAsJsonObject("data").get("orderId").getAsString();
    }

    /** Pays an order from the wallet at the server. */
    static void pay(String orderId) throws Exception {
        String no = call("GET", "api/difeng/ticket/orders/" + orderId, null).getAsJsonObject("data").get("sourceOrderId").getAsString();
        call("POST", "api/package/pay/union", "{\"order_no\":[\"" + no + "\"],\"platform\":\"wallet\",\"scene\":\"app\",\"payment_password\":\"123456\"}");
    }

    /** The tickets home, started as the home menu starts it. */
    static TuNiuActivity home() throws Exception {
        return Robolectric.buildActivity(TuNiuActivity.class, Jobs.fromHome(TuNiuActivity.class)).setup().get();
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

    /** Lets pending answers arrive (when nothing on screen is to change). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen the activity started last, created with the Intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /** A tap, then a second passes (the views take one tap at a time, and no double taps). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The pop-up window shown last. */
    static android.widget.PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lays a view out on a tall screen so its rows exist. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(1, view.getMeasuredHeight()));
    }

    /** The first view under root showing exactly this text. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
