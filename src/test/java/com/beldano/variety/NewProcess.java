/*
 * Hooks into Robolectric's per-test environment setup and clears the statics that survive between
 * tests, because the classes stay loaded. It runs before each test's Application is set up.
 */
package com.beldano.variety;

import com.zalrelia.baselibrary.App;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test runs the app as a new process would: Robolectric makes a new Application per test but keeps the
 * classes, so the process-wide statics that screens leave (the picked city; ButterKnife's click guard, shut by a
 * click whose re-enable an earlier test never ran) are set back to their start values.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        App.city_id = null;
        App.city_name = null;
        // city_ids goes back to an empty string, while the other two city fields go back to null.
        App.city_ids = "";
        try {
            if (android.os.Looper.getMainLooper() != null) { // else no click has run yet: the guard's class needs it
                com.beldano.variety.view.activity.Jobs.openClickGuard();
            }
        } catch (Exception e) {
            // Any failure while reopening the guard stops setup here, instead of letting the test
            // run with clicks still blocked.
            throw new IllegalStateException(e);
        }
    }
}
