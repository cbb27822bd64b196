/*
 * Turns an album pick into a file path and starts the crop screen with it. The path goes in the
 * "PHOTO_PATH" extra, and the calling activity gets the crop screen's answer in onActivityResult
 * under request code 500. The media store's DATA column is used when a query for the address finds
 * it. Otherwise the address's own path is used.
 */
package com.beldano.variety.tuikit.circle.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.beldano.variety.tuikit.circle.ui.MeCropImageActivity;

/**
 * Hands a picked or photographed picture to the crop screen (request 500).
 */
public class DiscoverUtil {

    /** The picture the system album answered with, cropped. */
    public void systemAlbumJumpToCropActivity(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        // This is the fallback. It is kept when the query throws, returns a null cursor or returns
        // no row.
        String path = uri.getPath();
        // try-with-resources closes the cursor on every path and skips the close when the cursor
        // is null.
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                path = c.getString(0);
            }
        } catch (RuntimeException ignored) {
            // not a media store address: the plain path
        }
        openCropActivity(activity, path);
    }

    public void openCropActivity(Activity activity, String path) {
        Intent intent = new Intent(activity, MeCropImageActivity.class);
        intent.putExtra("PHOTO_PATH", path);
        activity.startActivityForResult(intent, 500);
    }
}
