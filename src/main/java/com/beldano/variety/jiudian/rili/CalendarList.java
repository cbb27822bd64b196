/*
 * Builds every month cell once, in the constructor, inside one vertical layout held by the scroll
 * view. Each month gets a title, then rows of seven cells, with blanks so the 1st sits under its
 * weekday. Cells from today on call onDay, which keeps the range in startCell, startDate and
 * endCell and repaints cells through mark. Dates travel only as cell tags and are ordered by
 * comparing those strings. With no listener set, picks still show but nothing is reported.
 */
package com.beldano.variety.jiudian.rili;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date-range calendar: the months from this one on, one row per week. The first tap picks the
 * start day (labelled startTag), a tap on a later day picks the end (endTag) and reports both as
 * "yyyy-MM-dd"; a tap on the start day or before it starts over. Days before today can't be picked.
 * Each day cell carries its "yyyy-MM-dd" as its tag.
 */
public class CalendarList extends ScrollView {
    public static String startTag = "入住";
    public static String endTag = "离店";
    private static final int MONTHS = 6;

    public interface OnDateSelected {
        void selected(String startDate, String endDate);
    }

    /**
     * Zero-padded yyyy-MM-dd text sorts like the dates it names, which is why the past check and
     * onDay compare tags with compareTo.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private OnDateSelected onDateSelected;
    private TextView startCell;
    private TextView endCell;
    private String startDate;

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months);
        Calendar today = Calendar.getInstance();
        String todayText = format.format(today.getTime());
        Calendar month = Calendar.getInstance();
        // Starting from the 1st lets lead read the weekday the month opens on, and adding a month
        // never clamps a late day.
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTHS; m++) {
            TextView title = new TextView(context);
            title.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            months.addView(title);
            Calendar day = (Calendar) month.clone();
            // This is the number of blank cells before the 1st in a Sunday-first row.
            // Calendar.SUNDAY is 1, so a month opening on a Wednesday (4) gets 3.
            int lead = day.get(Calendar.DAY_OF_WEEK) - 1;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout row = null;
            for (int cell = 0; cell < lead + days; cell++) {
                // Cell 0 always opens a row, so row is set before the first addView.
                if (cell % 7 == 0) {
                    row = new LinearLayout(context);
                    months.addView(row);
                }
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 16, 0, 16);
                row.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (cell < lead) {
                    continue;
                }
                day.set(Calendar.DAY_OF_MONTH, cell - lead + 1);
                String date = format.format(day.getTime());
                tv.setTag(date);
                tv.setText(String.valueOf(cell - lead + 1));
                // Only days strictly before today turn grey and get no handler; today itself can
                // be picked.
                if (date.compareTo(todayText) < 0) {
                    tv.setTextColor(Color.LTGRAY);
                } else {
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setOnClickListener(v -> onDay((TextView) v));
                }
            }
            // Pads the last row to seven equal cells. With 3 blanks plus 31 days there are 34
            // cells, and 34 % 7 is 6, so one filler is added; a total divisible by 7 adds none.
            for (int i = (lead + days) % 7; i != 0 && i < 7; i++) {
                row.addView(new TextView(context), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private void onDay(TextView cell) {
        String date = (String) cell.getTag();
        // Any shown end is cleared first, so a later tap after a finished range moves the end and
        // keeps the start.
        if (endCell != null) {
            mark(endCell, false, null);
            endCell = null;
        }
        // Tapping the start day again also restarts, so a reported end is always strictly after
        // the start.
        if (startDate == null || date.compareTo(startDate) <= 0) {
            if (startCell != null) {
                mark(startCell, false, null);
            }
            startCell = cell;
            startDate = date;
            mark(cell, true, startTag);
            return;
        }
        mark(cell, true, endTag);
        endCell = cell;
        if (onDateSelected != null) {
            onDateSelected.selected(startDate, date);
        }
    }

    private void mark(TextView cell, boolean on, String tag) {
        // The characters from index 8 are the day, and parseInt drops a leading zero, so 05
        // becomes 5, like the label the constructor set.
        String day = String.valueOf(Integer.parseInt(((String) cell.getTag()).substring(8)));
        cell.setText(on ? day + "\n" + tag : day);
        cell.setBackgroundColor(on ? Color.parseColor("#4cbfa7") : Color.TRANSPARENT);
        cell.setTextColor(on ? Color.WHITE : Color.parseColor("#333333"));
    }
}
