/*
 * Shows a modal choice of payment method and reports the choice back to the caller. The radio
 * group's checked-change listener keeps payName and payTypeTag in step with the checked button.
 * The confirm button hands both strings to the positive listener and then closes the dialog. The
 * cancel button notifies the cancel listener and then closes the dialog. Listeners can be set at
 * any point after construction, because the click handlers read the fields when clicked, not when
 * they are wired.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.utils.ViewUtils;

public class PayWayDialog extends AppCompatDialog {

    /**
     * These defaults pair with the messageButton branch below, so confirming before any
     * checked-change event reports "余额" (balance) with the tag "wallet".
     */
    private String payName = "余额";
    private String payTypeTag = "wallet";

    public PayWayDialog(Context context) {
        // The layout is set and the views are bound in the constructor, so every widget exists as
        // soon as the dialog object is created, before show().
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_payway);
        initView();
    }

    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonClickListener) {
        this.onPositiveButtonClickListener = onPositiveButtonClickListener;
    }

    public void setOnCancelButtonClickListener(OnCancelButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
    }

    TextView title;
    RadioButton wxPay;
    RadioButton zfbPay;
    RadioButton messageButton;
    RadioGroup radioLayout;
    Button cancelButton;
    Button sureButton;

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        wxPay = (RadioButton) findViewById(R.id.wxPay);
        zfbPay = (RadioButton) findViewById(R.id.zfbPay);
        messageButton = (RadioButton) findViewById(R.id.messageButton);
        radioLayout = (RadioGroup) findViewById(R.id.radioLayout);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        sureButton = (Button) findViewById(R.id.sureButton);
        // Each branch sets the display name and the tag together. An id matching none of the
        // three, such as -1 for a cleared group, leaves the previous pair unchanged.
        radioLayout.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.wxPay) {
                payName = "微信";
                payTypeTag = "wechat";
            } else if (checkedId == R.id.zfbPay) {
                payName = "支付宝";
                payTypeTag = "alipay";
            } else if (checkedId == R.id.messageButton) {
                payName = "余额";
                payTypeTag = "wallet";
            }
        });

        // 取消支付
        ViewUtils.setOnClickListener(cancelButton, v -> {
            // The dialog closes whether or not a cancel listener was set.
            if (onCancelButtonClickListener != null) {
                onCancelButtonClickListener.onClick(PayWayDialog.this);
            }
            dismiss();
        });

        // 确认支付
        ViewUtils.setOnClickListener(sureButton, v -> {
            // The pair is read at click time, so the option checked last is the one reported.
            if (onPositiveButtonClickListener != null) {
                onPositiveButtonClickListener.onClick(PayWayDialog.this, payName, payTypeTag);
            }
            dismiss();
        });
    }

    private OnPositiveButtonClickListener onPositiveButtonClickListener;

    public interface OnPositiveButtonClickListener {
        void onClick(Dialog dialog, String payName, String payTypeTag);
    }

    private OnCancelButtonClickListener onCancelButtonClickListener;

    public interface OnCancelButtonClickListener {
        void onClick(Dialog dialog);
    }

}
