package com.beldano.variety.gentuanyou;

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

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.base.BaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.utils.ShareUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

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

/** What the tour tests share: signing in, waiting for answers, following screens. */
final class TourRun {
    private static String token;

    private TourRun() {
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

    /** The tours home, started as the home menu's "travel" entry starts it (after login). */
    static GenTuanYouMainActivity home() {
        return Robolectric.buildActivity(GenTuanYouMainActivity.class,
                new Intent(BaseApplication.getContext(), GenTuanYouMainActivity.class)).setup().get();
    }

    /** The adapter of a list on screen. */
    static BaseQuickAdapter<?, ?> list(Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** The screen the activity started for a result last, created with that Intent. */
    static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(intent, shadowOf(from).peekNextStartedActivityForResult().intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity from, Activity finished) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A booking made at the server as the order form makes it: tour 2 from 上海 tomorrow for 2
     * adults and 1 child with insurance INS1, and its hotel (one 标准间, two nights). Answers the
     * tour order's id and the hotel order's id.
     */
    static String[] book() throws Exception {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 3 * 86_400_000L));
        StringBuilder tour = new StringBuilder("{\"productId\":\"2\",\"startCity\":\"上海\",\"startCityCode\":\"2500\",\"startTime\":\"" + day
                + "\",\"adultNum\":\"2\",\"childNum\":\"1\",\"contactName\":\"张三\",\"contactTel\":\"13800000000\","
                + "\"contactEmail\":\"zhang@mail.example\",\"insuranceResIdList[0]\":\"INS1\"");
        for (int i = 0; i < 3; i++) {
            tour.append(",\"touristList[").append(i).append("][name]\":\"游客").append(i).append("\",\"touristList[").append(i)
                    .append("][touristType]\":\"").append(i < 2 ? 0 : 1).append("\"");
        }
        String tourId = call("POST", "api/difeng/tours/orders", tour.append("}").toString()).getAsJsonObject("data").get("orderId").getAsString();
        String r = "requirmentInfo[resInfo][0]";
        JsonObject hotel = call("POST", "api/difeng/dpack/orders", "{\"tour_order_id\":\"" + tourId + "\",\"contactInfo[contactName]\":\"张三\","
                + "\"requirmentInfo[adultNum]\":\"2\",\"requirmentInfo[childNum]\":\"1\",\"requirmentInfo[startDate]\":\"" + day
                + "\",\"requirmentInfo[endDate]\":\"" + end + "\",\"" + r + "[hotelId]\":\"H301\",\"" + r + "[resId]\":\"R11\",\""
                + r + "[roomNum]\":\"1\"}");
        return new String[]{tourId, hotel.getAsJsonObject("data").get("orderId").getAsString()};
    }

    /** An order's status text at the server (type "tours" or "dpack"). */
    static String status(String type, String id) throws Exception {
        return call("GET", "api/difeng/" + type + "/orders/" + id, null).getAsJsonObject("data").get("orderStatus").getAsString();
    }

    /** A request to the server stand-in's wallet: the balance left. */
    static String balance() throws Exception {
        return call("GET", "api/package/wallet", null).getAsJsonObject("data").get("money").getAsString();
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
