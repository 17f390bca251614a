/*
 * Part of the stand-in for the app's server (see StubServer): the state that several areas share
 * (accounts and tokens, codes, balances, addresses, coupons, cars, collections and history, cart,
 * orders), in memory, and
 * the seed data files of stubs/server/data by name. Each area's own state lives in its Routes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.ToIntFunction;

public class Store {
    private final Map<String, JsonElement> data = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    public final List<User> users = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    /** Coupons that can be claimed in the coupon square. */
    public final List<Coupon> coupons = new ArrayList<>();
    /** Coupons that users claimed. */
    public final List<UserCoupon> userCoupons = new ArrayList<>();
    public final List<UserCar> userCars = new ArrayList<>();
    public final List<CartEntry> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    private final Map<String, Code> codes = new HashMap<>();

    Store(Path dataDir) {
        File[] files = dataDir.toFile().listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                data.put(file.getName().replace(".json", ""), Json.read(file.toPath()));
            }
        }
    }

    /** The records of the list that belong to the user. */
    private static <T> List<T> mine(List<T> all, User user, ToIntFunction<T> userId) {
        List<T> mine = new ArrayList<>();
        for (T record : all) {
            if (userId.applyAsInt(record) == user.id) {
                mine.add(record);
            }
        }
        return mine;
    }

    /** The seed data file stubs/server/data/NAME.json, or an empty object. */
    public JsonObject data(String name) {
        JsonElement element = data.get(name);
        return element != null ? element.getAsJsonObject() : new JsonObject();
    }

    /** A new id, unique within this state. */
    public int newId() {
        return ++nextId;
    }

    public long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- accounts

    public static class User {
        public int id;
        public String phone;
        public String pwd;
        public String payPwd = "";
        /** 1 user, 2 merchant. */
        public int identity = 1;
        public String name = "";
        public String photo = "";
        /** 0 unknown, 1 male, 2 female. */
        public int sex;
        public String birthday = "";
        public double balance;
        public double frozen;
        public String token;
        public long createTime;
    }

    public User userByPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User userById(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public User addUser(String phone, String pwd, int identity) {
        User user = new User();
        user.id = newId();
        user.phone = phone;
        user.pwd = pwd;
        user.identity = identity;
        user.createTime = now();
        users.add(user);
        return user;
    }

    /** Hands the user a new token; the previous one stops working. */
    public String newToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    // ---------------------------------------------------------------- codes

    private static class Code {
        String value;
        long expires;
    }

    /**
     * Makes a 6-digit code for the phone and purpose, valid 10 minutes, and writes it to the log,
     * as no SMS can be sent from here.
     */
    public String sendCode(String phone, String purpose) {
        Code code = new Code();
        code.value = String.format("%06d", random.nextInt(1000000));
        code.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        codes.put(purpose + ":" + phone, code);
        StubServer.log("code for " + phone + " (" + purpose + "): " + code.value);
        return code.value;
    }

    /** The code last sent to the phone for the purpose, or null. */
    public String lastCode(String phone, String purpose) {
        Code code = codes.get(purpose + ":" + phone);
        return code != null ? code.value : null;
    }

    /** Checks a code; a right code is used up. */
    public void useCode(String phone, String purpose, String value) {
        Code code = codes.get(purpose + ":" + phone);
        if (code == null || code.expires < System.currentTimeMillis() || !code.value.equals(value)) {
            throw new Refusal("验证码错误");
        }
        codes.remove(purpose + ":" + phone);
    }

    // ---------------------------------------------------------------- addresses

    public static class Address {
        public int id;
        public int userId;
        public String name;
        public String phone;
        public String provinceCode;
        public String province;
        public String cityCode;
        public String city;
        public String areaCode;
        public String area;
        /** The street address below the area. */
        public String address;
        public boolean isDefault;
    }

    public List<Address> addresses(User user) {
        return mine(addresses, user, address -> address.userId);
    }

    public Address address(User user, String id) {
        for (Address address : addresses(user)) {
            if (String.valueOf(address.id).equals(id)) {
                return address;
            }
        }
        throw new Refusal("地址不存在");
    }

    // ---------------------------------------------------------------- coupons

    public static class Coupon {
        public int id;
        public String name;
        /** The discount. */
        public double money;
        /** The least order amount it applies to. */
        public double fullMoney;
        public long startTime;
        public long endTime;
    }

    public static class UserCoupon {
        public int id;
        public int userId;
        public Coupon coupon;
        public boolean used;
    }

    public List<UserCoupon> userCoupons(User user) {
        return mine(userCoupons, user, userCoupon -> userCoupon.userId);
    }

    // ---------------------------------------------------------------- cars

    /** A car model that a user keeps in "my cars"; modelId names a model of the home data. */
    public static class UserCar {
        public int id;
        public int userId;
        public String modelId;
        public boolean isDefault;
    }

    public List<UserCar> userCars(User user) {
        return mine(userCars, user, car -> car.userId);
    }

    /** A car model that a user collected, or whose configuration the user viewed (history). */
    public static class CarMark {
        public int id;
        public int userId;
        public String modelId;
        public long time;
    }

    public final List<CarMark> collections = new ArrayList<>();
    public final List<CarMark> history = new ArrayList<>();

    public List<CarMark> marks(List<CarMark> marks, User user) {
        return mine(marks, user, mark -> mark.userId);
    }

    // ---------------------------------------------------------------- cart and orders

    /** One good (a wheel or a tyre) in a cart entry or an order. */
    public static class Goods {
        public String productId;
        /** 1 wheel, 2 tyre. */
        public String ptype;
        /** 0 all four, 1 front, 2 rear. */
        public String wheelLocation = "0";
        public String name;
        public String code;
        public String model;
        public String photo;
        public double price;
        public int num;
    }

    /** A configuration that the user put in the cart: the goods for one car model. */
    public static class CartEntry {
        public int id;
        public int userId;
        public String carId;
        public String title;
        public String photo;
        public final List<Goods> goods = new ArrayList<>();
        public long createTime;

        public double money() {
            double sum = 0;
            for (Goods good : goods) {
                sum += good.price * good.num;
            }
            return sum;
        }
    }

    public List<CartEntry> cart(User user) {
        return mine(cart, user, entry -> entry.userId);
    }

    public static class Order {
        public int id;
        public String orderNo;
        public int userId;
        /** 0 closed, 1 to pay, 2 to ship, 3 to receive, 4 done, 5 refunded. */
        public String status = "1";
        /** 0 none, 1 asked, 2 refunded, 3 refused. */
        public String refund = "0";
        public String refundContent = "";
        public String refundResult = "";
        public long refundTime;
        public long refundDealTime;
        public final List<CartEntry> entries = new ArrayList<>();
        public Address address;
        public int couponId;
        /** Goods total, coupon discount, and what is left to pay. */
        public double total;
        public double couponReduce;
        public double money;
        public double balancePaid;
        /** 1 balance, 2 Alipay, 6 WeChat; 0 while unpaid. */
        public int payType;
        public String comment = "";
        public long createTime;
        public long payTime;
        public boolean reminded;
        /** Logistics records, newest first: {context, ftime}. */
        public final List<Map<String, Object>> logistics = new ArrayList<>();
    }

    public List<Order> orders(User user) {
        return mine(orders, user, order -> order.userId);
    }

    public Order order(User user, String id) {
        for (Order order : orders(user)) {
            if (String.valueOf(order.id).equals(id)) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }
}
