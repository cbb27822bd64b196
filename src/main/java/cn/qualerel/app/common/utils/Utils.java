/*
 * Static helpers used across the ordering screens: fragment swaps, phone and password checks,
 * server error toasts, sums of decimal text, the clipboard, cutting text short, copying a Uri to a
 * file, rating words and distance text. The methods share no state, so each one can be called on
 * its own.
 */
package cn.qualerel.app.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.HttpException;

/**
 * Helpers of the ordering module: fragments, input checks, number and text formats, errors.
 */
public class Utils {

    /** Shows fragmentClass in the container, reusing the instance already added under its name. */
    public static Fragment replace(FragmentManager manager, int containerId, Class<? extends Fragment> fragmentClass) {
        return replace(manager, containerId, fragmentClass, fragmentClass.getName(), null);
    }

    /** As above under the tag; new arguments (a new search term) make a new instance. */
    public static Fragment replace(FragmentManager manager, int containerId, Class<? extends Fragment> fragmentClass, String tag, Bundle args) {
        String name = tag == null ? fragmentClass.getName() : tag;
        Fragment fragment = manager.findFragmentByTag(name);
        // A fragment already found is reused only when no arguments are given. Any args force a
        // new instance, so arguments are always set on a new instance.
        if (fragment == null || args != null) {
            try {
                // Needs a public no-argument constructor. Otherwise the reflection failure is
                // rethrown as an IllegalStateException.
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        // Allowing state loss lets this run after the activity has saved its state without
        // throwing, but the change may then be lost on restore.
        manager.beginTransaction().replace(containerId, fragment, name).commitAllowingStateLoss();
        return fragment;
    }

    public static boolean isPhoneNum(String phone) {
        // Exactly eleven digits with a leading 1. Spaces, dashes or a plus prefix make it fail.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    public static boolean isPasswordValid(String password) {
        // Checks the length only, 6 to 20 characters inclusive. The characters themselves are not
        // checked.
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    public static boolean contain(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String s : array) {
            // Null entries are skipped, and a null value never matches.
            if (s != null && s.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Toasts the server's message for a failed request, else the error's own message. */
    public static void showError(Context context, Throwable e) {
        String message = e.getMessage();
        // For an HTTP error, reads the body's message key. A body that is not a JSON object, or
        // that lacks the key, keeps the exception's own message.
        if (e instanceof HttpException && ((HttpException) e).response() != null && ((HttpException) e).response().errorBody() != null) {
            try {
                // string() consumes the error body, so it can be read only once.
                JsonObject body = JsonParser.parseString(((HttpException) e).response().errorBody().string()).getAsJsonObject();
                if (body.has("message")) {
                    message = body.get("message").getAsString();
                }
            } catch (Exception ignored) {
            }
        }
        // Nothing is shown when both sources give null or empty text.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Stops a long press on the menu item from showing its tooltip. */
    public static void ignoreMenuLongClick(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null) {
            // Returning true consumes the long press, so no default handling follows.
            view.setOnLongClickListener(v -> true);
        }
    }

    /** The sum of two decimal numbers written as text, e.g. "2" and "3" give "5". */
    public static String AddString(String a, String b) {
        // Null or empty text counts as zero. Any other text that is not a number throws
        // NumberFormatException.
        BigDecimal x = new BigDecimal(TextUtils.isEmpty(a) ? "0" : a);
        BigDecimal y = new BigDecimal(TextUtils.isEmpty(b) ? "0" : b);
        // stripTrailingZeros alone would print 100 as 1E+2, but toPlainString keeps 100. For
        // example, 1.50 plus 2.5 gives 4.
        return x.add(y).stripTrailingZeros().toPlainString();
    }

    public static void copyToclipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever was on the clipboard, under a fixed label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Cuts text longer than max characters and ends it with "...". */
    public static String hideMoreText(String text, int max) {
        // Null comes back as null. abcdef with max 3 gives abc..., while abc with max 3 stays as
        // it is.
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max) + "...";
    }

    /** Copies the content behind a Uri into a file of the cache folder. */
    public static File uriToFile(Uri uri, Context context) {
        // File Uris and Uris with no scheme point at a real path, so they are used in place
        // without copying.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The millisecond time keeps file names apart between calls. The .jpg suffix is used
        // whatever the content is, and the file is not deleted here.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure, including a provider that gives no stream, returns null, and a partly
            // written file may stay in the cache.
            return null;
        }
        return file;
    }

    /** The word for a star rating 1 to 5. */
    public static String getRatingCount(int rating) {
        // Only 1 to 5 have words. 0, negative numbers and 6 or more give an empty string.
        switch (rating) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "满意";
            case 5:
                return "非常满意";
            default:
                return "";
        }
    }

    /** Meters as "850m", or "1.2km" from a kilometre up. */
    public static String distanceNumberFormat(String meters) {
        if (TextUtils.isEmpty(meters)) {
            return "";
        }
        try {
            // Whole meters only. 850 gives 850m, 1234 gives 1.2km, and 1250 rounds half up to
            // 1.3km.
            long m = Long.parseLong(meters.trim());
            if (m < 1000) {
                return m + "m";
            }
            return new BigDecimal(m).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
        } catch (NumberFormatException e) {
            // Text that is not a whole number, such as 12.5, comes back unchanged.
            return meters;
        }
    }
}
