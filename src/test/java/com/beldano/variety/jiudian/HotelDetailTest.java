/*
 * Covers a hotel's detail page: what it shows, keeping the hotel as a favourite, the dial intent,
 * the room filter and reloading rooms after new dates. open() signs in and reaches the page
 * through HotelRun.hotelDetail, which searches 上海 and opens the first hotel in the list. The room
 * list is an ExpandableListAdapter with room types as groups and rate plans as children, and
 * HotelRun.rooms waits until it has groups. The filter is a popup window that is found again after
 * each tap on the filter entry, because a new one is shown each time.
 */
package com.beldano.variety.jiudian;

import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.beldano.variety.R;
import com.donkingliang.labels.LabelsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.beldano.variety.view.activity.Jobs;

/** A hotel's page: pictures, policies, favourite, call, dates, rooms and the room filter. */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailTest {
    private JiuDianHotelDetailActivity detail;

    @Before
    public void open() throws Exception {
        HotelRun.login();
        detail = HotelRun.hotelDetail("上海");
    }

    @Test
    public void showsTheHotelAndKeepsItAsFavouriteAndCalls() throws Exception {
        TextView name = detail.findViewById(R.id.hotel_name_tv);
        // The page fills asynchronously, so the name is polled before any other field is read.
        waitFor("hotel", () -> "外滩江景酒店".equals(name.getText().toString()));
        // The picture counter reads 1/3, so the first of three pictures is showing.
        assertEquals("1/3", ((TextView) detail.findViewById(R.id.tv_page)).getText().toString());
        assertEquals("入住前一天18:00前可免费取消", ((TextView) detail.findViewById(R.id.quxiao_zhengce_tv)).getText().toString());
        ((CheckBox) detail.findViewById(R.id.jiudian_top_shoucang_img)).setChecked(true);
        // Ticking the favourite box makes the app save it on the server, so the server's
        // favourites list is polled until it holds one entry.
        waitFor("favourite kept", () -> {
            try {
                return Jobs.call("GET", "api/user/favorites?object=Modules%5CDifeng%5CEntities%5CHotelDetail", null)
                        .getAsJsonArray("data").size() == 1;
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so a failed call is wrapped and
                // ends the wait with that error.
                throw new IllegalStateException(e);
            }
        });
        click(detail.findViewById(R.id.call_phone_ll));
        // Only the intent is checked: the app should open the dialer with the hotel's number and
        // not place the call itself.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString(), dial.getData().toString().startsWith("tel:0571-8800"));
    }

    @Test
    public void roomFilterKeepsBreakfastPlansAndClearRestoresAll() throws Exception {
        ExpandableListAdapter rooms = HotelRun.rooms(detail);
        // Unfiltered, there are two room types and the first one offers two plans.
        assertEquals(2, rooms.getGroupCount());
        assertEquals(2, rooms.getChildrenCount(0));
        click(detail.findViewById(R.id.hotel_detail_filter_ll));
        // The filter is shown as a popup window, so it is reached through the application's latest
        // popup and not through the activity.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((LabelsView) filter.findViewById(R.id.labels_zaocan)).setSelects(2); // 双早
        click(filter.findViewById(R.id.ok_filter));
        // With 双早 selected, each of the two rooms keeps a single plan.
        assertEquals(1, rooms.getChildrenCount(0));
        assertEquals(1, rooms.getChildrenCount(1));
        click(detail.findViewById(R.id.hotel_detail_filter_ll));
        filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((LabelsView) filter.findViewById(R.id.labels_zaocan)).setSelects(1);
        click(filter.findViewById(R.id.ok_filter));
        assertEquals("单早", ((TextView) detail.findViewById(R.id.tag_zaocan_tv)).getText().toString());
        assertEquals("a changed choice starts from all plans: the twin room's one-breakfast plan", 1, rooms.getGroupCount());
        assertEquals(1, rooms.getChildrenCount(0));
        click(detail.findViewById(R.id.hotel_detail_filter_ll));
        filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clear removes every choice, so the first room shows its two plans again.
        click(filter.findViewById(R.id.clear_filter));
        assertEquals(2, rooms.getChildrenCount(0));
        for (int band : new int[]{0, 4}) {                                          // 150元以下: none; 1000元以上: all again
            click(detail.findViewById(R.id.hotel_detail_filter_ll));
            filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((LabelsView) filter.findViewById(R.id.labels_price)).setSelects(band);
            click(filter.findViewById(R.id.ok_filter));
            // The first price band leaves no rooms and the last band brings both back, which shows
            // that a new band replaces the earlier one instead of narrowing it.
            assertEquals(band == 0 ? 0 : 2, rooms.getGroupCount());
        }
    }

    @Test
    public void changedDatesReloadTheRooms() throws Exception {
        // Waiting for the first room load here means the wait at the end checks a reload, not the
        // first load.
        HotelRun.rooms(detail);
        click(detail.findViewById(R.id.ruzhu_time_ll));
        JiuDianRiLiActivity calendar = Jobs.next(detail, JiuDianRiLiActivity.class);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        click(calendar.findViewById(R.id.calendarList).findViewWithTag(f.format(day.getTime())));
        day.add(java.util.Calendar.DAY_OF_MONTH, 2);
        // Check-in is tomorrow and check-out two days after that, which gives the 共2晚 asserted
        // below.
        click(calendar.findViewById(R.id.calendarList).findViewWithTag(f.format(day.getTime())));
        HotelRun.returnResult(detail, calendar);
        assertEquals("共2晚", ((TextView) detail.findViewById(R.id.count_day_tv)).getText().toString());
        HotelRun.rooms(detail);
    }
}
