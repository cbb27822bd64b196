package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * The end of a payment: "state" 1 is paid. Back and "look" both close it.
 */
public class PaySuccessActivity extends BaseActivity {
    ImageView ivTitleBack;
    TextView tvTitleText;
    TextView tvTitleRight;
    RelativeLayout layoutTop;
    ImageView imgQrcode;
    TextView tvState;
    TextView btnSaveQcode;
    LinearLayout llLook;
    LinearLayout llBack;
    TextView tv_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        tvTitleText.setText("支付结果");
        tvState.setText(getIntent().getIntExtra("state", 0) == 1 ? "支付成功" : "支付失败");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public void toClick(View view) {
        finish();
    }
}
