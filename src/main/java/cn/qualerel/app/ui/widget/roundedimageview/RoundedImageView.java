/*
 * An image view that adds nothing to AppCompatImageView; both constructors pass straight to it, so
 * layouts can inflate it with their attributes.
 */
package cn.qualerel.app.ui.widget.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of a photo-grid cell.
 */
public class RoundedImageView extends AppCompatImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
