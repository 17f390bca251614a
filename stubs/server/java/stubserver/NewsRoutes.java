/*
 * Part of the stand-in for the app's server (see StubServer): news, brand stories and videos (news/*) and their H5 pages and video files.
 * Seed: data/news.json (news with a "flag" for the banner, brand stories, videos, and the sample video file as base64). Lists are newest
 * first and paged by page and limit; get_video_info counts a view. Video files are served under /video/<id>.mp4.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class NewsRoutes {
    private final List<JsonObject> news = new ArrayList<>();
    private final List<JsonObject> brandNews = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final byte[] videoFile;

    NewsRoutes(StubServer server) {
        JsonObject data = server.store().data("news");
        read(data, "news", news);
        read(data, "brand_news", brandNews);
        read(data, "videos", videos);
        videoFile = data.has("video_mp4_base64") ? Base64.getDecoder().decode(data.get("video_mp4_base64").getAsString()) : new byte[0];

        server.on("news/get_flag_news", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject item : news) {
                if (item.get("flag").getAsBoolean()) {
                    list.add(Json.map("id", id(item), "photo", server.img("news" + id(item))));
                }
            }
            return Json.map("list", list);
        });
        server.on("news/get_list_news", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject item : req.page(news)) {
                list.add(Json.map("id", id(item), "title", text(item, "title"), "content", cut(req, text(item, "content")),
                        "photo", item.get("photo").getAsBoolean() ? server.img("news" + id(item)) : null,
                        "timeline", text(item, "timeline")));
            }
            return Json.map("list", list);
        });
        server.on("news/get_brand2news_list", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject item : req.page(brandNews)) {
                list.add(Json.map("id", id(item), "title", text(item, "title"), "content", cut(req, text(item, "content")),
                        "brand_photo", server.img("brand" + id(item)), "timeline", text(item, "timeline")));
            }
            return Json.map("list", list);
        });
        server.on("news/get_video_list", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject item : req.page(videos)) {
                list.add(Json.map("id", id(item), "title", text(item, "title"), "photo", server.img("video" + id(item))));
            }
            return Json.map("list", list);
        });
        server.on("news/get_video_info", req -> {
            JsonObject video = video(req.need("id"));
            if (video == null) {
                throw new Refusal("视频不存在");
            }
            int click = video.get("click").getAsInt() + 1;
            video.addProperty("click", String.valueOf(click));
            Map<String, Object> info = Json.map("title", text(video, "title"), "photo", server.img("video" + id(video)),
                    "content", text(video, "content"),
                    "videourl", video.get("video").getAsBoolean() ? server.root() + "/video/" + id(video) + ".mp4" : "",
                    "click", String.valueOf(click));
            return Json.map("info", info);
        });
        server.page("/video/", path -> {
            JsonObject video = video(path.substring("/video/".length()).replace(".mp4", ""));
            if (video == null || !video.get("video").getAsBoolean()) {
                throw new IllegalArgumentException("no video file " + path);
            }
            return videoFile;
        });
    }

    /** The seed list under key, copied (so that views counted stay in this state), newest first. */
    private static void read(JsonObject data, String key, List<JsonObject> into) {
        if (!data.has(key)) {
            return;
        }
        for (JsonElement element : data.getAsJsonArray(key)) {
            into.add(element.getAsJsonObject().deepCopy());
        }
        into.sort(Comparator.comparingLong((JsonObject item) -> item.has("timeline") ? item.get("timeline").getAsLong() : 0).reversed());
    }

    private JsonObject video(String id) {
        for (JsonObject video : videos) {
            if (id(video).equals(id)) {
                return video;
            }
        }
        return null;
    }

    private static String id(JsonObject item) {
        return item.get("id").getAsString();
    }

    private static String text(JsonObject item, String key) {
        return item.get(key).getAsString();
    }

    /** The text cut to the word_count characters that the list asks for (all of it without one). */
    private static String cut(Req req, String text) {
        int count = req.intField("word_count", 0);
        return count > 0 && text.length() > count ? text.substring(0, count) : text;
    }
}
