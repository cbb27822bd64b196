package com.beldano.variety.jipiao;

import com.beldano.variety.utils.ShareUtil;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

/** The signed-in user's wallet balance as the server stand-in holds it. */
final class StubServerWallet {

    private StubServerWallet() {
    }

    static String money() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + "api/package/wallet").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + ShareUtil.getInstance().get("user_token"));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").get("money").getAsString();
        }
    }
}
