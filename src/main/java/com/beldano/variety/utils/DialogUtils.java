package com.beldano.variety.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import com.beldano.variety.common.utils.ToastUtil;

/**
 * Saves a drawn view (a share poster) into the gallery.
 */
public class DialogUtils {
    /**
     * A view that has not been laid out yet has zero size, and createBitmap rejects a zero width
     * or height, so it stops with the failure toast.
     */
    public static void creatPictures(Activity activity, View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            ToastUtil.showToast("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view and its children into the bitmap at the view's current size.
        view.draw(new Canvas(bitmap));
        // insertImage returns the new image's content URI as text, or null when the insert fails.
        // The title is made unique with the current time.
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "poster" + System.currentTimeMillis(), "");
        ToastUtil.showToast(url != null ? "已保存到相册" : "保存失败");
    }
}
