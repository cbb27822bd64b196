/*
 * Thin wrappers over Jobs that let the flight tests read as user steps: signing in with
 * Jobs.PHONE, collecting the texts shown in a view or a whole window, and tapping the list row
 * that holds a given text.
 */
package com.beldano.variety.jipiao;

import android.app.Activity;
import android.view.View;

import com.beldano.variety.view.activity.Jobs;

import java.util.List;

/** What the flight tests do as the user does: sign in, read and tap the texts shown. */
final class FlightRobot {

    private FlightRobot() {
    }

    /** Signs in at the server stand-in and stores the token as the login screen does. */
    static void signIn() throws Exception {
        Jobs.signIn(Jobs.PHONE);
    }

    static List<String> texts(View view) {
        return Jobs.shownTexts(view);
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the list row (the RecyclerView item) that shows the text. */
    static void tapRow(View root, String text) {
        Jobs.click(Jobs.rowWithText(root, text));
    }
}
