/*
 * Adds one helper that turns any view, found by id, into a close button.
 */
package com.beldano.variety.tuikit.circle.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The circle's plain activity base: a back button that closes the screen.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /** The view with this id closes the screen when tapped. */
    protected void initFinishBtn(int id) {
        // The content view must already be set; an id that is not found leaves nothing wired.
        View back = findViewById(id);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }
}
