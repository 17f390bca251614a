/*
 * Part of the stand-in for the app's server (see StubServer): cart, confirm order and pay (shopcar/*, order/before_order_data, create_order, check_pay_order, choose_pay_type, check_user_pay_pwd).
 */
package stubserver;

class CartRoutes {
    CartRoutes(StubServer server) {
    }
}
