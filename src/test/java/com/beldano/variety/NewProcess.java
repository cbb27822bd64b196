package com.beldano.variety;

import com.zalrelia.baselibrary.App;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test runs the app as a new process would: Robolectric makes a new Application per test but keeps the
 * classes, so the process-wide statics that screens leave (the picked city) are set back to their start values.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        App.city_id = null;
        App.city_name = null;
        App.city_ids = "";
    }
}
