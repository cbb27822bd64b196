/*
 * Draws the scan frame over the camera preview; networkChange switches between the light dim and
 * the heavy dim and redraws.
 */
package cn.qualerel.app.utils.qrcode.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The frame drawn over the camera picture: a square window in the middle; the rest is dimmed,
 * and more so while the network is down (no scanning then).
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean networkDown;

    public ViewfinderView(Context context) {
        super(context);
    }

    public void networkChange(boolean networkDown) {
        this.networkDown = networkDown;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The window's side is three fifths of the view's shorter side, centred; on a 1080x1920
        // view the side is 648, left is 216 and top is 636.
        int side = Math.min(width, height) * 3 / 5;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(networkDown ? 0xCC000000 : 0x60000000);
        // Four bands, above, left of, right of and below the window, dim everything except the
        // window without drawing over it.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, width, top + side, paint);
        canvas.drawRect(0, top + side, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        // The white border is stroked along the window's edge, so half of its 4-pixel width lies
        // inside the window and half outside.
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
