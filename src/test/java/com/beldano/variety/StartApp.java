/*
 * Opens the launcher against a freshly reset stub server. It waits until both the goods list and
 * the menu list show items, then lays the screen out before recording it. Only the server's state
 * matters here: its URL is not used, and the screen reaches it on its own.
 */
package com.beldano.variety;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.view.MainActivity;
import com.beldano.variety.view.activity.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The app's start: the server stand-in runs, the launcher (MainActivity) opens on the home page;
 * prints the texts on screen and writes target/screenshots/start.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView goods = main.findViewById(R.id.recyclerView);
        RecyclerView menu = main.findViewById(R.id.menuRecycle);
        // The adapters are checked for null first because they may not be attached yet. The wait
        // gives up after 15 000 ms if either list is still empty.
        Jobs.await(15_000, () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0
                && menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // A layout pass after the data arrives makes the rows measured and placed before their
        // texts are read and the view is drawn.
        main.getWindow().getDecorView().requestLayout();
        Jobs.idle();

        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        Jobs.printTexts(main.getWindow().getDecorView());
        File png = Jobs.screenshot(main.getWindow().getDecorView(), "target/screenshots/start.png");
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
