package com.app.smgdiancan;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import cn.qualerel.app.ui.activity.TakeOutOrderActivity;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The module's start, doing the host's part: signs a seeded user in at the server stand-in, then
 * enters the module with APIDianCanLogin.gosmgdiancan(serverUrl, token, activity). Prints what
 * the first screen (the take-out shop list) shows and writes target/screenshots/module.png.
 * Run: mvn -B test -Dtest=ModuleExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleExample {

    @Test
    public void enterTheModule() throws Exception {
        String serverUrl = StubServer.ensureStarted();
        StubServer.reset();
        String token = login(serverUrl, "13800000000", "PASSWORD_PLACEHOLDER");
        placeDevice(30.2741, 120.1551);

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        APIDianCanLogin.gosmgdiancan(serverUrl, token, host);
        Intent started = waitForStart(host);
        TakeOutOrderActivity screen = Robolectric.buildActivity(TakeOutOrderActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        screen.getWindow().getDecorView().requestLayout();
        idle();

        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        printTexts(screen.getWindow().getDecorView(), new StringBuilder());
        File png = screenshot(screen.getWindow().getDecorView(), "target/screenshots/module.png");
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /** The host's sign-in: POST /api/base/authorizations, the token from the answer. */
    public static String login(String serverUrl, String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl + "api/base/authorizations").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        }
    }

    /** Grants location and gives the device a position, as the phone's GPS would. */
    public static void placeDevice(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    public static Intent waitForStart(android.app.Activity host) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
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

    static void printTexts(View view, StringBuilder indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    static File screenshot(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
