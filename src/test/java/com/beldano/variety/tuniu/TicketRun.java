/*
 * Static helpers shared by the ticket tests. They sign in, make and pay orders by calling the
 * server directly, and build the tickets home activity. Tests call login in their setUp before
 * using any other helper here.
 */
package com.beldano.variety.tuniu;

import com.beldano.variety.view.activity.Jobs;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** What the ticket tests share: signing in, the tickets home, orders at the server. */
final class TicketRun {
    private TicketRun() {
    }

    /** Signs in at the server stand-in and stores the token as the login screen does. */
    static void login() throws Exception {
        Jobs.signedIn();
    }

    /** A ticket order for today made at the server as the booking form makes it; answers its id. */
    static String order(String productId, int count) throws Exception {
        // startTime is today's date in the default time zone as yyyy-MM-dd, so the order is always
        // for the day the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JsonObject answer = Jobs.call("POST", "api/difeng/ticket/orders", "{\"bookNumber\":" + count + ",\"productId\":\"" + productId
                + "\",\"startTime\":\"" + today + "\",\"contact\":{\"contactName\":\"张三\",\"contactTel\":\"13800000000\"}}");
        // The orderId in the answer is what detail screens and pay take as input.
        return answer.getAsJsonObject("data").get("orderId").getAsString();
    }

    /** Pays an order from the wallet at the server. */
    static void pay(String orderId) throws Exception {
        // Payment is keyed by the server's sourceOrderId, not by the caller's orderId, so the
        // order is read first to get that number.
        String no = Jobs.call("GET", "api/difeng/ticket/orders/" + orderId, null).getAsJsonObject("data").get("sourceOrderId").getAsString();
        // A wallet payment with password 123456, the same digits the interface tests type into the
        // payment dialog.
        Jobs.call("POST", "api/package/pay/union", "{\"order_no\":[\"" + no + "\"],\"platform\":\"wallet\",\"scene\":\"app\",\"payment_password\":\"123456\"}");
    }

    /** The tickets home, started as the home menu starts it. */
    static TuNiuActivity home() throws Exception {
        return Robolectric.buildActivity(TuNiuActivity.class, Jobs.fromHome(TuNiuActivity.class)).setup().get();
    }
}
