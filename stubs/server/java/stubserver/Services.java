package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * The computed answers of the app's service screens: the video ads (the current one,
 * its signed completion and click), the oil payment (user prices, oil token, pay page), a
 * downline member's income, the caller's income and team, and the cashback links. Everything else
 * goes to {@link Shop} and the generic store.
 */
class Services {
    /** The salt the app signs ad calls with (md5 of id + time + salt). */
    static final String AD_SALT = "SIGN_SALT_PLACEHOLDER";

    final Store store;
    final Shop shop;

    Services(Store store, Shop shop) {
        this.store = store;
        this.shop = shop;
    }

    JsonObject handle(Req r) {
        String path = String.join("/", r.apiSegs());
        String m = r.method;
        if (path.equals("package/ads/current") && m.equals("GET")) {
            JsonArray ads = store.list("ads");
            if (ads.size() == 0) {
                throw Util.notFound();
            }
            return Util.wrap(ads.get(0));
        }
        if ((path.equals("package/ads/complete") || path.equals("package/ads/click")) && m.equals("POST")) {
            return ad(r, path.endsWith("complete"));
        }
        if (path.equals("package/tasks") && m.equals("GET")) {
            return adTask(r);
        }
        if (path.equals("package/oil/stations") && m.equals("GET")
                && (r.get("oil_type") != null || r.get("oil_no") != null || "2".equals(r.get("query_type")))) {
            return oilStations(r);
        }
        if (path.equals("package/oil/user_price") && m.equals("GET")) {
            return userPrice(r);
        }
        if (path.equals("package/oil/register") && m.equals("POST")) {
            return oilRegister(r);
        }
        if (path.equals("package/oil/url") && m.equals("GET")) {
            return oilUrl(r);
        }
        if (path.equals("package/mall/default/hotdogs/data") && m.equals("GET")) {
            return hotdogSales();
        }
        if (path.equals("package/pinduoduo/search") && m.equals("GET")) {
            return pinduoduoSearch(r);
        }
        if (m.equals("GET") && (path.equals("package/suning/products") || path.equals("package/suning/index")
                || path.equals("package/suning/search"))) {
            return goods(r, "suning_goods", "cid");
        }
        if (m.equals("GET") && (path.equals("package/taobao/products") || path.equals("package/taobao/search"))) {
            return goods(r, "taobao_goods", "cat");
        }
        if (path.equals("package/suning/link") && m.equals("GET")) {
            return suningLink(r);
        }
        if (path.equals("package/pinduoduo/link") && m.equals("GET")) {
            return pinduoduoLink(r);
        }
        if (path.equals("base/authorizations/wechat") && m.equals("POST")) {
            // no WeChat server here to redeem an authorization code: the account stays unbound
            throw Util.invalid("code", "微信授权失败");
        }
        if (path.equals("package/user/card/default") && m.equals("GET")) {
            return defaultCard(r);
        }
        if (path.equals("package/user/mentor") && m.equals("POST")) {
            return mentor(r);
        }
        if (path.equals("package/user/income") && m.equals("GET")) {
            return myIncome(r);
        }
        if (path.equals("package/user/team") && m.equals("GET")) {
            return team(r);
        }
        List<String> s = r.apiSegs();
        if (s.size() == 4 && path.startsWith("package/mall/") && s.get(3).equals("coupons") && m.equals("GET")) {
            return coupons(r, s.get(2));
        }
        if (s.size() == 5 && path.startsWith("package/user/children/") && s.get(4).equals("income") && m.equals("GET")) {
            return income(r, s.get(3));
        }
        return null;
    }

    // ---- hot items ----

    /** The home page's hot-sale count: the stored hot items' sale_count summed, at the answer's top level. */
    private JsonObject hotdogSales() {
        long total = 0;
        for (JsonElement e : store.list("hotdogs")) {
            JsonElement n = e.getAsJsonObject().get("sale_count");
            total += n == null || n.isJsonNull() ? 0 : n.getAsLong();
        }
        JsonObject data = new JsonObject();
        data.addProperty("hotdog_sale_count", total);
        JsonObject answer = Util.wrap(data);
        answer.addProperty("hotdog_sale_count", total);
        return answer;
    }

    // ---- pinduoduo ----

