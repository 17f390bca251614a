/*
 * Part of the stand-in for the app's server (see StubServer): one request's path, its form
 * fields (url-encoded or multipart) and uploaded files, and the user its token names.
 */
package stubserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String path;
    public final Map<String, String> fields = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Store store;

    Req(String path, Store store) {
        this.path = path;
        this.store = store;
    }

    /** A field, or null when the app left it out. */
    public String field(String name) {
        return fields.get(name);
    }

    /** A field the endpoint cannot do without. */
    public String need(String name) {
        String value = fields.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal("缺少参数 " + name);
        }
        return value;
    }

    public int intField(String name, int fallback) {
        String value = fields.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("参数 " + name + " 不是数字");
        }
    }

    /** The logged-in user that the token field names; code 9997 asks the app to log in again. */
    public Store.User user() {
        Store.User user = store.userByToken(fields.get("token"));
        if (user == null) {
            throw new Refusal(Refusal.RELOGIN, "登录已过期，请重新登录");
        }
        return user;
    }

    /** The page that the page (from 1) and limit fields ask for. */
    public <T> List<T> page(List<T> all) {
        int page = Math.max(1, intField("page", 1));
        int limit = Math.max(1, intField("limit", 10));
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        return all.subList(from, to);
    }
}
