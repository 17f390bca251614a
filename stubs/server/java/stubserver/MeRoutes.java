/*
 * Part of the stand-in for the app's server (see StubServer): profile, addresses, regions, phone and password changes (uinfo/get_uinfo .. change_*, address/*).
 * Regions and the seeded users' addresses come from data/me.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MeRoutes {
    private final StubServer server;
    private final Store store;
    /** Provinces, each {code, name, cities: [{code, name, areas: [{code, name}]}]}. */
    private final JsonArray regions;
    /**
     * "userId:step" for each first step that passed (a password code or the old phone's code); the
     * second step needs it and uses it up.
     */
    private final Set<String> passed = new HashSet<>();

    MeRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        JsonObject seed = store.data("me");
        regions = seed.has("regions") ? seed.getAsJsonArray("regions") : new JsonArray();
        if (seed.has("addresses")) {
            for (JsonElement element : seed.getAsJsonArray("addresses")) {
                JsonObject item = element.getAsJsonObject();
                Store.User user = store.userByPhone(item.get("user").getAsString());
                Store.Address address = new Store.Address();
                address.id = store.newId();
                address.userId = user.id;
                address.isDefault = true;
                fill(address, item.get("uname").getAsString(), item.get("phone").getAsString(),
                        item.get("area").getAsString(), item.get("info").getAsString());
                store.addresses.add(address);
            }
        }

        server.on("uinfo/get_uinfo", req -> Json.map("uinfo", uinfo(req.user())));
        server.on("uinfo/change_uname", req -> {
            req.user().name = req.need("uname").trim();
            return null;
        });
        server.on("uinfo/change_sex", req -> {
            Store.User user = req.user();
            int sex = req.intField("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new Refusal("请选择性别");
            }
            user.sex = sex;
            return null;
        });
        server.on("uinfo/change_birthday", req -> {
            Store.User user = req.user();
            String birthday = req.need("birthday");
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
                    throw new Refusal("生日不能晚于今天");
                }
            } catch (DateTimeParseException e) {
                throw new Refusal("生日格式错误");
            }
            user.birthday = birthday;
            return null;
        });
        server.on("uinfo/change_head_photo", req -> {
            Store.User user = req.user();
            String photo = req.need("photo");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(photo.substring(photo.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Refusal("图片格式错误");
            }
            if (bytes.length == 0) {
                throw new Refusal("图片格式错误");
            }
            user.photo = server.root() + server.keepUpload(bytes);
            return null;
        });

        passwordRoutes("uinfo/send_change_pwd_code", "uinfo/change_pwd_first", "uinfo/change_pwd_secend", "change_pwd", false);
        passwordRoutes("uinfo/send_change_pay_pwd_code", "uinfo/change_pay_pwd_first", "uinfo/change_pay_pwd_secend", "change_pay_pwd", true);

        server.on("uinfo/send_old_phone_code", req -> {
            store.sendCode(ownPhone(req), "old_phone");
            return new StubServer.Answer("验证码已发送", null);
        });
        server.on("uinfo/check_old_phone", req -> {
            Store.User user = req.user();
            store.useCode(ownPhone(req), "old_phone", req.need("code"));
            passed.add(user.id + ":old_phone");
            return null;
        });
        server.on("uinfo/send_new_phone_code", req -> {
            store.sendCode(newPhone(req), "new_phone");
            return new StubServer.Answer("验证码已发送", null);
        });
        server.on("uinfo/check_new_phone", req -> {
            Store.User user = req.user();
            String phone = newPhone(req);
            store.useCode(phone, "new_phone", req.need("code"));
            passed.remove(user.id + ":old_phone");
            user.phone = phone;
            return null;
        });

        server.on("address/address_list", req -> {
            List<Object> list = new ArrayList<>();
            for (Store.Address address : req.page(store.addresses(req.user()))) {
                list.add(Json.map("id", String.valueOf(address.id), "uname", address.name, "phone", address.phone,
                        "addr_info", address.province + "," + address.city + "," + address.area + "," + address.address,
                        "default", address.isDefault ? "1" : "0"));
            }
            return Json.map("list", list);
        });
        server.on("address/address_info", req -> {
            Store.Address address = store.address(req.user(), req.need("id"));
            return Json.map("info", Json.map("uname", address.name, "phone", address.phone,
                    "province", address.provinceCode, "city", address.cityCode, "area", address.areaCode,
                    "province_name", address.province, "city_name", address.city, "area_name", address.area,
                    "info", address.address, "default", address.isDefault ? "1" : "0"));
        });
        server.on("address/create_address", req -> {
            Store.User user = req.user();
            Store.Address address = new Store.Address();
            address.id = store.newId();
            address.userId = user.id;
            save(req, user, address);
            // The newest address comes first in the list.
            store.addresses.add(0, address);
            return new StubServer.Answer("添加成功", null);
        });
        server.on("address/edit_address", req -> {
            Store.User user = req.user();
            save(req, user, store.address(user, req.need("id")));
            return new StubServer.Answer("修改成功", null);
        });
        server.on("address/del_address", req -> {
            store.addresses.remove(store.address(req.user(), req.need("id")));
            return new StubServer.Answer("删除成功", null);
        });
        server.on("address/set_default_address", req -> {
            Store.User user = req.user();
            makeDefault(user, store.address(user, req.need("id")));
            return new StubServer.Answer("设置成功", null);
        });

        server.on("address/get_default_pca", req -> {
            req.user();
            return Json.map("province_list", codesAndNames(regions));
        });
        server.on("address/get_default_ca", req -> {
            req.user();
            return Json.map("city_list", codesAndNames(child(regions, req.need("province"), "省份").getAsJsonArray("cities")));
        });
        server.on("address/get_default_a", req -> {
            req.user();
            String city = req.need("city");
            for (JsonElement province : regions) {
                for (JsonElement item : province.getAsJsonObject().getAsJsonArray("cities")) {
                    if (item.getAsJsonObject().get("code").getAsString().equals(city)) {
                        return Json.map("area_list", codesAndNames(item.getAsJsonObject().getAsJsonArray("areas")));
                    }
                }
            }
            throw new Refusal("城市不存在");
        });
    }

    private Map<String, Object> uinfo(Store.User user) {
        return Json.map("uname", user.name, "photo", user.photo, "phone", user.phone, "birthday", user.birthday,
                "sex", user.sex, "identity", user.identity);
    }

    /**
     * A password change: a code to the account's own phone, the code checked, then the new password
     * twice. Only merchants have a pay password.
     */
    private void passwordRoutes(String send, String first, String second, final String purpose, final boolean pay) {
        server.on(send, req -> {
            if (pay && req.user().identity != 2) {
                throw new Refusal("只有商家可以设置支付密码");
            }
            store.sendCode(ownPhone(req), purpose);
            return new StubServer.Answer("验证码已发送", null);
        });
        server.on(first, req -> {
            Store.User user = req.user();
            store.useCode(ownPhone(req), purpose, req.need("code"));
            passed.add(user.id + ":" + purpose);
            return null;
        });
        server.on(second, req -> {
            Store.User user = req.user();
            String pwd = req.need("pwd");
            if (!pwd.equals(req.need("re_pwd"))) {
                throw new Refusal("两次密码输入不一致");
            }
            if (pwd.length() < 6) {
                throw new Refusal("密码不能少于6位");
            }
            if (!passed.remove(user.id + ":" + purpose)) {
                throw new Refusal("请先验证手机号");
            }
            if (pay) {
                user.payPwd = pwd;
            } else {
                user.pwd = pwd;
            }
            return new StubServer.Answer("密码修改成功", null);
        });
    }

    /** The phone field, which must be the account's own number. */
    private static String ownPhone(Req req) {
        Store.User user = req.user();
        if (!req.need("phone").equals(user.phone)) {
            throw new Refusal("手机号与当前账号不一致");
        }
        return user.phone;
    }

    /** The phone field of the second phone step: a free number, after the old one was checked. */
    private String newPhone(Req req) {
        Store.User user = req.user();
        String phone = req.need("phone");
        if (!passed.contains(user.id + ":old_phone")) {
            throw new Refusal("请先验证原手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号码输入错误");
        }
        if (store.userByPhone(phone) != null) {
            throw new Refusal("该手机号已被注册");
        }
        return phone;
    }

    /**
     * Create and edit: the form's fields into the address, once the province and city match the
     * area; default 1 makes it the user's only default.
     */
    private void save(Req req, Store.User user, Store.Address address) {
        String uname = req.need("uname");
        String phone = req.need("phone");
        String info = req.need("info");
        String[] region = region(req.need("area"));
        if (!region[0].equals(req.field("province")) || !region[2].equals(req.field("city"))) {
            throw new Refusal("所在地区错误");
        }
        fill(address, uname, phone, region[4], info);
        if (req.intField("default", 0) == 1) {
            makeDefault(user, address);
        } else {
            address.isDefault = false;
        }
    }

    /** Sets the region (codes and names, found from the area code) and the other fields. */
    private void fill(Store.Address address, String uname, String phone, String area, String info) {
        String[] region = region(area);
        address.provinceCode = region[0];
        address.province = region[1];
        address.cityCode = region[2];
        address.city = region[3];
        address.areaCode = region[4];
        address.area = region[5];
        address.name = uname;
        address.phone = phone;
        address.address = info;
    }

    /** Province code and name, city code and name, area code and name of an area code. */
    private String[] region(String area) {
        for (JsonElement province : regions) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                for (JsonElement item : city.getAsJsonObject().getAsJsonArray("areas")) {
                    if (item.getAsJsonObject().get("code").getAsString().equals(area)) {
                        return new String[]{province.getAsJsonObject().get("code").getAsString(),
                                province.getAsJsonObject().get("name").getAsString(),
                                city.getAsJsonObject().get("code").getAsString(),
                                city.getAsJsonObject().get("name").getAsString(),
                                area, item.getAsJsonObject().get("name").getAsString()};
                    }
                }
            }
        }
        throw new Refusal("所在地区错误");
    }

    private void makeDefault(Store.User user, Store.Address chosen) {
        for (Store.Address address : store.addresses(user)) {
            address.isDefault = address == chosen;
        }
        chosen.isDefault = true;
    }

    private static JsonObject child(JsonArray items, String code, String what) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("code").getAsString().equals(code)) {
                return item.getAsJsonObject();
            }
        }
        throw new Refusal(what + "不存在");
    }

    private static List<Object> codesAndNames(JsonArray items) {
        List<Object> list = new ArrayList<>();
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            list.add(Json.map("code", object.get("code").getAsString(), "name", object.get("name").getAsString()));
        }
        return list;
    }
}
