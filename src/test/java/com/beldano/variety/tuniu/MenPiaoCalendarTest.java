/*
 * Picks a day from the price calendar for product 1011. The form starts the calendar for a result;
 * the calendar finishes when a day is tapped, and its result is delivered back to the form by
 * hand, whose price then shows that day's ¥230.0.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.tuniu.MenPiaoBookingTest.booking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.tuniu.order.MenPiaoOrderYuDingActivity;
import com.necer.calendar.Miui10Calendar;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/** Another day from the price calendar: the chosen day and its price come back to the form. */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoCalendarTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
    }

    @Test
    public void dayFromThePriceCalendar() throws Exception {
        MenPiaoOrderYuDingActivity form = booking("1011");
        Jobs.clickAndPause(form.findViewById(R.id.more_riqi_ll));
        // The request is kept so receiveResult can answer it with the same request code.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        MenPiaoRiLiActivity calendar = Robolectric.buildActivity(MenPiaoRiLiActivity.class, request).setup().get();
        Miui10Calendar month = calendar.findViewById(R.id.miui10Calendar);
        Jobs.layout(month);
        // Tomorrow is tapped unless it falls in the next month, in which case today is used, so
        // the day is always in the month the calendar lays out.
        LocalDate day = new LocalDate().plusDays(1);
        if (day.getMonthOfYear() != new LocalDate().getMonthOfYear()) {
            day = new LocalDate();
        }
        Jobs.tapDay(month, day);
        // Tapping a day finishes the calendar at once, with its result already set.
        assertTrue(calendar.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        assertEquals("¥230.0", ((TextView) form.findViewById(R.id.price_tv)).getText().toString());
    }
}
