package com.beldano.variety.tuikit.circle;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleActivity;
import com.beldano.variety.tuikit.circle.view.TbcRecyclerView;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;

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

/** What the circle tests share: signing in, opening the feed, waiting for answers, finding rows. */
final class CircleRun {
    private static String token;

    private CircleRun() {
    }

    /**
     * Signs in as the seeded user 1 at the server stand-in, stores the user as the login screen
     * does, and signs in to the IM stand-in as that user with user 2 as a friend.
     */
    static void login() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        JsonObject answer = call("POST", "api/base/authorizations", "{\"phone\":\"13800000000\",\"password\":\"PASSWORD_PLACEHOLDER\"}");
        JsonObject data = answer.getAsJsonObject("data");
        token = data.get("access_token").getAsString();
        JsonObject user = data.getAsJsonObject("user").getAsJsonObject("data");
        ShareUtil share = ShareUtil.getInstance();
        share.save("user_token", token);
        share.save("user_id", user.get("id").getAsString());
        share.save("user_phone", user.get("phone").getAsString());
        share.save("user_name", user.get("name").getAsString());
        share.save("user_head", user.get("avatar").getAsString());
        imLogin("2", "第二用户");
        imLogin("1", user.get("name").getAsString());
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("2"), null);
        idle();
    }

    /** Signs in to the IM stand-in as the user with that nickname. */
    private static void imLogin(String id, String nickName) {
        TUILogin.login(org.robolectric.RuntimeEnvironment.getApplication(), 0, id, "sig", null);
        idle();
        V2TIMUserFullInfo self = new V2TIMUserFullInfo();
        self.setNickname(nickName);
        V2TIMManager.getInstance().setSelfInfo(self, null);
        idle();
        TUIConfig.setSelfNickName(nickName);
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

    /** The HTTP status of a request as the seeded user 2 (phone 13900000000). */
    static int callAs(String userId, String method, String path) throws Exception {
        String mine = token;
        try {
            token = null;
            JsonObject answer = call("POST", "api/base/authorizations", "{\"phone\":\"13900000000\",\"password\":\"PASSWORD_PLACEHOLDER\"}");
            token = answer.getAsJsonObject("data").get("access_token").getAsString();
            assertEquals(userId, answer.getAsJsonObject("data").getAsJsonObject("user").getAsJsonObject("data").get("id").getAsString());
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + token);
            return c.getResponseCode();
        } finally {
            token = mine;
        }
    }

    /** A small PNG picture (24 x 24, one colour). */
    static byte[] png() throws Exception {
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < 24; y++) {
            raw.write(0);
            for (int x = 0; x < 24; x++) {
                raw.write(new byte[]{7, (byte) 0xC1, 0x60, (byte) 0xFF});
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(13).putInt(24).putInt(24).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", head.array());
        java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The Intent the launcher's chat page opens the feed with (its "朋友圈" row). */
    static Intent feedIntent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.chat_layout));
        click(main.findViewById(R.id.tv_chat_circle));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DisWorkCircleActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The feed, opened from the launcher's chat page. */
    static DisWorkCircleActivity feed() throws Exception {
        DisWorkCircleActivity feed = Robolectric.buildActivity(DisWorkCircleActivity.class, feedIntent()).setup().get();
        RecyclerView list = list(feed, R.id.dis_recyler_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() > 1);
        layout(list);
        return feed;
    }

    static RecyclerView list(Activity activity, int id) {
        return ((TbcRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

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

    /** Lays a list out on a tall screen so its rows exist. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 3000);
        idle();
    }

    /** The row that shows the text, after scrolling the list to it. */
    static View row(RecyclerView list, String text) {
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            manager.scrollToPositionWithOffset(p, 0);
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (String.join("|", texts(list.getChildAt(i))).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError(text + " not in the list of " + list.getAdapter().getItemCount() + ": " + texts(list) + " " + list.getChildCount() + " " + list.getHeight());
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
}
