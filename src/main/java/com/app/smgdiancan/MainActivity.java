/*
 * Shows the activity_main_tc layout and does nothing else. It holds no state and calls none of the
 * ordering helpers.
 */
package com.app.smgdiancan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tc);
    }
}
