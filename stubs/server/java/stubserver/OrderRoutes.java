/*
 * Part of the stand-in for the app's server (see StubServer): orders, their moves, logistics, products and refunds (order/get_order_list .. order/refund_info).
 */
package stubserver;

class OrderRoutes {
    OrderRoutes(StubServer server) {
    }
}
