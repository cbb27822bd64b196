/*
 * Builds an ACTION_DIAL intent with a tel: URI from the number and starts it from the given
 * context.
 */
package com.beldano.variety.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a number filled in (ACTION_DIAL needs no permission; the user places the
 * call).
 */
public class CallPhoneUtil {

    public static void diallPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
