// Stand-in for NCalendar (com.necer.painter.InnerPainter): the calendar's own painter until another is set:
// the day number, a filled circle behind the checked day, today in red, other months and disabled days grey.
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * This stub draws only the day number and a circle behind checked days, while the library's
 * painter also draws extras such as lunar dates and point markers.
 */
public class InnerPainter implements CalendarPainter {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InnerPainter(Context context) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        circlePaint.setColor(Color.rgb(0x01, 0xA5, 0xF1));
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates) {
        draw(canvas, rectF, localDate, checkedDates.contains(localDate) ? Color.WHITE : Color.RED, checkedDates);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates) {
        draw(canvas, rectF, localDate, checkedDates.contains(localDate) ? Color.WHITE : Color.BLACK, checkedDates);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates) {
        draw(canvas, rectF, localDate, Color.LTGRAY, checkedDates);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
        textPaint.setColor(Color.LTGRAY);
        drawNumber(canvas, rectF, localDate);
    }

    private void draw(Canvas canvas, RectF rectF, LocalDate localDate, int color, List<LocalDate> checkedDates) {
        if (checkedDates.contains(localDate)) {
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), Math.min(rectF.width(), rectF.height()) * 0.4f, circlePaint);
        }
        textPaint.setColor(color);
        drawNumber(canvas, rectF, localDate);
    }

    private void drawNumber(Canvas canvas, RectF rectF, LocalDate localDate) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = rectF.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), rectF.centerX(), baseline, textPaint);
    }
}
