/*
 * Builds transaction tags from an optional prefix plus the current millisecond time, and turns a
 * Bitmap into PNG bytes, recycling it first when asked.
 */
package cn.qualerel.app.wx;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXUtils {
    public static String buildTransaction(final String type) {
        // A null type gives only the millisecond count; otherwise the count follows the prefix, so
        // "img" at 12345 ms gives "img12345".
        return (type == null) ? String.valueOf((System
                .currentTimeMillis())) : type
                + String.valueOf(System.currentTimeMillis());
    }
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has read the pixels, and the caller must not draw
        // or reuse bmp afterward.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
