/*
 * Amount entry field. An input filter rejects any insertion that would leave text other than
 * digits with an optional point and a limited number of decimals. After every text change, the
 * field reports the parsed amount to a listener as either above or not above a maximum.
 */
package com.beldano.variety.tuikit.rp;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 自定义限制
 *      输入 金额的控件，可设置小数点保留的位数
 *      金额的限制
 */
public class MoneyEditText extends AppCompatEditText {
    /**
     * decimalDigits and allowDecimal are read by the filter on each edit. maxAmount imposes no
     * practical limit until setMaxAmount is called.
     */
    private int decimalDigits = 2;
    private double maxAmount = Double.MAX_VALUE;
    private OnAmountLimitListener amountLimitListener;
    private boolean allowDecimal = true;

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new MoneyInputFilter()});
    }

    public void setDecimalDigits(int digits) {
        this.decimalDigits = digits;
        this.allowDecimal = digits > 0;
        if (!allowDecimal) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // setFilters replaces the whole filter list, dropping any filter set before it, such as
        // one created from an XML maxLength.
        setFilters(new InputFilter[]{new MoneyInputFilter()});
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setAmountLimitListener(OnAmountLimitListener listener) {
        this.amountLimitListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs after every change, including deletions. Empty text is reported as 0 through
        // onAmountBelow, and an amount equal to maxAmount also counts as below. Example: with
        // maxAmount 10, the text 12.5 calls onAmountExceeded(12.5).
        if (!text.toString().isEmpty()) {
            double amount = Double.parseDouble(text.toString());
            if (amount > maxAmount) {
                if (amountLimitListener != null) {
                    amountLimitListener.onAmountExceeded(amount);
                }
            } else if (amountLimitListener != null) {
                amountLimitListener.onAmountBelow(amount);
            }
        } else {
            if (amountLimitListener != null) {
                amountLimitListener.onAmountBelow(0);
            }
        }
    }

    private class MoneyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rebuilds the text as it would read after the edit. Example: dest 12 with the cursor
            // at the end and source . gives 12. to check.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) +
                    dest.subSequence(dend, dest.length()).toString();

            if (!isValidInput(result)) {
                // Returning an empty string drops the incoming characters; returning null keeps
                // them unchanged.
                return "";
            }
            return null;
        }

        private boolean isValidInput(String text) {
            // A leading "0" may only be followed by the decimal point.
            if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
                return false;
            }
            // With 2 decimals this becomes ^[0-9]+(\.[0-9]{0,2})?$, so 12, 12. and 12.34 pass,
            // while 12.345 and .5 fail.
            String regex = "^[0-9]+(\\." + (allowDecimal ? "[0-9]{0," + decimalDigits + "}" : "0{0}") + ")?$";
            return text.matches(regex);
        }
    }

    public interface OnAmountLimitListener {
        void onAmountExceeded(double amount);
        void onAmountBelow(double amount);
    }
}
