/*
 * Shows a bare screen whose only view is a TextView reading 去评价. It extends the plain Activity
 * rather than BaseActivity, uses no layout file and reads no extras.
 */
package com.beldano.variety.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Reviews of a shop order (reached only from code that never runs in the hotel screens).
 */
public class MyOrderEvaluateListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("去评价");
        setContentView(title);
    }
}
