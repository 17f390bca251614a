/*
 * Part of the stand-in for the app's server (see StubServer): car configuration, wheels, tyres, simulation and collections (car/car_info, car/advertisement, car/*collection*, product/*, simulation/*).
 */
package stubserver;

class CarConfigRoutes {
    CarConfigRoutes(StubServer server) {
    }
}
