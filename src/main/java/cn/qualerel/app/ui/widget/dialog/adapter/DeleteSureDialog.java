/*
 * A confirmation dialog built from dialog_deletesure, with a message, an optional title, an
 * optional link text and confirm and cancel buttons. All views are inflated and looked up in the
 * constructor, so the setters work at any point after construction. Confirm closes the dialog and
 * then calls the positive listener. Cancel calls the cancel listener first and then cancels the
 * dialog. Callers set texts, styles and listeners before showing it.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.utils.L;
import com.zalrelia.baselibrary.utils.ViewUtils;

public class DeleteSureDialog extends AppCompatDialog {

    private TextView contentView;
    private TextView titleView;
    private TextView tvTextUrl;
    private Button confirm;
    private ImageView ivSignImage;
    private Button cancel;
    private OnPositiveButtonClickListener onPositiveButtonClickListener;
    private OnCancelButtonClickListener onCancelButtonClickListener;


    public DeleteSureDialog(Context context) {
        // Passes a null message, so the content text starts empty until setContent is called.
        this(context, null);
    }

    public DeleteSureDialog(Context context, CharSequence message) {
        super(context, R.style.CommonDialog);
        this.setContentView(R.layout.dialog_deletesure);
        contentView = (TextView) this.findViewById(R.id.content);
        titleView = (TextView) this.findViewById(R.id.title);
        tvTextUrl = (TextView) this.findViewById(R.id.tvTextUrl);
        ivSignImage = (ImageView) this.findViewById(R.id.ivSignImage);
        contentView.setText(message);
        confirm = (Button) this.findViewById(R.id.confirm);
        cancel = (Button) this.findViewById(R.id.cancel);

        // The dialog is dismissed before the positive listener runs. With no listener set, confirm
        // only closes it, and the listener receives this dialog as its argument.
        ViewUtils.setOnClickListener(confirm, v -> {
            dismiss();
            L.i("Dialog", "confirm:");
            if (onPositiveButtonClickListener != null) {
                onPositiveButtonClickListener.onClick(this);
            }
        });
        // Unlike confirm, the listener runs before cancel(). Dialog.cancel also invokes any
        // OnCancelListener registered on the dialog before dismissing it.
        ViewUtils.setOnClickListener(cancel, v -> {
            L.i("Dialog", "cancel:");
            if (onCancelButtonClickListener != null) {
                onCancelButtonClickListener.onClick(this);
            }
            cancel();
        });
    }

    public void setIvSignImage(int resId){
        ivSignImage.setImageResource(resId);
    }

    /**
     * @description 可选标题
     */
    public void setTitle(String title) {
        // The title is made visible each time a title is set, and nothing in this class hides it
        // again.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * @description 显示链接并设置点击监听
     */
    public void showTextUrl(View.OnClickListener listener) {
        // Each call replaces the link's previous click handler. The wrapped listener is only
        // called at tap time, so a null listener fails only when the link is tapped.
        tvTextUrl.setOnClickListener(v -> {
            listener.onClick(v);
        });
        tvTextUrl.setVisibility(View.VISIBLE);
    }


    public void setContent(String cs) {
        contentView.setText(cs);
    }

    public void setContent(int stringId) {
        contentView.setText(stringId);
    }

    public void setLeftContentStyle() {
        contentView.setGravity(Gravity.LEFT);
    }

    /**
     * single=true hides cancel and, on API 21 and above, gives confirm the btn_dialog_common
     * background. false shows cancel again but leaves confirm's background as it was.
     */
    public void setConfirmStyle(boolean single) {
        if (single) {
            cancel.setVisibility(View.GONE);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                confirm.setBackgroundResource(R.drawable.btn_dialog_common);
            }
        } else {
            cancel.setVisibility(View.VISIBLE);
        }
    }

    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void setPositiveButtonText(String positiveButtonText) {
        confirm.setText(positiveButtonText);
    }

    public void setPositiveButtonTextColor(int color) {
        confirm.setTextColor(color);
    }

    public void setPositiveButtonText(int positiveButtonTextId) {
        confirm.setText(positiveButtonTextId);
    }

    /**
     * Sets the cancel button's label, despite the parameter's name.
     */
    public void setCancelButtonText(String positiveButtonText) {
        cancel.setText(positiveButtonText);
    }


    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonClickListener) {
        this.onPositiveButtonClickListener = onPositiveButtonClickListener;
    }

    public void setOnCancelButtonClickListener(OnCancelButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
    }

    /**
     * Both listener types receive the dialog itself, so a handler can act on it without keeping
     * its own reference.
     */
    public interface OnPositiveButtonClickListener {
        void onClick(Dialog dialog);
    }

    public interface OnCancelButtonClickListener {

        void onClick(Dialog dialog);
    }
}
