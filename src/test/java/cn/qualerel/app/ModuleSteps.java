/*
 * Test steps that drive the ordering module under Robolectric the way a user would, against the
 * stub server. signIn resets the server and stores the seeded user's token in a static field. get,
 * send, earlierOrder, wallet and enterSignedIn all reuse that token, so signIn must run before any
 * of them. Screens are reached with next, which builds whatever activity the previous screen
 * started. Most steps end by idling, so posted work and callbacks have run before the test looks.
 * row is the core of list handling: it lays out, searches by text, scrolls, and then climbs to the
 * list's direct child.
 */
package cn.qualerel.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smgdiancan.APIDianCanLogin;
import com.app.smgdiancan.MainActivity;
import com.app.smgdiancan.ModuleExample;

import org.robolectric.Robolectric;

import java.util.ArrayList;

import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

import static org.robolectric.Shadows.shadowOf;

/** The user's steps through the module: enter it as the host does, tap views, follow the screens they open. */
public final class ModuleSteps {
    /**
     * Shared by all steps and tests in the JVM and replaced on each signIn.
     */
    private static String token;

    private ModuleSteps() {
    }

    /** What the server answers the signed-in user for a GET of the path (under /api/). */
    public static com.google.gson.JsonElement get(String path) {
        try {
            // Checked exceptions are rethrown unchecked so that get can be called inside waitFor
            // lambdas, as the tests do.
            return Jobs.request(token, "GET", "api/" + path, null).get("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a JSON body to the path (under /api/) as the signed-in user; the answer's data. */
    public static com.google.gson.JsonElement send(String method, String path, String json) throws Exception {
        return Jobs.request(token, method, "api/" + path, json).get("data");
    }

    /** An earlier order of the user (placed at the server for the default address): its number and id. */
    public static com.google.gson.JsonObject earlierOrder(String productId, int qty, boolean paid) throws Exception {
        // The first address the server lists is the one used.
        String address = get("package/user/addresses").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        // The checkout answer is an array of orders, and the first one is returned; every value
        // goes into the JSON as a quoted string.
        com.google.gson.JsonObject order = send("POST", "package/mall/take_out/order/checkout",
                "{\"product_id\":\"" + productId + "\",\"qty\":\"" + qty + "\",\"address_id\":\"" + address
                        + "\",\"tableware_count\":\"1\"}").getAsJsonArray().get(0).getAsJsonObject();
        if (paid) {
            // Paying is a second request that names the order by its no field.
            send("POST", "package/pay/union", "{\"order_no\":[\"" + order.get("no").getAsString()
                    + "\"],\"platform\":\"wallet\",\"scene\":\"balance\",\"payment_password\":\"123456\"}");
        }
        return order;
    }

    /** The user's wallet balance as the server keeps it. */
    public static double wallet() throws Exception {
        return get("package/wallet").getAsJsonObject().get("money").getAsDouble();
    }

    /** Signs the seeded user in, enters the module through gosmgdiancan (orders: gosmgdiancanorder), returns its first screen. */
    public static Activity enter(boolean orders) throws Exception {
        signIn();
        return enterSignedIn(orders);
    }

    /** The seeded user signs in at the host (the server's store fresh). */
    public static void signIn() throws Exception {
        // Resetting first gives every test the seeded data, so orders or addresses from earlier
        // tests do not carry over.
        StubServer.reset();
        token = Jobs.authorize(Jobs.PHONE).get("access_token").getAsString();
    }

    /** Enters the module with the token of the last sign-in. */
    public static Activity enterSignedIn(boolean orders) throws Exception {
        // Starts the server if needed and gives its URL, which the module is handed as its server
        // address.
        String serverUrl = StubServer.ensureStarted();
        ModuleExample.placeDevice(30.2741, 120.1551);
        // Granted up front so the module's permission checks pass without a system prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        // setup takes the host through create, start and resume before the module is entered.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (orders) {
            APIDianCanLogin.gosmgdiancanorder(serverUrl, token, host);
        } else {
            APIDianCanLogin.gosmgdiancan(serverUrl, token, host);
        }
        // The module's first screen is whatever the host starts next.
        return next(host);
    }

    /** Builds the activity that the given one started last (the next screen the user sees). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = Jobs.waitForStart(from);
        // The class is read from the intent's component, so the caller's T must match that screen
        // or the assignment throws ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Built with the same intent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the activity started last, or null. */
    public static Intent started(Activity from) {
        Jobs.idle();
        // Robolectric removes the intent it returns, so a second call gives the one started after
        // it, or null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Hands a screen's result back to the screen that asked for it. */
    public static void answer(Activity asker, Activity answering) {
        int code = shadowOf(answering).getResultCode();
        Intent data = shadowOf(answering).getResultIntent();
        // The answering screen's own intent tells Robolectric which request this result belongs
        // to.
        shadowOf(asker).receiveResult(answering.getIntent(), code, data);
        Jobs.idle();
    }

    public static void click(Activity screen, int id) {
        // Searched from the decor view, so views inside popups are found too; an unknown id throws
        // NullPointerException.
        screen.getWindow().getDecorView().findViewById(id).performClick();
        Jobs.idle();
    }

    /** Lays the window out again and returns the row of the list that shows the text. */
    public static View row(Activity screen, RecyclerView list, String text) {
        // A fresh layout makes the RecyclerView bind rows for its current data.
        layout(screen);
        ArrayList<View> views = new ArrayList<>();
        // A view matches when its text contains the given text, ignoring case, so 文三路 also finds
        // 文三路 200 号.
        list.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // At most 20 tries. Each try scrolls half the list's height, or goes back to the top at
        // the end, then lays out and searches again.
        for (int scrolls = 0; views.isEmpty() && scrolls < 20; scrolls++) {
            // the user scrolls on, from the top once the end is reached
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
            layout(screen);
            list.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        }
        if (views.isEmpty()) {
            // The sizes in the message show whether the list was never laid out or simply lacks
            // the row.
            throw new AssertionError("no row shows " + text + " (list " + list.getWidth() + "x" + list.getHeight()
                    + ", " + list.getChildCount() + " of " + list.getAdapter().getItemCount() + " rows laid out)");
        }
        View row = views.get(0);
        // Climbs from the matched text view to the list's direct child, the row view itself.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Waits until the list shows a row with the text (its answer has come: a header or the load-more footer is no row). */
    public static void waitForRow(Activity screen, RecyclerView list, String text) throws InterruptedException {
        Jobs.waitFor(() -> {
            try {
                // row throws AssertionError until the row exists, and here that means keep
                // waiting.
                return list.getAdapter() != null && row(screen, list, text) != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** Taps the row showing the text. */
    public static void clickRow(Activity screen, RecyclerView list, String text) {
        row(screen, list, text).performClick();
        Jobs.idle();
    }

    /** Taps the view with the id inside the row showing the text. */
    public static void clickInRow(Activity screen, RecyclerView list, String text, int id) {
        // Searching within the row picks that row's own button, not the first one with this id on
        // the screen.
        row(screen, list, text).findViewById(id).performClick();
        Jobs.idle();
    }

    public static void layout(Activity screen) {
        Jobs.idle();
        View decor = screen.getWindow().getDecorView();
        // A window that is not laid out yet has width 0, and 1080 by 2000 is used then.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 2000;
        // EXACTLY specs force the decor to that size, so lists get a height and lay out rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
    }

    /** Types the pay password on the keypad of the pay-password dialog that is showing. */
    public static void typePayPassword(String password) throws InterruptedException {
        // The dialog may appear only after a request answers, so the step waits for its keypad.
        Jobs.waitFor(() -> payPad() != null);
        com.lzj.pass.dialog.PayPassView pad = payPad();
        for (char digit : password.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            pad.findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            // Each digit key is found by its text and the first match is tapped; a missing key
            // throws IndexOutOfBoundsException.
            keys.get(0).performClick();
        }
        Jobs.idle();
    }

    private static com.lzj.pass.dialog.PayPassView payPad() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // null when no dialog has been shown or the latest one is no longer showing.
        return dialog == null || !dialog.isShowing() ? null
                : Jobs.find(dialog.getWindow().getDecorView(), com.lzj.pass.dialog.PayPassView.class);
    }

    /** Answers the image picker that the screen opened last with one photo from the device. */
    public static void pickPhoto(Activity screen) throws Exception {
        // Robolectric removes the for-result intent it returns; passing that intent back to
        // receiveResult matches the picker's request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        // Writes a small temporary .jpg file so the picked path points at a real file.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        com.lwkandroid.imagepicker.data.ImageBean bean = new com.lwkandroid.imagepicker.data.ImageBean();
        bean.setImagePath(photo.getAbsolutePath());
        ArrayList<com.lwkandroid.imagepicker.data.ImageBean> beans = new ArrayList<>();
        beans.add(bean);
        // The answer carries the one-bean list under ImageBeans with RESULT_OK.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", beans));
        Jobs.idle();
    }

    /** The user waits a moment (buttons ignore a second tap that follows the first too closely). */
    public static void pause() {
        // Advances the main looper's clock by two seconds, well past the 500 ms that ViewUtils
        // click wrappers ignore, and runs whatever falls due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The first view of the type in the screen's window (popups are added to the decor view). */
    public static <T extends View> T find(Activity screen, Class<T> type) {
        return Jobs.find(screen.getWindow().getDecorView(), type);
    }
}
