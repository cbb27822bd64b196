/*
 * Builds one TextView per title inside a single horizontal LinearLayout and keeps the tab styling
 * and the pager in step. setViewPager must run first, because it creates the tabs and styles the
 * page the pager already shows. Until then setCurrentTab finds no children and does nothing. A tap
 * goes through setCurrentTab, which restyles every tab and turns the pager, and only then reaches
 * the selection listener. The index of a tab's view in the row is its page position, and both
 * setCurrentTab and getTitleView rely on that.
 */
package com.beldano.variety.view.widgets.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of titles over a pager: the current title is larger and bold; tapping a title
 * turns the pager to it and tells the selection listener.
 */
public class SlidingScaleTabLayout extends HorizontalScrollView {
    /**
     * The scroll view's only child; child i is the tab for page i.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private TabSelectionListener selectionListener;
    /**
     * The last position setCurrentTab accepted; it stays 0 until a valid position is set.
     */
    private int current;

    public interface TabSelectionListener {
        void selection(int position);
    }

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Clears the tabs of an earlier call, so calling again rebuilds the row instead of
        // appending to it.
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // 12 dp of side padding, converted to pixels for this screen's density.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(pad, 0, pad, 0);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(v -> {
                setCurrentTab(position, true);
                // The listener hears only taps, after the pager has been turned; setCurrentTab
                // called from code does not notify it.
                if (selectionListener != null) {
                    selectionListener.selection(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles whichever page the pager already shows, without animation; viewPager must not be
        // null here.
        setCurrentTab(viewPager.getCurrentItem(), false);
    }

    public void setTabSelectionListener(TabSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        // Out-of-range positions are ignored and current keeps its value; this includes any call
        // before setViewPager.
        if (position < 0 || position >= tabs.getChildCount()) {
            return;
        }
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            // Every tab is restyled, so the one selected before returns to 14 sp, regular and
            // grey.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 17 : 14);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(selected ? Color.parseColor("#212121") : Color.parseColor("#888888"));
        }
        // The pager is skipped when it already shows the position, so styling from its own current
        // item does not set it again.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
    }

    public int getCurrentTab() {
        return current;
    }

    /** The title view of a tab. */
    public TextView getTitleView(int position) {
        // getChildAt gives null for a position outside the row.
        return (TextView) tabs.getChildAt(position);
    }
}
