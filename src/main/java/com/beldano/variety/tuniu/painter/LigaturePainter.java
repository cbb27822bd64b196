/*
 * A calendar painter. The calendar library calls one of four hooks per cell depending on the kind
 * of day. Each hook picks a text colour and a checked state, then all of them go through drawDay,
 * which paints an optional square and the day number centred by drawText. Both paints are shared
 * across every cell, so each draw sets textPaint's colour before it draws. Subclasses override
 * drawDay and reuse drawText, the paints and themeColor.
 */
package com.beldano.variety.tuniu.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.beldano.variety.R;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Draws the day number of each cell; the checked day on a filled square in the theme colour,
 * today in the theme colour, days outside the month or the allowed range in grey.
 */
public class LigaturePainter implements CalendarPainter {
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int themeColor;

    public LigaturePainter(Context context) {
        themeColor = ContextCompat.getColor(context, R.color.my_color_4cbfa7);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, so the number follows the user's font-size setting: a scaledDensity of
        // 3 gives 42 px.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        bgPaint.setColor(themeColor);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates) {
        // Today's text stays in the theme colour unless the day is checked; then it turns white on
        // the filled square.
        drawDay(canvas, rectF, localDate, checkedDates.contains(localDate), themeColor);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates) {
        drawDay(canvas, rectF, localDate, checkedDates.contains(localDate), Color.BLACK);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates) {
        // The checked state is ignored here, so days from neighbouring months are never filled.
        drawDay(canvas, rectF, localDate, false, Color.LTGRAY);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
        // Disabled dates get no checked list at all and always draw plain grey.
        drawDay(canvas, rectF, localDate, false, Color.LTGRAY);
    }

    protected void drawDay(Canvas canvas, RectF rectF, LocalDate localDate, boolean checked, int color) {
        if (checked) {
            // A 2 px inset on each side leaves a 4 px gap between the squares of adjacent cells.
            canvas.drawRect(rectF.left + 2, rectF.top + 2, rectF.right - 2, rectF.bottom - 2, bgPaint);
        }
        textPaint.setColor(checked ? Color.WHITE : color);
        drawText(canvas, String.valueOf(localDate.getDayOfMonth()), rectF.centerX(), rectF.centerY());
    }

    protected void drawText(Canvas canvas, String text, float x, float centerY) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Puts the baseline where the glyphs' vertical middle lands on centerY. Ascent is
        // negative, so ascent -40 and descent 10 give centerY + 15.
        canvas.drawText(text, x, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
