/*
 * An eager singleton that holds a context for reaching the phone's contacts.
 */
package cn.qualerel.app.contact;

import android.content.Context;

/**
 * Access to the phone's contacts; holds the application context from app start.
 */
public class PhoneContactManager {
    private static final PhoneContactManager INSTANCE = new PhoneContactManager();
    private Context context;

    public static PhoneContactManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, so passing an activity does not keep that activity alive.
        this.context = context.getApplicationContext();
    }
}
