// Stand-in for SuperLike (com.sum.slike): supplies the bitmaps that SuperLikeLayout throws out on a like.
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public interface BitmapProvider {
    Bitmap getRandomBitmap();

    class Builder {
        private final Context context;
        private int[] drawableIds = new int[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDrawableArray(int... drawableIds) {
            this.drawableIds = drawableIds;
            return this;
        }

        public BitmapProvider build() {
            final List<Bitmap> bitmaps = new ArrayList<>();
            for (int id : drawableIds) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
            final Random random = new Random();
            return new BitmapProvider() {
                @Override
                public Bitmap getRandomBitmap() {
                    return bitmaps.isEmpty() ? null : bitmaps.get(random.nextInt(bitmaps.size()));
                }
            };
        }
    }
}
