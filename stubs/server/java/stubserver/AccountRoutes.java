/*
 * Part of the stand-in for the app's server (see StubServer): log in, registration, passwords,
 * merchant application (login/*, uinfo/send_forget_code .. forget_pwd_secend, uinfo/upload_img,
 * uinfo/business_apply*), and the seeded accounts of data/account.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AccountRoutes {
    AccountRoutes(StubServer server) {
        Store store = server.store();
        for (JsonElement element : store.data("account").getAsJsonArray("users")) {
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
    }
}
