// Stand-in for AMap maps: a marker icon, from a resource id or a drawn bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource, or 0 for a drawn icon. */
    public int getResourceId() {
        return resourceId;
    }

    /** The drawn icon, or null for a resource icon. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
