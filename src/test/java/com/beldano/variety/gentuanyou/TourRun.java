/*
 * Static helpers shared by the tour tests. Tests sign in first, then either drive screens from the
 * tours home or create orders with direct server calls through Jobs.call and read their status
 * back. The screen readers act only on views already shown, so callers wait for data before using
 * them; travellers lays out its list itself before reading rows. Booking posts the tour order
 * first and passes its id into the hotel order, which links the two orders at the server.
 */
package com.beldano.variety.gentuanyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.view.activity.Jobs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** What the tour tests share: signing in, the tours home, bookings at the server. */
final class TourRun {
    /**
     * Holds only static helpers; never instantiated.
     */
    private TourRun() {
    }

    /** Signs in at the server stand-in and stores the token as the login screen does. */
    static void login() throws Exception {
        Jobs.signedIn();
    }

    /** The tours home, started as the home menu's "travel" entry starts it (after login). */
    static GenTuanYouMainActivity home() throws Exception {
        return Robolectric.buildActivity(GenTuanYouMainActivity.class, Jobs.fromHome(GenTuanYouMainActivity.class)).setup().get();
    }

    /** The adapter of a list on screen. */
    static BaseQuickAdapter<?, ?> list(Activity a, int id) {
        // The casts assume the id names a RecyclerView whose adapter is a BaseQuickAdapter; any
        // other view throws ClassCastException.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** The screen the activity started for a result last, created with that Intent. */
    static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // Taking the Intent consumes it; the peek below then checks that the same Intent was
        // started for a result.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(intent, shadowOf(from).peekNextStartedActivityForResult().intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Each traveller row's label and name, as the confirm screen and the order detail list them. */
    static String travellers(Activity a) {
        RecyclerView rows = a.findViewById(com.beldano.variety.R.id.recyclerview);
        // Layout comes first because getChildCount counts only rows laid out on screen.
        Jobs.layout(rows);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.append(((TextView) rows.getChildAt(i).findViewById(com.beldano.variety.R.id.index_tv)).getText()).append(' ')
                    .append(((TextView) rows.getChildAt(i).findViewById(com.beldano.variety.R.id.name_tv)).getText()).append(' ');
        }
        // trim drops the space left after the last name.
        return out.toString().trim();
    }

    /**
     * A booking made at the server as the order form makes it: tour 2 from 上海 tomorrow for 2
     * adults and 1 child with insurance INS1, and its hotel (one 标准间, two nights). Answers the
     * tour order's id and the hotel order's id.
     */
    static String[] book() throws Exception {
        // 86_400_000 ms is one day, so the start is tomorrow and the end two days after it, which
        // gives two hotel nights.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 3 * 86_400_000L));
        // Keys such as insuranceResIdList[0] are sent literally as JSON keys in bracketed
        // form-field style.
        StringBuilder tour = new StringBuilder("{\"productId\":\"2\",\"startCity\":\"上海\",\"startCityCode\":\"2500\",\"startTime\":\"" + day
                + "\",\"adultNum\":\"2\",\"childNum\":\"1\",\"contactName\":\"张三\",\"contactTel\":\"13800000000\","
                + "\"contactEmail\":\"zhang@mail.example\",\"insuranceResIdList[0]\":\"INS1\"");
        // Travellers 0 and 1 get touristType 0 and traveller 2 gets 1, matching two adults and one
        // child.
        for (int i = 0; i < 3; i++) {
            tour.append(",\"touristList[").append(i).append("][name]\":\"游客").append(i).append("\",\"touristList[").append(i)
                    .append("][touristType]\":\"").append(i < 2 ? 0 : 1).append("\"");
        }
        // The hotel order needs the tour order's id, so the tour order is posted first.
        String tourId = Jobs.call("POST", "api/difeng/tours/orders", tour.append("}").toString()).getAsJsonObject("data").get("orderId").getAsString();
        // Prefix for the fields of the first room request.
        String r = "requirmentInfo[resInfo][0]";
        JsonObject hotel = Jobs.call("POST", "api/difeng/dpack/orders", "{\"tour_order_id\":\"" + tourId + "\",\"contactInfo[contactName]\":\"张三\","
                + "\"requirmentInfo[adultNum]\":\"2\",\"requirmentInfo[childNum]\":\"1\",\"requirmentInfo[startDate]\":\"" + day
                + "\",\"requirmentInfo[endDate]\":\"" + end + "\",\"" + r + "[hotelId]\":\"H301\",\"" + r + "[resId]\":\"R11\",\""
                + r + "[roomNum]\":\"1\"}");
        // Index 0 is the tour order id and index 1 the hotel order id, the order the tests read
        // them in.
        return new String[]{tourId, hotel.getAsJsonObject("data").get("orderId").getAsString()};
    }

    /** An order's status text at the server (type "tours" or "dpack"). */
    static String status(String type, String id) throws Exception {
        // type goes into the path as given.
        return Jobs.call("GET", "api/difeng/" + type + "/orders/" + id, null).getAsJsonObject("data").get("orderStatus").getAsString();
    }
}
