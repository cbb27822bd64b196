/*
 * Shows the given code in a dialog without a title. ButterKnife fills tvCouponCode from the layout
 * before the code is written into it.
 */
package com.beldano.variety.view.widgets.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.ToastUtil;

/** Shows a coupon code; sure copies it to the clipboard, cancel closes. */
public class CouponCodeDialog extends Dialog {
    @BindView(R.id.tv_coupon_code)
    TextView tvCouponCode;
    private final String code;

    public CouponCodeDialog(Context context, String code) {
        super(context);
        this.code = code;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_coupon_code);
        // Must come after setContentView, because the binding looks up the ids in the content
        // view.
        ButterKnife.bind(this);
        tvCouponCode.setText(code);
    }

    /**
     * Any view other than btn_sure only closes the dialog. btn_sure first puts the code on the
     * clipboard under the label "code" and shows a toast.
     */
    void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
            ToastUtil.showToast("已复制");
        }
        dismiss();
    }
}
