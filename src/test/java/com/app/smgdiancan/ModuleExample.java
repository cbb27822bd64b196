/*
 * Runs the host's path into the module end to end and records the first screen. It starts and
 * resets the stub server, signs the seeded user in for a token and gives the device a GPS fix. It
 * then calls the entry from a MainActivity host and builds the TakeOutOrderActivity from the
 * Intent that was started. Once the shop list has rows, the screen is laid out and idled before
 * its texts are printed and its decor view is saved as a PNG.
 */
package com.app.smgdiancan;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import com.beldano.variety.view.activity.Jobs;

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
        String token = Jobs.authorize(Jobs.PHONE).get("access_token").getAsString();
        // The fix is placed before any activity is built, so a screen reading location at start
        // already finds a last-known position.
        placeDevice(30.2741, 120.1551);

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        APIDianCanLogin.gosmgdiancan(serverUrl, token, host);
        Intent started = Jobs.waitForStart(host);
        // The entry only records the start on the host's shadow. Building the activity from that
        // Intent is what runs the screen with the extras the entry set.
        TakeOutOrderActivity screen = Robolectric.buildActivity(TakeOutOrderActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // the header and the load-more footer stand before the shops come
        Jobs.waitFor(() -> !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // requestLayout and then idle force a layout pass with the loaded rows before the texts
        // are read and the view is drawn.
        screen.getWindow().getDecorView().requestLayout();
        Jobs.idle();

        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        Jobs.printTexts(screen.getWindow().getDecorView());
        File png = Jobs.screenshot(screen.getWindow().getDecorView(), "target/screenshots/module.png");
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /** Grants location and gives the device a position, as the phone's GPS would. */
    public static void placeDevice(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // READ_PHONE_STATE is granted together with the two location permissions, so no permission
        // check fails during the run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is enabled so that code checking for an enabled provider finds one
        // before it asks for the last location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix is stamped with the current time, so code that looks at the age of a location
        // sees a fresh one.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
