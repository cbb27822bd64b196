/*
 * Shows the order-info screen by inflating activity_orderinfo, with no behaviour beyond that
 * layout.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;

import cn.qualerel.app.ui.base.BaseActivity;

import com.app.smgdiancan.R;

public class OrderInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo);

    }

}
