package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Group and self-guided tours: the category cascade (second categories by product type,
 * destination classes of a category, destination groups of a class), the tour search (group,
 * name, recommended, trip length, departure city, sort by buyCount / lowPrice, ten a page), a tour
 * with the caller's favourite, its price calendar (price_days days from tomorrow, adult and child
 * price plus the departure city's surcharge), the insurances, the hotels of a city with each
 * room's price for the nights asked, and the two orders a booking makes: the tour order (total =
 * adults × adult price + children × child price + the chosen insurances) and the bundled hotel
 * ("dpack") order (total = the room's stored price × rooms × nights). Both are paid by order
 * number through the wallet payment path; cancelling a tour order cancels its hotel order too,
 * and a paid order's money goes back to the wallet. Tours are "tours" (the favourites'
 * ToursProduct), orders difeng.tours.orders and difeng.dpack.orders.
 */
class Tours {
    static final String TOURS = "tours";
    private static final String TOUR_ORDERS = "difeng.tours.orders";
    private static final String DPACK_ORDERS = "difeng.dpack.orders";
    private static final int PER_PAGE = 10;

    private final Store store;
    private final Shop shop;

    Tours(Store store, Shop shop) {
        this.store = store;
        this.shop = shop;
    }

    JsonObject handle(Req r) {
        List<String> s = r.apiSegs();
        String path = String.join("/", s);
        String m = r.method;
        if (!path.startsWith("difeng/tour") && !path.startsWith("difeng/dpack")) {
            return null;
        }
        if (m.equals("GET")) {
            if (path.equals("difeng/tour_categories")) {
                return rows(store.where("tour_categories", "productType", r.get("productTypeId", "1")));
            }
            if (s.size() == 4 && path.startsWith("difeng/tour_categories/") && s.get(3).equals("dest")) {
                return rows(store.where("tour_dest_classes", "categoryId", s.get(2)));
            }
            if (path.equals("difeng/tour_dest_groups")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : store.where("tour_dest_groups", "destClassId", r.get("destClassId"))) {
                    String brand = r.get("classBrandId");
                    if (brand == null || brand.isEmpty() || brand.equals(Store.str(g, "classBrandId"))) {
                        out.add(g);
                    }
                }
                return rows(out);
            }
            if (path.equals("difeng/tours")) {
                return search(r);
            }
            if (s.size() == 3 && path.startsWith("difeng/tours/") && !s.get(2).equals("orders")) {
                return Util.wrap(tour(r, s.get(2)));
            }
            if (path.equals("difeng/tour_price_calendar")) {
                return Util.wrap(calendar(tourOf(r.get("productId")), r.get("departCityCode")));
            }
            if (path.equals("difeng/tour_depart_cities")) {
                return departCities();
            }
            if (path.equals("difeng/tour_insurances")) {
                return rows(listOf("tour_insurances"));
            }
            if (path.equals("difeng/tour_hotels")) {
                return hotels(r);
            }
        }
        if (path.equals("difeng/tours/orders")) {
            return m.equals("POST") ? bookTour(r) : m.equals("GET") ? orders(r, TOUR_ORDERS) : null;
        }
        if (path.equals("difeng/dpack/orders")) {
            return m.equals("POST") ? bookHotel(r) : m.equals("GET") ? orders(r, DPACK_ORDERS) : null;
        }
        if (s.size() >= 4 && (path.startsWith("difeng/tours/orders/") || path.startsWith("difeng/dpack/orders/"))) {
            String coll = s.get(1).equals("tours") ? TOUR_ORDERS : DPACK_ORDERS;
            JsonObject o = myOrder(r, coll, s.get(3));
            if (s.size() == 4 && m.equals("GET")) {
                return Util.wrap(view(o, coll));
            }
            if (s.size() == 5 && s.get(4).equals("cancel") && m.equals("PUT")) {
                cancel(r, o);
                if (coll.equals(TOUR_ORDERS) && o.has("dpack_order_id")) {
                    JsonObject hotel = store.find(DPACK_ORDERS, Store.str(o, "dpack_order_id"));
                    if (hotel != null && !"cancelled".equals(Store.str(hotel, "status"))) {
                        cancel(r, hotel);
                    }
                }
                JsonObject out = Util.wrap(view(o, coll));
                out.addProperty("message", "取消成功");
                return out;
            }
        }
        return null;
    }

    private static JsonObject rows(List<JsonObject> items) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : items) {
            rows.add(o.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.add("rows", rows);
        return Util.wrap(data);
    }

    private List<JsonObject> listOf(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(coll)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---- tours ----

    private JsonObject tourOf(String id) {
        JsonObject t = id == null ? null : store.find(TOURS, id);
        if (t == null) {
            throw Util.invalid("productId", "线路不存在");
        }
        return t;
    }

    /** A tour as the screens read it, with isFavorited for the caller. */
    private JsonObject tour(Req r, String id) {
        JsonObject t = store.find(TOURS, id);
        if (t == null) {
            throw Util.notFound();
        }
        JsonObject v = t.deepCopy();
        v.addProperty("isFavorited", Shop.favorited(store, r.userId, TOURS, id) ? 1 : 0);
        return v;
    }

    private JsonObject search(Req r) {
        Map<String, String> filter = r.map("filter");
        String group = filter.get("destGroupId");
        String name = filter.get("productName");
        String duration = filter.get("duration");
        String city = r.get("departCityCode");
        boolean recommended = "1".equals(filter.get("is_recommend"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : listOf(TOURS)) {
            if (group != null && !group.equals(Store.str(t, "destGroupId"))) {
                continue;
            }
            if (name != null && !Store.str(t, "productName").contains(name)) {
                continue;
            }
            if (recommended && !"1".equals(Store.str(t, "is_recommend"))) {
                continue;
            }
            // the last choice of the trip-length filter means that many days or more
            if (duration != null && !duration.isEmpty() && (duration.equals("6")
                    ? Store.num(t, "duration") < 6 : !duration.equals(Store.str(t, "duration")))) {
                continue;
            }
            if (city != null && !city.isEmpty() && departCity(t, city) == null) {
                continue;
            }
            hits.add(t);
        }
        // a '+' of the query arrives as a space
        Rest.sort(hits, r.get("sort", "").trim().replace("+", ""));
        int page = Math.max(1, Rest.parse(r.get("page"), 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(hits.size(), page * PER_PAGE); i++) {
            data.add(tour(r, Store.str(hits.get(i), "id")));
        }
        return Rest.envelope(data, hits.size(), PER_PAGE, page);
    }

    private static JsonObject departCity(JsonObject t, String code) {
        if (t.has("departCitys")) {
            for (JsonElement e : t.getAsJsonArray("departCitys")) {
                if (code != null && code.equals(Store.str(e.getAsJsonObject(), "code"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Every city some tour departs from. */
    private JsonObject departCities() {
        Map<String, String> cities = new LinkedHashMap<>();
        for (JsonObject t : listOf(TOURS)) {
            for (JsonElement e : t.getAsJsonArray("departCitys")) {
                cities.put(Store.str(e.getAsJsonObject(), "code"), Store.str(e.getAsJsonObject(), "name"));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> c : cities.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("departCityCode", c.getKey());
            o.addProperty("departCityName", c.getValue());
            out.add(o);
        }
        return Rest.all(out);
    }

    /** The departure days from tomorrow on, priced for the city; none for a city the tour doesn't leave from. */
    private JsonArray calendar(JsonObject t, String cityCode) {
        JsonArray days = new JsonArray();
        JsonObject city = departCity(t, cityCode);
        if (city == null) {
            return days;
        }
        double surcharge = Store.num(city, "surcharge");
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < (int) Store.num(t, "price_days"); i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            JsonObject d = new JsonObject();
            d.addProperty("departDate", f.format(c.getTime()));
            d.addProperty("distributeAdultPrice", Store.num(t, "adultPrice") + surcharge);
            d.addProperty("retailAdultPrice", Store.num(t, "adultPrice") + surcharge);
            d.addProperty("distributeChildPrice", Store.num(t, "childPrice") + surcharge);
            d.addProperty("retailChildPrice", Store.num(t, "childPrice") + surcharge);
            d.addProperty("stockNum", 20);
            days.add(d);
        }
        return days;
    }

    /** The hotels of a city (primary[poiCode]), each room priced per night from departsDateBegin to departsDateEnd. */
    private JsonObject hotels(Req r) {
        Map<String, String> p = r.map("primary");
        int nights = days(p.get("departsDateBegin"), p.get("departsDateEnd"));
        List<JsonObject> hits = store.where("tour_hotels", "cityCode", p.get("poiCode"));
        int page = Math.max(1, Rest.parse(r.get("page"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(hits.size(), page * PER_PAGE); i++) {
            JsonObject h = hits.get(i).deepCopy();
            for (JsonElement room : h.getAsJsonArray("rooms")) {
                for (JsonElement pack : room.getAsJsonObject().getAsJsonArray("hotelPackages")) {
                    JsonArray dates = new JsonArray();
                    for (int n = 0; n < nights; n++) {
                        JsonObject d = new JsonObject();
                        d.addProperty("departsDate", plusDays(p.get("departsDateBegin"), n));
                        d.addProperty("distributionPrice", Store.num(pack.getAsJsonObject(), "price"));
                        d.addProperty("price", Store.num(pack.getAsJsonObject(), "price"));
                        dates.add(d);
                    }
                    pack.getAsJsonObject().add("departsDates", dates);
                }
            }
            rows.add(h);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", hits.size());
        data.addProperty("pageCount", Math.max(1, (hits.size() + PER_PAGE - 1) / PER_PAGE));
        data.addProperty("roomNum", Rest.parse(p.get("roomNum"), 1));
        data.add("rows", rows);
        return Util.wrap(data);
    }

    // ---- orders ----

    static String statusText(String status) {
        switch (status == null ? "" : status) {
            case "created":
                return "待付款";
            case "paid":
                return "已确认";
            case "completed":
                return "已完成";
            case "cancelled":
                return "已取消";
            default:
                return "待确认";
        }
    }

    /**
     * A tour order for a day of the tour's calendar from the departure city: a contact, one
     * traveller a person (touristList[i][name|touristType|tel|paper_type|paper_num]), the
     * insurances by resId.
     */
    private JsonObject bookTour(Req r) {
        JsonObject u = shop.me(r);
        JsonObject t = tourOf(r.get("productId"));
        int adults = Rest.parse(r.get("adultNum"), 0);
        int children = Rest.parse(r.get("childNum"), 0);
        if (adults < 1) {
            throw Util.invalid("adultNum", "至少一位成人");
        }
        String day = r.get("startTime", "");
        JsonObject price = null;
        for (JsonElement e : calendar(t, r.get("startCityCode"))) {
            if (day.equals(Store.str(e.getAsJsonObject(), "departDate"))) {
                price = e.getAsJsonObject();
            }
        }
        if (price == null) {
            throw Util.invalid("startTime", "所选日期不可预订");
        }
        if (r.get("contactName", "").isEmpty() || !r.get("contactTel", "").matches("1\\d{10}")) {
            throw Util.invalid("contactTel", "请填写联系人和手机号");
        }
        JsonArray tourists = new JsonArray();
        for (int i = 0; r.get("touristList[" + i + "][name]") != null; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("name", r.get("touristList[" + i + "][name]"));
            p.addProperty("personType", Rest.parse(r.get("touristList[" + i + "][touristType]"), 0));
            p.addProperty("tel", r.get("touristList[" + i + "][tel]"));
            p.addProperty("pspt_type", Rest.parse(r.get("touristList[" + i + "][paper_type]"), 1));
            p.addProperty("pspt_id", r.get("touristList[" + i + "][paper_num]"));
            tourists.add(p);
        }
        if (tourists.size() != adults + children) {
            throw Util.invalid("touristList", "出游人数须与成人、儿童人数一致");
        }
        double total = adults * Store.num(price, "distributeAdultPrice") + children * Store.num(price, "distributeChildPrice");
        JsonArray insurances = new JsonArray();
        for (String resId : r.list("insuranceResIdList")) {
            JsonObject ins = null;
            for (JsonObject x : store.where("tour_insurances", "resId", resId)) {
                ins = x;
            }
            if (ins == null) {
                throw Util.invalid("insuranceResIdList", "保险不存在");
            }
            total += Store.num(ins, "price");
            insurances.add(ins.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Long.parseLong(Store.str(u, "id")));
        store.insert(TOUR_ORDERS, o);
        String id = Store.str(o, "id");
        String no = "GT" + Util.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + id;
        o.addProperty("orderId", id);
        o.addProperty("no", no);
        o.addProperty("sourceOrderId", no);
        o.addProperty("status", "created");
        o.addProperty("total", Util.money(total));
        o.addProperty("amoutPrice", Util.money(total));
        o.addProperty("productId", Store.str(t, "id"));
        o.addProperty("productName", Store.str(t, "productName"));
        o.addProperty("productType", (int) Store.num(t, "productType"));
        o.addProperty("duration", (int) Store.num(t, "duration"));
        o.addProperty("startCityName", Store.str(departCity(t, r.get("startCityCode")), "name"));
        o.addProperty("desCityName", Store.str(t, "destGroupName"));
        o.addProperty("departureTime", day);
        o.addProperty("returnTime", plusDays(day, Math.max(0, (int) Store.num(t, "duration") - 1)));
        o.addProperty("adultCount", adults);
        o.addProperty("childCount", children);
        o.addProperty("contactName", r.get("contactName"));
        o.addProperty("contactFixPhone", r.get("contactTel"));
        o.addProperty("contactMail", r.get("contactEmail"));
        o.addProperty("orderTime", Util.now());
        o.add("tourists", tourists);
        o.add("orderInsuranceInfo", insurances);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", id);
        answer.addProperty("sourceOrderId", no);
        return Util.wrap(answer);
    }

    /**
     * The hotel of a tour order (tour_order_id, one of the caller's): a room of a hotel
     * (requirmentInfo[resInfo][0][hotelId|resId|roomNum]) from startDate to endDate.
     */
    private JsonObject bookHotel(Req r) {
        JsonObject u = shop.me(r);
        String res = "requirmentInfo[resInfo][0]";
        JsonObject hotel = null;
        for (JsonObject h : store.where("tour_hotels", "hotelId", r.get(res + "[hotelId]"))) {
            hotel = h;
        }
        JsonObject room = null;
        if (hotel != null) {
            for (JsonElement e : hotel.getAsJsonArray("rooms")) {
                if (Store.str(e.getAsJsonObject(), "roomId").equals(r.get(res + "[resId]"))) {
                    room = e.getAsJsonObject();
                }
            }
        }
        if (room == null) {
            throw Util.invalid("resId", "房型不存在");
        }
        int rooms = Rest.parse(r.get(res + "[roomNum]"), 0);
        String start = r.get("requirmentInfo[startDate]");
        String end = r.get("requirmentInfo[endDate]");
        int nights = days(start, end);
        if (rooms < 1 || nights < 1) {
            throw Util.invalid("roomNum", "请选择房间数和入住日期");
        }
        JsonObject tourOrder = null;
        if (r.get("tour_order_id") != null) {
            tourOrder = myOrder(r, TOUR_ORDERS, r.get("tour_order_id"));
        }
        double total = Store.num(room.getAsJsonArray("hotelPackages").get(0).getAsJsonObject(), "price") * rooms * nights;
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Long.parseLong(Store.str(u, "id")));
        store.insert(DPACK_ORDERS, o);
        String id = Store.str(o, "id");
        String no = "DP" + Util.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + id;
        o.addProperty("orderId", id);
        o.addProperty("no", no);
        o.addProperty("sourceOrderId", no);
        o.addProperty("status", "created");
        o.addProperty("total", Util.money(total));
        o.addProperty("tour_order_id", r.get("tour_order_id"));
        o.addProperty("distributeProductId", Store.str(hotel, "hotelId"));
        o.addProperty("distributeProductName", Store.str(hotel, "chineseName") + " " + Store.str(room, "name"));
        o.addProperty("created_at", Util.now());
        JsonObject info = new JsonObject();
        info.addProperty("orderId", id);
        info.addProperty("sourceOrderId", no);
        info.addProperty("productName", Store.str(hotel, "chineseName") + " " + Store.str(room, "name"));
        info.addProperty("productId", Store.str(hotel, "hotelId"));
        info.addProperty("amoutPrice", Double.parseDouble(Util.money(total)));
        info.addProperty("adultCount", Rest.parse(r.get("requirmentInfo[adultNum]"), 0));
        info.addProperty("childCount", Rest.parse(r.get("requirmentInfo[childNum]"), 0));
        info.addProperty("departureTime", start);
        info.addProperty("returnTime", end);
        info.addProperty("night", nights);
        info.addProperty("nums", rooms);
        info.addProperty("startCityName", r.get("requirmentInfo[bookCityName]"));
        info.addProperty("desCityName", r.get("requirmentInfo[bookCityName]"));
        info.addProperty("contactName", r.get("contactInfo[contactName]"));
        info.addProperty("contactFixPhone", r.get("contactInfo[contactTel]"));
        info.addProperty("contactMail", r.get("contactInfo[contactEmail]"));
        info.addProperty("orderTime", Util.now());
        o.add("orderInfo", info);
        if (tourOrder != null) {
            tourOrder.addProperty("dpack_order_id", id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", id);
        answer.addProperty("tmpOrderId", id);
        answer.addProperty("sourceOrderId", no);
        return Util.wrap(answer);
    }

    private JsonObject myOrder(Req r, String coll, String id) {
        JsonObject u = shop.me(r);
        JsonObject o = store.find(coll, id);
        if (o == null || !Store.str(u, "id").equals(Store.str(o, "user_id"))) {
            throw Util.notFound();
        }
        return o;
    }

    /** An order with its status text; a tour order with its hotel order as dpackOrder {data}. */
    private JsonObject view(JsonObject o, String coll) {
        JsonObject v = o.deepCopy();
        String status = Store.str(o, "status");
        v.addProperty("orderStatus", statusText(status));
        v.addProperty("canPay", "created".equals(status) ? 1 : 0);
        if (coll.equals(DPACK_ORDERS)) {
            JsonObject info = v.getAsJsonObject("orderInfo");
            info.addProperty("status", statusText(status));
            info.addProperty("canPay", "created".equals(status) ? "1" : "0");
        } else if (o.has("dpack_order_id")) {
            JsonObject hotel = store.find(DPACK_ORDERS, Store.str(o, "dpack_order_id"));
            if (hotel != null) {
                v.add("dpackOrder", Util.wrap(view(hotel, DPACK_ORDERS)));
            }
        }
        return v;
    }

    /** The caller's orders by status text (filter[orderStatus]), newest first, ten a page. */
    private JsonObject orders(Req r, String coll) {
        JsonObject u = shop.me(r);
        String want = r.map("filter").get("orderStatus");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.where(coll, "user_id", Store.str(u, "id"))) {
            JsonObject v = view(o, coll);
            if (want == null || want.isEmpty() || want.equals(Store.str(v, "orderStatus"))) {
                list.add(v);
            }
        }
        Rest.sort(list, "-id");
        int page = Math.max(1, Rest.parse(r.get("page"), 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(list.size(), page * PER_PAGE); i++) {
            data.add(list.get(i));
        }
        return Rest.envelope(data, list.size(), PER_PAGE, page);
    }

    /** Cancels an unpaid or paid order; a paid one's money goes back to the wallet. */
    private void cancel(Req r, JsonObject o) {
        String status = Store.str(o, "status");
        if (!"created".equals(status) && !"paid".equals(status)) {
            throw Util.invalid("orderId", "订单状态不可取消");
        }
        if ("paid".equals(status)) {
            JsonObject u = shop.me(r);
            u.addProperty("money", Util.money(Store.num(u, "money") + Store.num(o, "total")));
            shop.log(u, Store.num(o, "total"), "refund", "订单取消退款");
        }
        o.addProperty("status", "cancelled");
        o.addProperty("updated_at", Util.now());
    }

    private static int days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return (int) Math.round((f.parse(to).getTime() - f.parse(from).getTime()) / 86400000.0);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String plusDays(String day, int n) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(day));
            c.add(Calendar.DAY_OF_MONTH, n);
            return f.format(c.getTime());
        } catch (ParseException | NullPointerException e) {
            return day;
        }
    }
}
