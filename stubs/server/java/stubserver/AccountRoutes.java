/*
 * Part of the stand-in for the app's server (see StubServer): log in, registration, passwords,
 * merchant application (login/*, uinfo/send_forget_code .. forget_pwd_secend, uinfo/upload_img,
 * uinfo/business_apply*), and the seeded accounts and applications of data/account.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class AccountRoutes {
    private static final String REG = "reg";
    private static final String FORGET = "forget";

    /** A merchant application. audit: "1" approved, "2" under review, "3" refused. */
    private static class Application {
        String audit;
        String remark = "";
        String companyName = "";
        String chargeName = "";
        String area = "";
        String address = "";
        /** Paths on this server of the store photo and the licence. */
        String photoStore = "";
        String photoLicense = "";
    }

    private final StubServer server;
    private final Store store;
    /** Applications by user id. */
    private final Map<Integer, Application> applications = new HashMap<>();
    /** Phones whose forgotten-password code was checked, waiting for the new password. */
    private final Set<String> forgetChecked = new HashSet<>();

    AccountRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        JsonObject seeds = store.data("account");
        for (JsonElement element : seeds.getAsJsonArray("users")) {
            JsonObject seed = element.getAsJsonObject();
            Store.User user = store.addUser(seed.get("phone").getAsString(), seed.get("pwd").getAsString(),
                    seed.get("identity").getAsInt());
            user.payPwd = seed.get("pay_pwd").getAsString();
            user.name = seed.get("name").getAsString();
            user.sex = seed.get("sex").getAsInt();
            user.birthday = seed.get("birthday").getAsString();
            user.balance = seed.get("balance").getAsDouble();
            user.photo = server.img("avatar" + user.id);
        }
        for (JsonElement element : seeds.getAsJsonArray("applications")) {
            JsonObject seed = element.getAsJsonObject();
            Application application = new Application();
            application.audit = seed.get("audit").getAsString();
            application.remark = seed.get("audit_remark").getAsString();
            application.companyName = seed.get("company_name").getAsString();
            application.chargeName = seed.get("company_charge_name").getAsString();
            application.area = seed.get("company_address_area").getAsString();
            application.address = seed.get("company_address").getAsString();
            int userId = store.userByPhone(seed.get("phone").getAsString()).id;
            application.photoStore = "/img/store" + userId + ".png";
            application.photoLicense = "/img/license" + userId + ".png";
            applications.put(userId, application);
        }

        server.on("login/index", req -> {
            Store.User user = store.userByPhone(req.need("phone"));
            if (user == null) {
                throw new Refusal("该手机号未注册");
            }
            if (!user.pwd.equals(req.need("pwd"))) {
                throw new Refusal("密码错误");
            }
            return new StubServer.Answer("登录成功", Json.map("token", store.newToken(user), "uinfo", uinfo(user)));
        });
        server.on("login/get_reg_code", req -> {
            String phone = newPhone(req);
            store.sendCode(phone, REG);
            return new StubServer.Answer("验证码已发送", null);
        });
        server.on("login/reg", req -> {
            String phone = newPhone(req);
            String pwd = samePasswords(req, "pwd", "re_pwd");
            store.useCode(phone, REG, req.need("code"));
            store.addUser(phone, pwd, 1);
            return new StubServer.Answer("注册成功", null);
        });
        // A seller signs up as a user whose merchant application (with its licence) awaits review.
        server.on("login/business_reg", req -> {
            String phone = newPhone(req);
            String pwd = samePasswords(req, "pwd", "re_pwd");
            String payPwd = samePasswords(req, "pay_pwd", "re_pay_pwd");
            byte[] license = picture(req.need("business_license"));
            store.useCode(phone, REG, req.need("code"));
            Store.User user = store.addUser(phone, pwd, 1);
            user.payPwd = payPwd;
            Application application = new Application();
            application.audit = "2";
            application.photoLicense = server.keepUpload(license);
            applications.put(user.id, application);
            return new StubServer.Answer("注册成功，请等待审核", null);
        });

        server.on("uinfo/send_forget_code", req -> {
            String phone = req.need("phone");
            if (store.userByPhone(phone) == null) {
                throw new Refusal("该手机号未注册");
            }
            store.sendCode(phone, FORGET);
            return new StubServer.Answer("验证码已发送", null);
        });
        server.on("uinfo/forget_pwd_first", req -> {
            String phone = req.need("phone");
            store.useCode(phone, FORGET, req.need("code"));
            forgetChecked.add(phone);
            return null;
        });
        server.on("uinfo/forget_pwd_secend", req -> {
            String phone = req.need("phone");
            String pwd = samePasswords(req, "pwd", "re_pwd");
            if (!forgetChecked.remove(phone)) {
                throw new Refusal("请先验证手机号");
            }
            store.userByPhone(phone).pwd = pwd;
            return new StubServer.Answer("密码修改成功", null);
        });

        server.on("uinfo/upload_img", req -> {
            req.user();
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) {
                throw new Refusal("请选择图片");
            }
            String path = server.keepUpload(file);
            return Json.map("path", path, "url", server.root() + path);
        });
        server.on("uinfo/business_apply_info", req -> {
            Application application = applications.get(req.user().id);
            if (application == null) {
                // No application yet: a refusal without a message, which the screen passes over.
                throw new Refusal(400, null);
            }
            return Json.map("audit", application.audit,
                    "audit_remark", application.remark,
                    "company_name", application.companyName,
                    "company_charge_name", application.chargeName,
                    "company_address_area", application.area,
                    "company_address", application.address,
                    "photo_store", application.photoStore,
                    "photo_store_val", url(application.photoStore),
                    "photo_license", application.photoLicense,
                    "photo_license_val", url(application.photoLicense));
        });
        server.on("uinfo/business_apply", req -> {
            Store.User user = req.user();
            Application application = applications.get(user.id);
            if (application != null && "2".equals(application.audit)) {
                throw new Refusal("您的资料正在审核中，暂不支持修改");
            }
            if (application != null && "1".equals(application.audit)) {
                throw new Refusal("您的商家资料已审核通过");
            }
            application = new Application();
            application.audit = "2";
            application.companyName = req.need("company_name");
            application.chargeName = req.need("company_charge_name");
            application.area = req.need("company_address_area");
            application.address = req.need("company_address");
            application.photoStore = req.need("photo_store");
            application.photoLicense = req.need("photo_license");
            applications.put(user.id, application);
            return new StubServer.Answer("提交成功，请等待审核", null);
        });
    }

    /** The user as login/index (and uinfo/get_uinfo) hand it out under "uinfo". */
    static Map<String, Object> uinfo(Store.User user) {
        return Json.map("uname", user.name, "photo", user.photo, "phone", user.phone,
                "birthday", user.birthday, "sex", user.sex, "identity", user.identity);
    }

    /** An 11-digit phone that no account uses yet. */
    private String newPhone(Req req) {
        String phone = req.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号码输入错误");
        }
        if (store.userByPhone(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        return phone;
    }

    private static String samePasswords(Req req, String name, String again) {
        String pwd = req.need(name);
        if (!pwd.equals(req.need(again))) {
            throw new Refusal("两次密码输入不一致");
        }
        return pwd;
    }

    /** A picture sent as Base64 text, with or without a data: prefix. */
    private static byte[] picture(String base64) {
        try {
            return Base64.getDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw new Refusal("图片格式错误");
        }
    }

    private String url(String path) {
        return path.isEmpty() ? "" : server.root() + path;
    }
}
