/*
 * Part of the stand-in for the app's server (see StubServer): brands, models, my cars and car search (car/get_brand .. car/car_search, car/get_kw).
 */
package stubserver;

class HomeRoutes {
    HomeRoutes(StubServer server) {
    }
}
