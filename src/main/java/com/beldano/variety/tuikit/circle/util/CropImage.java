/*
 * Places a centred square frame, four fifths of the view's shorter side, on the crop view once the
 * view has a size.
 */
package com.beldano.variety.tuikit.circle.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;

/**
 * Puts a centred square crop frame over the picture in the crop view.
 */
public class CropImage {
    private final Activity activity;
    private final CropImageView view;
    private final Handler handler;

    public CropImage(Activity activity, CropImageView view, Handler handler) {
        this.activity = activity;
        this.view = view;
        this.handler = handler;
    }

    public void crop(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Posting waits until the view is laid out, so width and height are real. A 1000 by 800
        // view gets side 640 and the rect 180, 80, 820, 720.
        view.post(() -> {
            int w = view.getWidth();
            int h = view.getHeight();
            int side = Math.min(w, h) * 4 / 5;
            view.cropRect = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            view.invalidate();
        });
    }
}
