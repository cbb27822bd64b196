/*
 * Helpers shared by the circle tests, all static in a class that cannot be created. login must run
 * first: it signs in through Jobs.signedIn and stores the user's id, phone, name and avatar with
 * ShareUtil. feed starts the launcher, walks its chat page to the circle row, opens the feed with
 * the Intent captured there and waits for its first page; list, layout and row then reach into its
 * TbcRecyclerView. callAs and png serve the post tests: one gets a request's status as another
 * user, the other builds the bytes of a picture file.
 */
package com.beldano.variety.tuikit.circle;

import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.view.activity.Jobs.idle;
import static com.beldano.variety.view.activity.Jobs.texts;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleActivity;
import com.beldano.variety.tuikit.circle.view.TbcRecyclerView;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.MainActivity;
import com.beldano.variety.view.activity.Jobs;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** What the circle tests share: signing in, opening the feed, waiting for answers, finding rows. */
final class CircleRun {
    private CircleRun() {
    }

    /**
     * Signs in as the seeded user 1 at the server stand-in and stores the user as the login screen
     * does (the chat tab signs the user in to the IM).
     */
    static void login() throws Exception {
        JsonObject data = Jobs.signedIn();
        // The user record sits under user, then data, in the sign-in answer.
        JsonObject user = data.getAsJsonObject("user").getAsJsonObject("data");
        ShareUtil share = ShareUtil.getInstance();
        share.save("user_id", user.get("id").getAsString());
        share.save("user_phone", user.get("phone").getAsString());
        share.save("user_name", user.get("name").getAsString());
        share.save("user_head", user.get("avatar").getAsString());
    }

    /** The HTTP status of a request as the seeded user 2 (phone 13900000000). */
    static int callAs(String userId, String method, String path) throws Exception {
        JsonObject data = Jobs.authorize("13900000000");
        // Checks that the phone signed in as the expected user, so the status really belongs to
        // userId.
        assertEquals(userId, data.getAsJsonObject("user").getAsJsonObject("data").get("id").getAsString());
        // The path is appended to the base that StubServer.ensureStarted returns.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + data.get("access_token").getAsString());
        // getResponseCode returns an error status such as 404 as a number instead of throwing, and
        // the body is never read.
        return c.getResponseCode();
    }

    /** A small PNG picture (24 x 24, one colour). */
    static byte[] png() throws Exception {
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        // Each of the 24 scanlines starts with a filter byte of 0, followed by 24 pixels of four
        // bytes: 24 × (1 + 96) = 2328 raw bytes.
        for (int y = 0; y < 24; y++) {
            raw.write(0);
            for (int x = 0; x < 24; x++) {
                raw.write(new byte[]{7, (byte) 0xC1, 0x60, (byte) 0xFF});
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // The fixed eight-byte signature every PNG file opens with.
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        // IHDR's 13 bytes: width 24, height 24, bit depth 8, colour type 6 (four bytes per pixel,
        // as written above), then three zero fields.
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(13).putInt(24).putInt(24).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", head.array());
        java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
        // The deflater is closed before z is read, since closing finishes the compressed stream.
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        chunk(png, "IDAT", z.toByteArray());
        // The empty IEND chunk ends the file.
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /**
     * Writes one chunk as length, type, data and CRC, with the CRC taken over type and data only,
     * not the length.
     */
    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        // The cast keeps the CRC's low 32 bits, all of its value, for the four-byte field.
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The Intent the launcher's chat page opens the feed with (its "朋友圈" row). */
    static Intent feedIntent() {
        // Starts the launcher, opens its chat tab, then taps the circle row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.chat_layout));
        idle();
        click(main.findViewById(R.id.tv_chat_circle));
        // The Intent is only recorded, not run, so the caller builds the feed from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DisWorkCircleActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The feed, opened from the launcher's chat page. */
    static DisWorkCircleActivity feed() throws Exception {
        // Built from the launcher's Intent so the feed gets the extras the app really sends.
        DisWorkCircleActivity feed = Robolectric.buildActivity(DisWorkCircleActivity.class, feedIntent()).setup().get();
        RecyclerView list = list(feed, R.id.dis_recyler_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() > 1);
        layout(list);
        return feed;
    }

    static RecyclerView list(Activity activity, int id) {
        // The id names a TbcRecyclerView wrapper, and the inner RecyclerView is what holds the
        // rows.
        return ((TbcRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    /** Lays a list out on a tall screen so its rows exist. */
    static void layout(View view) {
        // A height of 3000 pixels lets many rows be built at once.
        Jobs.layout(view, 3000);
        idle();
    }

    /** The row that shows the text, after scrolling the list to it. */
    static View row(RecyclerView list, String text) {
        // Scrolls each position in turn to the top and searches the children laid out, returning
        // the first row whose texts contain text.
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            manager.scrollToPositionWithOffset(p, 0);
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (String.join("|", texts(list.getChildAt(i))).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Reports the item count, the visible texts, the child count and the list height, to show
        // why no row matched.
        throw new AssertionError(text + " not in the list of " + list.getAdapter().getItemCount() + ": " + texts(list) + " " + list.getChildCount() + " " + list.getHeight());
    }
}
