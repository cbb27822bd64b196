/*
 * Orders SortBean items by their letters string, putting "@" first and "#" last and comparing all
 * other values lexically.
 */
package com.beldano.variety.common;

import com.beldano.variety.bean.SortBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortBean> {
    @Override
    public int compare(SortBean o1, SortBean o2) {
        // Equal letters return 0 before any special case applies; a null letters value on o1
        // throws NullPointerException from equals.
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            // For example, "@" against "A" returns -1, and "A" against "#" also returns -1, so "#"
            // sorts after it.
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            // The mirror case: "#" against "@" returns 1, which matches "@" against "#" returning
            // -1, so the ordering stays consistent.
            return 1;
        } else {
            // Plain String ordering by character code, so "B" against "A" returns a positive
            // value.
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
