/*
 * A request body as public fields named after the JSON keys. setCode sets only the code; the other
 * fields are assigned directly.
 */
package com.beldano.variety.bean;

/**
 * The body of a WeChat sign-in or bind: the authorization code, bind "1" to bind it to the signed-in
 * account, what to include in the answer, and which WeChat openid kind it is.
 */
public class WxRegister {
    public String code;
    public String bind;
    public String include;
    public String openid_type;

    public void setCode(String code) {
        this.code = code;
    }
}
