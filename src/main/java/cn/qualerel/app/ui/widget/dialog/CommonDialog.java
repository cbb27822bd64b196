/*
 * Holds a general message dialog built from one layout, with optional title, icon, link text and
 * one or two buttons. Every view is bound in the constructor, so the setters can run before
 * show(). Confirm closes the dialog and then calls its listener, while cancel calls its listener
 * first and then cancels the dialog. setConfirmStyle(true) hides the cancel button and divider.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.utils.L;
import com.zalrelia.baselibrary.utils.ViewUtils;

public class CommonDialog extends AppCompatDialog {
    private TextView titleView;
    private TextView contentView;
    private TextView tvTextUrl;
    private Button confirm;
    private Button cancel;
    private View divider;
    private OnPositiveButtonClickListener onPositiveButtonClickListener;
    private OnCancelButtonClickListener onCancelButtonClickListener;
    private ImageView ivSignImage;

    /**
     * The resource id is turned into text with getString before the main constructor runs.
     */
    public CommonDialog(Context context, int messageResId) {
        this(context, context.getString(messageResId));
    }

    public CommonDialog(Context context) {
        // Starts with a null message, to be filled later through setContent.
        this(context, null);
    }

    public CommonDialog(Context context, CharSequence content) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.tc_dialog_common);
        contentView = (TextView) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.title);
        tvTextUrl = (TextView) findViewById(R.id.tvTextUrl);
        ivSignImage = (ImageView) findViewById(R.id.ivSignImage);
        divider = findViewById(R.id.divider);
        contentView.setText(content);
        confirm = (Button) findViewById(R.id.confirm);
        cancel = (Button) findViewById(R.id.cancel);
        // dismiss() runs first, so the listener sees a dialog that is already closing.
        ViewUtils.setOnClickListener(confirm, view -> {
            dismiss();
            L.i("Dialog", "confirm:");
            if (onPositiveButtonClickListener != null) {
                onPositiveButtonClickListener.onClick(CommonDialog.this);
            }
        });
        ViewUtils.setOnClickListener(cancel, view -> {
            L.i("Dialog", "cancel:");
            if (onCancelButtonClickListener != null) {
                onCancelButtonClickListener.onClick(CommonDialog.this);
            }
            // Dialog.cancel() also fires any OnCancelListener and then dismisses, after the custom
            // cancel listener has run.
            CommonDialog.this.cancel();
        });
    }

    /**
     * Takes a drawable resource id.
     */
    public void setIvSignImage(int ivSignImage) {
        this.ivSignImage.setImageResource(ivSignImage);
    }

    public void setTitle(String title) {
        // Makes the title view visible on every call, whatever the layout's default.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * The link view is made visible only here, together with its click handler.
     */
    public void showTextUrl(View.OnClickListener listener) {
        tvTextUrl.setOnClickListener(v -> listener.onClick(v));
        tvTextUrl.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setContent(@StringRes int textId) {
        contentView.setText(textId);
    }

    public void setLeftContentStyle() {
        contentView.setGravity(Gravity.LEFT);
    }

    /**
     * true leaves confirm as the only button, giving it its own background on API 21 and up; false
     * shows cancel and the divider again.
     */
    public void setConfirmStyle(boolean confirmStyle) {
        if (confirmStyle) {
            cancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                confirm.setBackgroundResource(R.drawable.btn_dialog_common);
            }
        } else {
            cancel.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes Gravity constants, such as Gravity.CENTER.
     */
    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void setPositiveButtonText(String text) {
        confirm.setText(text);
    }

    public void setPositiveButtonTextColor(@ColorInt int textColor) {
        confirm.setTextColor(textColor);
    }

    public void setPositiveButtonText(@StringRes int id) {
        confirm.setText(id);
    }

    public void setCancelButtonText(String text) {
        cancel.setText(text);
    }

    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonOnclickListener) {
        this.onPositiveButtonClickListener = onPositiveButtonOnclickListener;
    }

    public void setOnCancelButtonClickListener(OnCancelButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
    }

    /**
     * Both listeners get the dialog itself, so a handler can act on it.
     */
    public interface OnPositiveButtonClickListener {
        void onClick(Dialog dialog);
    }

    public interface OnCancelButtonClickListener {
        void onClick(Dialog dialog);
    }
}
