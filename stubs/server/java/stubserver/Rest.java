package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The generic part of the server stand-in. A path names a collection: the path after /api with
 * "/" as "." if a data file has that name (e.g. package.sliders.list), else its last segment that
 * is not an id (/api/package/mall/take_out/products/12 names "products", item 12). GET lists
 * (page, per_page or rows, filter[field]=value, plain field=value, sort) or gives one item, POST
 * creates, PUT/PATCH update, DELETE removes. include= embeds related items as {"data": ...}.
 */
class Rest {

    /**
     * Collections whose items belong to a user: lists show the caller's own, POST sets user_id.
     * Also any name starting with my_, and any ending in orders but group orders.
     */
    static final Set<String> USER_SCOPED = new HashSet<>(Arrays.asList(
            "addresses", "card", "favorites", "user_coupons", "orders", "refunds", "wallet_logs",
            "cart", "likes", "files", "user_reports"));

    /** Relation names whose collection has another name. */
    static final Map<String, String> ALIAS = new HashMap<>();
    /** Collections whose items other items point at with another field name than singular_id. */
    static final Map<String, String> SINGULAR = new HashMap<>();

    static {
        ALIAS.put("shop", "sellers");
        ALIAS.put("seller", "sellers");
        ALIAS.put("shopProducts", "products");
        ALIAS.put("defaultGroup", "groups");
        ALIAS.put("brand", "brands");
        ALIAS.put("userCoupons", "user_coupons");
        SINGULAR.put("sellers", "shop");
        SINGULAR.put("indust", "industry");
    }

    final Store store;

    Rest(Store store) {
        this.store = store;
    }

    static boolean scoped(String coll) {
        String name = coll.substring(coll.lastIndexOf('.') + 1);
        return USER_SCOPED.contains(name) || name.startsWith("my_")
                || (name.endsWith("orders") && !name.startsWith("group"));
    }

    /** Which collection and item a path names. */
    static final class Target {
        String coll;
        String id;
    }

    Target target(List<String> segs) {
        Target t = new Target();
        List<String> base = new ArrayList<>(segs);
        if (base.isEmpty()) {
            return null;
        }
        String last = base.get(base.size() - 1);
        if (base.size() > 1) {
            String prev = base.get(base.size() - 2);
            boolean numeric = last.matches("-?\\d+");
            boolean named = store.has(String.join(".", base)) || store.has(last);
            if (numeric || (!named && store.lists.containsKey(prev))) {
                t.id = last;
                base.remove(base.size() - 1);
            }
        }
        String full = String.join(".", base);
        t.coll = store.has(full) ? full : base.get(base.size() - 1);
        return t;
    }

    JsonObject handle(Req r) {
        Target t = target(r.apiSegs());
        if (t == null) {
            throw Util.notFound();
        }
        boolean own = scoped(t.coll);
        if (own && r.userId == null) {
            throw Util.unauthenticated();
        }
        if (t.id == null && store.singles.containsKey(t.coll)) {
            JsonObject single = store.singles.get(t.coll);
            if (r.method.equals("PUT") || r.method.equals("PATCH") || r.method.equals("POST")) {
                merge(single, r.bodyObject());
            }
            return Util.wrap(single.deepCopy());
        }
        switch (r.method) {
            case "GET":
                if (t.id != null) {
                    JsonObject item = mine(t.coll, t.id, r, own);
                    return Util.wrap(view(item, t.coll, r));
                }
                if (!store.lists.containsKey(t.coll)) {
                    throw Util.notFound();
                }
                JsonArray raw = store.list(t.coll);
                if (raw.size() > 0 && !raw.get(0).isJsonObject()) {
                    return all(raw.deepCopy()); // a list of plain values, e.g. refund reasons
                }
                return page(select(t.coll, r, own), t.coll, r);
            case "POST":
                if (t.id != null) {
                    JsonObject item = mine(t.coll, t.id, r, own);
                    merge(item, r.bodyObject());
                    return Util.wrap(view(item, t.coll, r));
                }
                JsonObject created = r.bodyObject();
                if (own) {
                    created.addProperty("user_id", Long.parseLong(r.userId));
                }
                store.insert(t.coll, created);
                return Util.wrap(view(created, t.coll, r));
            case "PUT":
            case "PATCH":
                if (t.id == null) {
                    throw Util.notFound();
                }
                JsonObject item = mine(t.coll, t.id, r, own);
                merge(item, r.bodyObject());
                return Util.wrap(view(item, t.coll, r));
            case "DELETE":
                if (t.id == null) {
                    throw Util.notFound();
                }
                mine(t.coll, t.id, r, own);
                store.remove(t.coll, t.id);
                return message("删除成功");
            default:
                throw new Util.ApiError(405, null, "Method Not Allowed");
        }
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        o.add("data", new JsonObject());
        return o;
    }

