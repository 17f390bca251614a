/*
 * Part of the stand-in for the app's server (see StubServer): orders, their moves, logistics, products and refunds (order/get_order_list .. order/refund_info).
 *
 * Orders are created and paid by CartRoutes; here they are listed, shown, cancelled (only while
 * unpaid, which gives back the balance held for them and their coupon), reminded (to ship),
 * received (to receive -> done), deleted (closed, done or refunded ones) and refunded (a paid order
 * asks; the shop's answer is seeded). An unpaid order closes by itself after PAY_LIMIT. Seed orders
 * for the seeded users, in every state and with logistics for the shipped ones, come from
 * data/orders.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class OrderRoutes {
    /** Seconds an order may stay unpaid. */
    static final long PAY_LIMIT = 30 * 60;

    private final Store store;
    private final StubServer server;

    OrderRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        seed();

        // status is the tab: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 finished (done or refunded).
        server.on("order/get_order_list", req -> {
            Store.User user = req.user();
            String tab = String.valueOf(req.intField("status", 0));
            List<Store.Order> mine = new ArrayList<>();
            for (Store.Order order : orders(user)) {
                if (tab.equals("0") || order.status.equals(tab) || (tab.equals("4") && order.status.equals("5"))) {
                    mine.add(order);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Store.Order order : req.page(mine)) {
                list.add(Json.map("id", String.valueOf(order.id), "status", order.status, "refund", Integer.parseInt(order.refund),
                        "money", money(order.money), "timeline", String.valueOf(order.createTime), "title", title(order),
                        "intro", intro(order), "order_info_num", String.valueOf(count(order)), "photo", order.entries.get(0).photo));
            }
            return Json.map("list", list);
        });

        server.on("order/order_info", req -> {
            Store.Order order = order(req);
            Store.Address address = order.address;
            Map<String, Object> last = order.logistics.isEmpty() ? null : order.logistics.get(0);
            return Json.map("info", Json.map("refund", Integer.parseInt(order.refund),
                    "exceed_refund", refundable(order) ? "0" : "1", "status", order.status,
                    "money", money(order.money), "should_pay", money(order.money),
                    "remain_pay_time", String.valueOf(order.status.equals("1") ? remain(order) : 0),
                    "uname", address.name, "phone", address.phone,
                    "addr", text(address.province) + text(address.city) + text(address.area) + text(address.address),
                    "photo", order.entries.get(0).photo, "title", title(order), "intro", intro(order),
                    "order_info_num", String.valueOf(count(order)), "total", money(order.total),
                    "member_reduce", money(0), "coupon_reduce", money(order.couponReduce), "order_no", order.orderNo,
                    "timeline", String.valueOf(order.createTime),
                    "logistics_msg", last == null ? "" : last.get("context"), "logistics_time", last == null ? "" : last.get("ftime")));
        });

        server.on("order/cancel_order", req -> {
            Store.Order order = order(req);
            if (!order.status.equals("1")) {
                throw new Refusal("只有待付款的订单可以取消");
            }
            close(order);
            return null;
        });

        server.on("order/del_order", req -> {
            Store.Order order = order(req);
            if (!order.status.equals("0") && !order.status.equals("4") && !order.status.equals("5") && !order.refund.equals("2")) {
                throw new Refusal("只有已关闭、已完成或已退款的订单可以删除");
            }
            store.orders.remove(order);
            return null;
        });

        server.on("order/remind_order", req -> {
            Store.Order order = order(req);
            if (!order.status.equals("2")) {
                throw new Refusal("只有待发货的订单可以提醒发货");
            }
            order.reminded = true;
            StubServer.log("order " + order.orderNo + ": the buyer asks for shipment");
            return null;
        });

        server.on("order/receive_order", req -> {
            Store.Order order = order(req);
            if (!order.status.equals("3")) {
                throw new Refusal("只有待收货的订单可以确认收货");
            }
            order.status = "4";
            order.logistics.add(0, Json.map("context", "买家已确认收货", "ftime", time(store.now())));
            return null;
        });

        server.on("order/get_order_logistics", req -> Json.map("list", order(req).logistics));

        // Grouped as the app's list shows them: front wheels, rear wheels, wheels for all four, tyres.
        server.on("order/order_product_info", req -> {
            List<Store.Goods> goods = new ArrayList<>();
            for (Store.CartEntry entry : order(req).entries) {
                goods.addAll(entry.goods);
            }
            goods.sort(Comparator.comparingInt(OrderRoutes::group));
            List<Object> list = new ArrayList<>();
            for (Store.Goods good : goods) {
                list.add(Json.map("ptype", good.ptype, "wheel_location", good.wheelLocation, "photo", good.photo,
                        "material_code", good.code, "num", String.valueOf(good.num), "price", money(good.price)));
            }
            return Json.map("list", list);
        });

        server.on("order/order_refund", req -> {
            Store.Order order = order(req);
            String content = req.need("content");
            if (order.status.equals("0") || order.status.equals("1")) {
                throw new Refusal("订单未支付，不能退款");
            }
            if (!refundable(order)) {
                throw new Refusal(order.refund.equals("1") ? "退款申请处理中" : "订单已退款");
            }
            order.refund = "1";
            order.refundContent = content;
            order.refundResult = "";
            order.refundTime = store.now();
            order.refundDealTime = 0;
            return null;
        });

        server.on("order/refund_info", req -> {
            Store.Order order = order(req);
            if (order.refund.equals("0")) {
                throw new Refusal("该订单没有退款申请");
            }
            return Json.map("info", Json.map("status", Integer.parseInt(order.refund),
                    "deal_time", String.valueOf(order.refundDealTime), "refund_money", money(order.money),
                    "result", order.refundResult, "content", order.refundContent, "timeline", String.valueOf(order.refundTime)));
        });
    }

    /** The user's orders, newest first, after closing the unpaid ones whose time ran out. */
    private List<Store.Order> orders(Store.User user) {
        List<Store.Order> mine = store.orders(user);
        for (Store.Order order : mine) {
            if (order.status.equals("1") && remain(order) <= 0) {
                close(order);
            }
        }
        mine.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : b.id - a.id);
        return mine;
    }

    /** The order that the id field names, of the token's user. */
    private Store.Order order(Req req) {
        Store.User user = req.user();
        orders(user);
        return store.order(user, req.need("id"));
    }

    private long remain(Store.Order order) {
        return Math.max(0, order.createTime + PAY_LIMIT - store.now());
    }

    /** Closes an unpaid order: the balance held for it goes back, and so does its coupon. */
    private void close(Store.Order order) {
        Store.User user = store.userById(order.userId);
        user.balance = cents(user.balance + order.balancePaid);
        user.frozen = cents(user.frozen - order.balancePaid);
        order.balancePaid = 0;
        order.status = "0";
        if (order.couponId != 0) {
            boolean inUse = false;
            for (Store.Order other : store.orders) {
                inUse |= other != order && other.couponId == order.couponId && !other.status.equals("0");
            }
            for (Store.UserCoupon coupon : store.userCoupons(user)) {
                if (coupon.id == order.couponId && !inUse) {
                    coupon.used = false;
                }
            }
        }
    }

    /** A paid order (to ship, to receive or done) may ask for a refund, again after a refusal. */
    private static boolean refundable(Store.Order order) {
        return (order.status.equals("2") || order.status.equals("3") || order.status.equals("4"))
                && (order.refund.equals("0") || order.refund.equals("3"));
    }

    private static int group(Store.Goods good) {
        if (!good.ptype.equals("1")) {
            return 3;
        }
        return good.wheelLocation.equals("0") ? 2 : Integer.parseInt(good.wheelLocation) - 1;
    }

    private static String title(Store.Order order) {
        return order.entries.get(0).title;
    }

    /** The goods' names, e.g. "锻造轮毂 R-01 / 运动轮胎 PS4". */
    private static String intro(Store.Order order) {
        StringBuilder intro = new StringBuilder();
        for (Store.CartEntry entry : order.entries) {
            for (Store.Goods good : entry.goods) {
                intro.append(intro.length() == 0 ? "" : " / ").append(good.name);
            }
        }
        return intro.toString();
    }

    private static int count(Store.Order order) {
        int num = 0;
        for (Store.CartEntry entry : order.entries) {
            for (Store.Goods good : entry.goods) {
                num += good.num;
            }
        }
        return num;
    }

    private static String text(String text) {
        return text == null ? "" : text;
    }

    private static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
    }

    /** The orders of data/orders.json: each a goods set of a car for a seeded user, aged in minutes. */
    private void seed() {
        JsonObject data = store.data("orders");
        if (!data.has("orders")) {
            return;
        }
        long now = store.now();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject seed = element.getAsJsonObject();
            Store.User user = store.userByPhone(seed.get("phone").getAsString());
            if (user == null) {
                continue;
            }
            JsonObject set = data.getAsJsonObject("sets").getAsJsonObject(seed.get("set").getAsString());
            Store.CartEntry entry = new Store.CartEntry();
            entry.id = store.newId();
            entry.userId = user.id;
            entry.title = set.get("title").getAsString();
            entry.photo = server.img(set.get("photo").getAsString());
            for (JsonElement goodElement : set.getAsJsonArray("goods")) {
                JsonObject g = goodElement.getAsJsonObject();
                Store.Goods good = new Store.Goods();
                good.productId = g.get("product_id").getAsString();
                good.ptype = g.get("ptype").getAsString();
                good.wheelLocation = g.get("wheel_location").getAsString();
                good.name = g.get("name").getAsString();
                good.code = g.get("code").getAsString();
                good.model = g.get("model").getAsString();
                good.photo = server.img(g.get("photo").getAsString());
                good.price = g.get("price").getAsDouble();
                good.num = g.get("num").getAsInt();
                entry.goods.add(good);
            }
            JsonObject addressSeed = data.getAsJsonObject("addresses").getAsJsonObject(user.phone);
            Store.Address address = new Store.Address();
            address.userId = user.id;
            address.name = addressSeed.get("name").getAsString();
            address.phone = addressSeed.get("phone").getAsString();
            address.province = addressSeed.get("province").getAsString();
            address.city = addressSeed.get("city").getAsString();
            address.area = addressSeed.get("area").getAsString();
            address.address = addressSeed.get("address").getAsString();

            Store.Order order = new Store.Order();
            order.id = store.newId();
            order.userId = user.id;
            order.createTime = now - seed.get("age_minutes").getAsLong() * 60;
            order.orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(order.createTime * 1000)) + order.id;
            order.entries.add(entry);
            order.address = address;
            order.status = seed.get("status").getAsString();
            order.total = entry.money();
            order.couponReduce = seed.has("coupon_reduce") ? seed.get("coupon_reduce").getAsDouble() : 0;
            order.money = order.total - order.couponReduce;
            if (!order.status.equals("0") && !order.status.equals("1")) {
                order.balancePaid = order.money;
                order.payType = 1;
                order.payTime = order.createTime + 60;
            }
            if (seed.has("refund")) {
                order.refund = seed.get("refund").getAsString();
                order.refundContent = seed.get("refund_content").getAsString();
                order.refundTime = now - seed.get("refund_minutes_ago").getAsLong() * 60;
                if (seed.has("refund_result")) {
                    order.refundResult = seed.get("refund_result").getAsString();
                    order.refundDealTime = now - seed.get("refund_deal_minutes_ago").getAsLong() * 60;
                }
            }
            if (seed.has("logistics")) {
                for (JsonElement record : data.getAsJsonObject("logistics").getAsJsonArray(seed.get("logistics").getAsString())) {
                    JsonObject r = record.getAsJsonObject();
                    order.logistics.add(Json.map("context", r.get("context").getAsString(),
                            "ftime", time(now - r.get("minutes_ago").getAsLong() * 60)));
                }
            }
            store.orders.add(order);
        }
    }
}