    /** One page of the pinduoduo goods of category cid whose title holds q, as {data:{list}}. */
    private JsonObject pinduoduoSearch(Req r) {
        String cid = r.get("cid");
        String q = r.get("q");
        int page = r.get("page") == null ? 1 : Integer.parseInt(r.get("page"));
        int per = r.get("per_page") == null ? 15 : Integer.parseInt(r.get("per_page"));
        JsonArray hits = new JsonArray();
        for (JsonElement e : store.list("pinduoduo_goods")) {
            JsonObject o = e.getAsJsonObject();
            if (cid != null && !cid.equals(o.get("category_id").getAsString())) {
                continue;
            }
            if (q != null && !q.isEmpty() && !o.get("title").getAsString().contains(q)) {
                continue;
            }
            hits.add(o);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(hits.size(), page * per); i++) {
            list.add(hits.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Util.wrap(data);
    }

    // ---- suning / taobao cashback goods, bank cards ----

    /** One page of a cashback goods collection: category (the given parameter) and a part of the title (q). */
    private JsonObject goods(Req r, String collection, String categoryParam) {
        String category = r.get(categoryParam);
        String q = r.get("q");
        int page = r.get("page") == null ? 1 : Integer.parseInt(r.get("page"));
        int per = r.get("per_page") == null ? 15 : Integer.parseInt(r.get("per_page"));
        JsonArray hits = new JsonArray();
        for (JsonElement e : store.list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (category != null && !category.isEmpty() && !category.equals(Store.str(o, "category_id"))) {
                continue;
            }
            if (q != null && !q.isEmpty() && !Store.str(o, "title").contains(q)) {
                continue;
            }
            hits.add(o);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(hits.size(), page * per); i++) {
            list.add(hits.get(i));
        }
        int pages = Math.max(1, (hits.size() + per - 1) / per);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", hits.size());
        pagination.addProperty("count", list.size());
        pagination.addProperty("per_page", per);
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", pages);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject out = Util.wrap(data);
        out.add("meta", meta);
        return out;
    }

    /** The promotion link of a Suning product page (with its coupon page, and the user it is for). */
    private JsonObject suningLink(Req r) {
        String product = r.get("product_url");
        if (product == null || product.isEmpty() || product.equals("null")) {
            throw Util.invalid("product_url", "缺少商品链接");
        }
        StringBuilder url = new StringBuilder(product).append(product.contains("?") ? "&" : "?").append("promo=cashback");
        if (r.get("coupon_url") != null) {
            url.append("&coupon=").append(java.net.URLEncoder.encode(r.get("coupon_url")));
        }
        if (r.get("uid") != null) {
            url.append("&uid=").append(r.get("uid"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", url.toString());
        return Util.wrap(data);
    }

    /** The Pinduoduo app's link to a stored goods item (id), with the caller's uid when given. */
    private JsonObject pinduoduoLink(Req r) {
        String id = r.get("id");
        for (JsonObject goods : store.where("pinduoduo_goods", "id", id)) {
            StringBuilder url = new StringBuilder("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=").append(id);
            if (r.get("search_id") != null) {
                url.append("&search_id=").append(r.get("search_id"));
            }
            if (r.get("uid") != null) {
                url.append("&uid=").append(r.get("uid"));
            }
            JsonObject data = goods.deepCopy();
            data.addProperty("app_url", url.toString());
            return Util.wrap(data);
        }
        throw Util.notFound();
    }

    /** The caller's default bank card (is_default "1"), else the first one; null data when none. */
    private JsonObject defaultCard(Req r) {
        String uid = Store.str(shop.me(r), "id");
        JsonObject found = null;
        for (JsonObject c : store.where("card", "user_id", uid)) {
            if (found == null || "1".equals(Store.str(c, "is_default"))) {
                found = c;
            }
        }
        return Util.wrap(found == null ? com.google.gson.JsonNull.INSTANCE : found);
    }

    // ---- ads ----

    private JsonObject ad(Req r, boolean complete) {
        String id = r.get("id");
        String time = r.get("time");
        JsonObject ad = id == null ? null : store.find("ads", id);
        if (ad == null) {
            throw Util.notFound();
        }
        if (time == null || !md5(id + time + AD_SALT).equals(r.get("sign"))) {
            throw Util.invalid("sign", "签名错误");
        }
        if (!complete) {
            ad.addProperty("click_count", (long) Store.num(ad, "click_count") + 1);
            return Rest.message("ok");
        }
        String reward = Store.str(ad, "reward_value");
        if (r.userId != null) {
            JsonObject view = new JsonObject();
            view.addProperty("user_id", r.userId);
            view.addProperty("date", Util.time(System.currentTimeMillis(), "yyyy-MM-dd"));
            store.list("ad_views").add(view);
            JsonObject u = store.find("users", r.userId);
            u.addProperty("gold", (long) Store.num(u, "gold") + Long.parseLong(reward));
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("reward_value", reward);
        JsonObject data = new JsonObject();
        data.addProperty("ad_id", id);
        data.add("ext", ext);
        return Util.wrap(data);
    }

    /** The daily ad-watching task: ads a day, and the user's watched ads of today. */
    private JsonObject adTask(Req r) {
        JsonObject me = shop.me(r);
        String today = Util.time(System.currentTimeMillis(), "yyyy-MM-dd");
        int done = 0;
        for (JsonElement e : store.list("ad_views")) {
            JsonObject v = e.getAsJsonObject();
            if (Store.str(me, "id").equals(Store.str(v, "user_id")) && today.equals(Store.str(v, "date"))) {
                done++;
            }
        }
        JsonObject single = store.singles.get("ad_task");
        JsonObject log = new JsonObject();
        log.addProperty("completed_count", done);
        JsonObject data = new JsonObject();
        data.addProperty("count", single == null ? 0 : (long) Store.num(single, "count"));
        data.add("task_log", log);
        return Util.wrap(data);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- oil ----

    private JsonObject station(String gasId) {
        for (JsonElement e : store.list("package.oil.stations")) {
            if (gasId != null && gasId.equals(Store.str(e.getAsJsonObject(), "gasId"))) {
                return e.getAsJsonObject();
            }
        }
        throw Util.notFound();
    }

    /**
     * The stations (after the plain filters) that sell the picked oil: oil_type 1 petrol, 2 diesel (oil numbers 0 and
     * below), 3 gas; oil_no its name (92#). Each station's oil list starts with the picked oil (the app shows and pays
     * the first).
     */
    private JsonObject oilStations(Req r) {
        List<JsonObject> out = new java.util.ArrayList<>();
        java.util.Map<JsonObject, Double> price = new java.util.IdentityHashMap<>();
        for (JsonObject st : shop.rest.select("package.oil.stations", r, false)) {
            JsonArray oils = st.getAsJsonArray("oilPriceList");
            for (int i = 0; i < oils.size(); i++) {
                JsonObject oil = oils.get(i).getAsJsonObject();
                String no = Store.str(oil, "oilNo");
                String type = !no.matches("-?\\d+") ? "3" : Integer.parseInt(no) <= 0 ? "2" : "1";
                if ((r.get("oil_type") == null || r.get("oil_type").equals(type))
                        && (r.get("oil_no") == null || r.get("oil_no").equals(Store.str(oil, "oilName")))) {
                    JsonObject chosen = st.deepCopy();
                    JsonArray first = new JsonArray();
                    first.add(oil.deepCopy());
                    for (int j = 0; j < oils.size(); j++) {
                        if (j != i) {
                            first.add(oils.get(j).deepCopy());
                        }
                    }
                    chosen.add("oilPriceList", first);
                    out.add(chosen);
                    price.put(chosen, Store.num(oil, "priceYfq"));
                    break;
                }
            }
        }
        if ("2".equals(r.get("query_type"))) {
            out.sort(java.util.Comparator.comparingDouble(price::get)); // 价格优先: the chosen oil's price, lowest first
        }
        return shop.rest.page(out, "package.oil.stations", r);
    }

    /** The station's oils split into petrol (qiyou) and diesel (chaiyou, oil numbers 0 and below), with their guns. */
    private JsonObject userPrice(Req r) {
        JsonObject st = station(r.get("gas_ids"));
        JsonArray qiyou = new JsonArray();
        JsonArray chaiyou = new JsonArray();
        for (JsonElement e : st.getAsJsonArray("oilPriceList")) {
            JsonObject oil = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("oilNo", Store.str(oil, "oilNo"));
            o.addProperty("oilName", Store.str(oil, "oilName"));
            o.add("gunNos", oil.has("gunNos") ? oil.get("gunNos") : new JsonArray());
            (Double.parseDouble(Store.str(oil, "oilNo")) <= 0 ? chaiyou : qiyou).add(o);
        }
        JsonObject list = new JsonObject();
        list.add("qiyou", qiyou);
        list.add("chaiyou", chaiyou);
        JsonObject data = new JsonObject();
        data.add("oilPriceList", list);
        return Util.wrap(data);
    }

    /** An oil token for the user's phone: kept so that the pay page can be asked with it. */
    private JsonObject oilRegister(Req r) {
        String phone = r.get("phone");
        if (phone == null || phone.isEmpty()) {
            throw Util.invalid("phone", "手机号不能为空");
        }
        String token = md5("oil" + phone + System.nanoTime());
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("phone", phone);
        store.list("oil_tokens").add(t);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("data", token);
        return answer;
    }

    /** The H5 pay page of a station and gun, for a token the register call gave. */
    private JsonObject oilUrl(Req r) {
        boolean known = false;
        for (JsonElement e : store.list("oil_tokens")) {
            known |= Store.str(e.getAsJsonObject(), "token").equals(r.get("oil_token"));
        }
        if (!known) {
            throw Util.invalid("oil_token", "token 无效");
        }
        JsonObject st = station(r.get("gas_id"));
        String gun = r.get("gun_no");
        if (gun == null || gun.isEmpty()) {
            throw Util.invalid("gun_no", "请选择油枪");
        }
        JsonObject data = new JsonObject();
        data.addProperty("h5payUrl", "https://oil.example/pay?gasId=" + Store.str(st, "gasId") + "&gunNo=" + gun
                + "&token=" + r.get("oil_token"));
        return Util.wrap(data);
    }

    // ---- members ----

    /** A mall's coupons (coupon centre): those of that mall only. */
    private JsonObject coupons(Req r, String mall) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : shop.rest.select("coupons", r, false)) {
            if (!c.has("type") || mall.equals(Store.str(c, "type"))) {
                out.add(c);
            }
        }
        return shop.rest.page(out, "coupons", r);
    }

    /** Links a member (child_user_id) under the signed-in user. */
    private JsonObject mentor(Req r) {
        JsonObject me = shop.me(r);
        JsonObject child = store.find("users", r.get("child_user_id"));
        if (child == null || Store.str(child, "id").equals(Store.str(me, "id"))) {
            throw Util.invalid("child_user_id", "会员不存在");
        }
        child.addProperty("parent_id", Store.str(me, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(child, "id"));
        return Util.wrap(data);
    }

    /** The caller's income (wallet logs of type income) of today, of this month and in all. */
    private JsonObject myIncome(Req r) {
        String uid = Store.str(shop.me(r), "id");
        String today = Util.time(System.currentTimeMillis(), "yyyy-MM-dd");
        double day = 0, month = 0, all = 0;
        for (JsonObject log : store.where("wallet_logs", "user_id", uid)) {
            if ("income".equals(Store.str(log, "type"))) {
                double money = Store.num(log, "money");
                String at = String.valueOf(Store.str(log, "created_at"));
                all += money;
                month += at.startsWith(today.substring(0, 7)) ? money : 0;
                day += at.startsWith(today) ? money : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("day_income", Util.money(day));
        data.addProperty("month_income", Util.money(month));
        data.addProperty("all_income", Util.money(all));
        return Util.wrap(data);
    }

    /** The caller's team: every member below the caller, and those directly below (parent_id). */
    private JsonObject team(Req r) {
        List<String> below = new java.util.ArrayList<>();
        below.add(Store.str(shop.me(r), "id"));
        int direct = 0;
        for (int i = 0; i < below.size(); i++) {
            for (JsonObject child : store.where("users", "parent_id", below.get(i))) {
                below.add(Store.str(child, "id"));
                direct += i == 0 ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("all_descendants_count", String.valueOf(below.size() - 1));
        data.addProperty("reg_count", String.valueOf(direct));
        return Util.wrap(data);
    }

    /** A downline member's income of today (type 0) or yesterday (1); only the member's mentor may see it. */
    private JsonObject income(Req r, String childId) {
        JsonObject me = shop.me(r);
        JsonObject child = store.find("users", childId);
        if (child == null || !Store.str(me, "id").equals(Store.str(child, "parent_id"))) {
            throw Util.notFound();
        }
        String type = r.get("type", "0");
        for (JsonObject in : store.where("member_income", "user_id", childId)) {
            if (type.equals(Store.str(in, "type"))) {
                return Util.wrap(in);
            }
        }
        throw Util.notFound();
    }
}
