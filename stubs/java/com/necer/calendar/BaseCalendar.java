// Stand-in for NCalendar (com.necer.calendar.BaseCalendar): a month calendar paging one month per page between
// the two days of its date interval. Each day cell is drawn by the CalendarPainter; a tap on an enabled day
// checks it, and each tap or page change is reported to the OnCalendarChangedListener. A page selected before
// the calendar is shown is reported once it is shown, as INITIALIZE (a date interval that starts the calendar on
// its first page selects none).
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;
import org.joda.time.Months;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseCalendar extends ViewPager {
    private static final int ROWS = 6;

    private LocalDate startDate;
    private LocalDate endDate;
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private CalendarPainter painter;
    private OnCalendarChangedListener listener;
    private boolean settingPage;
    private int startPage = -1;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == View.NO_ID) setId(View.generateViewId());
        painter = new InnerPainter(context);
        LocalDate today = new LocalDate();
        startDate = today.minusYears(100).withDayOfMonth(1);
        endDate = today.plusYears(100).dayOfMonth().withMaximumValue();
        checkedDates.add(today);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthPaged(position);
            }
        });
        setAdapter(new MonthPages());
        setCurrentItem(pageOf(today), false);
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && checkedDates.isEmpty()) {
            checkedDates.add(clamp(monthOf(getCurrentItem())));
        }
        redraw();
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        redraw();
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    /**
     * Limits the calendar to the days from startFormatDate to endFormatDate (both "yyyy-MM-dd") and checks
     * the day defaultFormatDate, showing its month.
     */
    public void setDateInterval(String startFormatDate, String endFormatDate, String defaultFormatDate) {
        LocalDate start = LocalDate.parse(startFormatDate);
        LocalDate end = LocalDate.parse(endFormatDate);
        if (end.isBefore(start)) throw new IllegalArgumentException("start date after end date: " + startFormatDate + " > " + endFormatDate);
        startDate = start;
        endDate = end;
        // A default date outside the interval is moved to the nearer end of the interval here.
        // NCalendar rejects such a date with an IllegalArgumentException.
        LocalDate checked = clamp(LocalDate.parse(defaultFormatDate));
        checkedDates.clear();
        checkedDates.add(checked);
        startPage = -1;
        settingPage = true;
        setAdapter(new MonthPages());
        setCurrentItem(pageOf(checked), false);
        settingPage = false;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void toLastPager() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void toNextPager() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public List<LocalDate> getAllCheckedDates() {
        return Collections.unmodifiableList(checkedDates);
    }

    public boolean isAvailable(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    private LocalDate firstMonth() {
        return startDate.withDayOfMonth(1);
    }

    private LocalDate monthOf(int page) {
        return firstMonth().plusMonths(page);
    }

    private int pageOf(LocalDate date) {
        return Months.monthsBetween(firstMonth(), date.withDayOfMonth(1)).getMonths();
    }

    private LocalDate clamp(LocalDate date) {
        return date.isBefore(startDate) ? startDate : date.isAfter(endDate) ? endDate : date;
    }

    private void onMonthPaged(int page) {
        if (!isAttachedToWindow()) {
            startPage = page;
            return;
        }
        if (settingPage) return;
        LocalDate month = monthOf(page);
        LocalDate checked = checkedDates.isEmpty() ? null : checkedDates.get(0);
        if (checked != null && pageOf(checked) == page) {
            redraw();    // reached by a tap on a neighbouring month's day, already reported
            return;
        }
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            int day = checked != null ? checked.getDayOfMonth() : 1;
            LocalDate moved = clamp(month.withDayOfMonth(Math.min(day, month.dayOfMonth().getMaximumValue())));
            checkedDates.clear();
            checkedDates.add(moved);
            redraw();
            notifyChange(month, moved, DateChangeBehavior.PAGE);
        } else {
            redraw();
            notifyChange(month, checked != null ? checked : clamp(month), DateChangeBehavior.PAGE);
        }
    }

    private void onDayClicked(LocalDate date) {
        // A tap on a day outside the interval is silently ignored in this stub. NCalendar instead
        // reports it, either through its disabled-date click listener or, when none is set, with a
        // short message to the user.
        if (!isAvailable(date)) return;
        checkedDates.clear();
        checkedDates.add(date);
        int page = pageOf(date);
        if (page != getCurrentItem()) setCurrentItem(page, true);
        redraw();
        LocalDate month = monthOf(page);
        notifyChange(month, date, DateChangeBehavior.CLICK);
    }

    private void notifyChange(LocalDate month, LocalDate date, DateChangeBehavior behavior) {
        if (listener != null) listener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), date, behavior);
    }

    private void redraw() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (startPage < 0) return;
        post(() -> {
            if (startPage == getCurrentItem()) {
                notifyChange(monthOf(startPage), checkedDates.isEmpty() ? null : checkedDates.get(0), DateChangeBehavior.INITIALIZE);
            }
            startPage = -1;
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = (int) (ROWS * 48 * getResources().getDisplayMetrics().density);
            int available = MeasureSpec.getSize(heightMeasureSpec);
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, available) : wanted;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class MonthPages extends PagerAdapter {
        @Override
        public int getCount() {
            return pageOf(endDate) + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view = new MonthView(getContext(), monthOf(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** One month: six weeks of seven days, Sunday first. */
    private class MonthView extends View {
        private final LocalDate month;
        private final LocalDate firstCell;
        private final RectF cell = new RectF();
        private float downX, downY;

        MonthView(Context context, LocalDate month) {
            super(context);
            this.month = month;
            firstCell = month.minusDays(month.getDayOfWeek() % 7);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            LocalDate today = new LocalDate();
            float w = getWidth() / 7f, h = getHeight() / (float) ROWS;
            for (int i = 0; i < ROWS * 7; i++) {
                LocalDate date = firstCell.plusDays(i);
                cell.set(i % 7 * w, i / 7 * h, (i % 7 + 1) * w, (i / 7 + 1) * h);
                if (!isAvailable(date)) painter.onDrawDisableDate(canvas, cell, date);
                else if (date.getMonthOfYear() != month.getMonthOfYear()) painter.onDrawLastOrNextMonth(canvas, cell, date, checkedDates);
                else if (date.equals(today)) painter.onDrawToday(canvas, cell, date, checkedDates);
                else painter.onDrawCurrentMonthOrWeek(canvas, cell, date, checkedDates);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop && getWidth() > 0 && getHeight() > 0) {
                        int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
                        int row = Math.min(ROWS - 1, (int) (event.getY() * ROWS / getHeight()));
                        performClick();
                        onDayClicked(firstCell.plusDays(row * 7 + col));
                    }
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
