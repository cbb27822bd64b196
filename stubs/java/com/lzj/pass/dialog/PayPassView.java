// Stand-in for PayPassDialog (com.lzj.pass.dialog.PayPassView): a payment password pad: six boxes that fill
// with dots as digits are typed on its keypad (0-9, shuffled when asked, and a delete key), a close key and a
// "forgot password" text. The sixth digit hands the password to OnPayClickListener.onPassFinish.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayPassView extends LinearLayout {
    public static final int PASS_LENGTH = 6;
    public static final String KEY_DELETE = "\u232B";

    private final TextView[] boxes = new TextView[PASS_LENGTH];
    private final TextView forgetView;
    private final GridLayout keypad;
    private final StringBuilder pass = new StringBuilder();
    private boolean randomNumber;
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(12);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text("\u2715", 18);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> {
            if (listener != null) listener.onPayClose();
        });
        top.addView(close);
        TextView title = text("请输入支付密码", 16);
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(new TextView(context), new LayoutParams(dp(42), 1));
        addView(top);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < PASS_LENGTH; i++) {
            boxes[i] = text("", 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.LTGRAY);
            boxes[i].setBackground(border);
            boxRow.addView(boxes[i], new LayoutParams(0, dp(44), 1));
        }
        addView(boxRow);

        forgetView = text("忘记密码？", 14);
        forgetView.setTextColor(Color.rgb(0x01, 0xA5, 0xF1));
        forgetView.setGravity(Gravity.END);
        forgetView.setPadding(pad, 0, pad, pad);
        forgetView.setOnClickListener(v -> {
            if (listener != null) listener.onPayForget();
        });
        addView(forgetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        keypad.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        addView(keypad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layoutKeys();
    }

    /** Shuffles the digit keys when true. */
    public PayPassView setRandomNumber(boolean randomNumber) {
        this.randomNumber = randomNumber;
        layoutKeys();
        return this;
    }

    public PayPassView setForgetText(String text) {
        forgetView.setText(text);
        return this;
    }

    public PayPassView setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void layoutKeys() {
        keypad.removeAllViews();
        List<String> digits = new ArrayList<>();
        for (int d = 1; d <= 9; d++) digits.add(String.valueOf(d));
        digits.add("0");
        if (randomNumber) Collections.shuffle(digits);
        List<String> keys = new ArrayList<>(digits.subList(0, 9));
        keys.add("");
        keys.add(digits.get(9));
        keys.add(KEY_DELETE);
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        for (String key : keys) {
            TextView button = text(key, 22);
            button.setBackgroundColor(key.isEmpty() || KEY_DELETE.equals(key) ? Color.TRANSPARENT : Color.WHITE);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width - dp(1);
            params.height = dp(52);
            params.setMargins(0, 0, dp(1), dp(1));
            if (!key.isEmpty()) button.setOnClickListener(v -> onKey(key));
            keypad.addView(button, params);
        }
    }

    private void onKey(String key) {
        if (KEY_DELETE.equals(key)) {
            if (pass.length() > 0) pass.setLength(pass.length() - 1);
        } else if (pass.length() < PASS_LENGTH) {
            pass.append(key);
        }
        showPass();
        if (pass.length() == PASS_LENGTH && !KEY_DELETE.equals(key) && listener != null) {
            listener.onPassFinish(pass.toString());
        }
    }

    private void showPass() {
        for (int i = 0; i < PASS_LENGTH; i++) boxes[i].setText(i < pass.length() ? "\u25CF" : "");
    }

    private TextView text(String text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
