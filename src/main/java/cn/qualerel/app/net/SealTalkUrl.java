/*
 * Two mutable static fields that hold the server's base address.
 */
package cn.qualerel.app.net;

/**
 * The ordering module's server address. Both default to the server-address setting (the string
 * resource server_url in res/values/config.xml); BaseApp reads that resource when the app starts,
 * and APIDianCanLogin sets both to the serverUrl its caller passes.
 */
public class SealTalkUrl {
    /** Must start with "http" before any Context exists: App.onCreate checks it. */
    public static String SEALTALK_SERVER = "http://127.0.0.1:18080/";
    /**
     * Copied once when the class loads, so later changes to SEALTALK_SERVER do not reach DOMAIN.
     */
    public static String DOMAIN = SEALTALK_SERVER;
}