    JsonObject mine(String coll, String id, Req r, boolean own) {
        JsonObject item = store.find(coll, id);
        if (item == null || (own && !r.userId.equals(Store.str(item, "user_id")))) {
            throw Util.notFound();
        }
        return item;
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> en : from.entrySet()) {
            if (!en.getKey().equals("id") && !en.getKey().equals("user_id")) {
                into.add(en.getKey(), en.getValue());
            }
        }
        into.addProperty("updated_at", Util.now());
    }

    /** The items of a list after the scope and the filters, sorted. */
    List<JsonObject> select(String coll, Req r, boolean own) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = store.list(coll);
        Set<String> fields = new HashSet<>();
        for (JsonElement e : all) {
            if (e.isJsonObject()) {
                fields.addAll(e.getAsJsonObject().keySet());
            }
        }
        Map<String, String> filters = new HashMap<>(r.map("filter"));
        for (Map.Entry<String, List<String>> en : r.params.entrySet()) {
            String k = en.getKey();
            if (Req.isControl(k) || k.equals("id") || k.contains("[") || en.getValue().isEmpty()) {
                continue;
            }
            String f = k;
            if (!fields.contains(f) && (f.startsWith("use_") || f.startsWith("only_"))) {
                f = f.substring(f.indexOf('_') + 1);
            }
            if (fields.contains(f) && !en.getValue().get(0).isEmpty()) {
                filters.put(f, en.getValue().get(0));
            }
        }
        // a mall's product list holds the products of its type; a shop's list, all of its goods
        List<String> segs = r.apiSegs();
        if (coll.equals("products") && segs.size() == 4 && segs.get(1).equals("mall")
                && !filters.containsKey("shop_id")) {
            filters.put("type", segs.get(2));
        }
        for (JsonElement e : all) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            if (own && !r.userId.equals(Store.str(o, "user_id"))) {
                continue;
            }
            if (matches(o, filters)) {
                out.add(o);
            }
        }
        sort(out, r.get("sort", r.get("soert")));
        return out;
    }

    static boolean matches(JsonObject o, Map<String, String> filters) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            String field = f.getKey();
            String want = f.getValue();
            if (field.equals("scopeComment") && "1".equals(want)) {
                if (Store.str(o, "comment") == null || Store.str(o, "comment").trim().isEmpty()) {
                    return false; // only the reviews with text
                }
                continue;
            }
            if (field.startsWith("scope") || want == null || want.isEmpty()) {
                continue; // other scopes are computed by the callers' handlers; unknown ones pass
            }
            JsonElement have = o.get(field);
            if (want.startsWith("!")) {
                if (have != null && !have.isJsonNull() && contains(have, want.substring(1))) {
                    return false; // "!x": any value but x
                }
                continue;
            }
            if (want.contains(":::")) {
                String[] range = want.split(":::", -1);
                double v = Store.num(o, field);
                if ((!range[0].isEmpty() && v < Double.parseDouble(range[0]))
                        || (range.length > 1 && !range[1].isEmpty() && v > Double.parseDouble(range[1]))) {
                    return false;
                }
                continue;
            }
            if (have == null || have.isJsonNull()) {
                return false;
            }
            if ((field.endsWith("name") || field.endsWith("title")) && have.isJsonPrimitive()) {
                if (!have.getAsString().contains(want)) {
                    return false; // names and titles match by a part
                }
                continue;
            }
            boolean any = false;
            for (String w : want.split(",")) {
                if (contains(have, w.trim())) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** A value equals w (true and false as 1 and 0), or an array holds it. */
    static boolean contains(JsonElement have, String w) {
        if (have.isJsonArray()) {
            for (JsonElement x : have.getAsJsonArray()) {
                if (x.isJsonPrimitive() && x.getAsString().equals(w)) {
                    return true;
                }
                if (x.isJsonObject() && w.equals(Store.str(x.getAsJsonObject(), "id"))) {
                    return true;
                }
            }
            return false;
        }
        if (have.isJsonPrimitive()) {
            String s = have.getAsJsonPrimitive().isBoolean() ? (have.getAsBoolean() ? "1" : "0") : have.getAsString();
            if (s.equals(w)) {
                return true;
            }
            try {
                return Double.parseDouble(s) == Double.parseDouble(w);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    static void sort(List<JsonObject> items, String sort) {
        if (sort == null || sort.isEmpty()) {
            return;
        }
        List<String> keys = Arrays.asList(sort.split(","));
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                for (String k : keys) {
                    boolean desc = k.startsWith("-");
                    // a leading + (or the space a decoded + becomes) means ascending
                    String f = k.trim().replaceFirst("^[-+]", "");
                    int c = compareValues(Store.str(a, f), Store.str(b, f));
                    if (c != 0) {
                        return desc ? -c : c;
                    }
                }
                return 0;
            }
        });
    }

    static int compareValues(String x, String y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : 1) : -1;
        }
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    /** One page of a list in the envelope {data, meta:{pagination}}. */
    JsonObject page(List<JsonObject> items, String coll, Req r) {
        int perPage = parse(r.get("per_page", r.params.containsKey("rows") ? r.params.get("rows").get(0) : r.get("limit")), 15);
        int page = parse(r.get("page", r.get("mPage")), 1);
        perPage = Math.max(1, perPage);
        page = Math.max(1, page);
        int total = items.size();
        int from = Math.min(total, (page - 1) * perPage);
        int to = Math.min(total, from + perPage);
        JsonArray data = new JsonArray();
        for (JsonObject o : items.subList(from, to)) {
            data.add(view(o, coll, r));
        }
        return envelope(data, total, perPage, page);
    }

    /** A list answer that is not paged. */
    static JsonObject all(JsonArray data) {
        return envelope(data, data.size(), Math.max(1, data.size()), 1);
    }

    static JsonObject envelope(JsonArray data, int total, int perPage, int page) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("count", data.size());
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", Math.max(1, (total + perPage - 1) / perPage));
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject out = Util.wrap(data);
        out.add("meta", meta);
        return out;
    }

    static int parse(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An item as answered: a copy with the requested includes, without secrets. */
    JsonObject view(JsonObject item, String coll, Req r) {
        JsonObject o = item.deepCopy();
        List<String> includes = new ArrayList<>();
        for (String key : new String[]{"include", "extra_include"}) {
            String v = r.get(key);
            if (v != null) {
                includes.addAll(Arrays.asList(v.split(",")));
            }
        }
        for (String inc : includes) {
            if (!inc.trim().isEmpty()) {
                include(o, coll, inc.trim().split("\\."), 0, r);
            }
        }
        if (coll.equals("products")) {
            Shop.commentFigures(store, o);
        }
        clean(o);
        return o;
    }

    /** An included item as answered: a copy without secrets, a product with its comment figures. */
    private JsonObject copy(JsonObject item, String coll) {
        JsonObject copy = item.deepCopy();
        clean(copy);
        if (coll.equals("products")) {
            Shop.commentFigures(store, copy);
        }
        return copy;
    }

    static void clean(JsonObject o) {
        o.remove("password");
        JsonElement pp = o.get("pay_password");
        if (pp != null && pp.isJsonPrimitive() && !pp.getAsJsonPrimitive().isBoolean()) {
            o.remove("pay_password");
        }
    }

    static String collFor(String name) {
        return ALIAS.containsKey(name) ? ALIAS.get(name) : name;
    }

    String existing(String name) {
        String c = collFor(name);
        if (store.lists.containsKey(c)) {
            return c;
        }
        if (store.lists.containsKey(c + "s")) {
            return c + "s";
        }
        if (c.endsWith("y") && store.lists.containsKey(c.substring(0, c.length() - 1) + "ies")) {
            return c.substring(0, c.length() - 1) + "ies";
        }
        return null;
    }

    static String singular(String coll) {
        if (SINGULAR.containsKey(coll)) {
            return SINGULAR.get(coll);
        }
        if (coll.endsWith("ies")) {
            return coll.substring(0, coll.length() - 3) + "y";
        }
        return coll.endsWith("s") ? coll.substring(0, coll.length() - 1) : coll;
    }

    void include(JsonObject o, String coll, String[] path, int depth, Req r) {
        String name = path[depth];
        if (name.equals("isFavorited")) {
            o.addProperty("isFavorited", Shop.favorited(store, r.userId, coll, Store.str(o, "id")) ? "1" : "0");
            return;
        }
        if (name.equals("isliked")) {
            o.addProperty("isliked", Shop.liked(store, r.userId, coll, Store.str(o, "id")) ? 1 : 0);
            return;
        }
        if (name.equals("distance")) {
            Shop.distance(o, r);
            return;
        }
        JsonElement embedded;
        String tc = existing(name);
        if (o.has(name) && !o.get(name).isJsonNull()) {
            embedded = o.get(name);
        } else if (tc == null) {
            if (listed(coll, name)) {
                o.add(name, Util.wrap(new JsonArray())); // a relation the others hold as a list, empty here
            }
            return;
        } else if (Store.str(o, name + "_id") != null || (name.equals("shop") && Store.str(o, "shop_id") != null)) {
            JsonObject found = store.find(tc, Store.str(o, name + "_id"));
            if (found == null) {
                return;
            }
            JsonObject copy = copy(found, tc);
            if (tc.equals("users")) {
                copy.remove("money");
            }
            // an order's shop comes as the plain seller object unless use_shop_object=1 asks for {data}
            boolean plain = name.equals("shop") && coll.endsWith("orders") && r.get("use_shop_object") == null;
            embedded = plain ? copy : Util.wrap(copy);
            o.add(name, embedded);
        } else {
            String fk = singular(coll) + "_id";
            if (!hasField(tc, fk)) {
                return; // no relation between the two collections
            }
            JsonArray many = new JsonArray();
            for (JsonObject x : store.where(tc, fk, Store.str(o, "id"))) {
                if (USER_SCOPED.contains(tc) && !String.valueOf(r.userId).equals(Store.str(x, "user_id"))) {
                    continue; // a user's own items only
                }
                many.add(copy(x, tc));
            }
            embedded = Util.wrap(many);
            o.add(name, embedded);
        }
        if (depth + 1 >= path.length) {
            return;
        }
        String next = tc == null ? name : tc;
        JsonElement inner = embedded.isJsonObject() && embedded.getAsJsonObject().has("data")
                ? embedded.getAsJsonObject().get("data") : embedded;
        if (inner.isJsonObject()) {
            include(inner.getAsJsonObject(), next, path, depth + 1, r);
        } else if (inner.isJsonArray()) {
            for (JsonElement x : inner.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    include(x.getAsJsonObject(), next, path, depth + 1, r);
                }
            }
        }
    }

    /** Whether items of the collection hold the relation as a list ({"data": [...]}), e.g. a product's attrs. */
    boolean listed(String coll, String name) {
        for (JsonElement e : store.lists.getOrDefault(coll, new JsonArray())) {
            JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(name) : null;
            if (v != null && v.isJsonObject() && v.getAsJsonObject().has("data") && v.getAsJsonObject().get("data").isJsonArray()) {
                return true;
            }
        }
        return false;
    }

    boolean hasField(String coll, String field) {
        for (JsonElement e : store.list(coll)) {
            if (e.isJsonObject() && e.getAsJsonObject().has(field)) {
                return true;
            }
        }
        return false;
    }

}
