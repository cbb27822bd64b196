// Stand-in for SuperLike (com.sum.slike): on launch(x, y) a burst of the provider's bitmaps flies out of that
// point and fades away.
package com.sum.slike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SuperLikeLayout extends View {
    private static final int COUNT = 6;
    private static final long DURATION = 800L;

    private final List<Burst> bursts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private BitmapProvider provider;

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider provider) {
        this.provider = provider;
    }

    public void launch(int x, int y) {
        if (provider == null) {
            return;
        }
        final Burst burst = new Burst();
        float speed = getResources().getDisplayMetrics().density * 160;
        for (int i = 0; i < COUNT; i++) {
            Bitmap bitmap = provider.getRandomBitmap();
            if (bitmap == null) {
                continue;
            }
            double angle = -Math.PI / 2 + (random.nextDouble() - 0.5) * Math.PI;
            burst.items.add(new Item(bitmap, x, y, (float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed));
        }
        bursts.add(burst);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                burst.progress = (float) animation.getAnimatedValue();
                if (burst.progress >= 1f) {
                    bursts.remove(burst);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Burst burst : bursts) {
            float t = burst.progress;
            paint.setAlpha((int) (255 * (1f - t)));
            for (Item item : burst.items) {
                float left = item.x + item.vx * t - item.bitmap.getWidth() / 2f;
                float top = item.y + item.vy * t - item.bitmap.getHeight() / 2f;
                canvas.drawBitmap(item.bitmap, left, top, paint);
            }
        }
    }

    private static class Burst {
        final List<Item> items = new ArrayList<>();
        float progress;
    }

    private static class Item {
        final Bitmap bitmap;
        final float x;
        final float y;
        final float vx;
        final float vy;

        Item(Bitmap bitmap, float x, float y, float vx, float vy) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
        }
    }
}
