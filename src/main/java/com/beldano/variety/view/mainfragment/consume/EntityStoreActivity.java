package com.beldano.variety.view.mainfragment.consume;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The shops screen; the city pickers name it only as the component of their result.
 */
public class EntityStoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("实体店");
        setContentView(title);
    }
}
