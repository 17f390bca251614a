/*
 * Part of the stand-in for the app's server (see StubServer): partner, team, commission, withdrawals, coupons, browse history and help (team/*, cash/*, coupon/*, car/history_list, car/del_history, uinfo/help_center).
 */
package stubserver;

class MoreRoutes {
    MoreRoutes(StubServer server) {
    }
}
