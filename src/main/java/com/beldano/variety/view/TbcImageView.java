/*
 * Image view that zooms by pinch and double tap, handled by a PhotoViewAttacher bound to the view.
 * Each way of changing the picture tells the attacher to refresh. The click and long-click
 * listeners set on the view are also handed to the attacher, so taps on the picture still reach
 * them.
 */
package com.beldano.variety.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

/**
 * A full-screen picture that can be zoomed by pinching and double tapping; a tap on the picture
 * and a long press reach the listeners set on the view.
 */
public class TbcImageView extends AppCompatImageView {
    private final PhotoViewAttacher attacher;

    public TbcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super(), but the super constructor can already set an image from XML. At
        // that point the field is still null, which is why every override checks it.
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            // Makes the attacher recompute its scaling for the new picture. Without it, the old
            // zoom would apply to the new image.
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        if (attacher != null) {
            // Adapts the click listener to the attacher's tap callback, passing this view as the
            // clicked view. A null listener clears the tap callback.
            attacher.setOnPhotoTapListener(l == null ? null : (view, x, y) -> l.onClick(this));
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
        if (attacher != null) {
            attacher.setOnLongClickListener(l);
        }
    }
}
