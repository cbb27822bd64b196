package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The hotel answers that the generic store can't give: the destination search by a key, the hotel
 * search (filters, sort, price band, paging, with the filter definitions), creating an order from
 * a stored rate plan (total = rate plan price × rooms × nights), and cancelling an unpaid order.
 * Hotels are difeng.hotels (a hotel's id is its hotelId), rooms with their rate plans
 * difeng.hotel.rate_plans, orders difeng.hotel.orders (a user's own; id = orderId, the number to
 * pay is sourceOrderId = no).
 */
class Hotel {
    static final String HOTELS = "difeng.hotels";
    static final String ROOMS = "difeng.hotel.rate_plans";
    static final String ORDERS = "difeng.hotel.orders";
    private static final int PER_PAGE = 10;

    final Store store;
    final Rest rest;
    final Shop shop;

    Hotel(Store store, Rest rest, Shop shop) {
        this.store = store;
        this.rest = rest;
        this.shop = shop;
    }

    JsonObject handle(Req r) {
        String path = String.join("/", r.apiSegs());
        String m = r.method;
        if (path.equals("difeng/hotel/destinations") && m.equals("GET")) {
            return destinations(r);
        }
        if (path.equals("difeng/hotels") && m.equals("GET")) {
            return search(r);
        }
        if (path.equals("difeng/hotel/orders") && m.equals("POST")) {
            return create(r);
        }
        if (path.startsWith("difeng/hotel/orders/") && path.endsWith("/cancel") && m.equals("PUT")) {
            return cancel(r, r.apiSegs().get(3));
        }
        return null;
    }

    /** Destinations whose name, Chinese name or city holds the key (a city's 市 left off); all when there is no key. */
    private JsonObject destinations(Req r) {
        String key = r.get("key", "").replaceFirst("(.)市$", "$1");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("difeng.hotel.destinations")) {
            JsonObject d = e.getAsJsonObject();
            if (key.isEmpty() || has(d, "displayName", key) || has(d, "chineseName", key) || has(d, "cityName", key)) {
                out.add(d.deepCopy());
            }
        }
        return Rest.all(out);
    }

    /**
     * Hotels of the city (filter[poiCode]) that match the destination (filter[poiKey]: the city
     * itself, or a part of the name, address or area), the keyword, the area, the star, the price
     * band "min-max" and any other filter[id][] (the hotel's field of that id), sorted by
     * sortKey (recommend, price-asc, price-desc), ten a page. The answer holds the count, the
     * page's hotelList and the filter definitions (the districts those of the city's hotels).
     */
    private JsonObject search(Req r) {
        String code = r.get("filter[poiCode]");
        String key = r.get("filter[poiKey]");
        String keyword = r.get("keyword");
        String area = r.get("filter[area]");
        String price = r.get("price");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : store.list(HOTELS)) {
            JsonObject h = e.getAsJsonObject();
            if (code != null && !code.equals(Store.str(h, "cityCode"))) {
                continue;
            }
            if (key != null && !key.equals(Store.str(h, "cityName"))
                    && !has(h, "chineseName", key) && !has(h, "address", key) && !has(h, "area", key)) {
                continue;
            }
            if (keyword != null && !has(h, "chineseName", keyword) && !has(h, "address", keyword)) {
                continue;
            }
            if (area != null && !area.equals(Store.str(h, "area"))) {
                continue;
            }
            if (price != null && price.contains("-")) {
                double p = Store.num(h, "price");
                String[] band = price.split("-");
                if (p < Double.parseDouble(band[0]) || p > Double.parseDouble(band[1])) {
                    continue;
                }
            }
            if (!otherFilters(r, h)) {
                continue;
            }
            hits.add(h);
        }
        String sortKey = r.get("sortKey", "");
        Rest.sort(hits, sortKey.equals("price-asc") ? "price" : sortKey.equals("price-desc") ? "-price" : "-recommend");
        int page = Math.max(1, Integer.parseInt(r.get("page", "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(hits.size(), page * PER_PAGE); i++) {
            list.add(hits.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", hits.size());
        data.add("filter", filters(code));
        data.add("hotelList", list);
        return Util.wrap(data);
    }

    /** The filter definitions, the area filter's districts being those of the city's hotels (code 1, 2, … with their counts). */
    private JsonArray filters(String cityCode) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonElement e : store.list(HOTELS)) {
            JsonObject h = e.getAsJsonObject();
            if ((cityCode == null || cityCode.equals(Store.str(h, "cityCode"))) && Store.str(h, "area") != null) {
                counts.merge(Store.str(h, "area"), 1, Integer::sum);
            }
        }
        JsonArray areas = new JsonArray();
        for (java.util.Map.Entry<String, Integer> area : counts.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("name", area.getKey());
            a.addProperty("code", areas.size() + 1);
            a.addProperty("hotelCount", area.getValue());
            areas.add(a);
        }
        JsonArray filters = store.list("difeng.hotel.filters").deepCopy();
        for (JsonElement f : filters) {
            if ("area".equals(Store.str(f.getAsJsonObject(), "filterId"))) {
                for (JsonElement pro : f.getAsJsonObject().getAsJsonArray("pros")) {
                    if ("district".equals(Store.str(pro.getAsJsonObject(), "poiKey"))) {
                        pro.getAsJsonObject().add("filter", areas);
                        pro.getAsJsonObject().addProperty("hotelCount", counts.values().stream().mapToInt(Integer::intValue).sum());
                    }
                }
            }
        }
        return filters;
    }

    /** filter[star][] and every other filter[id][]: the hotel's field of that id equals the code. */
    private boolean otherFilters(Req r, JsonObject h) {
        for (String k : r.params.keySet()) {
            if (k.startsWith("filter[") && k.endsWith("][]")) {
                String field = k.substring(7, k.length() - 3);
                String want = r.params.get(k).get(0);
                if (!want.equals(Store.str(h, field))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * An order of the caller for a rate plan of the hotel: one guest name a room (customerInfo[i]),
     * a contact, dates checkin before checkout, an optional invoice. Answers sourceOrderId.
     */
    private JsonObject create(Req r) {
        JsonObject u = shop.me(r);
        String hotelId = r.get("hotelId");
        String planId = r.get("ratePlanId");
        JsonObject hotel = store.find(HOTELS, hotelId);
        if (hotel == null) {
            throw Util.invalid("hotelId", "酒店不存在");
        }
        JsonObject room = null, plan = null;
        for (JsonObject x : store.where(ROOMS, "hotelId", hotelId)) {
            for (JsonElement p : x.getAsJsonArray("ratePlanInfo")) {
                if (planId != null && planId.equals(Store.str(p.getAsJsonObject(), "id"))) {
                    room = x;
                    plan = p.getAsJsonObject();
                }
            }
        }
        if (plan == null) {
            throw Util.invalid("ratePlanId", "房型不存在");
        }
        int rooms = (int) Store.num(r.bodyObject(), "numberofRooms");
        int nights = nights(r.get("checkin"), r.get("checkout"));
        if (rooms < 1) {
            throw Util.invalid("numberofRooms", "请选择房间数");
        }
        if (nights < 1) {
            throw Util.invalid("checkout", "离店日期须晚于入住日期");
        }
        JsonArray tourists = new JsonArray();
        for (int i = 0; i < rooms; i++) {
            String name = r.get("customerInfo[" + i + "]");
            if (name == null || name.trim().isEmpty()) {
                throw Util.invalid("customerInfo", "请填写入住人");
            }
            JsonObject t = new JsonObject();
            t.addProperty("name", name);
            tourists.add(t);
        }
        if (r.get("contactName", "").isEmpty() || !r.get("contactPhone", "").matches("1\\d{10}")) {
            throw Util.invalid("contactPhone", "请填写联系人和手机号");
        }
        double total = Store.num(plan, "totalPrice") * rooms * nights;
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Long.parseLong(Store.str(u, "id")));
        store.insert(ORDERS, o);
        String id = Store.str(o, "id");
        String no = "H" + Util.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + id;
        o.addProperty("orderId", id);
        o.addProperty("sourceOrderId", no);
        o.addProperty("no", no);
        o.addProperty("status", "created");
        o.addProperty("orderStatus", "待付款");
        o.addProperty("total", Util.money(total));
        o.addProperty("totalPrice", Util.money(total));
        o.addProperty("numberofRooms", rooms);
        o.addProperty("checkin", r.get("checkin"));
        o.addProperty("checkout", r.get("checkout"));
        o.addProperty("orderTime", Util.now());
        o.add("tourists", tourists);
        JsonObject contact = new JsonObject();
        contact.addProperty("contactName", r.get("contactName"));
        contact.addProperty("contactPhone", r.get("contactPhone"));
        o.add("contactInfo", contact);
        JsonObject info = new JsonObject();
        info.addProperty("hotelId", hotelId);
        info.addProperty("hotelName", Store.str(hotel, "chineseName"));
        info.addProperty("hotelTel", Store.str(hotel, "tel"));
        info.addProperty("hotelAddress", Store.str(hotel, "address"));
        info.addProperty("roomType", Store.str(room, "roomNameCn"));
        info.addProperty("bedType", Store.str(plan, "bedType"));
        info.addProperty("breakfastDesc", Store.str(plan, "mealInfo"));
        o.add("hotelInfo", info);
        o.add("room", Util.wrap(room.deepCopy()));
        JsonObject booked = plan.deepCopy(); // an order gives instantConfirm as 1 or 0
        booked.addProperty("instantConfirm", plan.has("instantConfirm") && plan.get("instantConfirm").getAsBoolean() ? 1 : 0);
        o.add("ratePlan", Util.wrap(booked));
        if ("1".equals(r.get("is_invoice"))) {
            JsonObject invoice = new JsonObject();
            for (String f : new String[]{"type", "look_up", "identification", "price", "invoice_type", "name", "mobile", "area_id", "address", "zip_code"}) {
                invoice.addProperty(f, r.get("invoice[" + f + "]"));
            }
            JsonObject areaRow = store.find("areas", r.get("invoice[area_id]"));
            invoice.addProperty("area_name", Store.str(areaRow, "name"));
            o.add("invoice", Util.wrap(invoice));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", id);
        answer.addProperty("sourceOrderId", no);
        return Util.wrap(answer);
    }

    /** Cancels the caller's order while it is unpaid. */
    private JsonObject cancel(Req r, String id) {
        JsonObject u = shop.me(r);
        JsonObject o = store.find(ORDERS, id);
        if (o == null || !Store.str(u, "id").equals(Store.str(o, "user_id"))) {
            throw Util.notFound();
        }
        if (!"created".equals(Store.str(o, "status"))) {
            throw Util.invalid("orderId", "订单状态不可取消");
        }
        o.addProperty("status", "cancelled");
        o.addProperty("orderStatus", "已取消");
        o.addProperty("updated_at", Util.now());
        JsonObject out = Util.wrap(o.deepCopy());
        out.addProperty("message", "取消成功");
        return out;
    }

    private static int nights(String checkin, String checkout) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return (int) Math.round((f.parse(checkout).getTime() - f.parse(checkin).getTime()) / 86400000.0);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static boolean has(JsonObject o, String field, String part) {
        String v = Store.str(o, field);
        return v != null && v.contains(part);
    }
}
