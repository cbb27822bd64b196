// Stand-in for the lwkandroid image picker (com.lwkandroid.imagepicker.data.ImagePickType): one image or several.
package com.lwkandroid.imagepicker.data;

/**
 * This stub has no ONLY_CAMERA type, which the library also offers.
 */
public enum ImagePickType {
    SINGLE,
    MULTI
}
