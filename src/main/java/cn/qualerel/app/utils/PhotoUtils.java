/*
 * One instance serves one request code; results for any other code are ignored, so several helpers
 * can share one onActivityResult.
 */
package cn.qualerel.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the picture picked for a request code to its listener (onActivityResult forwards here):
 * the picked Uri, or a cancel when nothing came back.
 */
public class PhotoUtils {
    private final OnPhotoResultListener listener;
    private final int requestCode;

    public PhotoUtils(OnPhotoResultListener listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return;
        }
        // A result counts as a pick only when it is OK and carries a data Uri; a back press, an OK
        // with no intent, or an intent without a Uri all end in onPhotoCancel.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            listener.onPhotoResult(data.getData());
        } else {
            listener.onPhotoCancel();
        }
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }
}
