/*
 * Shows a reward dialog that states the amount received, with the amount in red, and closes when
 * the button is pressed. The first constructor takes the amount as a string and reports it in
 * points. The second reads the static BaseApplication.getmoney when it runs and reports the amount
 * in yuan, so later changes to that field do not reach a dialog that is already built.
 */
package com.beldano.variety.view.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;

//看广告得到积分弹窗
public class WatchAdGetDoldDialog extends AppCompatDialog{
    TextView contentText;
    Button confirm;

    public WatchAdGetDoldDialog(Context context, String money) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_watchadgetdold);
        contentText=findViewById(R.id.content);
        confirm=findViewById(R.id.confirm);
        // money must not be null: the concatenation would accept null, but money.length() on the
        // next line would throw.
        SpannableString text=new SpannableString("恭喜您获得"+money+"积分");
        // The prefix before the amount is five characters long, so the amount starts at index 5.
        // For money "20", the grey span covers indices 0 to 3 and the red span covers indices 5
        // and 6 (end 7 is excluded).
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#3A3A3A")),0,4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#F12222")),5,5+money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentText.setText(text);
        // The button only dismisses the dialog and reports nothing back to the caller.
        confirm.setOnClickListener(v -> {
            dismiss();
        });
    }

    public WatchAdGetDoldDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_watchadgetdold);
        contentText=findViewById(R.id.content);
        confirm=findViewById(R.id.confirm);
        SpannableString text=new SpannableString("恭喜您获得"+ BaseApplication.getmoney+"元");
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#3A3A3A")),0,4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Same ranges as the first constructor, but the length comes from the static field, which
        // must be non-null when the dialog is built.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#F12222")),5,5+BaseApplication.getmoney.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentText.setText(text);
        confirm.setOnClickListener(v -> {
            dismiss();
        });
    }
}
