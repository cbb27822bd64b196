package com.beldano.variety.view.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldano.variety.R;

import butterknife.ButterKnife;

/**
 * Shows a voucher code; either button closes it.
 */
public class CouponCodeDialog extends BaseDialog {
    TextView tvCouponCode;
    private final String code;

    public CouponCodeDialog(Context context, String code) {
        super(context);
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_code);
        ButterKnife.bind(this);
        tvCouponCode.setText(code);
    }

    public void onClick(View view) {
        dismiss();
    }
}
