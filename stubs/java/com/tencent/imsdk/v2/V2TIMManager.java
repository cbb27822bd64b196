// Stand-in for Tencent IMSDK v2 (V2TIMManager): a local, in-process IM. Login succeeds for any
// non-empty user id; profiles, groups, friends and messages live in memory. Callbacks arrive on
// the main thread, as the SDK delivers them. The IM's accounts are seeded beside the server
// stand-in's users (class path folder server/): each user of users.json with its name and avatar
// as nickname and face, and im.json's friend pairs and groups (id, name, members).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class V2TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static Handler mainHandler;

    static {
        seed();
    }

    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** Succeeds for any non-empty user id; the signature is not checked (there is no server). */
    public void login(String userID, String userSig, final V2TIMCallback callback) {
        // Nothing has to call initSDK before this login, whereas the SDK fails a login until
        // initSDK has been called.
        if (TextUtils.isEmpty(userID)) {
            post(() -> { if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userID is empty"); });
            return;
        }
        synchronized (this) {
            profileOrNew(userID);
            loginUser = userID;
        }
        post(() -> { if (callback != null) callback.onSuccess(); });
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        post(() -> { if (callback != null) callback.onSuccess(); });
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Sets the logged-in user's nickname and face URL (non-null fields only). */
    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        final String self = loginUser;
        if (self == null) {
            post(() -> { if (callback != null) callback.onError(ERR_NOT_LOGGED_IN, "not logged in"); });
            return;
        }
        synchronized (this) {
            V2TIMUserFullInfo p = profileOrNew(self);
            if (info.getNickName() != null) p.setNickname(info.getNickName());
            if (info.getFaceUrl() != null) p.setFaceUrl(info.getFaceUrl());
        }
        post(() -> { if (callback != null) callback.onSuccess(); });
    }

    /** One profile per requested id, in order; users never seen locally have only their id. */
    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        final List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) {
                V2TIMUserFullInfo p = profiles.get(id);
                if (p == null) {
                    p = new V2TIMUserFullInfo();
                    p.setUserID(id);
                }
                result.add(p.copy());
            }
        }
        post(() -> callback.onSuccess(result));
    }

    /** Adds the logged-in user to the group, which is made on first join. */
    public void joinGroup(String groupID, String message, final V2TIMCallback callback) {
        // Any group id is accepted here and the message argument is ignored, whereas the SDK fails
        // a join to a group that does not exist.
        final String self = loginUser;
        if (self == null || TextUtils.isEmpty(groupID)) {
            post(() -> { if (callback != null) callback.onError(self == null ? ERR_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS,
                    self == null ? "not logged in" : "groupID is empty"); });
            return;
        }
        GROUP_MANAGER.join(groupID, self);
        post(() -> { if (callback != null) callback.onSuccess(); });
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        return profiles.get(userID);
    }

    private V2TIMUserFullInfo profileOrNew(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.setUserID(userID);
            profiles.put(userID, p);
        }
        return p;
    }

    private static void seed() {
        try {
            JSONArray users = (JSONArray) read("users.json");
            for (int i = 0; users != null && i < users.length(); i++) {
                JSONObject u = users.getJSONObject(i);
                V2TIMUserFullInfo p = INSTANCE.profileOrNew(u.getString("id"));
                p.setNickname(u.optString("name", null));
                p.setFaceUrl(u.optString("avatar", null));
            }
            JSONObject im = (JSONObject) read("im.json");
            JSONArray friends = im == null ? new JSONArray() : im.getJSONArray("friends");
            for (int i = 0; i < friends.length(); i++) {
                FRIENDSHIP_MANAGER.befriend(friends.getJSONArray(i).getString(0), friends.getJSONArray(i).getString(1));
            }
            JSONArray groups = im == null ? new JSONArray() : im.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) {
                JSONObject g = groups.getJSONObject(i);
                GROUP_MANAGER.name(g.getString("id"), g.optString("name", null));
                for (int j = 0; j < g.getJSONArray("members").length(); j++) {
                    GROUP_MANAGER.join(g.getString("id"), g.getJSONArray("members").getString(j));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("IM seed: " + e, e);
        }
    }

    private static Object read(String name) throws Exception {
        InputStream in = V2TIMManager.class.getResourceAsStream("/server/" + name);
        if (in == null) {
            return null;
        }
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONTokener(s.next()).nextValue();
        }
    }

    static synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
