/*
 * Part of the stand-in for the app's server (see StubServer): partner, team, commission, withdrawals, coupons, browse history and help (team/*, cash/*, coupon/*, car/history_list, car/del_history, uinfo/help_center).
 *
 * Seed data: data/more.json — the coupons of the coupon square (with the copies on offer), its
 * banner, each partner's team and commissions (by phone; days_ago dates them), past withdrawals,
 * and the help articles. A withdrawal takes the amount off the user's balance at once and stays
 * pending ("0"); its code is written to the log.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MoreRoutes {
    private static final long DAY = 24 * 60 * 60;

    private final StubServer server;
    private final Store store;
    /** Copies of each coupon (by id) still on offer. */
    private final Map<Integer, Integer> couponsLeft = new HashMap<>();
    private final List<String> couponBanners = new ArrayList<>();
    private final List<Member> team = new ArrayList<>();
    private final List<Commission> commissions = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Map<String, Object>> help = new ArrayList<>();

    private static class Member {
        int partnerId;
        String uname;
        String phone;
    }

    private static class Commission {
        int partnerId;
        String memberPhone;
        String orderNo;
        double money;
        long time;
    }

    private static class Withdrawal {
        int userId;
        double money;
        String aliAccount;
        /** "0" pending, "1" failed, "2" paid. */
        String status;
        long time;
    }

    MoreRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        seed(store.data("more"));
        server.on("team/index", this::index);
        server.on("team/get_share_url", req -> Json.map("url", server.root() + "/invite/" + req.user().id));
        server.on("team/commission_list", this::commissionList);
        server.on("team/my_team", this::myTeam);
        server.on("cash/get_balance", req -> Json.map("balance", money(req.user().balance)));
        server.on("cash/cash_balance", req -> {
            checkAmount(req.user(), req.need("money"));
            return null;
        });
        server.on("cash/send_cash_code", req -> {
            store.sendCode(req.user().phone, "cash");
            return new StubServer.Answer("验证码已发送", null);
        });
        server.on("cash/cash_account", this::cashAccount);
        server.on("cash/cash_list", this::cashList);
        server.on("coupon/get_coupon_banner", req -> {
            List<Object> list = new ArrayList<>();
            for (String name : couponBanners) {
                list.add(Json.map("photo", server.img(name)));
            }
            return Json.map("list", list);
        });
        server.on("coupon/get_coupon_list", this::couponList);
        server.on("coupon/user_get_coupon", this::claimCoupon);
        server.on("coupon/my_coupon_list", this::myCoupons);
        server.on("car/collection_list", req -> Json.map("list", req.page(marks(store.collections, req.user()))));
        server.on("car/history_list", req -> Json.map("list", req.page(marks(store.history, req.user()))));
        server.on("car/del_history", req -> {
            Store.User user = req.user();
            String id = req.need("id");
            if (!store.history.removeIf(mark -> mark.userId == user.id && String.valueOf(mark.id).equals(id))) {
                throw new Refusal("记录不存在");
            }
            return null;
        });
        server.on("uinfo/help_center", req -> {
            req.user();
            return Json.map("list", req.page(help));
        });
        server.page("/invite/", path -> html("邀请您加入", "您的好友邀请您成为合伙人，注册后即可一起赚取佣金。"));
        server.page("/help/", path -> {
            Map<String, Object> article = help.get(Integer.parseInt(path.substring("/help/".length())) - 1);
            return html((String) article.get("title"), (String) article.get("content"));
        });
    }

    private void seed(JsonObject data) {
        long now = store.now();
        for (JsonElement element : array(data, "coupons")) {
            JsonObject seed = element.getAsJsonObject();
            Store.Coupon coupon = new Store.Coupon();
            coupon.id = seed.get("id").getAsInt();
            coupon.name = seed.get("name").getAsString();
            coupon.money = seed.get("money").getAsDouble();
            coupon.fullMoney = seed.get("full_money").getAsDouble();
            coupon.startTime = now;
            coupon.endTime = now + seed.get("days").getAsLong() * DAY;
            store.coupons.add(coupon);
            couponsLeft.put(coupon.id, seed.get("num").getAsInt());
        }
        for (JsonElement element : array(data, "coupon_banners")) {
            couponBanners.add(element.getAsString());
        }
        for (JsonElement element : array(data, "team")) {
            JsonObject seed = element.getAsJsonObject();
            Member member = new Member();
            member.partnerId = userId(seed.get("partner").getAsString());
            member.uname = seed.get("uname").getAsString();
            member.phone = seed.get("phone").getAsString();
            team.add(member);
        }
        for (JsonElement element : array(data, "commissions")) {
            JsonObject seed = element.getAsJsonObject();
            Commission commission = new Commission();
            commission.partnerId = userId(seed.get("partner").getAsString());
            commission.memberPhone = seed.get("member").getAsString();
            commission.orderNo = seed.get("order_no").getAsString();
            commission.money = seed.get("money").getAsDouble();
            commission.time = now - seed.get("days_ago").getAsLong() * DAY;
            commissions.add(commission);
        }
        for (JsonElement element : array(data, "withdrawals")) {
            JsonObject seed = element.getAsJsonObject();
            Withdrawal withdrawal = new Withdrawal();
            withdrawal.userId = userId(seed.get("phone").getAsString());
            withdrawal.money = seed.get("money").getAsDouble();
            withdrawal.aliAccount = seed.get("ali_account").getAsString();
            withdrawal.status = seed.get("status").getAsString();
            withdrawal.time = now - seed.get("days_ago").getAsLong() * DAY;
            withdrawals.add(withdrawal);
        }
        int id = 0;
        for (JsonElement element : array(data, "help")) {
            JsonObject seed = element.getAsJsonObject();
            id++;
            help.add(Json.map("title", seed.get("title").getAsString(), "content", seed.get("content").getAsString(),
                    "link", server.root() + "/help/" + id));
        }
    }

    private static JsonArray array(JsonObject data, String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    private int userId(String phone) {
        Store.User user = store.userByPhone(phone);
        return user != null ? user.id : 0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static byte[] html(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- partner and team

    private Object index(Req req) {
        Store.User user = req.user();
        long today = store.now() - store.now() % DAY;
        double todaySum = 0;
        double total = 0;
        for (Commission commission : commissions) {
            if (commission.partnerId == user.id) {
                total += commission.money;
                if (commission.time >= today) {
                    todaySum += commission.money;
                }
            }
        }
        double pending = 0;
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.userId == user.id && withdrawal.status.equals("0")) {
                pending += withdrawal.money;
            }
        }
        return Json.map("info", Json.map("balance", money(user.balance), "today_commission", money(todaySum),
                "total_commission", money(total), "cash_money", money(pending)));
    }

    private Object commissionList(Req req) {
        Store.User user = req.user();
        List<Object> list = new ArrayList<>();
        for (Commission commission : commissions) {
            if (commission.partnerId == user.id) {
                list.add(Json.map("money", money(commission.money), "order_no", commission.orderNo,
                        "order_time", String.valueOf(commission.time)));
            }
        }
        return Json.map("list", req.page(list));
    }

    private Object myTeam(Req req) {
        Store.User user = req.user();
        List<Object> list = new ArrayList<>();
        for (Member member : team) {
            if (member.partnerId == user.id) {
                // What the member's orders brought the partner.
                double sum = 0;
                for (Commission commission : commissions) {
                    if (commission.partnerId == user.id && commission.memberPhone.equals(member.phone)) {
                        sum += commission.money;
                    }
                }
                list.add(Json.map("money", money(sum), "uname", member.uname, "phone", member.phone,
                        "photo", server.img("member" + member.phone)));
            }
        }
        return Json.map("list", req.page(list));
    }

    // ---------------------------------------------------------------- withdrawals

    /** The amount as a number: at least 1000 and no more than the balance. */
    private double checkAmount(Store.User user, String text) {
        double amount;
        try {
            amount = Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("请输入正确的金额");
        }
        if (amount < 1000) {
            throw new Refusal("单次提现金额不低于1000元");
        }
        if (amount > user.balance) {
            throw new Refusal("可提现余额不足");
        }
        return amount;
    }

    private Object cashAccount(Req req) {
        Store.User user = req.user();
        double amount = checkAmount(user, req.need("money"));
        String aliAccount = req.need("ali_account");
        store.useCode(user.phone, "cash", req.need("code"));
        user.balance -= amount;
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.userId = user.id;
        withdrawal.money = amount;
        withdrawal.aliAccount = aliAccount;
        withdrawal.status = "0";
        withdrawal.time = store.now();
        withdrawals.add(withdrawal);
        return new StubServer.Answer("提现申请已提交", null);
    }

    private Object cashList(Req req) {
        Store.User user = req.user();
        List<Object> list = new ArrayList<>();
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.userId == user.id) {
                list.add(Json.map("money", money(withdrawal.money), "timeline", String.valueOf(withdrawal.time),
                        "status", withdrawal.status));
            }
        }
        // Newest first.
        Collections.reverse(list);
        return Json.map("list", req.page(list));
    }

    // ---------------------------------------------------------------- coupons

    private Store.UserCoupon claimed(Store.User user, int couponId) {
        for (Store.UserCoupon userCoupon : store.userCoupons(user)) {
            if (userCoupon.coupon.id == couponId) {
                return userCoupon;
            }
        }
        return null;
    }

    private Map<String, Object> coupon(Store.Coupon coupon, String id, int isGet, int status) {
        return Json.map("id", id, "title", coupon.name, "reduce_money", money(coupon.money),
                "full_money", money(coupon.fullMoney), "num", String.valueOf(couponsLeft.getOrDefault(coupon.id, 0)),
                "etime", String.valueOf(coupon.endTime), "is_get", isGet, "status", status);
    }

    private Object couponList(Req req) {
        Store.User user = req.user();
        List<Object> list = new ArrayList<>();
        for (Store.Coupon coupon : store.coupons) {
            if (coupon.endTime > store.now()) {
                list.add(coupon(coupon, String.valueOf(coupon.id), claimed(user, coupon.id) != null ? 1 : 0, 0));
            }
        }
        return Json.map("list", req.page(list));
    }

    private Object claimCoupon(Req req) {
        Store.User user = req.user();
        String id = req.need("id");
        Store.Coupon coupon = null;
        for (Store.Coupon candidate : store.coupons) {
            if (String.valueOf(candidate.id).equals(id)) {
                coupon = candidate;
            }
        }
        if (coupon == null || coupon.endTime <= store.now()) {
            throw new Refusal("优惠券不存在");
        }
        if (claimed(user, coupon.id) != null) {
            throw new Refusal("您已经领取过该优惠券");
        }
        int left = couponsLeft.getOrDefault(coupon.id, 0);
        if (left <= 0) {
            throw new Refusal("优惠券已领完");
        }
        couponsLeft.put(coupon.id, left - 1);
        Store.UserCoupon userCoupon = new Store.UserCoupon();
        userCoupon.id = store.newId();
        userCoupon.userId = user.id;
        userCoupon.coupon = coupon;
        store.userCoupons.add(userCoupon);
        return new StubServer.Answer("领取成功", null);
    }

    private Object myCoupons(Req req) {
        Store.User user = req.user();
        List<Object> list = new ArrayList<>();
        for (Store.UserCoupon userCoupon : store.userCoupons(user)) {
            // Used or expired coupons are greyed out.
            int status = userCoupon.used || userCoupon.coupon.endTime <= store.now() ? 1 : 0;
            list.add(coupon(userCoupon.coupon, String.valueOf(userCoupon.id), 1, status));
        }
        Collections.reverse(list);
        return Json.map("list", req.page(list));
    }

    // ---------------------------------------------------------------- collections and history

    /** The user's collected (or viewed) car models, newest first, titled from the home catalogue. */
    private List<Object> marks(List<Store.CarMark> marks, Store.User user) {
        List<Object> list = new ArrayList<>();
        for (Store.CarMark mark : store.marks(marks, user)) {
            list.add(0, Json.map("id", String.valueOf(mark.id), "car_id", mark.modelId, "title", modelTitle(mark.modelId),
                    "photo", server.img("car" + mark.modelId)));
        }
        return list;
    }

    private String modelTitle(String modelId) {
        JsonObject home = store.data("home");
        if (home.has("models")) {
            for (JsonElement element : home.getAsJsonArray("models")) {
                JsonObject model = element.getAsJsonObject();
                if (model.get("id").getAsString().equals(modelId)) {
                    return model.get("title").getAsString();
                }
            }
        }
        return "";
    }
}
