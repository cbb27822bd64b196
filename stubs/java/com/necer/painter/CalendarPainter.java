// Stand-in for NCalendar (com.necer.painter.CalendarPainter): draws one day cell of a month page. The calendar
// calls exactly one method per cell: disabled (outside the date interval), today, a day of the shown month, or
// a day of the previous/next month that fills the grid. checkedDates are the days checked now.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

public interface CalendarPainter {
    void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates);

    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates);

    void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates);

    void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate);
}
