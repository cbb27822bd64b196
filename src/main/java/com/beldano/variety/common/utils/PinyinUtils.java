/*
 * Turns Chinese text into pinyin with the platform ICU transliterator: Han to Latin, accents
 * reduced to ASCII, then lower case. The result is split at whitespace into syllables. getPingYin
 * joins the syllables, and getFirstSpell keeps each one's first letter.
 */
package com.beldano.variety.common.utils;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese text, for filtering city names by their spelling.
 */
public class PinyinUtils {
    /**
     * Created once on first use, then shared; every use goes through the class lock.
     */
    private static Transliterator transliterator;

    /** The whole pinyin in lower case without spaces or tones, e.g. "北京" → "beijing". */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String syllable : syllables(text)) {
            sb.append(syllable);
        }
        return sb.toString();
    }

    /** The first letter of each character's pinyin, e.g. "北京" → "bj". */
    public static String getFirstSpell(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String syllable : syllables(text)) {
            if (!syllable.isEmpty()) {
                sb.append(syllable.charAt(0));
            }
        }
        return sb.toString();
    }

    private static String[] syllables(String text) {
        // The lock guards both the lazy creation and transliterate, so two threads never use the
        // instance at once.
        synchronized (PinyinUtils.class) {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            }
            // trim before split stops a leading space from making an empty first syllable. Empty
            // or all-space text still gives one empty string, which getFirstSpell skips.
            return transliterator.transliterate(text).trim().split("\\s+");
        }
    }
}
