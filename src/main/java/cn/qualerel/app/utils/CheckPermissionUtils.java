/*
 * Filters a list of permissions down to those not yet granted and asks the system for only those,
 * skipping the request entirely when all are already held.
 */
package cn.qualerel.app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the app does not hold yet; the answer comes back to the activity's
 * onRequestPermissionsResult with the request code.
 */
public class CheckPermissionUtils {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, no dialog is shown and no result callback arrives, so a caller
        // must not wait for one.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
