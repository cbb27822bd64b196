/*
 * Serves the circle routes of a stub server. handle matches the request's API path segments and
 * method, and returns null for any path outside search_user_info, im/posts, im/forwards and
 * im/post_messages. Every circle route except the user card needs a user id, or unauthenticated is
 * thrown. Posts live in the store's im_posts collection and likes, comments, replies and shares in
 * im_forwards, joined by post_id. Reads filter posts through canSee, sort them newest first by
 * created_at and then id, page them by per_page (default 15) and page (at least 1), and expand
 * each through view. Writes validate their input and insert or remove store records, and deleting
 * a post also removes its forwards.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The circle: posts ({@code im_posts}) with their visibility, and the likes and
 * comments on them ({@code im_forwards}: type 0 like, 1 comment, 2 reply to a comment, 4 share).
 * Feed, a user's timeline, one post, publish, delete own post, like/unlike, comment/reply,
 * delete own comment, the likes and comments others made on my posts, and a user's card.
 */
class Circle {
    static final String POSTS = "im_posts";
    static final String FORWARDS = "im_forwards";

    final Store store;
    final Rest rest;

    Circle(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    JsonObject handle(Req r) {
        List<String> s = r.apiSegs();
        String path = String.join("/", s);
        String m = r.method;
        if (path.equals("search_user_info") && m.equals("GET")) {
            return userInfo(r.get("id"));
        }
        if (!path.startsWith("im/posts") && !path.startsWith("im/forwards") && !path.equals("im/post_messages")) {
            return null;
        }
        String me = me(r);
        if (path.equals("im/posts") && m.equals("GET")) {
            return page(visible(me, null), r, me);
        }
        if (path.equals("im/posts/friend") && m.equals("GET")) {
            return page(visible(me, r.get("friend_user_id", "-")), r, me);
        }
        if (path.equals("im/posts/mine") && m.equals("GET")) {
            return page(visible(me, me), r, me);
        }
        if (path.equals("im/posts") && m.equals("POST")) {
            return publish(r, me);
        }
        if (s.size() == 3 && s.get(1).equals("posts") && m.equals("GET")) {
            return Util.wrap(view(post(s.get(2), me), me));
        }
        if (s.size() == 3 && s.get(1).equals("posts") && m.equals("DELETE")) {
            return deletePost(s.get(2), me);
        }
        if (path.equals("im/forwards") && m.equals("POST")) {
            return forward(r, me);
        }
        if (s.size() == 3 && s.get(1).equals("forwards") && m.equals("DELETE")) {
            return deleteForward(s.get(2), me);
        }
        if (path.equals("im/post_messages") && m.equals("GET")) {
            return messages(r, me);
        }
        return null;
    }

    private static String me(Req r) {
        if (r.userId == null) {
            throw Util.unauthenticated();
        }
        return r.userId;
    }

    // ---- reading ----

    /** Whether the user may see the post: its author always; else by see_authority. */
    static boolean canSee(JsonObject post, String me) {
        if (me.equals(Store.str(post, "user_id"))) {
            return true;
        }
        String authority = Store.str(post, "see_authority");
        if ("0".equals(authority)) {
            return false;
        }
        if ("2".equals(authority)) {
            return has(post.get("see_ids"), me);
        }
        if ("3".equals(authority)) {
            return !has(post.get("nosee_ids"), me);
        }
        return true;
    }

    private static boolean has(JsonElement ids, String id) {
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (id.equals(e.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The posts the user may see (of one author when given), newest first. */
    private List<JsonObject> visible(String me, String author) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(POSTS)) {
            JsonObject p = e.getAsJsonObject();
            if ((author == null || author.equals(Store.str(p, "user_id"))) && canSee(p, me)) {
                out.add(p);
            }
        }
        newestFirst(out);
        return out;
    }

    private static void newestFirst(List<JsonObject> items) {
        Collections.sort(items, (a, b) -> {
            int c = String.valueOf(Store.str(b, "created_at")).compareTo(String.valueOf(Store.str(a, "created_at")));
            return c != 0 ? c : Long.compare((long) Store.num(b, "id"), (long) Store.num(a, "id"));
        });
    }

    private JsonObject page(List<JsonObject> items, Req r, String me) {
        int perPage = Rest.parse(r.get("per_page"), 15);
        int page = Math.max(1, Rest.parse(r.get("page"), 1));
        int from = Math.min(items.size(), (page - 1) * perPage);
        int to = Math.min(items.size(), from + perPage);
        JsonArray data = new JsonArray();
        for (JsonObject p : items.subList(from, to)) {
            data.add(view(p, me));
        }
        return Rest.envelope(data, items.size(), perPage, page);
    }

    private JsonObject post(String id, String me) {
        JsonObject p = store.find(POSTS, id);
        if (p == null || !canSee(p, me)) {
            throw Util.notFound();
        }
        return p;
    }

    /**
     * A post as the app reads it: its author, likes and comments embedded as {data: …}; who may
     * see it and who is reminded only for its author.
     */
    private JsonObject view(JsonObject post, String me) {
        JsonObject o = post.deepCopy();
        if (!me.equals(Store.str(post, "user_id"))) {
            o.remove("see_ids");
            o.remove("nosee_ids");
            o.remove("warn_ids");
        }
        o.add("user", Util.wrap(user(Store.str(post, "user_id"))));
        o.addProperty("created_at_tip", tip(Store.str(post, "created_at")));
        JsonArray likes = new JsonArray();
        JsonArray comments = new JsonArray();
        List<JsonObject> forwards = store.where(FORWARDS, "post_id", Store.str(post, "id"));
        for (JsonObject f : forwards) {
            String type = Store.str(f, "type");
            if ("0".equals(type)) {
                likes.add(forwardView(f));
            } else if ("1".equals(type) || "2".equals(type)) {
                comments.add(forwardView(f));
            }
        }
        o.add("likes", Util.wrap(likes));
        o.add("comments", Util.wrap(comments));
        return o;
    }

    private JsonObject forwardView(JsonObject f) {
        JsonObject o = f.deepCopy();
        o.add("user", Util.wrap(user(Store.str(f, "user_id"))));
        String recover = Store.str(f, "recover_msg_id");
        JsonObject replied = recover == null ? null : store.find(FORWARDS, recover);
        if (replied != null) {
            JsonObject ro = replied.deepCopy();
            ro.add("user", Util.wrap(user(Store.str(replied, "user_id"))));
            o.add("recover", Util.wrap(ro));
        }
        return o;
    }

    /** A user as the circle shows them: id, name, avatar. */
    private JsonObject user(String id) {
        JsonObject u = store.find("users", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", u == null ? "" : Store.str(u, "name"));
        o.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
        return o;
    }

    private JsonObject userInfo(String id) {
        JsonObject u = store.find("users", id);
        if (u == null) {
            throw Util.notFound();
        }
        JsonObject o = user(id);
        o.addProperty("phone", Store.str(u, "phone"));
        JsonObject ext = new JsonObject();
        ext.addProperty("post_bg", Store.str(u, "post_bg"));
        o.add("ext", ext);
        return Util.wrap(o);
    }

    /** How long ago: 刚刚, N分钟前, N小时前, N天前, else the date. */
    static String tip(String createdAt) {
        try {
            long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAt).getTime();
            long minutes = (System.currentTimeMillis() - then) / 60000;
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (minutes < 24 * 60) {
                return minutes / 60 + "小时前";
            } else if (minutes < 30 * 24 * 60) {
                return minutes / (24 * 60) + "天前";
            }
            return createdAt.substring(0, 10);
        } catch (ParseException | RuntimeException e) {
            return "";
        }
    }

    // ---- writing ----

    /**
     * A new post: text and up to nine images (type 1) or one video (type 2, its path also first
     * in imgs, as the app sends it), visibility, reminders.
     */
    private JsonObject publish(Req r, String me) {
        String content = r.get("content", "");
        List<String> imgs = r.list("imgs");
        String video = r.get("video");
        if (content.trim().isEmpty() && imgs.isEmpty() && video == null) {
            throw Util.invalid("content", "内容不能为空");
        }
        if (content.length() > 300) {
            throw Util.invalid("content", "字数应该在300字以内");
        }
        if (imgs.size() > 9) {
            throw Util.invalid("imgs", "最多九张图片");
        }
        JsonObject p = new JsonObject();
        p.addProperty("user_id", me);
        p.addProperty("type", r.get("type", "1"));
        p.addProperty("content", content);
        p.addProperty("see_authority", r.get("see_authority", "1"));
        if (video != null) {
            p.addProperty("video", video);
        }
        p.add("imgs", Util.strings(imgs.toArray(new String[0])));
        p.add("see_ids", Util.strings(r.list("see_ids").toArray(new String[0])));
        p.add("nosee_ids", Util.strings(r.list("nosee_ids").toArray(new String[0])));
        p.add("warn_ids", Util.strings(r.list("warn_ids").toArray(new String[0])));
        store.insert(POSTS, p);
        return Util.wrap(view(p, me));
    }

    private JsonObject deletePost(String id, String me) {
        JsonObject p = post(id, me);
        if (!me.equals(Store.str(p, "user_id"))) {
            throw Util.invalid("id", "只能删除自己的动态");
        }
        store.remove(POSTS, id);
        for (JsonObject f : store.where(FORWARDS, "post_id", id)) {
            store.remove(FORWARDS, Store.str(f, "id"));
        }
        return Rest.message("删除成功");
    }

    /** A like (0), unlike (5), comment (1), reply (2, recover_msg_id) or share (4) on a post. */
    private JsonObject forward(Req r, String me) {
        String postId = r.get("post_id");
        JsonObject p = post(postId, me);
        String type = r.get("type", "1");
        JsonObject myLike = null;
        for (JsonObject f : store.where(FORWARDS, "post_id", postId)) {
            if ("0".equals(Store.str(f, "type")) && me.equals(Store.str(f, "user_id"))) {
                myLike = f;
            }
        }
        if (type.equals("5")) {
            if (myLike != null) {
                store.remove(FORWARDS, Store.str(myLike, "id"));
            }
            return Rest.message("已取消");
        }
        if (type.equals("0") && myLike != null) {
            return Util.wrap(myLike);
        }
        JsonObject f = new JsonObject();
        f.addProperty("post_id", Store.str(p, "id"));
        f.addProperty("user_id", me);
        f.addProperty("type", Integer.parseInt(type));
        if (type.equals("1") || type.equals("2")) {
            String msg = r.get("msg", "");
            if (msg.trim().isEmpty()) {
                throw Util.invalid("msg", "内容不能为空");
            }
            f.addProperty("msg", msg);
        }
        if (type.equals("2")) {
            JsonObject replied = store.find(FORWARDS, r.get("recover_msg_id"));
            if (replied == null || !postId.equals(Store.str(replied, "post_id"))) {
                throw Util.invalid("recover_msg_id", "回复的评论不存在");
            }
            f.addProperty("recover_msg_id", Store.str(replied, "id"));
        }
        store.insert(FORWARDS, f);
        return Util.wrap(forwardView(f));
    }

    private JsonObject deleteForward(String id, String me) {
        JsonObject f = store.find(FORWARDS, id);
        if (f == null) {
            throw Util.notFound();
        }
        if (!me.equals(Store.str(f, "user_id"))) {
            throw Util.invalid("id", "只能删除自己的评论");
        }
        store.remove(FORWARDS, id);
        return Rest.message("删除成功");
    }

    /** The likes (0) and comments (1) others made on my posts, newest first. */
    private JsonObject messages(Req r, String me) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.list(FORWARDS)) {
            JsonObject f = e.getAsJsonObject();
            JsonObject p = store.find(POSTS, Store.str(f, "post_id"));
            String type = Store.str(f, "type");
            if (p != null && me.equals(Store.str(p, "user_id")) && !me.equals(Store.str(f, "user_id"))
                    && ("0".equals(type) || "1".equals(type) || "2".equals(type))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(f, "id"));
                o.addProperty("post_id", Store.str(p, "id"));
                o.addProperty("type", "0".equals(type) ? 0 : 1);
                o.addProperty("msg", Store.str(f, "msg"));
                o.addProperty("created_at", Store.str(f, "created_at"));
                o.add("user", Util.wrap(user(Store.str(f, "user_id"))));
                JsonObject pd = new JsonObject();
                JsonArray imgs = p.has("imgs") && p.get("imgs").isJsonArray() ? p.getAsJsonArray("imgs") : new JsonArray();
                pd.addProperty("first_img", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
                pd.addProperty("video", Store.str(p, "video"));
                o.add("post", Util.wrap(pd));
                items.add(o);
            }
        }
        newestFirst(items);
        int perPage = Rest.parse(r.get("per_page"), 15);
        int page = Math.max(1, Rest.parse(r.get("page"), 1));
        int from = Math.min(items.size(), (page - 1) * perPage);
        int to = Math.min(items.size(), from + perPage);
        JsonArray data = new JsonArray();
        for (JsonObject o : items.subList(from, to)) {
            data.add(o);
        }
        return Rest.envelope(data, items.size(), perPage, page);
    }
}
