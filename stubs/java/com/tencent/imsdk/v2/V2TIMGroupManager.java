// Stand-in for Tencent IMSDK v2 (group manager): groups, their names and members kept in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMGroupManager {
    static final int ERR_GROUP_NOT_FOUND = 10010;

    private final Map<String, Set<String>> groups = new LinkedHashMap<>();
    private final Map<String, String> names = new HashMap<>();

    V2TIMGroupManager() {
    }

    /** The whole member list in one page (filter ALL; nextSeq is ignored). */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   final V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        final List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();
        synchronized (this) {
            Set<String> ids = groups.get(groupID);
            if (ids == null) {
                V2TIMManager.post(() -> callback.onError(ERR_GROUP_NOT_FOUND, "group not found: " + groupID));
                return;
            }
            for (String id : ids) {
                members.add(new V2TIMGroupMemberFullInfo(id));
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(new V2TIMGroupMemberInfoResult(members)));
    }

    synchronized void join(String groupID, String userID) {
        Set<String> ids = groups.get(groupID);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            groups.put(groupID, ids);
        }
        ids.add(userID);
    }

    synchronized void name(String groupID, String name) {
        names.put(groupID, name);
    }

    /** The group's name, or null when it has none. */
    synchronized String nameOf(String groupID) {
        return names.get(groupID);
    }

    /** The ids of the groups the user is in. */
    synchronized List<String> groupsOf(String userID) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Set<String>> g : groups.entrySet()) {
            if (g.getValue().contains(userID)) {
                ids.add(g.getKey());
            }
        }
        return ids;
    }

    synchronized boolean isMember(String groupID, String userID) {
        Set<String> ids = groups.get(groupID);
        return ids != null && ids.contains(userID);
    }
}
