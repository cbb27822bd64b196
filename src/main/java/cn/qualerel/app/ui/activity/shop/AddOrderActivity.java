/*
 * Shows the add-order screen by inflating its layout, with no state or behaviour of its own.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;

import cn.qualerel.app.ui.base.BaseActivity;

import com.app.smgdiancan.R;

/**
 * 添加订单页面
 */
public class AddOrderActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addorder);
    }
}
