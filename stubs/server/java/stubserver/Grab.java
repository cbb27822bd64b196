package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Group buy (拼团): the group-buy goods by category (grab_products, one per promoted product),
 * a product's open groups (joins, with their owner and members), and the group price of a
 * group order (is_group=1). A group order either joins the group whose group_no it names
 * (group_order_id) or opens a new one of the product's promotion size, owned by the buyer.
 */
class Grab {
    final Store store;
    final Rest rest;

    Grab(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    JsonObject handle(Req r) {
        List<String> s = r.apiSegs();
        if (!r.method.equals("GET") || s.size() < 4 || !s.get(0).equals("package") || !s.get(1).equals("mall")) {
            return null;
        }
        if (s.size() == 4 && s.get(2).equals("grab") && s.get(3).equals("products")) {
            // filter[scopeInCategory]: the goods of one category
            String category = r.map("filter").get("scopeInCategory");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rest.select("grab_products", r, false)) {
                if (category == null || category.equals(Store.str(o, "category_id"))) {
                    out.add(o);
                }
            }
            return rest.page(out, "grab_products", r);
        }
        if (s.size() == 6 && s.get(3).equals("products") && s.get(5).equals("joins")) {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject j : store.where("joins", "product_id", s.get(4))) {
                if ("0".equals(Store.str(j, "status"))) {
                    open.add(j);
                }
            }
            return rest.page(open, "joins", r);
        }
        return null;
    }

    /** A group order's unit price: the stock's promotion_price, else the product's group price. */
    static Double groupPrice(Req r, JsonObject product, JsonObject stock) {
        if (!"1".equals(r.get("is_group")) || !product.has("promotion")) {
            return null;
        }
        if (stock != null && stock.has("promotion_price")) {
            return Store.num(stock, "promotion_price");
        }
        return Store.num(product.getAsJsonObject("promotion").getAsJsonObject("data"), "price");
    }

    /**
     * After a group order is placed: it joins the open group named by group_order_id (422 when the
     * group is full, over or already holds the buyer), or opens a new group of the buyer. The
     * order keeps the group number, promotion_type_id 2 and flag1 0 (the user's group orders list
     * asks for both).
     */
    void place(Req r, JsonObject order, JsonObject user, String productId) {
        JsonObject product = store.find("products", productId);
        JsonObject promo = product == null || !product.has("promotion") ? null
                : product.getAsJsonObject("promotion").getAsJsonObject("data");
        String uid = Store.str(user, "id");
        String no = r.get("group_order_id");
        JsonObject join;
        if (no != null) {
            List<JsonObject> found = store.where("joins", "group_no", no);
            join = found.isEmpty() ? null : found.get(0);
            if (join == null || !"0".equals(Store.str(join, "status"))) {
                throw Util.invalid("group_order_id", "该团已结束");
            }
            for (JsonElement f : join.getAsJsonObject("followers").getAsJsonArray("data")) {
                if (uid.equals(Store.str(f.getAsJsonObject(), "user_id"))) {
                    throw Util.invalid("group_order_id", "你已参加过此团");
                }
            }
        } else {
            join = new JsonObject();
            join.addProperty("product_id", productId);
            join.addProperty("promotion_id", promo == null ? null : Store.str(promo, "id"));
            join.addProperty("group_count", promo == null ? "2" : Store.str(promo, "num"));
            join.addProperty("current_count", "0");
            join.addProperty("status", "0");
            join.addProperty("owner_id", uid);
            join.add("owner", Util.wrap(member(user, "1").getAsJsonObject("user").get("data")));
            join.addProperty("created_at", Util.now());
            join.addProperty("expired_at", Util.time(System.currentTimeMillis() + 24L * 3600 * 1000, "yyyy-MM-dd HH:mm:ss"));
            join.add("followers", Util.wrap(new JsonArray()));
            store.insert("joins", join);
            join.addProperty("group_no", "G" + Store.str(join, "id"));
        }
        join.getAsJsonObject("followers").getAsJsonArray("data").add(member(user, no == null ? "1" : "0"));
        int count = Integer.parseInt(Store.str(join, "current_count")) + 1;
        join.addProperty("current_count", String.valueOf(count));
        if (count >= Integer.parseInt(Store.str(join, "group_count"))) {
            join.addProperty("status", "1"); // 成团
        }
        order.addProperty("group_no", Store.str(join, "group_no"));
        order.addProperty("promotion_type_id", "2");
        order.addProperty("flag1", "0");
        if (promo != null) {
            promo.addProperty("buy_num", String.valueOf(Integer.parseInt(Store.str(promo, "buy_num")) + 1));
        }
    }

    private static JsonObject member(JsonObject user, String isOwner) {
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.str(user, "id"));
        info.addProperty("name", Store.str(user, "name"));
        info.addProperty("avatar", Store.str(user, "avatar"));
        JsonObject m = new JsonObject();
        m.addProperty("user_id", Store.str(user, "id"));
        m.addProperty("is_owner", isOwner);
        m.add("user", Util.wrap(info));
        return m;
    }
}
