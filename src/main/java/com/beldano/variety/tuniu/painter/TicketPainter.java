package com.beldano.variety.tuniu.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 价格日历绘制: the month page of the price calendars; a day that has a price shows it under its
 * number.
 */
public class TicketPainter extends InnerPainter {

    private final Paint pricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<LocalDate, String> priceMap = new HashMap<>();

    public TicketPainter(Context context, BaseCalendar calendar) {
        super(context);
        pricePaint.setTextAlign(Paint.Align.CENTER);
        pricePaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        pricePaint.setColor(Color.rgb(0xFF, 0x6C, 0x00));
    }

    /** The prices by day, e.g. "￥120"; replaces the ones set before. */
    public void setPriceMap(Map<LocalDate, String> priceMap) {
        this.priceMap.clear();
        this.priceMap.putAll(priceMap);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates) {
        super.onDrawToday(canvas, rectF, localDate, checkedDates);
        drawPrice(canvas, rectF, localDate);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates) {
        super.onDrawCurrentMonthOrWeek(canvas, rectF, localDate, checkedDates);
        drawPrice(canvas, rectF, localDate);
    }

    private void drawPrice(Canvas canvas, RectF rectF, LocalDate localDate) {
        String price = priceMap.get(localDate);
        if (price != null) {
            canvas.drawText(price, rectF.centerX(), rectF.bottom - rectF.height() * 0.1f, pricePaint);
        }
    }
}
