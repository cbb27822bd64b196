/*
 * Adds price labels to LigaturePainter's cells. setPriceMap swaps in a map from day to text and
 * invalidates the calendar, so every cell is redrawn against it. A day found in the map draws its
 * number raised and the price smaller below it in the theme colour. Other days fall back to the
 * parent's drawing, greyed out.
 */
package com.beldano.variety.tuniu.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.necer.calendar.Miui10Calendar;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A LigaturePainter that writes each day's price under its number; days without a price are grey.
 */
public class TicketPainter extends LigaturePainter {
    private final Miui10Calendar calendar;
    private Map<LocalDate, String> priceMap = new HashMap<>();

    public TicketPainter(Context context, Miui10Calendar calendar) {
        super(context);
        this.calendar = calendar;
    }

    public void setPriceMap(Map<LocalDate, String> priceMap) {
        // Kept by reference, so later edits to the map show only after another invalidate.
        this.priceMap = priceMap;
        calendar.invalidate();
    }

    @Override
    protected void drawDay(Canvas canvas, RectF rectF, LocalDate localDate, boolean checked, int color) {
        String price = priceMap.get(localDate);
        if (price == null) {
            // Only black, the current-month colour, turns grey. Today's theme colour and the grey
            // of other months pass through unchanged.
            super.drawDay(canvas, rectF, localDate, checked, color == Color.BLACK ? Color.LTGRAY : color);
            return;
        }
        if (checked) {
            canvas.drawRect(rectF.left + 2, rectF.top + 2, rectF.right - 2, rectF.bottom - 2, bgPaint);
        }
        textPaint.setColor(checked ? Color.WHITE : color);
        // With an 80 px cell, quarter is 20: the number is centred 10 px above the middle and the
        // price 20 px below it.
        float quarter = rectF.height() / 4;
        drawText(canvas, String.valueOf(localDate.getDayOfMonth()), rectF.centerX(), rectF.centerY() - quarter / 2);
        textPaint.setColor(checked ? Color.WHITE : themeColor);
        float size = textPaint.getTextSize();
        // The price draws at 70% of the number's size (42 becomes 29.4). The size is restored
        // afterwards because the same paint draws the next cell.
        textPaint.setTextSize(size * 0.7f);
        drawText(canvas, price, rectF.centerX(), rectF.centerY() + quarter);
        textPaint.setTextSize(size);
    }
}
