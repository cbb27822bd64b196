package com.beldano.variety.http.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules every DataManager call rests on: the stored token goes out as the Authorization
 * header, and an answered request that carries no data still counts as a success.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private HttpServer server;
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", exchange -> {
            seen.put(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(),
                    String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("DELETE")) {
                exchange.sendResponseHeaders(204, -1);
            } else if (path.endsWith("/coupons/9")) {
                byte[] body = "{\"message\":\"已领取\"}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(422, body.length);
                try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            } else {
                byte[] body = "{\"data\":[{\"id\":1}],\"meta\":{\"pagination\":{\"total\":3,\"current_page\":1,\"total_pages\":2}}}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static <T> T await(Object[] box) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (box[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    @Test
    public void storedTokenIsSentAndPagingIsRead() throws Exception {
        ShareUtil.getInstance().save("user_token", "abc");
        Object[] box = new Object[1];
        DataManager.getInstance().findHomeGoodLists(new DefaultSingleObserver<HttpResult<List<Map<String, Object>>>>() {
            @Override
            public void onSuccess(HttpResult<List<Map<String, Object>>> result) {
                box[0] = result;
            }
        }, "default", new HashMap<String, String>());
        HttpResult<List<Map<String, Object>>> result = await(box);
        assertEquals("Bearer abc", seen.get("GET /api/package/mall/default/products"));
        assertEquals(1, result.getData().size());
        assertEquals(2, result.getMeta().getPagination().getTotal_pages());
        assertEquals(1, result.getMeta().getPagination().getCurrent_page());
    }

    @Test
    public void emptyAnswerIsASuccessAndRefusalIsNot() throws Exception {
        Object[] box = new Object[1];
        Map<String, Object> map = new HashMap<>();
        map.put("id", "5");
        DataManager.getInstance().cancleProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onError(Throwable e) {
                box[0] = e;
            }
        }, map);
        await(box);
        assertTrue(ApiException.getInstance().isSuccess());

        box[0] = null;
        DataManager.getInstance().postLingQuanCoupons(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onError(Throwable e) {
                box[0] = e;
            }
        }, "default", "9");
        Throwable error = await(box);
        assertFalse(ApiException.getInstance().isSuccess());
        assertEquals("已领取", ApiException.getHttpExceptionMessage(error));
    }
}
