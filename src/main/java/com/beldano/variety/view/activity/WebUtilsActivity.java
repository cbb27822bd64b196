package com.beldano.variety.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A page of notices; the hotel booking form opens it with type 9 (the booking notice).
 */
public class WebUtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("预订须知");
        setContentView(title);
    }
}
