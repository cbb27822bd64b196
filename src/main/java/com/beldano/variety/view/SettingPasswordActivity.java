package com.beldano.variety.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Setting the payment password; payment screens open it while none is set.
 */
public class SettingPasswordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("设置支付密码");
        setContentView(title);
    }
}
