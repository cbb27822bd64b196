/*
 * Turns a failing API URL and a server error number into one app-wide error code. getApiErrorCode
 * cuts the URL down to a path and looks for a block prefix for it. It tries an exact lookup in
 * FULL_PATH_PREFIX_MAP first, then a whole-string regex match against QUERY_PATH_REG_PREFIX_MAP,
 * and adds the server error to the prefix. API_ERR_OTHER is used when no prefix is found or when
 * the sum resolves to UNKNOWN_ERROR.
 */
package cn.qualerel.app.common;

import android.net.Uri;

import cn.qualerel.app.net.SealTalkUrl;

import java.util.HashMap;

public class ApiErrorCodeMap {

    /**
     * Exact paths mapped to prefixes, filled by an instance initializer in an anonymous HashMap
     * subclass. Every prefix is a multiple of 100000, so an error below 100000 stays inside its
     * own path's block.
     */
    private static final HashMap<String, Integer> FULL_PATH_PREFIX_MAP = new HashMap<String, Integer>() {
        {
            //user
            //登录
            put("user/login", 100000);
            put("user/get_token", 200000);
            put("user/send_code_yp", 400000);
            put("user/verify_code_yp", 500000);
            put("user/register", 600000);
            put("user/regionlist", 700000);
            put("user/check_phone_available", 800000);
            put("user/reset_password", 900000);
            put("user/get_image_token", 1000000);

            //group
            put("group/create", 1100000);
            put("group/add", 1200000);
            put("group/join", 1300000);
            put("group/kick", 1400000);
            put("group/quit", 1500000);
            put("group/dismiss", 1600000);
            put("group/transfer", 1700000);
            put("group/rename", 1800000);
            put("group/set_bulletin", 1900000);
            put("group/get_bulletin", 2000000);
            put("group/set_portrait_uri", 2100000);
            put("group/set_display_name", 2200000);
            put("group/fav", 2500000);

            put("user/favgroups", 2600000);
            put("friendship/all", 2700000);
            put("user/blacklist", 2800000);
            put("user/add_to_blacklist", 2900000);
            put("user/remove_from_blacklist", 3000000);
            put("user/set_nickname", 3100000);
            put("user/set_portrait_uri", 3200000);
            put("friendship/agree", 3300000); // 同意被加为好友
            put("friendship/set_display_name", 3500000);
            put("friendship/invite", 3600000);
            put("friendship/delete", 3700000);
            put("misc/client_version", 3800000);
            put("user/change_password", 3900000);
            put("misc/demo_square", 4000000);
            put("group/remove_manager", 4200000);
            put("group/set_manager", 4300000);
            put("group/copy_group", 5100000);

            put("group/mute_all", 4400000);

            put("group/set_certification", 4500000);

            put("user/set_privacy", 4600000);
            put("user/get_privacy", 4700000);
            put("misc/get_screen_capture", 4800000);
            put("misc/set_screen_capture", 4900000);
            put("misc/send_sc_msg", 5000000);
        }
    };

    public static final HashMap<String, Integer> QUERY_PATH_REG_PREFIX_MAP = new HashMap<String, Integer>() {
        {
            // matches() must cover the whole path, and the character class holds no '/', so each
            // pattern needs an exact number of slashes. "group/abc" fits only 2300000 and
            // "group/abc/members" fits only 2400000. No path can fit two of these keys, so HashMap
            // iteration order does not change the result.
            put("user/[a-zA-Z0-9+=-_]*", 300000);
            put("group/[a-zA-Z0-9+=-_]*", 2300000);
            put("group/[a-zA-Z0-9+=-_]*/members", 2400000);
            put("friendship/[a-zA-Z0-9+=-_]*/profile", 3400000);
            put("user/find/[a-zA-Z0-9+=-_]*/[a-zA-Z0-9+=-_]*", 4100000);
        }
    };

    /**
     * 获取服务器 API 对应的错误码
     *
     * @param siteUrl API 地址
     * @param error   错误码
     * @return 错误码
     */
    public static int getApiErrorCode(String siteUrl, int error) {
        ErrorCode code = ErrorCode.API_ERR_OTHER;

        // Starts one character past where the domain's path plus '/' begins. If that text is
        // absent, indexOf gives -1 and the start becomes 0, so the whole siteUrl is kept and
        // "user/login" stays "user/login".
        String path = siteUrl.substring(siteUrl.indexOf(Uri.parse(SealTalkUrl.DOMAIN).getPath() + "/") + 1);
        Integer prefixCode = FULL_PATH_PREFIX_MAP.get(path);
        if (prefixCode == null) {
            prefixCode = getPrefixFromQueryPath(path);
        }
        if (prefixCode != null) {
            // Example: "user/login" with error 3 gives 100000 + 3 = 100003, which is then resolved
            // through ErrorCode.fromCode.
            code = ErrorCode.fromCode(prefixCode + error);
            if (code == ErrorCode.UNKNOWN_ERROR) {
                code = ErrorCode.API_ERR_OTHER;
            }
        }
        return code.getCode();
    }

    private static Integer getPrefixFromQueryPath(String path) {

        Integer prefixCode = null;

        for (String pathReg : QUERY_PATH_REG_PREFIX_MAP.keySet()) {
            if (path.matches(pathReg)) {
                prefixCode = QUERY_PATH_REG_PREFIX_MAP.get(pathReg);
                break;
            }
        }
        return prefixCode;
    }
}
