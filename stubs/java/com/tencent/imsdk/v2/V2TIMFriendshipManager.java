// Stand-in for Tencent IMSDK v2 (friendship manager): each user's friend list kept in memory;
// adding a friend takes effect at once on both sides.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMFriendshipManager {
    private final Map<String, Set<String>> friends = new HashMap<>();

    V2TIMFriendshipManager() {
    }

    public void getFriendList(final V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        final List<V2TIMFriendInfo> list = new ArrayList<>();
        synchronized (this) {
            for (String id : of(self)) {
                list.add(new V2TIMFriendInfo(id));
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(list));
    }

    /**
     * Unlike the real IMSDK, where the target user's add-friend setting may leave the request
     * pending, this stub makes both users friends at once and reports result code 0.
     */
    public void addFriend(V2TIMFriendAddApplication application,
                          final V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        final String self = V2TIMManager.getInstance().getLoginUser();
        final String other = application.userID;
        if (self == null || TextUtils.isEmpty(other) || other.equals(self)) {
            V2TIMManager.post(() -> { if (callback != null) callback.onError(self == null ? V2TIMManager.ERR_NOT_LOGGED_IN
                    : V2TIMManager.ERR_INVALID_PARAMETERS, self == null ? "not logged in" : "invalid userID"); });
            return;
        }
        befriend(self, other);
        V2TIMManager.post(() -> { if (callback != null) callback.onSuccess(new V2TIMFriendOperationResult(other, 0, "")); });
    }

    synchronized void befriend(String a, String b) {
        of(a).add(b);
        of(b).add(a);
    }

    private Set<String> of(String userID) {
        Set<String> set = friends.get(userID);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(userID, set);
        }
        return set;
    }
}
