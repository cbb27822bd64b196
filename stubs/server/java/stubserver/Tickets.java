package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Scenic-spot tickets: the hot cities near a city, the spot search (key words, paged as
 * {totalPages, totalCount, rows}), a spot with its ticket groups (and the caller's favourites), a
 * ticket product with its price calendar (the days from today for the product's price_days), and
 * ticket orders (type "ticket" in "orders", so the wallet payment path pays them): create, list by
 * status text with search, detail, cancel, delete, refund request. Spots are "scenics", ticket
 * products "difeng_products" (the favourites' DifengProduct), cities "scenic_cities".
 */
class Tickets {
    private static final String PRODUCTS = "difeng_products";
    private final Store store;
    private final Rest rest;
    private final Shop shop;

    Tickets(Store store, Rest rest, Shop shop) {
        this.store = store;
        this.rest = rest;
        this.shop = shop;
    }

    JsonObject handle(Req r) {
        List<String> s = r.apiSegs();
        String path = String.join("/", s);
        String m = r.method;
        if (path.equals("difeng/scenics/nearby") && m.equals("GET")) {
            return nearby(r);
        }
        if (path.equals("difeng/scenic_index") && m.equals("GET")) {
            return search(r);
        }
        if (s.size() == 3 && path.startsWith("difeng/scenics/") && m.equals("GET")) {
            return scenic(r, s.get(2));
        }
        if (s.size() == 4 && path.startsWith("difeng/ticket/products/") && m.equals("GET")) {
            JsonObject p = store.find(PRODUCTS, s.get(3));
            if (p == null) {
                throw Util.notFound();
            }
            return Util.wrap(product(p, r));
        }
        if (path.equals("difeng/ticket/orders")) {
            return m.equals("POST") ? book(r) : m.equals("GET") ? orders(r) : null;
        }
        if (s.size() >= 4 && path.startsWith("difeng/ticket/orders/")) {
            JsonObject o = myOrder(r, s.get(3));
            if (s.size() == 4 && m.equals("GET")) {
                return Util.wrap(view(o));
            }
            if (s.size() == 4 && m.equals("DELETE")) {
                if (!"cancelled".equals(Store.str(o, "status"))) {
                    throw Util.invalid("order_id", "只能删除已取消的订单");
                }
                store.remove("orders", Store.str(o, "id"));
                return Rest.message("删除成功");
            }
            if (s.size() == 5 && s.get(4).equals("cancel") && m.equals("PUT")) {
                if (!"created".equals(Store.str(o, "status"))) {
                    throw Util.invalid("order_id", "订单不可取消");
                }
                o.addProperty("status", "cancelled");
                o.addProperty("updated_at", Util.now());
                JsonObject out = Util.wrap(view(o));
                out.addProperty("message", "取消成功");
                return out;
            }
        }
        if (path.equals("difeng/ticket/refunds") && m.equals("POST")) {
            return refund(r);
        }
        return null;
    }

    // ---- spots ----

    /** The other cities with spots: domestic ones as {key: name}, foreign ones as names. */
    private JsonObject nearby(Req r) {
        String city = r.get("city", "");
        JsonObject hot = new JsonObject();
        JsonArray foreign = new JsonArray();
        for (JsonElement e : store.list("scenic_cities")) {
            JsonObject c = e.getAsJsonObject();
            String name = Store.str(c, "name");
            if (!city.isEmpty() && name.startsWith(city)) {
                continue;
            }
            if ("1".equals(Store.str(c, "foreign"))) {
                foreign.add(name);
            } else {
                hot.addProperty(Store.str(c, "key"), name);
            }
        }
        JsonObject data = new JsonObject();
        data.add("hot_city", hot);
        data.add("hot_city_foreign", foreign);
        return Util.wrap(data);
    }

    /** Spots whose name, city or address holds every word of key; a page of per_page (10). */
    private JsonObject search(Req r) {
        String[] words = r.get("key", "").trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("scenics")) {
            JsonObject o = e.getAsJsonObject();
            String text = Store.str(o, "scenicName") + " " + Store.str(o, "cityName") + " " + Store.str(o, "scenicAddress");
            boolean all = true;
            for (String w : words) {
                if (!w.isEmpty() && !text.contains(w)) {
                    all = false;
                }
            }
            if (all) {
                found.add(o);
            }
        }
        int perPage = Rest.parse(r.get("per_page"), 10);
        int page = Math.max(1, Rest.parse(r.get("page"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            JsonObject o = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("scenicId", Store.str(o, "scenicId"));
            row.addProperty("scenicName", Store.str(o, "scenicName"));
            row.addProperty("newPicUrl", Store.str(o, "defaultPic"));
            row.addProperty("salePrice", Store.num(o, "min_sale_price"));
            row.addProperty("bizTime", Store.str(o, "openTime"));
            row.addProperty("address", Store.str(o, "scenicAddress"));
            row.addProperty("blocation", Store.str(o, "blocation"));
            row.addProperty("glocation", Store.str(o, "glocation"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPages", Math.max(1, (found.size() + perPage - 1) / perPage));
        data.addProperty("totalCount", found.size());
        data.add("rows", rows);
        return Util.wrap(data);
    }

    /** A spot with its tickets grouped by type (ticketList), its offers (disTickets) and products. */
    private JsonObject scenic(Req r, String id) {
        JsonObject o = store.find("scenics", id);
        if (o == null) {
            throw Util.notFound();
        }
        JsonObject v = o.deepCopy();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonArray offers = new JsonArray();
        JsonArray products = new JsonArray();
        for (JsonObject p : store.where(PRODUCTS, "scenicId", id)) {
            JsonObject t = new JsonObject();
            t.addProperty("id", Store.str(p, "id"));
            t.addProperty("productId", Store.str(p, "productId"));
            t.addProperty("productName", Store.str(p, "productName"));
            t.add("webPrice", p.get("webPrice"));
            t.add("salePrice", p.get("salePrice"));
            t.addProperty("isFavorited", Shop.favorited(store, r.userId, PRODUCTS, Store.str(p, "id")) ? 1 : 0);
            if ("1".equals(Store.str(p, "is_discount"))) {
                offers.add(t);
                continue;
            }
            String type = Store.str(p, "mpType");
            JsonObject g = groups.get(type);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("mpType", Integer.parseInt(type));
                g.addProperty("mpTypeName", Store.str(p, "mpTypeName"));
                g.add("ticket", new JsonArray());
                groups.put(type, g);
            }
            g.getAsJsonArray("ticket").add(t);
            products.add(product(p, r));
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) {
            list.add(g);
        }
        v.add("ticketList", list);
        v.add("disTickets", offers);
        v.add("products", Util.wrap(products));
        return Util.wrap(v);
    }

    /** A ticket product with its price calendar: price_days days from today at the sale price. */
    private JsonObject product(JsonObject p, Req r) {
        JsonObject v = p.deepCopy();
        JsonArray days = new JsonArray();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        int from = (int) Store.num(p, "first_day");
        c.add(Calendar.DAY_OF_MONTH, from);
        for (int i = from; i < (int) Store.num(p, "price_days"); i++) {
            JsonObject d = new JsonObject();
            d.addProperty("departDate", f.format(c.getTime()));
            d.addProperty("salePrice", Store.num(p, "salePrice"));
            d.addProperty("startPrice", Store.num(p, "salePrice"));
            d.addProperty("childPrice", Store.num(p, "salePrice"));
            days.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        v.add("priceCalendar", days);
        v.addProperty("isFavorited", Shop.favorited(store, r.userId, PRODUCTS, Store.str(p, "id")) ? "1" : "0");
        return v;
    }

    // ---- orders ----

    static String statusText(String status) {
        switch (status == null ? "" : status) {
            case "created":
                return "待付款";
            case "paid":
                return "出票中（已确认）";
            case "completed":
                return "已完成";
            case "cancelled":
                return "已取消";
            case "refunding":
                return "退票审核中";
            default:
                return "待确认";
        }
    }

    /** Books bookNumber tickets of productId for startTime (a day of its price calendar). */
    private JsonObject book(Req r) {
        JsonObject u = shop.me(r);
        JsonObject body = r.bodyObject();
        JsonObject p = store.find(PRODUCTS, Store.str(body, "productId"));
        if (p == null) {
            throw Util.invalid("productId", "门票不存在");
        }
        int count = (int) Store.num(body, "bookNumber");
        if (count < Store.num(p, "limitNumLow") || count > Store.num(p, "limitNumHigh")) {
            throw Util.invalid("bookNumber", "购买数量须在" + Store.str(p, "limitNumLow") + "到" + Store.str(p, "limitNumHigh") + "张之间");
        }
        String day = Store.str(body, "startTime");
        double price = -1;
        for (JsonElement e : product(p, r).getAsJsonArray("priceCalendar")) {
            if (Store.str(e.getAsJsonObject(), "departDate").equals(day)) {
                price = Store.num(e.getAsJsonObject(), "salePrice");
            }
        }
        if (price < 0) {
            throw Util.invalid("startTime", "所选日期不可预订");
        }
        JsonObject contact = body.has("contact") ? body.getAsJsonObject("contact") : new JsonObject();
        if (Store.str(contact, "contactName") == null || Store.str(contact, "contactTel") == null) {
            throw Util.invalid("contact", "请填写取票人");
        }
        JsonArray tourists = body.has("touristList") ? body.getAsJsonArray("touristList") : new JsonArray();
        if (tourists.size() > 0 && tourists.size() != count) {
            throw Util.invalid("touristList", "出游人数须与购买数量一致");
        }
        JsonObject scenic = store.find("scenics", Store.str(p, "scenicId"));
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Long.parseLong(Store.str(u, "id")));
        o.addProperty("type", "ticket");
        o.addProperty("status", "created");
        o.addProperty("productId", Store.str(p, "id"));
        o.addProperty("scenicId", Store.str(p, "scenicId"));
        o.addProperty("productName", Store.str(p, "productName"));
        o.addProperty("scenicName", scenic == null ? "" : Store.str(scenic, "scenicName"));
        o.addProperty("bookNumber", count);
        o.addProperty("planDate", day);
        o.addProperty("total", Util.money(price * count));
        o.addProperty("amoutPrice", Double.parseDouble(Util.money(price * count)));
        o.addProperty("orderTime", Util.now());
        o.add("contact", contact);
        o.add("touristList", tourists);
        store.insert("orders", o);
        o.addProperty("orderId", Store.str(o, "id"));
        o.addProperty("no", "MP" + Util.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + Store.str(o, "id"));
        o.addProperty("sourceOrderId", Store.str(o, "no"));
        JsonObject data = new JsonObject();
        data.addProperty("orderId", Store.str(o, "orderId"));
        data.addProperty("sourceOrderId", Store.str(o, "no"));
        data.addProperty("isNewFlag", 1);
        return Util.wrap(data);
    }

    /** The caller's ticket orders: filter[orderStatus] (status text), filter[scopeSearch], paged. */
    private JsonObject orders(Req r) {
        JsonObject u = shop.me(r);
        String want = r.map("filter").get("orderStatus");
        String search = r.map("filter").get("scopeSearch");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.where("orders", "type", "ticket")) {
            if (!Store.str(u, "id").equals(Store.str(o, "user_id"))) {
                continue;
            }
            JsonObject v = view(o);
            if (want != null && !want.isEmpty() && !want.equals(Store.str(v, "orderStatus"))) {
                continue;
            }
            if (search != null && !search.isEmpty() && !(Store.str(v, "productName") + Store.str(v, "scenicName")
                    + Store.str(v, "sourceOrderId")).contains(search)) {
                continue;
            }
            list.add(v);
        }
        Rest.sort(list, "-id");
        int perPage = Rest.parse(r.get("per_page"), 15);
        int page = Math.max(1, Rest.parse(r.get("page"), 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) {
            data.add(list.get(i));
        }
        return Rest.envelope(data, list.size(), perPage, page);
    }

    private JsonObject myOrder(Req r, String id) {
        JsonObject u = shop.me(r);
        JsonObject o = store.find("orders", id);
        if (o == null || !"ticket".equals(Store.str(o, "type")) || !Store.str(u, "id").equals(Store.str(o, "user_id"))) {
            throw Util.notFound();
        }
        return o;
    }

    /** An order as the ticket screens read it, with its spot and product as {data}. */
    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        String status = Store.str(o, "status");
        v.addProperty("orderStatus", statusText(status));
        v.addProperty("statusDesc", statusText(status));
        v.addProperty("canPay", "created".equals(status) ? 1 : 0);
        v.addProperty("canCancel", "created".equals(status) ? 1 : 0);
        JsonObject scenic = store.find("scenics", Store.str(o, "scenicId"));
        if (scenic != null) {
            v.add("scenic", Util.wrap(scenic.deepCopy()));
        }
        JsonObject p = store.find(PRODUCTS, Store.str(o, "productId"));
        if (p != null) {
            v.add("product", Util.wrap(p.deepCopy()));
        }
        return v;
    }

    /** A refund request (cause_type, cause_content) for a paid or completed ticket order. */
    private JsonObject refund(Req r) {
        JsonObject o = myOrder(r, r.get("order_id", ""));
        String status = Store.str(o, "status");
        if (!"paid".equals(status) && !"completed".equals(status)) {
            throw Util.invalid("order_id", "该订单不可退票");
        }
        String cause = r.get("cause_content", "");
        if (cause.trim().isEmpty()) {
            throw Util.invalid("cause_content", "请填写退票说明");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("user_id", Long.parseLong(Store.str(o, "user_id")));
        refund.addProperty("type", "ticket");
        refund.addProperty("order_id", Store.str(o, "id"));
        refund.addProperty("cause_type", r.get("cause_type", ""));
        refund.addProperty("cause_content", cause);
        refund.addProperty("status", "0");
        refund.addProperty("created_at", Util.now());
        store.insert("refunds", refund);
        o.addProperty("status", "refunding");
        o.addProperty("updated_at", Util.now());
        JsonObject out = Util.wrap(refund.deepCopy());
        out.addProperty("message", "申请成功");
        return out;
    }
}
