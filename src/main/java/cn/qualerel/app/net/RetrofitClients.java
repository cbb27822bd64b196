/*
 * Creates Retrofit service proxies and caches one Retrofit per base URL string. A changed server
 * address gets its own instance, while all of them share one OkHttp client with a 15 s connect
 * timeout and a 30 s read timeout.
 */
package cn.qualerel.app.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL (SealTalkUrl.DOMAIN can change at run time), all sharing one OkHttp
 * client. Services return RxJava2 Observables and read JSON with Gson.
 */
public class RetrofitClients {
    private static final RetrofitClients INSTANCE = new RetrofitClients();
    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static RetrofitClients getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because the cache is a plain HashMap. The key is the exact string, so the same
     * URL with and without a trailing slash makes two entries.
     */
    public synchronized <T> T create(String baseUrl, Class<T> service) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        // Makes a new proxy on every call; only the Retrofit itself is cached.
        return retrofit.create(service);
    }
}
