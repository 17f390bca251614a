/*
 * Part of the stand-in for the app's server (see StubServer): car configuration, wheels, tyres,
 * simulation and collections (car/car_info, car/advertisement, car/*collection*, product/*,
 * simulation/*) and the cart entries that a finished configuration becomes (shopcar/create_shopcar).
 * Seed data: data/hubconfig.json — the products, the adverts, and per car model of the home
 * catalogue (data/home.json; "default" for the models without an entry of their own) its fitment
 * tables, bolt pattern, rim sizes and the picture data of the fitting preview. A wheel fits a car when its bolt pattern is the car's and its rim
 * size one of the car's; a tyre when its rim size is one of the car's.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CarConfigRoutes {
    private final StubServer server;
    private final Store store;
    private final JsonObject data;
    private final List<JsonObject> products = new ArrayList<>();

    CarConfigRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        this.data = store.data("hubconfig");
        if (data.has("products")) {
            for (JsonElement element : data.getAsJsonArray("products")) {
                products.add(element.getAsJsonObject());
            }
        }
        server.on("car/car_info", this::carInfo);
        server.on("car/advertisement", req -> adverts());
        server.on("car/create_collection", this::collect);
        server.on("car/del_collection", this::uncollect);
        server.on("product/index", req -> index(req, "1"));
        server.on("product/buy_tires", req -> index(req, "2"));
        server.on("product/get_wheel", req -> goodsOf(req, "1"));
        server.on("product/buy_tires_get_tires", req -> goodsOf(req, "2"));
        server.on("product/get_tires", req -> matching(req, "wheel_id", "1"));
        server.on("product/buy_tires_get_wheels", req -> matching(req, "tires_id", "2"));
        server.on("product/get_tires_info", this::productInfo);
        server.on("simulation/index", this::simulation);
        server.on("simulation/get_wheel_by_size", this::wheelsBySize);
        server.on("shopcar/create_shopcar", this::createCart);
        server.page("/ad/", this::advertPage);
    }

    // ---------------------------------------------------------------- cars

    /** The model of the home catalogue (data/home.json) with this id, or null. */
    private JsonObject model(String id) {
        JsonObject home = store.data("home");
        if (home.has("models")) {
            for (JsonElement element : home.getAsJsonArray("models")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** This area's data of the car model: its own entry, else the default one. */
    private JsonObject car(String id) {
        JsonObject cars = data.getAsJsonObject("cars");
        return cars.has(id) ? cars.getAsJsonObject(id) : cars.getAsJsonObject("default");
    }

    /** The model's title; models that the home catalogue lacks are refused. */
    private String title(String id) {
        JsonObject model = model(id);
        if (model == null) {
            throw new Refusal("车型不存在");
        }
        return model.get("title").getAsString();
    }

    private String photo(String id) {
        return server.img("car" + id);
    }

    private static List<String> strings(JsonObject object, String key) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : object.getAsJsonArray(key)) {
            list.add(element.getAsString());
        }
        return list;
    }

    private Object carInfo(Req req) {
        String id = req.need("id");
        String title = title(id);
        JsonObject car = car(id);
        Store.User user = store.userByToken(req.field("token"));
        String collectionId = "0";
        if (user != null) {
            for (Store.CarMark mark : store.marks(store.collections, user)) {
                if (mark.modelId.equals(id)) {
                    collectionId = String.valueOf(mark.id);
                }
            }
            // A view goes to the top of the user's history, once per model.
            store.history.removeIf(mark -> mark.userId == user.id && mark.modelId.equals(id));
            store.history.add(mark(user, id));
        }
        return Json.map("info", Json.map("title", title, "photo", photo(id), "collection_id", collectionId),
                "usdm", car.get("usdm").getAsString(),
                "config_list", car.get("config_list"));
    }

    private Store.CarMark mark(Store.User user, String modelId) {
        Store.CarMark mark = new Store.CarMark();
        mark.id = store.newId();
        mark.userId = user.id;
        mark.modelId = modelId;
        mark.time = store.now();
        return mark;
    }

    private Object collect(Req req) {
        Store.User user = req.user();
        String id = req.need("id");
        title(id);
        for (Store.CarMark mark : store.marks(store.collections, user)) {
            if (mark.modelId.equals(id)) {
                return Json.map("collection_id", String.valueOf(mark.id));
            }
        }
        Store.CarMark mark = mark(user, id);
        store.collections.add(mark);
        return Json.map("collection_id", String.valueOf(mark.id));
    }

    private Object uncollect(Req req) {
        Store.User user = req.user();
        String id = req.need("id");
        if (!store.collections.removeIf(mark -> mark.userId == user.id && String.valueOf(mark.id).equals(id))) {
            throw new Refusal("收藏不存在");
        }
        return null;
    }

    // ---------------------------------------------------------------- adverts

    private Object adverts() {
        List<Object> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("advertisements")) {
            JsonObject ad = element.getAsJsonObject();
            String id = ad.get("id").getAsString();
            boolean linked = ad.has("page");
            list.add(Json.map("id", id, "title", ad.get("title").getAsString(), "phone", "", "category_id", "",
                    "link_action", linked ? "url" : "",
                    "link_param", linked ? Json.map("url", server.root() + "/ad/" + id) : null,
                    "timeline", String.valueOf(store.now()), "photoVal", server.img(ad.get("photo").getAsString())));
        }
        return list;
    }

    private byte[] advertPage(String path) {
        String id = path.substring("/ad/".length());
        for (JsonElement element : data.getAsJsonArray("advertisements")) {
            JsonObject ad = element.getAsJsonObject();
            if (ad.get("id").getAsString().equals(id) && ad.has("page")) {
                return ("<html><body><h3>" + ad.get("title").getAsString() + "</h3><p>"
                        + ad.get("page").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- products

    private JsonObject product(String id) {
        for (JsonObject product : products) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        throw new Refusal("商品不存在");
    }

    private static String str(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    /** Goods of the type (1 wheel, 2 tyre) that fit the car, of the size (or any, null), offered for the position (or any, null). */
    private List<JsonObject> fitting(String carId, String ptype, String size, String location) {
        JsonObject car = car(carId);
        List<String> sizes = strings(car, "sizes");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : products) {
            String productSize = str(product, "wheel_size");
            if (str(product, "ptype").equals(ptype) && sizes.contains(productSize)
                    && (ptype.equals("2") || str(product, "hole_pitch").equals(str(car, "hole_pitch")))
                    && (size == null || productSize.equals(size))
                    && (location == null || strings(product, "locations").contains(location))) {
                list.add(product);
            }
        }
        return list;
    }

    /** product/index (wheels) and product/buy_tires (tyres): the sizes on sale for the car, each with its wheel positions. */
    private Object index(Req req, String ptype) {
        req.user();
        String id = req.need("id");
        String title = title(id);
        JsonObject positions = data.getAsJsonObject("positions");
        List<Object> sizes = new ArrayList<>();
        for (String size : strings(car(id), "sizes")) {
            List<Object> more = new ArrayList<>();
            for (String location : positions.keySet()) {
                if (!fitting(id, ptype, size, location).isEmpty()) {
                    more.add(Json.map("id", location, "title", positions.get(location).getAsString()));
                }
            }
            if (!more.isEmpty()) {
                sizes.add(Json.map("size", size, "more", more));
            }
        }
        return Json.map("car_info", Json.map("title", title, "photo", photo(id)), "size", sizes);
    }

    private Map<String, Object> row(JsonObject product) {
        String id = str(product, "id");
        return Json.map("id", id, "wheel_size", str(product, "wheel_size"), "ptype", str(product, "ptype"),
                "photo", server.img("product" + id), "price", str(product, "price"),
                "material_code", str(product, "material_code"), "stock", str(product, "stock"),
                "sales", str(product, "sales"), "title", str(product, "title") + " " + str(product, "model"));
    }

    /** product/get_wheel and product/buy_tires_get_tires: the car's goods of one size and position. */
    private Object goodsOf(Req req, String ptype) {
        req.user();
        String carId = req.need("car_id");
        title(carId);
        List<Object> list = new ArrayList<>();
        for (JsonObject product : fitting(carId, ptype, req.need("size"), req.need("wheel_location"))) {
            list.add(row(product));
        }
        return Json.map("list", list);
    }

    /**
     * product/get_tires (tyres for a wheel) and product/buy_tires_get_wheels (wheels for a tyre):
     * the other type with the same rim size, offered for a position that the picked one is offered for.
     */
    private Object matching(Req req, String field, String ptype) {
        req.user();
        JsonObject picked = product(req.need(field));
        if (!str(picked, "ptype").equals(ptype)) {
            throw new Refusal("商品不存在");
        }
        List<String> locations = strings(picked, "locations");
        List<Object> list = new ArrayList<>();
        for (JsonObject product : products) {
            if (!str(product, "ptype").equals(ptype) && str(product, "wheel_size").equals(str(picked, "wheel_size"))) {
                for (String location : strings(product, "locations")) {
                    if (locations.contains(location)) {
                        list.add(row(product));
                        break;
                    }
                }
            }
        }
        return Json.map("list", list);
    }

    private Object productInfo(Req req) {
        req.user();
        JsonObject product = product(req.need("tires_id"));
        return Json.map("info", Json.map("stock", str(product, "stock"), "photo", server.img("product" + str(product, "id")),
                "brand", str(product, "brand"), "price", str(product, "price"),
                "material_code", str(product, "material_code"), "model", str(product, "model")));
    }

    // ---------------------------------------------------------------- simulation

    private List<Object> simulationWheels(String carId, String size) {
        List<Object> list = new ArrayList<>();
        for (JsonObject product : fitting(carId, "1", size, null)) {
            String id = str(product, "id");
            list.add(Json.map("id", id, "photo", server.img("product" + id), "photo2", server.img("face" + id),
                    "wheel_size", str(product, "wheel_size")));
        }
        return list;
    }

    private Object simulation(Req req) {
        req.user();
        String carId = req.need("car_id");
        title(carId);
        JsonObject simulation = car(carId).getAsJsonObject("simulation");
        List<Object> bodies = new ArrayList<>();
        JsonArray colors = simulation.getAsJsonArray("colors");
        for (int i = 0; i < colors.size(); i++) {
            JsonObject color = colors.get(i).getAsJsonObject();
            bodies.add(Json.map("rgb", str(color, "rgb"), "rgb_title", str(color, "rgb_title"),
                    "photo", server.img("body" + carId + "_" + i)));
        }
        List<Object> proportions = new ArrayList<>();
        List<Object> sizes = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : simulation.getAsJsonObject("proportion").entrySet()) {
            proportions.add(Json.map("size", entry.getKey(), "proportion", entry.getValue().getAsString()));
        }
        for (String size : strings(car(carId), "sizes")) {
            if (!fitting(carId, "1", size, null).isEmpty()) {
                sizes.add(size);
            }
        }
        return Json.map("car_info", Json.map("width", simulation.get("width").getAsInt(),
                        "height", simulation.get("height").getAsInt(), "down", str(simulation, "down"),
                        "after", str(simulation, "after"), "before", str(simulation, "before"),
                        "max_wheel", str(simulation, "max_wheel")),
                "body_list", bodies, "wheel_list", simulationWheels(carId, null),
                "proportion_list", proportions, "car_size", sizes);
    }

    private Object wheelsBySize(Req req) {
        req.user();
        String carId = req.need("car_id");
        title(carId);
        return Json.map("list", simulationWheels(carId, req.need("size")));
    }

    // ---------------------------------------------------------------- cart

    /**
     * The chosen goods, a JSON array of {id, hub, num, car_id}, become one cart entry per car; the
     * same product twice adds up.
     */
    private Object createCart(Req req) {
        Store.User user = req.user();
        JsonArray lines;
        try {
            lines = new com.google.gson.JsonParser().parse(req.need("json")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("商品数据格式错误");
        }
        if (lines.size() == 0) {
            throw new Refusal("请选择商品");
        }
        Map<String, Store.CartEntry> entries = new LinkedHashMap<>();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = product(line.has("id") ? line.get("id").getAsString() : "");
            if (!line.has("hub") || !line.get("hub").getAsString().equals(str(product, "ptype"))) {
                throw new Refusal("商品类型不符");
            }
            int num;
            try {
                num = Integer.parseInt(line.get("num").getAsString());
            } catch (RuntimeException e) {
                num = 0;
            }
            if (num < 1) {
                throw new Refusal("商品数量不正确");
            }
            String carId = line.has("car_id") ? line.get("car_id").getAsString() : "";
            Store.CartEntry entry = entries.get(carId);
            if (entry == null) {
                entry = new Store.CartEntry();
                entry.userId = user.id;
                entry.carId = carId;
                entry.title = title(carId);
                entry.photo = photo(carId);
                entries.put(carId, entry);
            }
            Store.Goods goods = null;
            for (Store.Goods kept : entry.goods) {
                if (kept.productId.equals(str(product, "id"))) {
                    goods = kept;
                }
            }
            if (goods == null) {
                goods = new Store.Goods();
                goods.productId = str(product, "id");
                goods.ptype = str(product, "ptype");
                goods.name = str(product, "title");
                goods.code = str(product, "material_code");
                goods.model = str(product, "model");
                goods.photo = server.img("product" + goods.productId);
                goods.price = Double.parseDouble(str(product, "price"));
                entry.goods.add(goods);
            }
            goods.num += num;
        }
        List<Object> ids = new ArrayList<>();
        for (Store.CartEntry entry : entries.values()) {
            entry.id = store.newId();
            entry.createTime = store.now();
            store.cart.add(entry);
            ids.add(String.valueOf(entry.id));
        }
        return Json.map("ids", ids);
    }
}
