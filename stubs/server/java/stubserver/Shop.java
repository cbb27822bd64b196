package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The answers of the server stand-in that are computed from the stored state: accounts and
 * tokens, wallet, cart, orders and payment, coupons, favourites and likes, addresses, shop lists.
 * Everything else goes to the generic store ({@link Rest}).
 */
class Shop {

    private static final SecureRandom RANDOM = new SecureRandom();

    final Store store;
    final Rest rest;
    final Grab grab;

    Shop(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
        this.grab = new Grab(store, rest);
    }

    /** The answer to a request this class computes, or null when the generic store answers. */
    JsonObject handle(Req r) {
        List<String> s = r.apiSegs();
        String path = String.join("/", s);
        String m = r.method;
        if (path.equals("base/sms") && m.equals("POST")) {
            return sms(r);
        }
        if (path.equals("base/users") && m.equals("POST")) {
            return register(r);
        }
        if (path.equals("base/authorizations") && m.equals("POST")) {
            return login(r, false);
        }
        if (path.equals("base/authorizations/sms") && m.equals("POST")) {
            return login(r, true);
        }
        if (path.equals("base/user/password") && m.equals("PUT")) {
            return resetPassword(r);
        }
        if (path.equals("base/files") && m.equals("POST")) {
            return upload(r);
        }
        if (path.equals("package/sliders/list") && m.equals("GET")) {
            return sliders(r);
        }
        if (path.equals("sellers") && m.equals("GET")) {
            return sellers(r);
        }
        if (path.equals("user/favorites")) {
            return favorites(r);
        }
        if ((path.equals("likes") || path.endsWith("/likes") || path.endsWith("/like")) && m.equals("POST")) {
            return like(r);
        }
        boolean mall = s.size() >= 4 && s.get(0).equals("package") && s.get(1).equals("mall");
        String mallType = mall ? s.get(2) : null;
        List<String> tail = mall ? s.subList(3, s.size()) : null;
        if (mall && tail.get(0).equals("user") && tail.size() >= 2 && tail.get(1).equals("coupons")) {
            me(r);
            if (tail.size() == 3 && m.equals("POST")) {
                return claimCoupon(r, tail.get(2));
            }
            if (tail.size() == 2 && m.equals("GET")) {
                return rest.page(rest.select("user_coupons", r, true), "user_coupons", r);
            }
        }
        if (mall && tail.get(0).equals("cart")) {
            return cart(r, mallType, tail);
        }
        if (mall && tail.size() == 2 && tail.get(0).equals("order") && m.equals("POST")) {
            if (tail.get(1).equals("preview")) {
                return preview(r, mallType);
            }
            if (tail.get(1).equals("checkout")) {
                return checkout(r, mallType);
            }
        }
        if (mall && tail.size() >= 2 && tail.get(0).equals("user") && tail.get(1).equals("orders")) {
            return orders(r, mallType, tail.subList(2, tail.size()));
        }
        if (path.equals("package/comments") && m.equals("POST")) {
            return evaluate(r);
        }
        if (path.equals("package/comments") && m.equals("GET") && r.get("id") != null) {
            return comments(r);
        }
        if (path.equals("base/user")) {
            return me(r, m);
        }
        if (path.equals("package/wallet") && m.equals("GET")) {
            return Util.wrap(wallet(me(r)));
        }
        if (path.equals("package/wallet/log") && m.equals("GET")) {
            me(r);
            List<JsonObject> logs = rest.select("wallet_logs", r, true);
            Rest.sort(logs, "-id");
            return rest.page(logs, "wallet_logs", r);
        }
        if (path.equals("package/wallet/pay_password") && (m.equals("PUT") || m.equals("POST"))) {
            return setPayPassword(r);
        }
        if (path.equals("package/pay/union") && m.equals("POST")) {
            return pay(r);
        }
        if (path.equals("package/user/withdraw") && m.equals("POST")) {
            return withdraw(r);
        }
        if (path.equals("package/user/card") && m.equals("POST")) {
            checkCode(r.get("phone"), code(r));
            store.smsCodes.remove(r.get("phone"));
            return rest.handle(r);
        }
        if (path.startsWith("package/user/addresses") && (m.equals("POST") || m.equals("PUT"))) {
            JsonObject answer = rest.handle(r);
            address(answer.getAsJsonObject("data"), r.userId);
            return answer;
        }
        if (path.equals("package/user/addresses") && m.equals("GET")) {
            return addresses(r);
        }
        return null;
    }

    // ---- accounts ----

    JsonObject me(Req r) {
        JsonObject u = r.userId == null ? null : store.find("users", r.userId);
        if (u == null) {
            throw Util.unauthenticated();
        }
        return u;
    }

    private JsonObject me(Req r, String method) {
        JsonObject u = me(r);
        if (method.equals("PUT") || method.equals("PATCH") || method.equals("POST")) {
            JsonObject body = r.bodyObject();
            for (String locked : new String[]{"phone", "password", "pay_password", "money", "id"}) {
                body.remove(locked);
            }
            Rest.merge(u, body);
        }
        return Util.wrap(userView(u, r.get("include")));
    }

    JsonObject userView(JsonObject u, String include) {
        JsonObject o = u.deepCopy();
        Rest.clean(o);
        o.remove("money");
        if (include != null && include.contains("wallet")) {
            o.add("wallet", Util.wrap(wallet(u)));
        }
        return o;
    }

    static JsonObject wallet(JsonObject u) {
        JsonObject w = new JsonObject();
        w.addProperty("id", Store.str(u, "id"));
        w.addProperty("user_id", Store.str(u, "id"));
        w.addProperty("money", Util.money(Store.num(u, "money")));
        w.addProperty("score", (long) Store.num(u, "score"));
        w.addProperty("pay_password", Store.str(u, "pay_password") != null && !Store.str(u, "pay_password").isEmpty());
        return w;
    }

    private JsonObject sms(Req r) {
        String phone = r.get("phone");
        if ((phone == null || phone.isEmpty()) && r.userId != null) {
            phone = Store.str(me(r), "phone");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw Util.invalid("phone", "手机号格式不正确");
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        store.smsCodes.put(phone, code);
        return Rest.message("验证码已发送");
    }

    private void checkCode(String phone, String code) {
        String sent = phone == null ? null : store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw Util.invalid("code", "验证码错误");
        }
    }

    private static String code(Req r) {
        String c = r.get("code");
        if (c == null) {
            c = r.get("verification_code");
        }
        return c == null ? r.get("sms_code") : c;
    }

    private JsonObject login(Req r, boolean bySms) {
        String phone = r.get("phone");
        List<JsonObject> found = store.where("users", "phone", phone);
        JsonObject u = found.isEmpty() ? null : found.get(0);
        if (bySms) {
            checkCode(phone, code(r));
            store.smsCodes.remove(phone);
            if (u == null) {
                u = newUser(phone, null, r.get("name"));
            }
        } else if (u == null || r.get("password") == null || !r.get("password").equals(Store.str(u, "password"))) {
            throw Util.invalid("password", "手机号或密码错误");
        }
        return Util.wrap(token(u, r.get("include", "user,user.wallet")));
    }

