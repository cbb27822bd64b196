package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The computed answers for domestic flights (/api/difeng/flight…): the city list, fare search,
 * cabins of a searched flight, price check, booking (an order of type "flight" in "orders", so the
 * wallet payment path pays it), the flight order list and detail, cancel and refund. Flights are
 * daily schedules in flights.json with their cabins; cities are in flight_cities.json.
 */
class Flights {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] CABIN_NAMES = {"", "经济舱", "公务舱", "头等舱"};

    final Store store;
    final Rest rest;
    final Shop shop;

    Flights(Store store, Rest rest, Shop shop) {
        this.store = store;
        this.rest = rest;
        this.shop = shop;
    }

    JsonObject handle(Req r) {
        List<String> s = r.apiSegs();
        if (s.size() < 2 || !s.get(0).equals("difeng") || !(s.get(1).equals("flight") || s.get(1).equals("flights"))) {
            return null;
        }
        String path = String.join("/", s);
        String m = r.method;
        if (path.equals("difeng/flight/cities") && m.equals("GET")) {
            return cities();
        }
        if (path.equals("difeng/flights") && m.equals("GET")) {
            return search(r);
        }
        if (path.equals("difeng/flight/cabins") && m.equals("GET")) {
            return cabins(r);
        }
        if (path.equals("difeng/flight/check") && m.equals("POST")) {
            return check(r);
        }
        if (path.equals("difeng/flight/orders") && m.equals("POST")) {
            return book(r);
        }
        if (path.equals("difeng/flight/orders") && m.equals("GET")) {
            return orders(r);
        }
        if (s.size() >= 4 && s.get(2).equals("orders")) {
            JsonObject o = myOrder(r, s.get(3));
            if (s.size() == 4 && m.equals("GET")) {
                return Util.wrap(view(o));
            }
            if (s.size() == 5 && s.get(4).equals("cancel") && m.equals("PUT")) {
                return cancel(o);
            }
        }
        if (path.equals("difeng/flight/refunds") && m.equals("POST")) {
            return refund(r);
        }
        return null;
    }

    // ---- cities and search ----

    private JsonObject cities() {
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement e : store.list("flight_cities")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            all.add(c);
            if ("1".equals(Store.str(c, "hot"))) {
                hot.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("cityList", all);
        o.add("hotCityList", hot);
        return Util.wrap(o);
    }

    /** The legs of a search: segmentList[i][dCityIataCode|aCityIataCode|departDate]. */
    private static List<String[]> legs(Req r) {
        List<String[]> legs = new ArrayList<>();
        for (int i = 0; ; i++) {
            String d = r.get("segmentList[" + i + "][dCityIataCode]");
            String a = r.get("segmentList[" + i + "][aCityIataCode]");
            String date = r.get("segmentList[" + i + "][departDate]");
            if (d == null && a == null && date == null) {
                return legs;
            }
            legs.add(new String[]{d, a, date});
        }
    }

    /** Fares of the last leg of the search (the return leg when two are given). */
    private JsonObject search(Req r) {
        List<String[]> legs = legs(r);
        if (legs.isEmpty() || legs.get(0)[0] == null || legs.get(0)[1] == null || legs.get(0)[2] == null) {
            throw Util.invalid("segmentList", "请选择出发城市、到达城市和日期");
        }
        String[] leg = legs.get(legs.size() - 1);
        int cabinClass = Rest.parse(r.get("cabinClass"), 0);
        JsonObject q = new JsonObject();
        JsonArray ql = new JsonArray();
        for (String[] l : legs) {
            ql.add(Util.strings(l));
        }
        q.add("legs", ql);
        q.addProperty("cabinClass", cabinClass);
        q.addProperty("outbound", r.get("hackersFlightNos", "."));
        store.insert("flight_queries", q);
        String queryId = Store.str(q, "id");

        JsonObject flightList = new JsonObject();
        JsonObject optionList = new JsonObject();
        JsonArray fares = new JsonArray();
        List<String> airlines = new ArrayList<>();
        for (JsonObject f : schedules(leg[0], leg[1])) {
            JsonObject cabin = cheapest(f, cabinClass);
            if (cabin == null) {
                continue;
            }
            String no = Store.str(f, "flightNo");
            flightList.add(no + "#" + leg[2] + "#" + leg[0] + "#" + leg[1], flight(f, leg[2]));
            JsonObject option = new JsonObject();
            option.addProperty("transferTag", 0);
            option.addProperty("dCityName", Store.str(f, "dCityName"));
            option.addProperty("aCityName", Store.str(f, "aCityName"));
            option.addProperty("departureDate", leg[2]);
            option.addProperty("duration", Store.str(f, "flightTime"));
            JsonArray items = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("flightNo", no);
            items.add(item);
            option.add("flightItems", items);
            optionList.add(no, option);

            JsonObject fare = new JsonObject();
            JsonArray opts = new JsonArray();
            JsonObject opt = new JsonObject();
            opt.addProperty("flightNos", no);
            opts.add(opt);
            fare.add("flightOptions", opts);
            JsonArray prices = new JsonArray();
            JsonObject price = new JsonObject();
            price.addProperty("priceInfoId", queryId + "-" + no + "-" + Store.str(cabin, "cabinCode"));
            price.addProperty("vendorId", "1");
            price.add("fareBreakdownList", breakdown(cabin, false));
            JsonArray journeys = new JsonArray();
            journeys.add(journey(cabin));
            price.add("priceJourneyCabinList", journeys);
            prices.add(price);
            fare.add("flightPriceList", prices);
            fares.add(fare);
            String airline = Store.str(f, "airlineCompany");
            if (!airlines.contains(airline)) {
                airlines.add(airline);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("queryId", queryId);
        o.addProperty("needQueryMore", 0);
        o.addProperty("retDiffFlag", 0);
        o.addProperty("channelCount", 1);
        o.add("flightList", flightList);
        o.add("flightOptionList", optionList);
        o.add("fareList", fares);
        JsonArray filter = new JsonArray();
        filter.add(filterGroup("航空公司", "airline", airlines.toArray(new String[0])));
        filter.add(filterGroup("起飞时间", "time", "上午", "中午", "下午", "晚上"));
        filter.add(filterGroup("舱位", "cabin", "经济舱", "公务舱", "头等舱"));
        filter.add(filterGroup("直飞/中转", "transfer", "直飞", "中转"));
        o.add("filter", filter);
        return Util.wrap(o);
    }

    private List<JsonObject> schedules(String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (Store.str(f, "dCityIataCode").equals(from) && Store.str(f, "aCityIataCode").equals(to)) {
                out.add(f);
            }
        }
        Rest.sort(out, "departureTime");
        return out;
    }

    private JsonObject schedule(String flightNo) {
        for (JsonElement e : store.list("flights")) {
            if (flightNo.equals(Store.str(e.getAsJsonObject(), "flightNo"))) {
                return e.getAsJsonObject();
            }
        }
        throw Util.invalid("flightNos", "航班不存在");
    }

    private static JsonObject cheapest(JsonObject f, int cabinClass) {
        JsonObject best = null;
        for (JsonElement e : f.getAsJsonArray("cabins")) {
            JsonObject c = e.getAsJsonObject();
            if (cabinClass != 0 && Rest.parse(Store.str(c, "cabinType"), 0) != cabinClass) {
                continue;
            }
            if (best == null || Store.num(c, "baseFare") < Store.num(best, "baseFare")) {
                best = c;
            }
        }
        return best;
    }

    private static JsonObject cabin(JsonObject f, String code) {
        for (JsonElement e : f.getAsJsonArray("cabins")) {
            if (code.equals(Store.str(e.getAsJsonObject(), "cabinCode"))) {
                return e.getAsJsonObject();
            }
        }
        throw Util.invalid("cabinCodes", "舱位不存在");
    }

    /** A schedule as a flight on a date (arrival date moved by its arrivalDays). */
    private static JsonObject flight(JsonObject f, String date) {
        JsonObject o = f.deepCopy();
        o.remove("cabins");
        o.remove("refundFees");
        o.remove("id");
        o.addProperty("departureDate", date);
        o.addProperty("arrivalDate", addDays(date, Rest.parse(Store.str(f, "arrivalDays"), 0)));
        o.addProperty("flightYear", date.substring(0, 4));
        return o;
    }

    private static JsonArray breakdown(JsonObject cabin, boolean options) {
        JsonArray a = new JsonArray();
        a.add(fare("ADT", cabin, "baseFare", "airportTax", "fuleTax", options));
        a.add(fare("CHD", cabin, "childBaseFare", "childAirportTax", "childFuleTax", options));
        return a;
    }

    private static JsonObject fare(String type, JsonObject cabin, String base, String tax, String fuel, boolean options) {
        JsonObject b = new JsonObject();
        b.addProperty("psgType", type);
        b.addProperty("baseFare", (int) Store.num(cabin, base));
        b.addProperty("airportTax", (int) Store.num(cabin, tax));
        b.addProperty("fuleTax", (int) Store.num(cabin, fuel));
        if (options) {
            b.addProperty("specVendorId", "");
            JsonArray opts = new JsonArray();
            JsonObject opt = new JsonObject();
            opt.addProperty("policyType", 0);
            opt.addProperty("baseFare", (int) Store.num(cabin, base));
            opt.addProperty("airportTax", (int) Store.num(cabin, tax));
            opt.addProperty("fuleTax", (int) Store.num(cabin, fuel));
            opts.add(opt);
            b.add("optionFareBreakdowns", opts);
        }
        return b;
    }

    private static JsonObject journey(JsonObject cabin) {
        JsonObject c = new JsonObject();
        c.addProperty("cabinCode", Store.str(cabin, "cabinCode"));
        c.addProperty("cabinClass", Store.str(cabin, "cabinCode"));
        c.addProperty("seatAliasName", Store.str(cabin, "seatAliasName"));
        c.addProperty("seatClassDesc", Store.str(cabin, "seatClassDesc"));
        c.addProperty("cabinType", Rest.parse(Store.str(cabin, "cabinType"), 1));
        c.addProperty("cabinStatus", 4);
        c.addProperty("actionCode", "S");
        c.addProperty("fullPrice", Store.num(cabin, "baseFare"));
        c.addProperty("baggageInfo", Store.str(cabin, "baggage"));
        JsonArray list = new JsonArray();
        list.add(c);
        JsonObject j = new JsonObject();
        j.add("priceFlightCabinList", list);
        return j;
    }

    private static JsonObject filterGroup(String name, String id, String... values) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("id", id);
        JsonArray pros = new JsonArray();
        for (String v : values) {
            JsonObject p = new JsonObject();
            p.addProperty("name", v);
            p.addProperty("id", v);
            pros.add(p);
        }
        g.add("pros", pros);
        return g;
    }

    private JsonObject query(String id) {
        JsonObject q = id == null ? null : store.find("flight_queries", id);
        if (q == null) {
            throw Util.invalid("queryId", "查询已失效，请重新搜索");
        }
        return q;
    }

    /** The dates of a query's legs, outbound first. */
    private static List<String> dates(JsonObject q) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("legs")) {
            out.add(e.getAsJsonArray().get(2).getAsString());
        }
        return out;
    }

    // ---- cabins, check, booking ----

    private JsonObject cabins(Req r) {
        JsonObject q = query(r.get("queryId"));
        String[] nos = r.get("flightNos", "").split("#");
        List<String> dates = dates(q);
        if (nos.length > dates.size() || nos[0].isEmpty()) {
            throw Util.invalid("flightNos", "航班不存在");
        }
        int cabinClass = Rest.parse(Store.str(q, "cabinClass"), 0);
        JsonArray options = new JsonArray();
        List<JsonObject> schedules = new ArrayList<>();
        for (int i = 0; i < nos.length; i++) {
            JsonObject f = schedule(nos[i]);
            schedules.add(f);
            JsonObject option = new JsonObject();
            option.addProperty("flightNos", nos[i]);
            option.addProperty("departureDate", dates.get(i));
            option.addProperty("dCityName", Store.str(f, "dCityName"));
            option.addProperty("aCityName", Store.str(f, "aCityName"));
            JsonArray items = new JsonArray();
            items.add(flight(f, dates.get(i)));
            option.add("flightItems", items);
            options.add(option);
        }
        // one price row per cabin of the first flight; a round trip pairs it with the return
        // flight's cheapest cabin of the same class, and the fares are the sums of both legs
        JsonArray rows = new JsonArray();
        for (JsonElement e : schedules.get(0).getAsJsonArray("cabins")) {
            JsonObject c = e.getAsJsonObject();
            int type = Rest.parse(Store.str(c, "cabinType"), 1);
            if (cabinClass != 0 && type != cabinClass) {
                continue;
            }
            List<JsonObject> cabins = new ArrayList<>();
            cabins.add(c);
            for (int i = 1; i < schedules.size(); i++) {
                JsonObject other = cheapest(schedules.get(i), type);
                if (other != null) {
                    cabins.add(other);
                }
            }
            if (cabins.size() < schedules.size()) {
                continue;
            }
            JsonObject sum = new JsonObject();
            for (String k : new String[]{"baseFare", "airportTax", "fuleTax", "childBaseFare", "childAirportTax", "childFuleTax"}) {
                double v = 0;
                for (JsonObject x : cabins) {
                    v += Store.num(x, k);
                }
                sum.addProperty(k, v);
            }
            JsonObject row = new JsonObject();
            StringBuilder codes = new StringBuilder();
            JsonArray journeys = new JsonArray();
            for (JsonObject x : cabins) {
                codes.append(codes.length() == 0 ? "" : "#").append(Store.str(x, "cabinCode"));
                journeys.add(journey(x));
            }
            row.addProperty("priceInfoId", Store.str(q, "id") + "-" + r.get("flightNos") + "-" + codes);
            row.addProperty("vendorId", "1");
            row.addProperty("groupId", String.valueOf(type));
            row.addProperty("groupName", CABIN_NAMES[Math.min(type, 3)]);
            row.add("fareBreakdownList", breakdown(sum, true));
            row.add("priceJourneyCabinList", journeys);
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("flightId", Store.str(q, "id"));
        o.add("flightOptions", options);
        o.add("alrSet", rows);
        return Util.wrap(o);
    }

    /** The legs of a booking: flightNos "a" or "a#b", cabinCodes "Y" or "Y#F", dates from the query. */
    private List<JsonObject[]> booked(JsonObject body) {
        JsonObject q = query(Store.str(body, "queryId"));
        String[] nos = str(body, "flightNos").split("#");
        String[] codes = str(body, "cabinCodes").split("#");
        List<String> dates = dates(q);
        if (nos[0].isEmpty() || nos.length > dates.size()) {
            throw Util.invalid("flightNos", "航班不存在");
        }
        List<JsonObject[]> out = new ArrayList<>();
        for (int i = 0; i < nos.length; i++) {
            JsonObject f = schedule(nos[i]);
            JsonObject c = cabin(f, i < codes.length ? codes[i] : codes[0]);
            JsonObject date = new JsonObject();
            date.addProperty("date", dates.get(i));
            out.add(new JsonObject[]{f, c, date});
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        String v = Store.str(o, k);
        return v == null ? "" : v;
    }

    private JsonObject check(Req r) {
        shop.me(r);
        JsonObject body = r.bodyObject();
        JsonArray journeys = new JsonArray();
        for (JsonObject[] leg : booked(body)) {
            JsonObject f = leg[0], c = leg[1];
            String date = Store.str(leg[2], "date");
            JsonObject p = new JsonObject();
            p.addProperty("adultBasePrice", (int) Store.num(c, "baseFare"));
            p.addProperty("adultAirportTax", (int) Store.num(c, "airportTax"));
            p.addProperty("adultFuleTax", (int) Store.num(c, "fuleTax"));
            p.addProperty("adultPrice", (int) adult(c));
            p.addProperty("childBasePrice", (int) Store.num(c, "childBaseFare"));
            p.addProperty("childAirportTax", (int) Store.num(c, "childAirportTax"));
            p.addProperty("childFuleTax", (int) Store.num(c, "childFuleTax"));
            p.addProperty("childPrice", (int) child(c));
            p.addProperty("cabinCodes", Store.str(c, "cabinCode"));
            p.addProperty("cabinStatus", 4);
            p.addProperty("specCabinStatus", -1);
            p.addProperty("balance", "1");
            JsonArray prices = new JsonArray();
            prices.add(p);
            JsonObject seg = new JsonObject();
            JsonObject fl = flight(f, date);
            for (String k : new String[]{"departureDate", "departureTime", "arrivalDate", "arrivalTime",
                    "dCityIataCode", "dPortIataCode", "aCityIataCode", "aPortIataCode"}) {
                seg.addProperty(k, Store.str(fl, k));
            }
            JsonArray segs = new JsonArray();
            segs.add(seg);
            JsonObject option = new JsonObject();
            option.add("flightSegs", segs);
            JsonArray options = new JsonArray();
            options.add(option);
            JsonObject j = new JsonObject();
            j.addProperty("departureDate", date);
            j.addProperty("flightKey", "");
            j.addProperty("resId", Store.str(f, "flightNo"));
            j.addProperty("vendorId", "1");
            j.add("priceList", prices);
            j.add("flightOptions", options);
            journeys.add(j);
        }
        JsonObject check = new JsonObject();
        check.addProperty("queryId", Store.str(body, "queryId"));
        check.addProperty("flightNos", str(body, "flightNos"));
        check.addProperty("cabinCodes", str(body, "cabinCodes"));
        store.insert("flight_checks", check);
        check.addProperty("checkID", Long.toHexString(RANDOM.nextLong()) + Store.str(check, "id"));
        JsonObject vendor = new JsonObject();
        vendor.add("jouneyList", journeys);
        JsonArray vendors = new JsonArray();
        vendors.add(vendor);
        JsonObject o = new JsonObject();
        o.addProperty("checkID", Store.str(check, "checkID"));
        o.addProperty("flightChange", 0);
        o.add("vendorList", vendors);
        return Util.wrap(o);
    }

    private static double adult(JsonObject c) {
        return Store.num(c, "baseFare") + Store.num(c, "airportTax") + Store.num(c, "fuleTax");
    }

    private static double child(JsonObject c) {
        return Store.num(c, "childBaseFare") + Store.num(c, "childAirportTax") + Store.num(c, "childFuleTax");
    }

    /** Creates the order: the total is computed from the stored fares of the passengers booked. */
    private JsonObject book(Req r) {
        JsonObject u = shop.me(r);
        JsonObject body = r.bodyObject();
        JsonObject check = null;
        for (JsonObject c : store.where("flight_checks", "checkID", Store.str(body, "checkId"))) {
            check = c;
        }
        if (check == null || !str(check, "flightNos").equals(str(body, "flightNos"))) {
            throw Util.invalid("checkId", "请先验舱验价");
        }
        List<JsonObject[]> legs = booked(body);
        JsonArray tourists = body.has("touristList") && body.get("touristList").isJsonArray()
                ? body.getAsJsonArray("touristList") : new JsonArray();
        int adults = 0, children = 0;
        for (JsonElement e : tourists) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "name").isEmpty() || str(t, "psptId").isEmpty()) {
                throw Util.invalid("touristList", "请填写乘客姓名和证件号码");
            }
            if ("2".equals(Store.str(t, "touristType"))) {
                children++;
            } else {
                adults++;
            }
        }
        if (adults + children < 1 || adults + children > 9) {
            throw Util.invalid("touristList", "每单乘客1-9人");
        }
        if (adults < 1) {
            throw Util.invalid("touristList", "儿童须由成人陪同");
        }
        JsonArray contacts = body.has("contactList") && body.get("contactList").isJsonArray()
                ? body.getAsJsonArray("contactList") : new JsonArray();
        if (contacts.size() == 0 || str(contacts.get(0).getAsJsonObject(), "tel").isEmpty()) {
            throw Util.invalid("contactList", "请填写联系人");
        }
        double total = 0;
        JsonArray flights = new JsonArray();
        int n = 0;
        for (JsonObject[] leg : legs) {
            JsonObject f = leg[0], c = leg[1];
            total += adults * adult(c) + children * child(c);
            String date = Store.str(leg[2], "date");
            JsonObject fl = flight(f, date);
            JsonObject x = new JsonObject();
            x.addProperty("id", String.valueOf(++n));
            x.addProperty("flightNo", Store.str(f, "flightNo"));
            x.addProperty("airlineName", Store.str(f, "airlineCompany"));
            x.addProperty("airlineId", Store.str(f, "airlineIataCode"));
            x.addProperty("flightType", String.valueOf(n));
            x.addProperty("orgCityIataCode", Store.str(f, "dCityIataCode"));
            x.addProperty("orgCityName", Store.str(f, "dCityName"));
            x.addProperty("orgAirportName", Store.str(f, "dPortName"));
            x.addProperty("departureAirport", Store.str(f, "dPortName"));
            x.addProperty("departureAirportCode", Store.str(f, "dPortIataCode"));
            x.addProperty("dstCityIataCode", Store.str(f, "aCityIataCode"));
            x.addProperty("dstCityName", Store.str(f, "aCityName"));
            x.addProperty("dstAirportName", Store.str(f, "aPortName"));
            x.addProperty("arriveAirport", Store.str(f, "aPortName"));
            x.addProperty("destinationAirportCode", Store.str(f, "aPortIataCode"));
            x.addProperty("departureDate", date);
            x.addProperty("departureTime", Store.str(f, "departureTime"));
            x.addProperty("arriveDate", Store.str(fl, "arrivalDate"));
            x.addProperty("arrivalTime", Store.str(f, "arrivalTime"));
            x.addProperty("arriveTime", Store.str(f, "arrivalTime"));
            x.addProperty("terminalDeparture", str(f, "dTerminal"));
            x.addProperty("terminalArrival", str(f, "aTerminal"));
            x.addProperty("duration", Store.str(f, "flightTime"));
            x.addProperty("planeType", Store.str(f, "craftTypeName"));
            x.addProperty("cabinSeat", Store.str(c, "cabinCode"));
            x.addProperty("seatType", Store.str(c, "seatAliasName"));
            x.addProperty("fullPrice", Store.num(c, "baseFare"));
            x.addProperty("adultCabinPrice", Store.num(c, "baseFare"));
            x.addProperty("childCabinPrice", Store.num(c, "childBaseFare"));
            x.addProperty("adultAirportTax", Store.num(c, "airportTax"));
            x.addProperty("childAirportTax", Store.num(c, "childAirportTax"));
            x.addProperty("adultFuelSurcharge", Store.num(c, "fuleTax"));
            x.addProperty("childFuelSurcharge", Store.num(c, "childFuleTax"));
            x.addProperty("freeLuggage", str(c, "baggage"));
            flights.add(x);
        }
        JsonArray touristInfo = new JsonArray();
        int p = 0;
        for (JsonElement e : tourists) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            p++;
            t.addProperty("personId", String.valueOf(p));
            t.addProperty("id", String.valueOf(p));
            touristInfo.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "flight");
        o.addProperty("user_id", Store.str(u, "id"));
        o.addProperty("status", "created");
        o.addProperty("total", Util.money(total));
        o.addProperty("flightType", legs.size() == 1 ? "1" : "2");
        o.addProperty("adultNum", adults);
        o.addProperty("childNum", children);
        o.addProperty("babyNum", 0);
        o.addProperty("productName", Store.str(legs.get(0)[0], "dCityName") + "-" + Store.str(legs.get(0)[0], "aCityName"));
        o.add("flightList", flights);
        o.add("touristInfo", touristInfo);
        o.add("contactList", contacts.deepCopy());
        JsonArray fees = legs.get(0)[0].getAsJsonArray("refundFees");
        o.add("refundFees", fees == null ? new JsonArray() : fees.deepCopy());
        store.insert("orders", o);
        o.addProperty("no", Util.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + Store.str(o, "id"));
        JsonObject pay = new JsonObject();
        pay.addProperty("id", Store.str(o, "id"));
        pay.addProperty("order_no", Store.str(o, "no"));
        pay.addProperty("sourceOrderId", Store.str(o, "no"));
        pay.addProperty("model", "order");
        pay.addProperty("payable_amount", Store.str(o, "total"));
        pay.addProperty("paid_amount", "0.00");
        pay.addProperty("title", Store.str(o, "productName"));
        pay.addProperty("user_id", Store.str(u, "id"));
        pay.addProperty("created_at", Store.str(o, "created_at"));
        JsonObject answer = new JsonObject();
        answer.add("pay", pay);
        return Util.wrap(answer);
    }

    // ---- orders ----

    /** Order status text as the flight screens show it. */
    static String statusText(String status) {
        switch (status == null ? "" : status) {
            case "created":
                return "待付款";
            case "paid":
                return "出票中";
            case "completed":
                return "已完成";
            case "cancelled":
                return "已取消";
            case "refunded":
                return "已退票";
            default:
                return "待确认";
        }
    }

    private JsonObject myOrder(Req r, String id) {
        JsonObject u = shop.me(r);
        JsonObject o = store.find("orders", id);
        if (o == null) {
            for (JsonObject x : store.where("orders", "no", id)) {
                o = x;
            }
        }
        if (o == null || !"flight".equals(Store.str(o, "type")) || !Store.str(u, "id").equals(Store.str(o, "user_id"))) {
            throw Util.notFound();
        }
        return o;
    }

    private JsonObject orders(Req r) {
        JsonObject u = shop.me(r);
        String status = r.map("filter").get("orderStatus");
        String search = r.map("filter").get("scopeSearch");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.where("orders", "type", "flight")) {
            if (!Store.str(u, "id").equals(Store.str(o, "user_id"))) {
                continue;
            }
            if (status != null && !status.isEmpty() && !statusText(Store.str(o, "status")).equals(status)) {
                continue;
            }
            if (search != null && !search.isEmpty() && !o.toString().contains(search)) {
                continue;
            }
            list.add(view(o));
        }
        Rest.sort(list, "-orderId");
        return rest.page(list, "flight_orders", r);
    }

    /** An order as JPOrderInfo: ids, status text, prices, the refund rule and per-ticket refunds. */
    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("refundFees");
        String status = Store.str(o, "status");
        v.addProperty("orderId", Store.str(o, "id"));
        v.addProperty("sourceOrderId", Store.str(o, "no"));
        v.addProperty("orderStatus", statusText(status));
        v.addProperty("orderStatusCode", status);
        v.addProperty("orderTime", Store.str(o, "created_at"));
        v.addProperty("addTime", Store.str(o, "created_at"));
        v.addProperty("canPay", "created".equals(status));
        v.addProperty("amoutPrice", Store.num(o, "total"));
        v.addProperty("payedPrice", "created".equals(status) || "cancelled".equals(status) ? 0 : Store.num(o, "total"));
        JsonArray fees = o.getAsJsonArray("refundFees");
        JsonObject rule = new JsonObject();
        JsonArray feeList = new JsonArray();
        if (fees != null) {
            for (JsonElement e : fees) {
                JsonObject f = e.getAsJsonObject();
                JsonObject x = new JsonObject();
                x.addProperty("name", Store.str(f, "name"));
                x.addProperty("value", Store.str(f, "value"));
                feeList.add(x);
            }
        }
        rule.addProperty("ruleName", "退票规则");
        rule.add("ruleFeeList", feeList);
        rule.addProperty("basePrice", 0);
        JsonObject rules = new JsonObject();
        rules.add("returnRule", rule);
        v.add("ruleInfos", rules);
        JsonArray flights = o.getAsJsonArray("flightList");
        for (JsonElement e : v.getAsJsonArray("touristInfo")) {
            JsonObject t = e.getAsJsonObject();
            boolean child = "2".equals(Store.str(t, "touristType"));
            double fee = fee(o, child);
            double ticket = 0, tax = 0, fuel = 0;
            for (JsonElement fe : flights) {
                JsonObject f = fe.getAsJsonObject();
                ticket += Store.num(f, child ? "childCabinPrice" : "adultCabinPrice");
                tax += Store.num(f, child ? "childAirportTax" : "adultAirportTax");
                fuel += Store.num(f, child ? "childFuelSurcharge" : "adultFuelSurcharge");
            }
            if (!"created".equals(status) && !"cancelled".equals(status)) {
                t.addProperty("ticketNo", "999-" + Store.str(o, "no") + "-" + Store.str(t, "personId"));
                JsonObject item = new JsonObject();
                item.addProperty("personId", Store.str(t, "personId"));
                item.addProperty("flightTicketId", Long.parseLong(Store.str(o, "id")) * 100 + Rest.parse(Store.str(t, "personId"), 0));
                item.addProperty("refundAllow", "completed".equals(status) && fee >= 0);
                item.addProperty("refundPrice", ticket);
                item.addProperty("taxAmount", tax);
                item.addProperty("fuleAmount", fuel);
                item.addProperty("refundFee", Math.max(fee, 0));
                item.addProperty("refundAmount", Math.max(ticket + tax + fuel - Math.max(fee, 0), 0));
                JsonArray refunds = new JsonArray();
                refunds.add(item);
                t.add("refundList", refunds);
            }
        }
        return v;
    }

    /**
     * The refund fee per person by the hours left before departure: the first rule more than 48
     * hours ahead, the third more than 24 hours ahead, none (-1, not refundable here) later; for a
     * child, the rule after each (its child rule).
     */
    private static double fee(JsonObject o, boolean child) {
        JsonArray fees = o.getAsJsonArray("refundFees");
        JsonObject first = o.getAsJsonArray("flightList").get(0).getAsJsonObject();
        long hours;
        try {
            hours = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    .parse(Store.str(first, "departureDate") + " " + Store.str(first, "departureTime")).getTime()
                    - System.currentTimeMillis()) / 3600000L;
        } catch (ParseException e) {
            return -1;
        }
        int index = hours > 48 ? 0 : hours > 24 ? 2 : -1;
        index += index >= 0 && child ? 1 : 0;
        if (fees == null || index < 0 || fees.size() <= index) {
            return -1;
        }
        return Double.parseDouble(Store.str(fees.get(index).getAsJsonObject(), "value").replace("元/人", ""));
    }

    private JsonObject cancel(JsonObject o) {
        if (!"created".equals(Store.str(o, "status"))) {
            throw Util.invalid("status", "订单状态不可取消");
        }
        o.addProperty("status", "cancelled");
        o.addProperty("updated_at", Util.now());
        JsonObject out = Util.wrap(view(o));
        out.addProperty("message", "订单已取消");
        return out;
    }

    /** A refund of a ticketed order: every passenger, the fee by the order's rule; the money goes back to the wallet. */
    private JsonObject refund(Req r) {
        JsonObject u = shop.me(r);
        JsonObject body = r.bodyObject();
        JsonObject o = myOrder(r, str(body, "orderId"));
        if (!"completed".equals(Store.str(o, "status"))) {
            throw Util.invalid("orderId", "订单状态不可退票");
        }
        double fee = 0;
        for (JsonElement t : o.getAsJsonArray("touristInfo")) {
            double one = fee(o, "2".equals(Store.str(t.getAsJsonObject(), "touristType")));
            if (one < 0) {
                throw Util.invalid("orderId", "24小时内退票请联系客服");
            }
            fee += one;
        }
        double amount = Math.max(Store.num(o, "total") - fee, 0);
        JsonObject refund = new JsonObject();
        refund.addProperty("type", "flight");
        refund.addProperty("order_id", Store.str(o, "id"));
        refund.addProperty("user_id", Store.str(u, "id"));
        refund.addProperty("remark", str(body, "remark"));
        refund.addProperty("refund_fee", Util.money(fee));
        refund.addProperty("refund_amount", Util.money(amount));
        refund.addProperty("status", "1");
        store.insert("refunds", refund);
        o.addProperty("status", "refunded");
        o.addProperty("refund_amount", Util.money(amount));
        o.addProperty("updated_at", Util.now());
        u.addProperty("money", Util.money(Store.num(u, "money") + amount));
        JsonObject out = Util.wrap(refund);
        out.addProperty("message", "退票申请已提交");
        return out;
    }

    private static String addDays(String date, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.DAY_OF_MONTH, days);
            return f.format(c.getTime());
        } catch (ParseException e) {
            throw Util.invalid("departDate", "日期格式错误");
        }
    }
}
