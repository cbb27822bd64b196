/*
 * Runs the real DataManager address call against the local test server, once before and once after
 * a token is stored. addresses() passes an observer that writes either the result or the error
 * into a one-slot array. await polls that slot while idling the main looper, where the result is
 * delivered. @Before starts the server if needed and resets it, so every test begins from the same
 * data.
 */
package com.beldano.variety.http.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.utils.ShareUtil;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * The rules every DataManager call rests on: the stored user_token goes out as the Authorization
 * header; a refused request reaches onError with isSuccess() false and the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    /**
     * Base URL of the local server, used for the direct login request.
     */
    private String baseUrl;

    @Before
    public void server() {
        baseUrl = StubServer.ensureStarted();
        StubServer.reset();
    }

    private static Object await(Object[] box) throws InterruptedException {
        // Gives up after ten seconds and returns null, so the next assertion fails instead of
        // hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (box[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Runs callbacks posted to the main looper so the observer can fill the box.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box[0];
    }

    private Object addresses() throws InterruptedException {
        // A one-element array lets the anonymous observer store a result that this method can
        // read.
        Object[] box = new Object[1];
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> list) {
                box[0] = list;
            }

            @Override
            public void onError(Throwable e) {
                box[0] = e;
            }
        });
        return await(box);
    }

    @Test
    public void storedTokenSignsTheRequests() throws Exception {
        // Clearing the user info removes any stored token, so the first call goes out unsigned and
        // is refused.
        ShareUtil.getInstance().cleanUserInfo();
        Object refused = addresses();
        assertTrue(refused instanceof Throwable);
        // isSuccess reflects the last call, as kept in the ApiException singleton.
        assertFalse(ApiException.getInstance().isSuccess());
        assertFalse(ApiException.getHttpExceptionMessage((Throwable) refused).isEmpty());

        // Logs in through a separate OkHttp client outside DataManager; the access token from the
        // reply is stored under user_token.
        String login = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/base/authorizations")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"phone\":\"13800000000\",\"password\":\"PASSWORD_PLACEHOLDER\"}")).build()).execute().body().string();
        ShareUtil.getInstance().save("user_token", JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("data").get("access_token").getAsString());
        Object mine = addresses();
        assertTrue(ApiException.getInstance().isSuccess());
        // An empty list yields null, so the assertion fails with a value mismatch instead of an
        // index error.
        assertEquals("测试用户", ((List<?>) mine).isEmpty() ? null : ((Map<?, ?>) ((List<?>) mine).get(0)).get("name"));
    }
}
