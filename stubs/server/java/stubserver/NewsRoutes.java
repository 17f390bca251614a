/*
 * Part of the stand-in for the app's server (see StubServer): news, brand stories and videos (news/*) and their H5 pages and video files.
 */
package stubserver;

class NewsRoutes {
    NewsRoutes(StubServer server) {
    }
}
