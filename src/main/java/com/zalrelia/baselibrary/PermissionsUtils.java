/*
 * One shared instance keeps the callback of the latest chekPermissions call. The activity must
 * forward its onRequestPermissionsResult here for that callback to hear the outcome. Permissions
 * already held are never asked for again. If all are already held, passPermissons runs at once,
 * before chekPermissions returns.
 */
package com.zalrelia.baselibrary;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports whether all were granted.
 */
public class PermissionsUtils {
    private static final int REQUEST_CODE = 100;
    private static final PermissionsUtils INSTANCE = new PermissionsUtils();
    private IPermissionsResult permissionsResult;

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult result) {
        // Stored before any request so the later result can reach it; a newer call replaces it.
        permissionsResult = result;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.passPermissons();
        } else {
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or results that come before any check, are ignored
        // here.
        if (requestCode != REQUEST_CODE || permissionsResult == null) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as refused.
        if (grantResults.length == 0) {
            permissionsResult.forbitPermissons();
            return;
        }
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                permissionsResult.forbitPermissons();
                return;
            }
        }
        permissionsResult.passPermissons();
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
