/*
 * Lists every picture in external storage by querying the media store for the file path column
 * only, sorted by date added, newest first. Each path is wrapped in a new ImageAlbum.
 */
package com.beldano.variety.tuikit.circle.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.beldano.variety.tuikit.circle.bean.ImageAlbum;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's pictures, newest first, from the media store.
 */
public final class ImageAlbumUtil {
    private ImageAlbumUtil() {
    }

    public static List<ImageAlbum> getAlbumList(Context context) {
        List<ImageAlbum> out = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list rather than an error. getString(0) is the DATA
            // column, the only one requested.
            while (c != null && c.moveToNext()) {
                ImageAlbum album = new ImageAlbum();
                album.setImagePath(c.getString(0));
                out.add(album);
            }
        }
        return out;
    }
}
