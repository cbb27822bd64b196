package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The group red packets of the IM screens (api/im/red_packets): sending takes the amount from the
 * sender's wallet (pay password and balance checked), each receiver's share goes into their
 * wallet, and the received record and its totals come from the stored shares. Packets are kept in
 * "red_packets", shares in "red_packet_receives"; amounts are counted in cents.
 * Packet status: 1 shares left, 2 all taken. Types: 0 random, 1 normal (price × count),
 * 2 exclusive (one share for exclusive_user_id).
 */
class RedPackets {
    private static final Random RANDOM = new Random();

    final Store store;
    final Shop shop;

    RedPackets(Store store, Shop shop) {
        this.store = store;
        this.shop = shop;
    }

    JsonObject handle(Req r) {
        List<String> s = r.apiSegs();
        if (s.size() < 2 || !s.get(0).equals("im") || !s.get(1).equals("red_packets")) {
            return null;
        }
        String m = r.method;
        if (s.size() == 2 && m.equals("POST")) {
            return send(r);
        }
        if (s.size() == 3 && s.get(2).equals("received") && m.equals("GET")) {
            return received(r);
        }
        if (s.size() == 3 && s.get(2).equals("statistics") && m.equals("GET")) {
            return statistics(r);
        }
        if (s.size() == 3 && m.equals("GET")) {
            return Util.wrap(view(packet(s.get(2)), shop.me(r)));
        }
        if (s.size() == 4 && s.get(3).equals("receive") && m.equals("POST")) {
            return receive(r, s.get(2));
        }
        return null;
    }

    private JsonObject send(Req r) {
        JsonObject u = shop.me(r);
        int type = (int) number(r.get("type"));
        int count = type == 2 ? 1 : (int) number(r.get("count"));
        long amount = cents(r.get(type == 0 ? "total" : "price"));
        if (type < 0 || type > 2) {
            throw Util.invalid("type", "红包类型不正确");
        }
        if (count < 1) {
            throw Util.invalid("count", "请填写红包个数");
        }
        if (type == 2 && (r.get("exclusive_user_id") == null || r.get("exclusive_user_id").isEmpty())) {
            throw Util.invalid("exclusive_user_id", "请选择领取人");
        }
        long total = type == 1 ? amount * count : amount;
        if (amount <= 0 || (type == 0 && total < count)) {
            throw Util.invalid("total", "每个红包至少0.01元");
        }
        shop.checkPayPassword(u, r.get("pay_password"));
        double balance = Store.num(u, "money");
        if (Math.round(balance * 100) < total) {
            throw Util.invalid("pay_password", "余额不足");
        }
        u.addProperty("money", Util.money(balance - total / 100.0));
        shop.log(u, -total / 100.0, "red_packet", "发红包");
        JsonObject p = new JsonObject();
        p.addProperty("user_id", Long.parseLong(Store.str(u, "id")));
        p.addProperty("type", type);
        p.addProperty("status", 1);
        p.addProperty("say", r.get("say", "恭喜发财，大吉大利"));
        p.addProperty("cover", r.get("cover", ""));
        p.addProperty("count", count);
        p.addProperty("receive_count", 0);
        p.addProperty("total", Util.money(total / 100.0));
        p.addProperty("price", type == 0 ? "" : Util.money(amount / 100.0));
        p.addProperty("left_cents", total);
        p.addProperty("group_id", r.get("group_id", ""));
        p.addProperty("exclusive_user_id", type == 2 ? r.get("exclusive_user_id") : "");
        store.insert("red_packets", p);
        JsonObject answer = Util.wrap(view(p, u));
        answer.addProperty("message", "红包已发出");
        return answer;
    }

