/*
 * Shows a picture fitted to the view and strokes cropRect over it in white, 3 pixels wide.
 * CropImage sets that rect, and the view draws nothing extra while it is null.
 */
package com.beldano.variety.tuikit.circle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture being cropped, with the crop frame drawn over it.
 */
public class CropImageView extends AppCompatImageView {
    private final Paint framePaint = new Paint();
    /**
     * Package-private so CropImage, in the same package, can set it directly before invalidating.
     */
    Rect cropRect;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
    }

    /** Forgets the picture and the frame. */
    public void clear() {
        cropRect = null;
        setImageBitmap(null);
    }

    /** Shows the picture from its start (the frame is set again by CropImage). */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        setImageBitmap(bitmap);
        // With resetSupp false, the old frame stays over the new picture.
        if (resetSupp) {
            cropRect = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so the frame lies on top of the picture.
        if (cropRect != null) {
            canvas.drawRect(cropRect, framePaint);
        }
    }
}
