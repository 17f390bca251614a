/*
 * Part of the stand-in for the app's server (see StubServer): cart, confirm order and pay (shopcar/*, order/before_order_data, create_order, check_pay_order, choose_pay_type, check_user_pay_pwd).
 *
 * Each cart entry becomes one order; one coupon may go with the whole checkout. Balance (pay_type 1)
 * pays at once. Alipay (2) and WeChat (6) only hold the balance part the user chose (frozen) and hand
 * back a signed request for the rest: the orders stay unpaid until the third party confirms, which
 * never happens here, since the pay stand-ins answer "cancelled". A later check_pay_order reports
 * the held part (is_balance 1, frozen_money).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class CartRoutes {
    /** The key this server signs pay requests with, and the ids the pay services would know it by. */
    private static final String SIGN_KEY = "stub-server-pay-key";
    private static final String ALIPAY_APP_ID = "2021000000000001";
    private static final String WX_APP_ID = "wx0000000000000001";
    private static final String WX_PARTNER_ID = "1900000001";
    /** Wheel size in a model or name: 18x8.0J, 18寸, 18", or a tyre's R18. */
    private static final Pattern SIZE = Pattern.compile("R(\\d{2})|(\\d{2})\\s*(?:[xX×]|寸|\")");

    private final Store store;
    private final StubServer server;
    private final List<Map<String, Object>> logistics = new ArrayList<>();

    CartRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        seed();

        server.on("shopcar/shopcar_list", req -> {
            List<Store.CartEntry> mine = store.cart(req.user());
            mine.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : b.id - a.id);
            List<Object> list = new ArrayList<>();
            for (Store.CartEntry entry : req.page(mine)) {
                List<Object> infos = new ArrayList<>();
                for (Store.Goods good : entry.goods) {
                    infos.add(Json.map("pid", good.productId, "ptype", good.ptype, "photo", good.photo,
                            "wheel_size", size(good), "material_code", good.code, "num", String.valueOf(good.num),
                            "price", money(good.price)));
                }
                list.add(Json.map("id", String.valueOf(entry.id), "title", entry.title, "total", money(entry.money()),
                        "timeline", String.valueOf(entry.createTime), "infos", infos));
            }
            return Json.map("list", list);
        });

        server.on("shopcar/del_shopcar", req -> {
            Store.User user = req.user();
            store.cart.remove(entries(user, req.need("id")).get(0));
            return null;
        });

        server.on("order/check_user_pay_pwd", req -> {
            checkPayPwd(req.user(), req.field("pay_pwd"));
            return null;
        });

        server.on("order/before_order_data", req -> {
            Store.User user = req.user();
            List<Object> groups = new ArrayList<>();
            for (Store.CartEntry entry : entries(user, req.need("shopcar_ids"))) {
                List<Object> thumbs = new ArrayList<>();
                for (Store.Goods good : entry.goods) {
                    thumbs.add(Json.map("photo", good.photo, "num", String.valueOf(good.num)));
                }
                groups.add(Json.map("id", String.valueOf(entry.id), "title", entry.title, "brand_photo", entry.photo,
                        "money", money(entry.money()), "total", money(entry.money()), "num", String.valueOf(count(entry)),
                        "list", thumbs));
            }
            List<Object> coupons = new ArrayList<>();
            for (Store.UserCoupon mine : store.userCoupons(user)) {
                if (usable(mine)) {
                    coupons.add(Json.map("id", String.valueOf(mine.id), "title", mine.coupon.name,
                            "reduce_money", money(mine.coupon.money), "full_money", money(mine.coupon.fullMoney),
                            "etime", String.valueOf(mine.coupon.endTime)));
                }
            }
            Store.Address address = null;
            for (Store.Address one : store.addresses(user)) {
                if (one.isDefault) {
                    address = one;
                }
            }
            return Json.map("shopcar_list", groups, "logistics_list", logistics, "coupon_list", coupons,
                    "address", address == null ? null : Json.map("id", String.valueOf(address.id), "uname", address.name,
                            "phone", address.phone, "addr_info", addrInfo(address)));
        });

        server.on("order/create_order", req -> {
            Store.User user = req.user();
            List<Store.CartEntry> entries = entries(user, req.need("shopcar_ids"));
            if (req.field("address_id") == null || req.field("address_id").isEmpty()) {
                throw new Refusal("请选择收货地址");
            }
            Store.Address address = store.address(user, req.field("address_id"));
            if (user.identity == 2) {
                checkPayPwd(user, req.field("pay_pwd"));
            }
            double total = 0;
            for (Store.CartEntry entry : entries) {
                total += entry.money();
            }
            Store.UserCoupon coupon = null;
            String couponId = req.field("coupon_id");
            if (couponId != null && !couponId.isEmpty()) {
                for (Store.UserCoupon mine : store.userCoupons(user)) {
                    if (String.valueOf(mine.id).equals(couponId) && usable(mine)) {
                        coupon = mine;
                    }
                }
                if (coupon == null) {
                    throw new Refusal("优惠券不可用");
                }
                if (total < coupon.coupon.fullMoney) {
                    throw new Refusal("订单金额未满" + money(coupon.coupon.fullMoney) + "元，不能使用该优惠券");
                }
                coupon.used = true;
            }
            // The coupon's discount goes to the orders in turn, each at most its own total.
            double reduce = coupon == null ? 0 : coupon.coupon.money;
            List<Object> oids = new ArrayList<>();
            for (Store.CartEntry entry : entries) {
                Store.Order order = new Store.Order();
                order.id = store.newId();
                order.orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + order.id;
                order.userId = user.id;
                order.entries.add(entry);
                order.address = address;
                order.total = entry.money();
                order.couponReduce = Math.min(reduce, order.total);
                reduce -= order.couponReduce;
                order.couponId = order.couponReduce > 0 ? coupon.id : 0;
                order.money = order.total - order.couponReduce;
                order.comment = req.field("comment") == null ? "" : req.field("comment");
                order.createTime = store.now();
                store.orders.add(order);
                store.cart.remove(entry);
                oids.add(order.id);
            }
            return Json.map("oids", oids);
        });

        server.on("order/check_pay_order", req -> {
            Store.User user = req.user();
            double frozen = 0;
            for (Store.Order order : unpaid(user, req.need("ids"))) {
                frozen += order.balancePaid;
            }
            return Json.map("is_balance", frozen > 0 ? 1 : 0, "balance", money(user.balance), "frozen_money", money(frozen));
        });

        server.on("order/choose_pay_type", req -> {
            Store.User user = req.user();
            List<Store.Order> orders = unpaid(user, req.need("ids"));
            String payType = req.need("pay_type");
            double balanceMoney = amount(req.field("balance_money"));
            double due = 0;
            double frozen = 0;
            for (Store.Order order : orders) {
                due += order.money;
                frozen += order.balancePaid;
            }
            if (payType.equals("1")) {
                // The balance pays what is not held yet; what is held is spent.
                double rest = due - frozen;
                if (Math.min(balanceMoney, user.balance) < rest - 0.005) {
                    throw new Refusal("余额不足");
                }
                user.balance = cents(user.balance - rest);
                user.frozen = cents(user.frozen - frozen);
                for (Store.Order order : orders) {
                    order.balancePaid = order.money;
                    order.status = "2";
                    order.payType = 1;
                    order.payTime = store.now();
                }
                return payData("", orders);
            }
            if (!payType.equals("2") && !payType.equals("6")) {
                throw new Refusal("不支持的支付方式");
            }
            // Hold the balance part the user chose, then ask the pay service for the rest.
            double hold = Math.max(0, Math.min(balanceMoney, Math.min(user.balance, due - frozen)));
            hold = cents(hold);
            user.balance = cents(user.balance - hold);
            user.frozen = cents(user.frozen + hold);
            for (Store.Order order : orders) {
                double part = Math.min(hold, order.money - order.balancePaid);
                order.balancePaid = cents(order.balancePaid + part);
                hold = cents(hold - part);
            }
            double rest = 0;
            StringBuilder nos = new StringBuilder();
            for (Store.Order order : orders) {
                rest += order.money - order.balancePaid;
                nos.append(nos.length() == 0 ? "" : "_").append(order.orderNo);
            }
            if (payType.equals("2")) {
                String content = "app_id=" + ALIPAY_APP_ID + "&biz_content={\"out_trade_no\":\"" + nos
                        + "\",\"total_amount\":\"" + money(rest) + "\",\"subject\":\"" + orders.get(0).entries.get(0).title
                        + "\"}&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + store.now() + "&version=1.0";
                // The order string is signed with HMAC-SHA256 under a fixed shared key and has no
                // sign_type field. A real Alipay app pay order string needs sign_type (RSA2 or
                // RSA) and an RSA signature made with the merchant's private key, so the Alipay
                // SDK would reject this one.
                return payData(content + "&sign=" + sign(content), orders);
            }
            String prepayId = "wx" + store.now() + store.newId();
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            String timestamp = String.valueOf(store.now());
            String content = "appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER_ID
                    + "&prepayid=" + prepayId + "&timestamp=" + timestamp;
            Map<String, Object> data = payData(null, orders);
            data.put("sign", Json.map("appid", WX_APP_ID, "partnerid", WX_PARTNER_ID, "prepayid", prepayId,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp, "sign", sign(content).toUpperCase(Locale.ROOT)));
            return data;
        });
    }

    /** Carts of the seeded users and the logistics choices, from data/buy.json. */
    private void seed() {
        JsonObject data = store.data("buy");
        if (data.has("logistics")) {
            for (JsonElement element : data.getAsJsonArray("logistics")) {
                JsonObject one = element.getAsJsonObject();
                logistics.add(Json.map("title", one.get("title").getAsString(), "photo", server.img(one.get("photo").getAsString())));
            }
        }
        if (!data.has("carts")) {
            return;
        }
        long time = store.now() - 86400;
        for (JsonElement element : data.getAsJsonArray("carts")) {
            JsonObject seed = element.getAsJsonObject();
            Store.User user = store.userByPhone(seed.get("phone").getAsString());
            if (user == null) {
                continue;
            }
            Store.CartEntry entry = new Store.CartEntry();
            entry.id = store.newId();
            entry.userId = user.id;
            entry.carId = seed.get("car_id").getAsString();
            entry.title = seed.get("title").getAsString();
            entry.photo = server.img(seed.get("photo").getAsString());
            entry.createTime = time += 3600;
            for (JsonElement goodElement : seed.getAsJsonArray("goods")) {
                JsonObject g = goodElement.getAsJsonObject();
                Store.Goods good = new Store.Goods();
                good.productId = g.get("product_id").getAsString();
                good.ptype = g.get("ptype").getAsString();
                good.wheelLocation = g.get("wheel_location").getAsString();
                good.name = g.get("name").getAsString();
                good.code = g.get("code").getAsString();
                good.model = g.get("model").getAsString();
                good.photo = server.img("product" + good.productId);
                good.price = g.get("price").getAsDouble();
                good.num = g.get("num").getAsInt();
                entry.goods.add(good);
            }
            store.cart.add(entry);
        }
    }

    /** The user's cart entries that the comma-separated ids name, every one of them. */
    private List<Store.CartEntry> entries(Store.User user, String ids) {
        List<Store.CartEntry> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            Store.CartEntry match = null;
            for (Store.CartEntry entry : store.cart(user)) {
                if (String.valueOf(entry.id).equals(id.trim())) {
                    match = entry;
                }
            }
            if (match == null) {
                throw new Refusal("购物车中没有该商品");
            }
            found.add(match);
        }
        return found;
    }

    /** The user's orders that the comma-separated ids name, each still to be paid. */
    private List<Store.Order> unpaid(Store.User user, String ids) {
        List<Store.Order> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            Store.Order order = store.order(user, id.trim());
            if (!order.status.equals("1")) {
                throw new Refusal("订单不是待付款状态");
            }
            found.add(order);
        }
        return found;
    }

    private static void checkPayPwd(Store.User user, String pwd) {
        if (user.payPwd == null || user.payPwd.isEmpty()) {
            throw new Refusal("请先设置支付密码");
        }
        if (!user.payPwd.equals(pwd)) {
            throw new Refusal("支付密码错误");
        }
    }

    private boolean usable(Store.UserCoupon mine) {
        long now = store.now();
        return !mine.used && mine.coupon.startTime <= now && mine.coupon.endTime > now;
    }

    private Map<String, Object> payData(String sign, List<Store.Order> orders) {
        List<Object> list = new ArrayList<>();
        for (Store.Order order : orders) {
            List<Object> info = new ArrayList<>();
            int num = 0;
            for (Store.CartEntry entry : order.entries) {
                num += count(entry);
                for (Store.Goods good : entry.goods) {
                    info.add(Json.map("ptype", good.ptype, "photo", good.photo, "material_code", good.code,
                            "num", String.valueOf(good.num), "price", money(good.price)));
                }
            }
            Store.CartEntry first = order.entries.get(0);
            list.add(Json.map("title", first.title, "car_brand_photo", first.photo, "should_pay", money(order.money),
                    "order_info_num", String.valueOf(num), "info", info));
        }
        Store.Address address = orders.get(0).address;
        return Json.map("sign", sign, "address", Json.map("uname", address.name, "phone", address.phone,
                "addr_info", addrInfo(address)), "order_list", list);
    }

    private static int count(Store.CartEntry entry) {
        int num = 0;
        for (Store.Goods good : entry.goods) {
            num += good.num;
        }
        return num;
    }

    private static String size(Store.Goods good) {
        for (String text : new String[]{good.model, good.name}) {
            Matcher matcher = SIZE.matcher(text == null ? "" : text);
            if (matcher.find()) {
                return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
            }
        }
        return "";
    }

    private static String addrInfo(Store.Address address) {
        return nonNull(address.province) + nonNull(address.city) + nonNull(address.area) + nonNull(address.address);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private static double amount(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("金额格式不对");
        }
    }

    private static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String sign(String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