    private JsonObject receive(Req r, String id) {
        JsonObject u = shop.me(r);
        JsonObject p = packet(id);
        String me = Store.str(u, "id");
        if (mine(p, me) != null) {
            throw Util.invalid("red_packet_id", "你已领取过该红包");
        }
        int type = (int) Store.num(p, "type");
        if (type == 2 && !me.equals(Store.str(p, "exclusive_user_id"))) {
            throw Util.invalid("red_packet_id", "这是给别人的专属红包");
        }
        int left = (int) (Store.num(p, "count") - Store.num(p, "receive_count"));
        if (left <= 0) {
            throw Util.invalid("red_packet_id", "红包已被抢光");
        }
        long leftCents = (long) Store.num(p, "left_cents");
        long share;
        if (type != 0) {
            share = Math.round(Store.num(p, "price") * 100);
        } else if (left == 1) {
            share = leftCents;
        } else {
            // at least a cent for each share still to come; at most twice the mean
            long max = Math.min(leftCents - (left - 1), 2 * leftCents / left);
            share = 1 + (max > 1 ? (long) (RANDOM.nextDouble() * max) : 0);
            share = Math.min(share, max);
        }
        JsonObject share0 = new JsonObject();
        share0.addProperty("user_id", Long.parseLong(me));
        share0.addProperty("red_packet_id", Long.parseLong(Store.str(p, "id")));
        share0.addProperty("total", Util.money(share / 100.0));
        share0.addProperty("is_good", 0);
        store.insert("red_packet_receives", share0);
        p.addProperty("left_cents", leftCents - share);
        p.addProperty("receive_count", (int) Store.num(p, "receive_count") + 1);
        if (left == 1) {
            p.addProperty("status", 2);
            if (type == 0 && Store.num(p, "count") > 1) {
                JsonObject best = null;
                for (JsonObject x : shares(p)) {
                    if (best == null || Store.num(x, "total") > Store.num(best, "total")) {
                        best = x;
                    }
                }
                best.addProperty("is_good", 1);
            }
        }
        double balance = Store.num(u, "money");
        u.addProperty("money", Util.money(balance + share / 100.0));
        shop.log(u, share / 100.0, "red_packet", "领取红包");
        JsonObject answer = Util.wrap(view(p, u));
        answer.addProperty("message", "领取成功");
        return answer;
    }

    /** The caller's shares, newest first, each with its packet and sender. */
    private JsonObject received(Req r) {
        String me = Store.str(shop.me(r), "id");
        List<JsonObject> mine = new ArrayList<>(store.where("red_packet_receives", "user_id", me));
        Rest.sort(mine, "-id");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject x : mine) {
            views.add(shareView(x));
        }
        return shop.rest.page(views, "red_packet_receives", r);
    }

    /** The caller's totals: money received, shares taken, and best-luck shares. */
    private JsonObject statistics(Req r) {
        String me = Store.str(shop.me(r), "id");
        long total = 0;
        int good = 0;
        List<JsonObject> mine = store.where("red_packet_receives", "user_id", me);
        for (JsonObject x : mine) {
            total += Math.round(Store.num(x, "total") * 100);
            good += (int) Store.num(x, "is_good");
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", Util.money(total / 100.0));
        o.addProperty("count", mine.size());
        o.addProperty("good_count", good);
        return Util.wrap(o);
    }

    private JsonObject packet(String id) {
        JsonObject p = store.find("red_packets", id);
        if (p == null) {
            throw Util.notFound();
        }
        return p;
    }

    private List<JsonObject> shares(JsonObject p) {
        return store.where("red_packet_receives", "red_packet_id", Store.str(p, "id"));
    }

    private JsonObject mine(JsonObject p, String userId) {
        for (JsonObject x : shares(p)) {
            if (userId.equals(Store.str(x, "user_id"))) {
                return x;
            }
        }
        return null;
    }

    /** A packet with its shares (getusers) and the viewer's own share (getself, when taken). */
    private JsonObject view(JsonObject p, JsonObject viewer) {
        JsonObject o = p.deepCopy();
        o.remove("left_cents");
        o.add("user", Util.wrap(person(Store.str(p, "user_id"))));
        JsonArray users = new JsonArray();
        for (JsonObject x : shares(p)) {
            JsonObject share = shareView(x);
            share.remove("red"); // the packet's own shares are named by their takers
            users.add(share);
        }
        o.add("getusers", Util.wrap(users));
        JsonObject self = mine(p, Store.str(viewer, "id"));
        if (self != null) {
            o.add("getself", Util.wrap(shareView(self)));
        }
        return o;
    }

    private JsonObject shareView(JsonObject x) {
        JsonObject o = x.deepCopy();
        o.add("user", Util.wrap(person(Store.str(x, "user_id"))));
        JsonObject p = store.find("red_packets", Store.str(x, "red_packet_id"));
        if (p != null) {
            JsonObject red = new JsonObject();
            red.addProperty("id", Store.str(p, "id"));
            red.addProperty("user_id", Store.str(p, "user_id"));
            red.addProperty("say", Store.str(p, "say"));
            red.add("user", Util.wrap(person(Store.str(p, "user_id"))));
            o.add("red", Util.wrap(red));
        }
        return o;
    }

    private JsonObject person(String id) {
        JsonObject u = store.find("users", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", u == null ? "" : Store.str(u, "name"));
        o.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
        return o;
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long cents(String s) {
        return Math.round(number(s) * 100);
    }
}
