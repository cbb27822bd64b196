/*
 * Copies the text into a SpannableString, treating null as empty, and puts a URLSpan over each
 * match of the platform's WEB_URL pattern.
 */
package com.beldano.variety.tuikit.circle.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Comment text with its web addresses made into links.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static SpannableString formatUrlString(String text) {
        SpannableString out = new SpannableString(text == null ? "" : text);
        Matcher m = Patterns.WEB_URL.matcher(out);
        while (m.find()) {
            // The span's URL is the matched text as written. It opens through URLSpan's click only
            // when the TextView has a movement method that dispatches clicks, such as
            // CircleMovementMethod.
            out.setSpan(new URLSpan(m.group()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
