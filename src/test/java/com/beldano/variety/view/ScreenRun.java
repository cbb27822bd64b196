package com.beldano.variety.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldano.variety.utils.ShareUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.StubServer;

/**
 * What the shared screens' tests do around the app: start and reseed the server stand-in, sign
 * the seeded user in and store the token as the login does, call the server as another client
 * would, and run the main looper until what the screen waits for has arrived.
 */
public final class ScreenRun {
    public static final String PHONE = "13800000000";
    private static String token;

    private ScreenRun() {
    }

    /** A fresh server store, and the seeded user signed in (ShareUtil user_token). */
    public static void signedIn() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        JsonElement answer = call("POST", "api/base/authorizations",
                "{\"phone\":\"" + PHONE + "\",\"password\":\"PASSWORD_PLACEHOLDER\"}");
        token = answer.getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        ShareUtil.getInstance().save("user_token", token);
    }

    /** A request of the signed-in user to the server stand-in; the answer's JSON. */
    public static JsonElement call(String method, String path, String json) throws Exception {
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
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.hasNext() ? s.next() : "{}");
        }
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void waitFor(Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text view of the tree reads exactly this. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
