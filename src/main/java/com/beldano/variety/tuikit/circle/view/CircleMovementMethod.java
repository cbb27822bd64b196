/*
 * Handles taps on clickable spans in a TextView by itself. On ACTION_DOWN it finds the span under
 * the finger, records in passToTv whether the tap missed every span, and lays a background-color
 * span over the link. On ACTION_UP it runs the link's onClick only if the finger is still on that
 * same span, then removes the highlight and the selection. The view's own click listener reads
 * isPassToTv to tell a tap on text from a tap on a link.
 */
package com.beldano.variety.tuikit.circle.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link taps in a comment line: a tap on a link opens it (highlighted while pressed); a tap
 * elsewhere is passed on to the line's own click (isPassToTv).
 */
public class CircleMovementMethod extends LinkMovementMethod {
    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    private BackgroundColorSpan pressedSpan;
    private ClickableSpan pressedLink;
    /**
     * Starts true, so a view that has seen no down event yet passes its clicks on.
     */
    private boolean passToTv = true;

    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedLink = linkAt(widget, buffer, event);
            passToTv = pressedLink == null;
            if (pressedLink != null) {
                pressedSpan = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(pressedSpan, buffer.getSpanStart(pressedLink), buffer.getSpanEnd(pressedLink), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Computed before clear, because clear nulls pressedLink.
            boolean handled = pressedLink != null;
            // The span is compared by identity with a fresh lookup. A finger that slid onto plain
            // text or another link cancels the click, but the up event is still consumed.
            if (handled && pressedLink == linkAt(widget, buffer, event)) {
                pressedLink.onClick(widget);
            }
            clear(buffer);
            if (handled) {
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            clear(buffer);
        }
        // While a link is pressed, moves are consumed to keep the gesture. Otherwise, and always
        // after a cancel, LinkMovementMethod gets the event.
        return pressedLink != null || super.onTouchEvent(widget, buffer, event);
    }

    private void clear(Spannable buffer) {
        if (pressedSpan != null) {
            buffer.removeSpan(pressedSpan);
        }
        pressedSpan = null;
        pressedLink = null;
        Selection.removeSelection(buffer);
    }

    private static ClickableSpan linkAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch point to layout coordinates by removing padding and adding the scroll
        // offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // getOffsetForHorizontal returns the nearest character even past the end of a line, and
        // getSpans(off, off) also returns a span that ends at that offset. So a tap in the blank
        // space after a link that ends a line still hits the link.
        int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
