/*
 * Part of the stand-in for the app's server (see StubServer): brands, models, my cars and car
 * search (car/get_brand, car/get_car_by_brand, car/get_kw, car/car_search, car/*my_car*,
 * car/set_default_car).
 * Seed data: data/home.json — the brands, the car models (id, brand_id, title) that other areas look
 * up by id, the hot keywords, the news of the home banner and the seeded users' cars. A user's cars
 * are Store.userCars; at most one is the default (the home page's car): the first car added
 * becomes it, and deleting it hands it to the newest car left.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class HomeRoutes {
    private final StubServer server;
    private final Store store;
    private final List<JsonObject> brands = new ArrayList<>();
    private final List<JsonObject> models = new ArrayList<>();
    private final JsonObject data;

    HomeRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        this.data = store.data("home");
        for (JsonElement element : data.getAsJsonArray("brands")) {
            brands.add(element.getAsJsonObject());
        }
        for (JsonElement element : data.getAsJsonArray("models")) {
            models.add(element.getAsJsonObject());
        }
        for (JsonElement element : data.getAsJsonArray("user_cars")) {
            JsonObject seed = element.getAsJsonObject();
            Store.UserCar car = newCar(store.userByPhone(seed.get("phone").getAsString()), seed.get("model_id").getAsString());
            car.isDefault = seed.get("default").getAsBoolean();
        }
        server.on("car/get_brand", this::brands);
        server.on("car/get_car_by_brand", this::modelsOfBrand);
        server.on("car/get_kw", req -> keywords());
        server.on("car/car_search", this::search);
        server.on("car/my_car_list", req -> Json.map("list", myCars(req.user(), req)));
        server.on("car/add_my_car", this::add);
        server.on("car/edit_my_car", this::edit);
        server.on("car/del_my_car", this::delete);
        server.on("car/set_default_car", this::setDefault);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject model(String id) {
        for (JsonObject model : models) {
            if (model.get("id").getAsString().equals(id)) {
                return model;
            }
        }
        throw new Refusal("车型不存在");
    }

    private static String str(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    private Map<String, Object> modelRow(JsonObject model) {
        return Json.map("id", str(model, "id"), "title", str(model, "title"), "photo", server.img("car" + str(model, "id")));
    }

    /** The banner's news, every brand, and the token's default car (null without one). */
    private Object brands(Req req) {
        List<Object> news = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("news")) {
            String id = str(element.getAsJsonObject(), "id");
            news.add(Json.map("id", id, "photo", server.img("news" + id)));
        }
        List<Object> brandList = new ArrayList<>();
        for (JsonObject brand : brands) {
            brandList.add(Json.map("id", str(brand, "id"), "title", str(brand, "title"), "photo", server.img("brand" + str(brand, "id"))));
        }
        Object myCar = null;
        Store.User user = store.userByToken(req.field("token"));
        Store.UserCar car = user == null ? null : defaultCar(user);
        if (car != null) {
            myCar = Json.map("title", str(model(car.modelId), "title"), "photo", server.img("car" + car.modelId), "car_id", car.modelId);
        }
        return Json.map("news_list", news, "brand_list", brandList, "my_car", myCar);
    }

    private Object modelsOfBrand(Req req) {
        String brand = req.need("brand");
        List<Object> list = new ArrayList<>();
        for (JsonObject model : models) {
            if (str(model, "brand_id").equals(brand)) {
                list.add(modelRow(model));
            }
        }
        return Json.map("list", list);
    }

    private Object keywords() {
        List<Object> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("keywords")) {
            list.add(Json.map("content", element.getAsString()));
        }
        return Json.map("list", list);
    }

    /** The models whose title or brand contains the keyword (case aside), one page of them. */
    private Object search(Req req) {
        String kw = req.need("kw").trim().toLowerCase();
        List<Object> found = new ArrayList<>();
        for (JsonObject model : models) {
            String brand = "";
            for (JsonObject b : brands) {
                if (str(b, "id").equals(str(model, "brand_id"))) {
                    brand = str(b, "title");
                }
            }
            if (str(model, "title").toLowerCase().contains(kw) || brand.toLowerCase().contains(kw)) {
                found.add(modelRow(model));
            }
        }
        return Json.map("list", req.page(found));
    }

    // ---------------------------------------------------------------- my cars

    private Store.UserCar newCar(Store.User user, String modelId) {
        Store.UserCar car = new Store.UserCar();
        car.id = store.newId();
        car.userId = user.id;
        car.modelId = modelId;
        store.userCars.add(car);
        return car;
    }

    private Store.UserCar defaultCar(Store.User user) {
        for (Store.UserCar car : store.userCars(user)) {
            if (car.isDefault) {
                return car;
            }
        }
        return null;
    }

    /** The user's car with this record id; another user's car is refused. */
    private Store.UserCar myCar(Store.User user, String id) {
        for (Store.UserCar car : store.userCars(user)) {
            if (String.valueOf(car.id).equals(id)) {
                return car;
            }
        }
        throw new Refusal("车辆不存在");
    }

    /** One model is kept once per user. */
    private void refuseTwice(Store.User user, String modelId, Store.UserCar except) {
        for (Store.UserCar car : store.userCars(user)) {
            if (car != except && car.modelId.equals(modelId)) {
                throw new Refusal("已添加过该车型");
            }
        }
    }

    /** Newest first. */
    private List<Object> myCars(Store.User user, Req req) {
        List<Store.UserCar> cars = store.userCars(user);
        Collections.reverse(cars);
        List<Object> list = new ArrayList<>();
        for (Store.UserCar car : req.page(cars)) {
            JsonObject model = model(car.modelId);
            list.add(Json.map("id", String.valueOf(car.id), "car_id", car.modelId, "default", car.isDefault ? "1" : "0",
                    "title", str(model, "title"), "photo", server.img("car" + car.modelId),
                    "brand_photo", server.img("brand" + str(model, "brand_id"))));
        }
        return list;
    }

    private Object add(Req req) {
        Store.User user = req.user();
        String modelId = str(model(req.need("id")), "id");
        refuseTwice(user, modelId, null);
        Store.UserCar car = newCar(user, modelId);
        car.isDefault = defaultCar(user) == null;
        return null;
    }

    private Object edit(Req req) {
        Store.User user = req.user();
        Store.UserCar car = myCar(user, req.need("id"));
        String modelId = str(model(req.need("car_id")), "id");
        refuseTwice(user, modelId, car);
        car.modelId = modelId;
        return null;
    }

    /** default_id: the car_id (model) of the default car after the delete, 0 when none is left. */
    private Object delete(Req req) {
        Store.User user = req.user();
        Store.UserCar car = myCar(user, req.need("id"));
        store.userCars.remove(car);
        List<Store.UserCar> left = store.userCars(user);
        if (car.isDefault && !left.isEmpty()) {
            left.get(left.size() - 1).isDefault = true;
        }
        Store.UserCar now = defaultCar(user);
        return Json.map("default_id", now == null ? 0 : Integer.parseInt(now.modelId));
    }

    private Object setDefault(Req req) {
        Store.User user = req.user();
        Store.UserCar chosen = myCar(user, req.need("id"));
        for (Store.UserCar car : store.userCars(user)) {
            car.isDefault = car == chosen;
        }
        return null;
    }
}