    private JsonObject register(Req r) {
        String phone = r.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw Util.invalid("phone", "手机号格式不正确");
        }
        if (!store.where("users", "phone", phone).isEmpty()) {
            throw Util.invalid("phone", "手机号已注册");
        }
        String password = r.get("password");
        if (password == null || password.length() < 6) {
            throw Util.invalid("password", "密码至少6位");
        }
        checkCode(phone, code(r));
        store.smsCodes.remove(phone);
        JsonObject u = newUser(phone, password, r.get("name"));
        // the invite code is the inviter's phone (as the me tab and the share screen show it)
        List<JsonObject> inviter = store.where("users", "phone", r.get("invite_code"));
        if (!inviter.isEmpty()) {
            u.addProperty("parent_id", Long.parseLong(Store.str(inviter.get(0), "id")));
        }
        return Util.wrap(token(u, "user,user.wallet"));
    }

    private JsonObject newUser(String phone, String password, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        if (password != null) {
            u.addProperty("password", password);
        }
        u.addProperty("name", name == null || name.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : name);
        u.addProperty("avatar", "https://img.example/avatar/default.png");
        u.addProperty("sex", 0);
        u.addProperty("level", 0);
        u.addProperty("money", "0.00");
        store.insert("users", u);
        return u;
    }

    private JsonObject token(JsonObject u, String include) {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) {
            t.append(String.format("%02x", x));
        }
        store.tokens.put(t.toString(), Store.str(u, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.toString());
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600000);
        if (include != null && include.contains("user")) {
            o.add("user", Util.wrap(userView(u, include)));
        }
        return o;
    }

    private JsonObject resetPassword(Req r) {
        String phone = r.get("phone");
        if (phone == null && r.userId != null) {
            phone = Store.str(me(r), "phone");
        }
        List<JsonObject> found = store.where("users", "phone", phone);
        if (found.isEmpty()) {
            throw Util.invalid("phone", "该手机号未注册");
        }
        checkCode(phone, code(r));
        String password = r.get("password");
        if (password == null || password.length() < 6) {
            throw Util.invalid("password", "密码至少6位");
        }
        found.get(0).addProperty("password", password);
        store.smsCodes.remove(phone);
        return Rest.message("密码已修改");
    }

    private JsonObject setPayPassword(Req r) {
        JsonObject u = me(r);
        checkCode(Store.str(u, "phone"), code(r));
        String pw = r.get("pay_password");
        if (pw == null || !pw.matches("\\d{6}")) {
            throw Util.invalid("pay_password", "支付密码为6位数字");
        }
        u.addProperty("pay_password", pw);
        store.smsCodes.remove(Store.str(u, "phone"));
        return Util.wrap(wallet(u));
    }

    // ---- wallet and payment ----

    void log(JsonObject u, double amount, String type, String name) {
        JsonObject l = new JsonObject();
        l.addProperty("user_id", Long.parseLong(Store.str(u, "id")));
        l.addProperty("money", (amount > 0 ? "+" : "") + Util.money(amount));
        l.addProperty("type", type);
        l.addProperty("type_name", name);
        l.addProperty("name", name);
        l.addProperty("wallet_type", "money");
        l.addProperty("wallet_type_name", "余额");
        l.addProperty("total", Util.money(Store.num(u, "money")));
        l.addProperty("status", 1);
        store.insert("wallet_logs", l);
    }

    void checkPayPassword(JsonObject u, String given) {
        String pw = Store.str(u, "pay_password");
        if (pw == null || pw.isEmpty()) {
            throw Util.invalid("payment_password", "请先设置支付密码");
        }
        if (!pw.equals(given)) {
            throw Util.invalid("payment_password", "支付密码错误");
        }
    }

    private JsonObject pay(Req r) {
        JsonObject u = me(r);
        List<String> numbers = r.list("order_no");
        List<JsonObject> orders = new ArrayList<>();
        double total = 0;
        long score = 0;
        for (String no : numbers) {
            JsonObject o = null;
            for (String coll : new ArrayList<>(store.lists.keySet())) {
                if (!coll.equals("orders") && !coll.endsWith(".orders")) {
                    continue; // mall orders, and the orders of other services (e.g. difeng.hotel.orders)
                }
                for (JsonObject x : store.where(coll, "no", no)) {
                    if (r.userId.equals(Store.str(x, "user_id"))) {
                        o = x;
                    }
                }
            }
            if (o == null) {
                throw Util.invalid("order_no", "订单不存在");
            }
            if (!"created".equals(Store.str(o, "status"))) {
                throw Util.invalid("order_no", "订单状态不可支付");
            }
            orders.add(o);
            total += Store.num(o, "total");
            score += (long) Store.num(o, "score");
        }
        if (orders.isEmpty()) {
            throw Util.invalid("order_no", "请选择要支付的订单");
        }
        String platform = r.get("platform", "wallet");
        if (platform.equals("alipay")) {
            JsonObject answer = new JsonObject();
            // Unlike a real Alipay app-payment order string, which carries a sign made with the
            // merchant's private key, this one has a fixed app_id and no sign.
            answer.addProperty("data", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + numbers.get(0)
                    + "&total_amount=" + Util.money(total) + "&timestamp=" + Util.now().replace(' ', '+'));
            return answer;
        }
        if (platform.equals("wechat")) {
            // Unlike WeChat Pay's app payment, which needs a prepay id issued by its unified order
            // call and a sign computed over these fields with the merchant key, this stub uses
            // fixed appid and partnerid, a prepayid made from the order number and a random sign.
            JsonObject req = new JsonObject();
            req.addProperty("appid", "stub");
            req.addProperty("partnerid", "stub");
            req.addProperty("prepayid", "prepay" + numbers.get(0));
            req.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("sign", Long.toHexString(RANDOM.nextLong()));
            return Util.wrap(req);
        }
        checkPayPassword(u, r.get("payment_password", r.get("pay_password")));
        double balance = Store.num(u, "money");
        if (Store.num(u, "score") < score) {
            throw Util.invalid("payment_password", "积分不足");
        }
        if (balance + 1e-9 < total) {
            throw Util.invalid("payment_password", "余额不足");
        }
        u.addProperty("money", Util.money(balance - total));
        u.addProperty("score", (long) Store.num(u, "score") - score);
        for (JsonObject o : orders) {
            o.addProperty("status", "paid");
            o.addProperty("status_msg", "待发货");
            if (o.has("orderStatus")) {
                o.addProperty("orderStatus", "已确认"); // a hotel order: paid is confirmed
            }
            o.addProperty("pay_type", "wallet");
            o.addProperty("pay_total", Store.str(o, "total"));
            o.addProperty("paid_at", Util.now());
            o.addProperty("updated_at", Util.now());
        }
        if (total > 0 || score == 0) {
            log(u, -total, "pay", "订单支付");
        }
        JsonObject answer = wallet(u);
        answer.addProperty("paid", Util.money(total));
        answer.add("order_no", Util.strings(numbers.toArray(new String[0])));
        JsonObject out = Util.wrap(answer);
        out.addProperty("message", "支付成功");
        return out;
    }

    private JsonObject withdraw(Req r) {
        JsonObject u = me(r);
        double amount = Store.num(r.bodyObject(), r.get("money") != null ? "money" : "amount");
        if (amount <= 0) {
            throw Util.invalid("money", "请输入提现金额");
        }
        if (r.get("pay_password") != null || r.get("payment_password") != null) {
            checkPayPassword(u, r.get("pay_password", r.get("payment_password")));
        }
        if ("weixin".equals(r.get("account_type")) && (Store.str(u, "openid") == null || Store.str(u, "openid").isEmpty())) {
            throw Util.invalid("account_type", "请先绑定微信");
        }
        double balance = Store.num(u, "money");
        if (balance + 1e-9 < amount) {
            throw Util.invalid("money", "余额不足");
        }
        u.addProperty("money", Util.money(balance - amount));
        log(u, -amount, "withdraw", "提现");
        return Util.wrap(wallet(u));
    }

    // ---- cart ----

    private JsonObject cart(Req r, String mallType, List<String> tail) {
        JsonObject u = me(r);
        String uid = Store.str(u, "id");
        String m = r.method;
        if (tail.size() == 1 && m.equals("POST")) {
            List<String> stocks = r.list("stock_id");
            List<String> products = r.list("product_id");
            List<String> qtys = r.list("qty");
            boolean byStock = !stocks.isEmpty();
            List<String> ids = byStock ? stocks : products;
            if (ids.isEmpty()) {
                throw Util.invalid("product_id", "请选择商品");
            }
            for (int i = 0; i < ids.size(); i++) {
                int qty = Rest.parse(i < qtys.size() ? qtys.get(i) : null, 1);
                String[] ps = byStock ? productOfStock(ids.get(i)) : new String[]{ids.get(i), null};
                addRow(uid, mallType, ps[0], ps[1], qty, true);
            }
        } else if (tail.size() == 1 && m.equals("DELETE")) {
            for (JsonObject row : rows(uid, mallType)) {
                store.remove("cart", Store.str(row, "id"));
            }
        } else if (tail.size() == 2 && tail.get(1).equals("row") && m.equals("DELETE")) {
            for (String id : r.list("rows")) {
                JsonObject row = store.find("cart", id);
                if (row != null && uid.equals(Store.str(row, "user_id"))) {
                    store.remove("cart", id);
                }
            }
        } else if (tail.size() == 2 && (m.equals("PUT") || m.equals("PATCH"))) {
            int qty = Rest.parse(r.get("qty"), 1);
            JsonObject row = store.find("cart", tail.get(1));
            if (row != null && uid.equals(Store.str(row, "user_id"))) {
                if (qty <= 0) {
                    store.remove("cart", Store.str(row, "id"));
                } else {
                    stockCheck(Store.str(row, "product_id"), Store.str(row, "stock_id"), qty);
                    row.addProperty("qty", qty);
                }
            } else {
                // a row id the cart does not hold names a product (the callers fall back to it)
                addRow(uid, mallType, tail.get(1), null, qty, false);
            }
        } else if (!m.equals("GET")) {
            throw new Util.ApiError(405, null, "Method Not Allowed");
        }
        List<JsonObject> rows = rows(uid, mallType);
        String only = r.get("only_shop_id");
        if (only != null && !only.isEmpty()) {
            List<JsonObject> keep = new ArrayList<>();
            for (JsonObject row : rows) {
                if (only.equals(Store.str(row, "shop_id"))) {
                    keep.add(row);
                }
            }
            rows = keep;
        }
        return Util.wrap(summary(rows, u, null));
    }

    private String[] productOfStock(String stockId) {
        for (JsonElement e : store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject st = stock(p, stockId);
            if (st != null) {
                return new String[]{Store.str(p, "id"), stockId};
            }
        }
        throw Util.invalid("stock_id", "商品规格不存在");
    }

    /** A product's attribute stock by id: product.attrs.data[]. */
    static JsonObject stock(JsonObject product, String stockId) {
        if (stockId == null || !product.has("attrs") || !product.get("attrs").isJsonObject()) {
            return null;
        }
        JsonElement data = product.getAsJsonObject("attrs").get("data");
        if (data == null || !data.isJsonArray()) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray()) {
            if (stockId.equals(Store.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject product(String id) {
        JsonObject p = store.find("products", id);
        if (p == null) {
            throw Util.invalid("product_id", "商品不存在");
        }
        return p;
    }

    private void stockCheck(String productId, String stockId, int qty) {
        JsonObject p = product(productId);
        JsonObject st = stock(p, stockId);
        JsonObject holder = st != null ? st : p;
        if (holder.has("stock") && Store.num(holder, "stock") < qty) {
            throw Util.invalid("qty", Store.str(p, "title") + " 库存不足");
        }
    }

    private void addRow(String uid, String mallType, String productId, String stockId, int qty, boolean add) {
        JsonObject p = product(productId);
        for (JsonObject row : rows(uid, mallType)) {
            if (productId.equals(Store.str(row, "product_id"))
                    && (stockId == null ? Store.str(row, "stock_id") == null : stockId.equals(Store.str(row, "stock_id")))) {
                int n = add ? Rest.parse(Store.str(row, "qty"), 0) + qty : qty;
                if (n <= 0) {
                    store.remove("cart", Store.str(row, "id"));
                } else {
                    stockCheck(productId, stockId, n);
                    row.addProperty("qty", n);
                }
                return;
            }
        }
        if (qty <= 0) {
            return;
        }
        stockCheck(productId, stockId, qty);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Long.parseLong(uid));
        row.addProperty("mall_type", mallType);
        row.addProperty("shop_id", Store.str(p, "shop_id"));
        row.addProperty("product_id", productId);
        if (stockId != null) {
            row.addProperty("stock_id", stockId);
        }
        row.addProperty("qty", qty);
        // row ids differ from product ids, since callers may send a product id in a row's place
        row.addProperty("id", "row" + store.newId("cart"));
        store.insert("cart", row);
    }

    private List<JsonObject> rows(String uid, String mallType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.where("cart", "user_id", uid)) {
            if (mallType.equals(Store.str(row, "mall_type"))) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * The cart or order summary: shops with their products and fees, and the totals. A coupon
     * (a user coupon id, or the id of a coupon the user holds) lowers its shop's total.
     */
    private JsonObject summary(List<JsonObject> rows, JsonObject u, List<String> couponIds) {
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            String sid = Store.str(row, "shop_id");
            if (!byShop.containsKey(sid)) {
                byShop.put(sid, new ArrayList<JsonObject>());
            }
            byShop.get(sid).add(row);
        }
        JsonArray shops = new JsonArray();
        double total = 0;
        double market = 0;
        int count = 0;
        for (Map.Entry<String, List<JsonObject>> en : byShop.entrySet()) {
            JsonObject seller = store.find("sellers", en.getKey());
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_id", en.getKey());
            shop.addProperty("shop_name", seller == null ? null : Store.str(seller, "shop_name"));
            shop.addProperty("send_price", seller == null ? "0.00" : Util.money(Store.num(seller, "send_price")));
            JsonArray products = new JsonArray();
            double goods = 0;
            double packing = 0;
            long score = 0;
            boolean points = false;
            for (JsonObject row : en.getValue()) {
                JsonObject p = store.find("products", Store.str(row, "product_id"));
                if (p == null) {
                    continue;
                }
                JsonObject st = stock(p, Store.str(row, "stock_id"));
                int qty = Rest.parse(Store.str(row, "qty"), 1);
                // the points mall's goods are exchanged for their (stock's) score, not paid in money
                points = "point".equals(Store.str(row, "mall_type"));
                double price = points ? 0 : row.has("group_price") ? Store.num(row, "group_price") : Store.num(st != null ? st : p, "price");
                double mp = Store.num(st != null ? st : p, "market_price");
                JsonObject item = new JsonObject();
                item.addProperty("rowId", Store.str(row, "id"));
                item.addProperty("id", Store.str(p, "id"));
                item.addProperty("product_id", Store.str(p, "id"));
                if (st != null) {
                    item.addProperty("stock_id", Store.str(st, "id"));
                    item.addProperty("attr_str", Store.str(st, "attr_str"));
                }
                item.addProperty("qty", String.valueOf(qty));
                item.addProperty("name", Store.str(p, "title"));
                item.addProperty("title", Store.str(p, "title"));
                item.addProperty("cover", Store.str(p, "cover"));
                item.addProperty("price", Util.money(price));
                if (points) {
                    item.addProperty("type", "point");
                    item.addProperty("score", (long) Store.num(st != null ? st : p, "score"));
                    score += (long) Store.num(st != null ? st : p, "score") * qty;
                }
                JsonObject ext = new JsonObject();
                ext.addProperty("market_price", Util.money(mp));
                item.add("ext", ext);
                products.add(item);
                goods += price * qty;
                market += mp * qty;
                packing += Store.num(p, "package_price") * qty;
                count += qty;
            }
            double service = seller == null ? 0 : Store.num(seller, "service_price");
            double shipping = seller == null ? 0 : Store.num(seller, "shipping_price");
            double discount = reduction(seller, goods);
            JsonObject coupon = couponIds == null ? null : couponFor(u, en.getKey(), couponIds, goods);
            double couponValue = coupon == null ? 0 : Store.num(coupon, "discount_value");
            double shopTotal = Math.max(0, goods + packing + service + shipping - discount - couponValue);
            shop.add("products", products);
            shop.addProperty("product_total", Util.money(goods));
            shop.addProperty("package_price", Util.money(packing));
            shop.addProperty("service_price", Util.money(service));
            shop.addProperty("shipping_price", Util.money(shipping));
            shop.addProperty("shop_discount_price", Util.money(discount));
            shop.addProperty("coupon_price", Util.money(couponValue));
            if (coupon != null) {
                shop.addProperty("user_coupon_id", Store.str(coupon, "user_coupon_id"));
            }
            shop.addProperty("discount_amount", Util.money(discount + couponValue));
            shop.addProperty("total", Util.money(shopTotal));
            if (points) {
                shop.addProperty("score", score);
                JsonObject freight = new JsonObject();
                freight.addProperty("freight", Util.money(shipping));
                shop.add("freight", freight);
            }
            shop.addProperty("cheack", false);
            shops.add(shop);
            total += shopTotal;
        }
        JsonObject out = new JsonObject();
        out.add("shops", shops);
        out.addProperty("total", Util.money(total));
        out.addProperty("market_price", Util.money(market));
        out.addProperty("count", String.valueOf(count));
        return out;
    }

    /** The seller's best full reduction for a goods total: reductions [{total, discount}]. */
    private static double reduction(JsonObject seller, double goods) {
        double best = 0;
        if (seller != null && seller.has("reductions") && seller.get("reductions").isJsonArray()) {
            for (JsonElement e : seller.getAsJsonArray("reductions")) {
                JsonObject x = e.getAsJsonObject();
                if (goods >= Store.num(x, "total")) {
                    best = Math.max(best, Store.num(x, "discount"));
                }
            }
        }
        return best;
    }

    /** The coupon of this shop among the given ids that the user holds unused, checked against its minimum total. */
    private JsonObject couponFor(JsonObject u, String shopId, List<String> ids, double goods) {
        for (JsonObject uc : store.where("user_coupons", "user_id", Store.str(u, "id"))) {
            if (Boolean.parseBoolean(Store.str(uc, "used"))) {
                continue;
            }
            if (!ids.contains(Store.str(uc, "id")) && !ids.contains(Store.str(uc, "coupon_id"))) {
                continue;
            }
            JsonObject c = store.find("coupons", Store.str(uc, "coupon_id"));
            if (c == null || !shopId.equals(Store.str(c, "shop_id"))) {
                continue;
            }
            if (goods < minTotal(c)) {
                throw Util.invalid("user_coupon_id", "未达到优惠券使用金额");
            }
            JsonObject out = c.deepCopy();
            out.addProperty("user_coupon_id", Store.str(uc, "id"));
            return out;
        }
        return null;
    }

    private static double minTotal(JsonObject coupon) {
        JsonElement rules = coupon.get("rules");
        if (rules != null && rules.isJsonArray() && rules.getAsJsonArray().size() > 0) {
            JsonObject rule = rules.getAsJsonArray().get(0).getAsJsonObject();
            if (rule.has("config") && rule.get("config").isJsonObject()) {
                return Store.num(rule.getAsJsonObject("config"), "total");
            }
        }
        return 0;
    }

    // ---- orders ----

    /** The rows an order request names: cart rows, or product_id and qty (buy now). */
    private List<JsonObject> orderRows(Req r, JsonObject u, String mallType) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> ids = r.list("rows");
        for (String id : ids) {
            JsonObject row = store.find("cart", id);
            if (row != null && Store.str(u, "id").equals(Store.str(row, "user_id"))) {
                rows.add(row);
            }
        }
        if (ids.isEmpty() && r.get("product_id") != null) {
            JsonObject p = product(r.get("product_id"));
            JsonObject row = new JsonObject();
            row.addProperty("product_id", Store.str(p, "id"));
            row.addProperty("shop_id", Store.str(p, "shop_id"));
            row.addProperty("mall_type", mallType);
            row.addProperty("qty", Rest.parse(r.get("qty"), 1));
            if (r.get("stock_id") != null) {
                row.addProperty("stock_id", r.get("stock_id"));
            }
            Double groupPrice = Grab.groupPrice(r, p, stock(p, r.get("stock_id")));
            if (groupPrice != null) {
                row.addProperty("group_price", groupPrice);
            }
            rows.add(row);
        }
        if (rows.isEmpty()) {
            throw Util.invalid("rows", "请选择商品");
        }
        return rows;
    }

    private JsonObject preview(Req r, String mallType) {
        JsonObject u = me(r);
        JsonObject out = summary(orderRows(r, u, mallType), u, r.list("user_coupon_id"));
        out.add("develiry_times", deliveryTimes());
        JsonArray tableware = new JsonArray();
        for (int i = 0; i <= 10; i++) {
            tableware.add(String.valueOf(i));
        }
        out.add("tableware_counts", tableware);
        String addressId = r.get("address_id");
        JsonObject a = addressId == null ? null : store.find("addresses", addressId);
        if (a != null && Store.str(u, "id").equals(Store.str(a, "user_id"))) {
            out.add("address", Util.wrap(a.deepCopy()));
        }
        return Util.wrap(out);
    }

    /** Delivery slots: the next half-hours from now (day1) and tomorrow's hours (day2). */
    static JsonObject deliveryTimes() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MINUTE, 30 + (30 - c.get(Calendar.MINUTE) % 30));
        JsonArray day1 = new JsonArray();
        for (int i = 0; i < 8; i++) {
            long start = c.getTimeInMillis();
            c.add(Calendar.MINUTE, 30);
            day1.add(slot(start, c.getTimeInMillis()));
        }
        Calendar d = Calendar.getInstance();
        d.add(Calendar.DAY_OF_MONTH, 1);
        d.set(Calendar.HOUR_OF_DAY, 10);
        d.set(Calendar.MINUTE, 0);
        JsonArray day2 = new JsonArray();
        for (int i = 0; i < 11; i++) {
            long start = d.getTimeInMillis();
            d.add(Calendar.HOUR_OF_DAY, 1);
            day2.add(slot(start, d.getTimeInMillis()));
        }
        JsonObject o = new JsonObject();
        o.add("day1", day1);
        o.add("day2", day2);
        return o;
    }

    private static JsonObject slot(long start, long end) {
        JsonObject o = new JsonObject();
        o.addProperty("start", Util.time(start, "yyyy-MM-dd HH:mm"));
        o.addProperty("end", Util.time(end, "yyyy-MM-dd HH:mm"));
        return o;
    }

    private JsonObject checkout(Req r, String mallType) {
        JsonObject u = me(r);
        String uid = Store.str(u, "id");
        List<JsonObject> rows = orderRows(r, u, mallType);
        JsonObject address = r.get("address_id") == null ? null : store.find("addresses", r.get("address_id"));
        if (address == null || !uid.equals(Store.str(address, "user_id"))) {
            throw Util.invalid("address_id", "请选择收货地址");
        }
        for (JsonObject row : rows) {
            stockCheck(Store.str(row, "product_id"), Store.str(row, "stock_id"), Rest.parse(Store.str(row, "qty"), 1));
        }
        JsonObject sum = summary(rows, u, r.list("user_coupon_id"));
        long score = 0;
        for (JsonElement e : sum.getAsJsonArray("shops")) {
            score += (long) Store.num(e.getAsJsonObject(), "score");
        }
        if (Store.num(u, "score") < score) {
            throw Util.invalid("score", "积分不足");
        }
        Map<String, String> comments = r.map("comment");
        JsonArray created = new JsonArray();
        for (JsonElement e : sum.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("user_id", Long.parseLong(uid));
            o.addProperty("type", mallType);
            o.addProperty("shop_id", Store.str(shop, "shop_id"));
            o.addProperty("status", "created");
            o.addProperty("status_msg", "待付款");
            for (String f : new String[]{"product_total", "package_price", "service_price", "shipping_price", "total"}) {
                o.addProperty(f, Store.str(shop, f));
            }
            o.addProperty("discount", Store.str(shop, "discount_amount"));
            if (shop.has("score")) {
                o.addProperty("score", Store.str(shop, "score"));
            }
            o.addProperty("pay_total", "0.00");
            String note = comments.get(Store.str(shop, "shop_id"));
            o.addProperty("comment", note != null ? note : comments.isEmpty() ? r.get("comment", "") : "");
            o.addProperty("tableware_count", r.get("tableware_count", "0"));
            o.addProperty("delivery_time_start", r.get("delivery_time_start"));
            o.addProperty("delivery_time_end", r.get("delivery_time_end"));
            // when it is expected ("预计…送达"): the chosen window's end, else the shop's delivery minutes from now
            o.addProperty("group_end_time", r.get("delivery_time_end") != null ? r.get("delivery_time_end")
                    : Util.time(System.currentTimeMillis() + 60000L * (long) Store.num(store.find("sellers",
                    Store.str(shop, "shop_id")), "delivery_time"), "yyyy-MM-dd HH:mm"));
            // who delivers, in the words the shop's row shows for its is_platform_delivery
            o.addProperty("delivery_service_name", "1".equals(Store.str(store.find("sellers",
                    Store.str(shop, "shop_id")), "is_platform_delivery")) ? "平台配送" : "商家配送");
            o.addProperty("is_comment_order", "0");
            o.addProperty("is_group", r.get("is_group", "0"));
            if (r.get("group_order_id") != null) {
                o.addProperty("group_order_id", r.get("group_order_id"));
            }
            if ("1".equals(r.get("is_group")) && r.get("product_id") != null) {
                grab.place(r, o, u, r.get("product_id"));
            }
            JsonArray items = new JsonArray();
            for (JsonElement pe : shop.getAsJsonArray("products")) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", Long.parseLong(store.newId("order_items")));
                item.addProperty("product_id", Store.str(p, "id"));
                if (p.has("stock_id")) {
                    item.addProperty("stock_id", Store.str(p, "stock_id"));
                    item.addProperty("attr_str", Store.str(p, "attr_str"));
                }
                item.addProperty("title", Store.str(p, "title"));
                item.addProperty("cover", Store.str(p, "cover"));
                item.addProperty("price", Store.str(p, "price"));
                if (p.has("score")) {
                    item.addProperty("type", "point");
                    item.addProperty("score", Store.str(p, "score"));
                }
                item.addProperty("qty", Store.str(p, "qty"));
                items.add(item);
                takeStock(Store.str(p, "id"), Store.str(p, "stock_id"), Rest.parse(Store.str(p, "qty"), 1));
            }
            o.add("items", Util.wrap(items));
            JsonObject addr = address.deepCopy();
            o.add("address", Util.wrap(addr));
            o.addProperty("address_id", Store.str(address, "id"));
            store.insert("orders", o);
            o.addProperty("no", Util.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + Store.str(o, "id"));
            if (shop.has("user_coupon_id")) {
                JsonObject uc = store.find("user_coupons", Store.str(shop, "user_coupon_id"));
                uc.addProperty("used", true);
                uc.addProperty("order_id", Store.str(o, "id"));
            }
            created.add(o.deepCopy());
        }
        for (JsonObject row : rows) {
            if (row.has("id")) {
                store.remove("cart", Store.str(row, "id"));
            }
        }
        return Rest.all(created);
    }

    private void takeStock(String productId, String stockId, int qty) {
        JsonObject p = product(productId);
        JsonObject st = stock(p, stockId);
        JsonObject holder = st != null ? st : p;
        if (holder.has("stock")) {
            holder.addProperty("stock", (long) (Store.num(holder, "stock") - qty));
        }
        p.addProperty("sales_count", (long) Store.num(p, "sales_count") + qty);
        p.addProperty("month_sales_count", (long) Store.num(p, "month_sales_count") + qty);
    }

    private void giveStock(JsonObject order) {
        for (JsonElement e : order.getAsJsonObject("items").getAsJsonArray("data")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = store.find("products", Store.str(item, "product_id"));
            if (p == null) {
                continue;
            }
            JsonObject st = stock(p, Store.str(item, "stock_id"));
            JsonObject holder = st != null ? st : p;
            if (holder.has("stock")) {
                holder.addProperty("stock", (long) (Store.num(holder, "stock") + Store.num(item, "qty")));
            }
        }
    }

    private JsonObject orders(Req r, String mallType, List<String> rest2) {
        JsonObject u = me(r);
        String uid = Store.str(u, "id");
        String m = r.method;
        if (rest2.isEmpty() && m.equals("GET")) {
            List<JsonObject> list = new ArrayList<>();
            String search = r.map("filter").get("scopeSearch");
            for (JsonObject o : rest.select("orders", r, true)) {
                // the default mall's list is the user's one order list: it also holds their points exchanges
                boolean listed = mallType.equals(Store.str(o, "type")) || mallType.equals("default") && "point".equals(Store.str(o, "type"));
                if (listed && (search == null || search.isEmpty() || mentions(o, search))) {
                    list.add(o);
                }
            }
            if (r.get("sort") == null) {
                Rest.sort(list, "-id");
            }
            return rest.page(list, "orders", r);
        }
        if (!rest2.isEmpty() && rest2.get(0).equals("refund_list")) {
            if (rest2.size() == 1 && m.equals("GET")) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject x : rest.select("refunds", r, true)) {
                    if (mallType.equals(Store.str(x, "type"))) {
                        list.add(x);
                    }
                }
                Rest.sort(list, "-id");
                return rest.page(list, "refunds", r);
            }
            if (rest2.size() == 3 && rest2.get(2).equals("cancel")) {
                JsonObject refund = store.find("refunds", rest2.get(1));
                if (refund == null || !uid.equals(Store.str(refund, "user_id"))) {
                    throw Util.notFound();
                }
                if (!"0".equals(Store.str(refund, "status"))) {
                    throw Util.invalid("status", "该申请不可撤销");
                }
                refund.addProperty("status", "-1");
                refund.addProperty("status_msg", "已撤销申请");
                JsonObject order = store.find("orders", Store.str(refund, "order_id"));
                if (order != null) {
                    order.remove("refundInfo");
                    order.remove("refund_id");
                }
                return Util.wrap(refund.deepCopy());
            }
            throw Util.notFound();
        }
        JsonObject order = store.find("orders", rest2.get(0));
        if (order == null || !uid.equals(Store.str(order, "user_id"))) {
            throw Util.notFound();
        }
        String status = Store.str(order, "status");
        if (rest2.size() == 1 && m.equals("GET")) {
            return Util.wrap(rest.view(order, "orders", r));
        }
        String action = rest2.size() == 2 ? rest2.get(1) : "";
        if (action.equals("cancel")) {
            if (!status.equals("created") && !status.equals("paid")) {
                throw Util.invalid("status", "订单当前状态不可取消");
            }
            if (status.equals("paid")) {
                double back = Store.num(order, "pay_total");
                u.addProperty("money", Util.money(Store.num(u, "money") + back));
                u.addProperty("score", (long) (Store.num(u, "score") + Store.num(order, "score")));
                log(u, back, "refund", "订单取消退款");
            }
            order.addProperty("status", "cancelled");
            order.addProperty("status_msg", "已取消");
            giveStock(order);
            for (JsonObject uc : store.where("user_coupons", "order_id", Store.str(order, "id"))) {
                uc.addProperty("used", false);
                uc.remove("order_id");
            }
        } else if (action.equals("confirm") || action.equals("receive") || action.equals("complete")) {
            if (!status.equals("paid") && !status.equals("shipped")) {
                throw Util.invalid("status", "订单当前状态不可确认收货");
            }
            order.addProperty("status", "completed");
            order.addProperty("status_msg", "已完成");
        } else if (action.equals("refund") && m.equals("POST")) {
            if (!status.equals("paid") && !status.equals("shipped") && !status.equals("completed")) {
                throw Util.invalid("status", "订单当前状态不可申请退款");
            }
            if (order.has("refundInfo")) {
                throw Util.invalid("status", "已申请过退款");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("user_id", Long.parseLong(uid));
            refund.addProperty("order_id", Store.str(order, "id"));
            refund.addProperty("shop_id", Store.str(order, "shop_id"));
            refund.addProperty("type", mallType);
            refund.addProperty("status", "0");
            refund.addProperty("status_msg", "退款申请中");
            refund.addProperty("total", Store.str(order, "pay_total"));
            refund.addProperty("reason", r.get("reason", ""));
            refund.addProperty("describe", r.get("describe", ""));
            JsonArray imgs = new JsonArray();
            for (String img : r.list("imgs")) {
                imgs.add(img);
            }
            refund.add("imgs", imgs);
            store.insert("refunds", refund);
            order.add("refundInfo", Util.wrap(refund));
            order.addProperty("refund_id", Store.str(refund, "id"));
        } else {
            throw Util.notFound();
        }
        order.addProperty("updated_at", Util.now());
        JsonObject out = Util.wrap(rest.view(order, "orders", r));
        out.addProperty("message", "操作成功");
        return out;
    }

    private boolean mentions(JsonObject order, String text) {
        if (text.equals(Store.str(order, "no"))) {
            return true;
        }
        JsonObject seller = store.find("sellers", Store.str(order, "shop_id"));
        if (seller != null && String.valueOf(Store.str(seller, "shop_name")).contains(text)) {
            return true;
        }
        for (JsonElement e : order.getAsJsonObject("items").getAsJsonArray("data")) {
            if (String.valueOf(Store.str(e.getAsJsonObject(), "title")).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Evaluate an order (object MallOrder, id the order id), or comment on another object. */
    private JsonObject evaluate(Req r) {
        JsonObject u = me(r);
        JsonObject body = r.bodyObject();
        String object = r.get("object", "");
        String id = r.get("id");
        JsonObject c = new JsonObject();
        c.addProperty("user_id", Long.parseLong(Store.str(u, "id")));
        c.addProperty("object", object);
        c.addProperty("object_id", id);
        c.addProperty("comment", r.get("comment", ""));
        c.add("images", body.has("images") ? body.get("images") : new JsonArray());
        JsonObject rate = body.has("rate") && body.get("rate").isJsonObject() ? body.getAsJsonObject("rate") : new JsonObject();
        c.add("rate", rate);
        // the overall stars (rate.default); the other rate keys are flags (is_anonymous, is_peismyd)
        double score = rate.has("default") ? Store.num(rate, "default") : 5;
        c.addProperty("score", String.valueOf((int) score));
        c.addProperty("weidao_score", r.get("weidao_score", ""));
        c.addProperty("baozhuang_score", r.get("baozhuang_score", ""));
        if (object.contains("Order")) {
            JsonObject order = store.find("orders", id);
            if (order == null || !Store.str(u, "id").equals(Store.str(order, "user_id"))) {
                throw Util.invalid("id", "订单不存在");
            }
            String status = Store.str(order, "status");
            if (!status.equals("completed") && !status.equals("shipped")) {
                throw Util.invalid("id", "订单完成后才能评价");
            }
            if ("1".equals(Store.str(order, "is_comment_order"))) {
                throw Util.invalid("id", "该订单已评价");
            }
            order.addProperty("is_comment_order", "1");
            order.addProperty("status", "completed");
            order.addProperty("status_msg", "已完成");
            c.addProperty("shop_id", Store.str(order, "shop_id"));
            c.addProperty("order_id", id);
            // the shop's review list (GET /api/project/comment?shop_id=) shows it too
            JsonObject review = c.deepCopy();
            JsonObject defaultRate = new JsonObject();
            defaultRate.addProperty("default", (int) score);
            review.add("rate", defaultRate);
            store.insert("comment", review);
        }
        store.insert("comments", c);
        JsonObject out = Util.wrap(c.deepCopy());
        out.addProperty("message", "评价成功");
        return out;
    }

    /**
     * The comments on one object (id) that array[is_x]=1 labels, if asked (see commentsOn).
     */
    private JsonObject comments(Req r) {
        Map<String, String> labels = r.map("array");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : commentsOn(store, r.get("id"))) {
            boolean labelled = true;
            for (Map.Entry<String, String> l : labels.entrySet()) {
                labelled &= l.getValue().equals(Store.str(c, l.getKey()));
            }
            if (labelled) {
                list.add(c);
            }
        }
        Rest.sort(list, "-created_at");
        return rest.page(list, "comments", r);
    }

    /** The comments made on an object (id), and those on orders that hold it (a product). */
    static List<JsonObject> commentsOn(Store store, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement ce : store.list("comments")) {
            JsonObject c = ce.getAsJsonObject();
            boolean about = !String.valueOf(Store.str(c, "object")).contains("Order") && id.equals(Store.str(c, "object_id"));
            JsonObject order = Store.str(c, "order_id") == null ? null : store.find("orders", Store.str(c, "order_id"));
            if (!about && order != null) {
                for (JsonElement e : order.getAsJsonObject("items").getAsJsonArray("data")) {
                    about |= id.equals(Store.str(e.getAsJsonObject(), "product_id"));
                }
            }
            if (about) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * A product as answered: comment_count and comment_good_rate (the share in percent of its
     * comments scored 4 or 5, 100 without any) and comment_average_score (their mean score, the
     * stored one without any) from its comments; save_money 0.00 and sales counts 0 unless stored.
     */
    static void commentFigures(Store store, JsonObject product) {
        List<JsonObject> comments = commentsOn(store, Store.str(product, "id"));
        int good = 0;
        double scores = 0;
        for (JsonObject c : comments) {
            good += Store.num(c, "score") >= 4 ? 1 : 0;
            scores += Store.num(c, "score");
        }
        product.addProperty("comment_count", String.valueOf(comments.size()));
        product.addProperty("comment_good_rate", String.valueOf(comments.isEmpty() ? 100 : Math.round(100.0 * good / comments.size())));
        if (!comments.isEmpty() || !product.has("comment_average_score")) {
            product.addProperty("comment_average_score", String.format(java.util.Locale.ROOT, "%.1f", comments.isEmpty() ? 0 : scores / comments.size()));
        }
        for (String count : new String[]{"sales_count", "month_sales_count"}) {
            if (!product.has(count)) {
                product.addProperty(count, 0);
            }
        }
        if (!product.has("save_money")) {
            product.addProperty("save_money", "0.00");
        }
    }

    // ---- coupons ----

    private JsonObject claimCoupon(Req r, String couponId) {
        JsonObject u = me(r);
        JsonObject c = store.find("coupons", couponId);
        if (c == null) {
            throw Util.notFound();
        }
        int held = 0;
        for (JsonObject uc : store.where("user_coupons", "coupon_id", couponId)) {
            if (Store.str(u, "id").equals(Store.str(uc, "user_id"))) {
                held++;
            }
        }
        int limit = c.has("limit_per_user") ? (int) Store.num(c, "limit_per_user") : 1;
        if (held >= limit) {
            throw Util.invalid("coupon", "已领取过该优惠券");
        }
        if (c.has("stock")) {
            if (Store.num(c, "stock") <= 0) {
                throw Util.invalid("coupon", "优惠券已领完");
            }
            c.addProperty("stock", (long) Store.num(c, "stock") - 1);
        }
        JsonObject uc = new JsonObject();
        uc.addProperty("user_id", Long.parseLong(Store.str(u, "id")));
        uc.addProperty("coupon_id", couponId);
        uc.addProperty("shop_id", Store.str(c, "shop_id"));
        uc.addProperty("name", Store.str(c, "name"));
        uc.addProperty("description", Store.str(c, "description"));
        uc.addProperty("discount_value", Store.str(c, "discount_value"));
        uc.addProperty("used", false);
        // above the coupons' ids: callers send either id as user_coupon_id
        uc.addProperty("id", 100000 + Long.parseLong(store.newId("user_coupons")));
        store.insert("user_coupons", uc);
        JsonObject out = Util.wrap(uc.deepCopy());
        out.addProperty("message", "领取成功");
        return out;
    }

    // ---- favourites and likes ----

    /** The collection that a favourite's "object" (a server model class name) names. */
    static String objectCollection(String object, String fallback) {
        if (object == null || object.isEmpty()) {
            return fallback;
        }
        String name = object.substring(object.lastIndexOf('\\') + 1);
        if (name.contains("Seller")) {
            return "sellers";
        }
        if (name.equals("MallProduct")) {
            return "products";
        }
        if (name.equals("MallOrder")) {
            return "orders";
        }
        if (name.equals("HotelDetail")) {
            return Hotel.HOTELS;
        }
        if (name.equals("ToursProduct")) {
            return Tours.TOURS;
        }
        String lower = name.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
        return lower.endsWith("s") ? lower : lower + "s";
    }

    static boolean favorited(Store store, String userId, String coll, String id) {
        if (userId == null || id == null) {
            return false;
        }
        for (JsonObject f : store.where("favorites", "user_id", userId)) {
            if (id.equals(Store.str(f, "object_id")) && coll.equals(objectCollection(Store.str(f, "object"), coll))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user likes the item of coll with this id (include=isliked). */
    static boolean liked(Store store, String userId, String coll, String id) {
        if (userId == null || id == null) {
            return false;
        }
        for (JsonObject l : store.where("likes", "user_id", userId)) {
            if (id.equals(Store.str(l, "object_id")) && coll.equals(objectCollection(Store.str(l, "object"), coll))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject favorites(Req r) {
        JsonObject u = me(r);
        String uid = Store.str(u, "id");
        String object = r.get("object", "SMG\\Seller\\Seller");
        String coll = objectCollection(object, "sellers");
        if (r.method.equals("GET")) {
            String key = r.get("key", "");
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> favs = store.where("favorites", "user_id", uid);
            Rest.sort(favs, "-id");
            for (JsonObject f : favs) {
                if (coll.equals(objectCollection(Store.str(f, "object"), coll))) {
                    JsonObject item = store.find(coll, Store.str(f, "object_id"));
                    if (item != null && (key.isEmpty() || named(item, key))) {
                        items.add(item);
                    }
                }
            }
            return rest.page(items, coll, r);
        }
        List<String> ids = r.list("id");
        if (ids.isEmpty()) {
            ids = r.list("ids");
        }
        if (ids.isEmpty()) {
            throw Util.invalid("id", "缺少收藏对象");
        }
        boolean now = false;
        for (String id : ids) {
            JsonObject existing = null;
            for (JsonObject f : store.where("favorites", "user_id", uid)) {
                if (id.equals(Store.str(f, "object_id")) && coll.equals(objectCollection(Store.str(f, "object"), coll))) {
                    existing = f;
                }
            }
            if (existing != null) {
                store.remove("favorites", Store.str(existing, "id"));
                now = false;
            } else if (r.method.equals("POST")) {
                JsonObject f = new JsonObject();
                f.addProperty("user_id", Long.parseLong(uid));
                f.addProperty("object", object);
                f.addProperty("object_id", id);
                store.insert("favorites", f);
                now = true;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("favorited", now);
        JsonObject out = Util.wrap(data);
        out.addProperty("message", now ? "收藏成功" : "已取消收藏");
        return out;
    }

    /** Whether a name or title of the item holds the part (the favourites' search key). */
    private static boolean named(JsonObject item, String part) {
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            String field = e.getKey().toLowerCase();
            if ((field.endsWith("name") || field.endsWith("title")) && e.getValue().isJsonPrimitive()
                    && e.getValue().getAsString().contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Toggles the caller's like of an object (object or type, and id or post_id). */
    private JsonObject like(Req r) {
        JsonObject u = me(r);
        String uid = Store.str(u, "id");
        String id = r.get("id", r.get("post_id"));
        String object = r.get("object", String.join("/", r.apiSegs()));
        if (id == null) {
            throw Util.invalid("id", "缺少点赞对象");
        }
        JsonObject existing = null;
        int count = 0;
        for (JsonObject l : store.where("likes", "object_id", id)) {
            if (object.equals(Store.str(l, "object"))) {
                count++;
                if (uid.equals(Store.str(l, "user_id"))) {
                    existing = l;
                }
            }
        }
        boolean liked;
        if (existing != null) {
            store.remove("likes", Store.str(existing, "id"));
            liked = false;
            count--;
        } else {
            JsonObject l = new JsonObject();
            l.addProperty("user_id", Long.parseLong(uid));
            l.addProperty("object", object);
            l.addProperty("object_id", id);
            store.insert("likes", l);
            liked = true;
            count++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("liked", liked);
        data.addProperty("like_count", count);
        return Util.wrap(data);
    }

    // ---- shops, addresses, sliders, files ----

    /**
     * The shop list: the generic filters, plus industry (industry / industry_o2o), feature tag ids,
     * onsale tag ids, a shop_name part, and the distance from lat/lng (sort=distance).
     */
    private JsonObject sellers(Req r) {
        List<JsonObject> list = new ArrayList<>();
        String industry = r.get("industry", r.get("industry_o2o"));
        String shopName = r.get("shop_name");
        String feature = r.get("feature");
        String onsale = r.get("onsale");
        String sort = r.get("sort");
        for (JsonObject o : rest.select("sellers", r, false)) {
            if (industry != null && !industry.isEmpty() && !industry.equals(Store.str(o, "indust_id"))) {
                continue;
            }
            if (shopName != null && !shopName.isEmpty() && !String.valueOf(Store.str(o, "shop_name")).contains(shopName)) {
                continue;
            }
            if (!anyOf(o, "features", feature) || !anyOf(o, "onsale", onsale)) {
                continue;
            }
            JsonObject copy = o.deepCopy();
            distance(copy, r);
            list.add(copy);
        }
        Rest.sort(list, sort);
        return rest.page(list, "sellers", r);
    }

    private static boolean anyOf(JsonObject o, String field, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        JsonElement have = o.get(field);
        if (have == null) {
            return false;
        }
        for (String w : wanted.split(",")) {
            if (!w.trim().isEmpty() && Rest.contains(have, w.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Adds "distance" (metres, "1234.5", as the shop lists read it) from the request's lat/lng to the item's lat/lng. */
    static void distance(JsonObject o, Req r) {
        String lat = r.get("lat");
        String lng = r.get("lng");
        if (lat == null || lng == null || !o.has("lat") || !o.has("lng")) {
            return;
        }
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat));
            double lo1 = Math.toRadians(Double.parseDouble(lng));
            double la2 = Math.toRadians(Store.num(o, "lat"));
            double lo2 = Math.toRadians(Store.num(o, "lng"));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                    + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            o.addProperty("distance", String.format(java.util.Locale.US, "%.1f", km * 1000));
        } catch (NumberFormatException ignored) {
            // no distance for a bad position
        }
    }

    /** The user's addresses; with lat/lng each says whether the position is within its reach (can_use). */
    private JsonObject addresses(Req r) {
        me(r);
        List<JsonObject> list = rest.select("addresses", r, true);
        JsonArray data = new JsonArray();
        for (JsonObject a : list) {
            JsonObject v = rest.view(a, "addresses", r);
            if (r.get("lat") != null && r.get("lng") != null) {
                distance(v, r);
                v.addProperty("can_use", !v.has("distance") || Double.parseDouble(Store.str(v, "distance")) <= 10000);
                v.remove("distance");
            }
            data.add(v);
        }
        return Rest.all(data);
    }

    /** After an address is saved: its area names from area_id, and one default address per user. */
    private void address(JsonObject view, String userId) {
        JsonObject a = store.find("addresses", Store.str(view, "id"));
        if (a == null) {
            return;
        }
        String ids = Store.str(a, "area_id");
        if (ids != null) {
            StringBuilder names = new StringBuilder();
            List<String> chain = new ArrayList<>();
            String last = ids.contains(",") ? ids.substring(ids.lastIndexOf(',') + 1) : ids;
            JsonObject area = store.find("areas", last.trim());
            while (area != null) {
                chain.add(0, Store.str(area, "id"));
                names.insert(0, Store.str(area, "name"));
                area = store.find("areas", Store.str(area, "parent_id"));
            }
            if (names.length() > 0) {
                a.addProperty("area", names.toString());
                a.addProperty("area_ids", String.join(",", chain));
            }
        }
        String def = Store.str(a, "is_default");
        a.addProperty("is_default", "1".equals(def) || "true".equals(def) ? "1" : "0");
        if ("1".equals(Store.str(a, "is_default"))) {
            for (JsonObject other : store.where("addresses", "user_id", userId)) {
                if (other != a) {
                    other.addProperty("is_default", "0");
                }
            }
        }
        for (Map.Entry<String, JsonElement> en : a.entrySet()) {
            view.add(en.getKey(), en.getValue().deepCopy());
        }
    }

    /** Sliders grouped by position_code, for the codes asked (comma separated) or all. */
    private JsonObject sliders(Req r) {
        String codes = r.get("position_code", r.get("code"));
        JsonObject out = new JsonObject();
        if (codes != null) {
            for (String c : codes.split(",")) {
                out.add(c.trim(), new JsonArray());
            }
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.list("sliders")) {
            all.add(e.getAsJsonObject());
        }
        Rest.sort(all, "sort");
        for (JsonObject s : all) {
            String code = Store.str(s, "position_code");
            if (codes == null && !out.has(code)) {
                out.add(code, new JsonArray());
            }
            if (out.has(code)) {
                out.getAsJsonArray(code).add(s.deepCopy());
            }
        }
        return Util.wrap(out);
    }

    /** Uploads: the files are kept by name; the answer gives each one's path and URL. */
    private JsonObject upload(Req r) {
        me(r);
        if (r.files.isEmpty()) {
            throw Util.invalid("file", "请选择文件");
        }
        JsonObject first = null;
        for (String name : r.files) {
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            f.addProperty("type", r.get("type", "image"));
            f.addProperty("user_id", Long.parseLong(r.userId));
            store.insert("files", f);
            // the path within the uploads folder, which the app prefixes
            String path = Store.str(f, "id") + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            f.addProperty("path", path);
            f.addProperty("url", "https://files.example/uploads/" + path);
            if (first == null) {
                first = f;
            }
        }
        return Util.wrap(first.deepCopy());
    }
}
