/*
 * Flow layout for tags. setTags rebuilds one padded TextView per string. onMeasure places the
 * children left to right and starts a new row when the next one would pass the available width,
 * and onLayout repeats the same walk to position them. A tap selects the tapped tag only while a
 * select listener is set, then calls the item click listener. Selection is shown by repainting
 * every tag's background and text colour, and its index is kept in selected.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out in rows that wrap. A tap reports the tag; with a select listener the tapped tag
 * becomes the single selected one.
 */
public class TagLayout extends ViewGroup {
    /**
     * The gap between tags and between rows, 8 dp in pixels. It is also the base for tag padding
     * and the corner radius.
     */
    private int spacing;
    private OnItemClickListener onItemClickListener;
    private OnSelectChangeListener onSelectChangeListener;
    /**
     * -1 means no tag is selected; setTags resets it.
     */
    private int selected = -1;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, a density of 2.0 gives 16 px.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        selected = -1;
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            // With a spacing of 16 px, this gives 24 px at the sides and 8 px at the top and
            // bottom.
            tag.setPadding(spacing * 3 / 2, spacing / 2, spacing * 3 / 2, spacing / 2);
            tag.setOnClickListener(v -> {
                // Without a select listener, taps never move the highlight.
                if (onSelectChangeListener != null) {
                    // The repaint and the select callback run before the item click callback.
                    selectTagPosition(position);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((TextView) v, position);
                }
            });
            addView(tag);
            // Every tag starts unselected.
            paint(tag, false);
        }
    }

    public void selectTagPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // An out-of-range position, such as -1, leaves every tag unselected.
            paint((TextView) getChildAt(i), i == position);
        }
        selected = position;
        // The callback always receives true, and only for a position that has a tag.
        if (onSelectChangeListener != null && position >= 0 && position < getChildCount()) {
            onSelectChangeListener.onSelectChange(getChildAt(position), position, true);
        }
    }

    private void paint(TextView tag, boolean isSelected) {
        GradientDrawable background = new GradientDrawable();
        // Pill shape: the radius is twice the spacing, for example 32 px at density 2.
        background.setCornerRadius(spacing * 2);
        background.setColor(isSelected ? Color.parseColor("#FFE8E6") : Color.parseColor("#F5F5F5"));
        tag.setBackground(background);
        tag.setTextColor(isSelected ? Color.parseColor("#E8342E") : Color.parseColor("#333333"));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.onSelectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for content. In UNSPECIFIED mode there is no limit, so all tags share
        // one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag is measured at its natural size, whatever size this layout is given.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 check keeps at least one tag per row, even a tag wider than maxWidth.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // Drops the trailing gap. For example, tags of 100 and 60 with a spacing of 16 give x
            // = 192 and widest = 176.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // No gap is added below the last row.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrapping rule as onMeasure, so the rows match the measured height, but
        // takes its width from the final bounds.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TextView view, int position);
    }

    public interface OnSelectChangeListener {
        void onSelectChange(View view, int position, boolean selected);
    }
}
