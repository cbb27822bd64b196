/*
 * An AppCompatEditText subclass that adds only the two standard constructors, so it behaves as the
 * plain field and can be inflated from layouts under this type.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field (the clear button is left to the field's own text handling).
 */
public class ETextWithDelete extends AppCompatEditText {
    public ETextWithDelete(Context context) {
        super(context);
    }

    public ETextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
