/*
 * Part of the stand-in for the app's server (see StubServer): profile, addresses, regions, phone and password changes (uinfo/get_uinfo .. change_*, address/*).
 */
package stubserver;

class MeRoutes {
    MeRoutes(StubServer server) {
    }
}
