/*
 * Creates an ApiService bound to SealTalkUrl.DOMAIN using the client from
 * RetrofitClients.getInstance().
 */
package cn.qualerel.app.api;

import cn.qualerel.app.net.RetrofitClients;
import cn.qualerel.app.net.SealTalkUrl;

public class ApiFactory {

    public static final ApiService getApiService() {
        return RetrofitClients.getInstance().create(SealTalkUrl.DOMAIN, ApiService.class);
    }
}
