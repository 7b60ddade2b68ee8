/* Part of the backend stand-in (see BackendServer): the endpoints of the Study screens. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StudyRoutes {
    static void register(BackendServer s) {
        // 学习首页课程: the four sections of the course list
        s.route("study/courseList", p -> {
            JsonObject e = new JsonObject();
            for (String section : new String[]{"choice", "hot", "ilc", "irp"}) {
                e.add(section + "CourseList", courses(s, section));
            }
            return e;
        });
        s.route("study/freeLive", p -> courses(s, "live"));
        // 专业 (the first 7; the app adds 更多) and the 5 newest notices
        s.route("study/majorList", p -> {
            JsonObject e = new JsonObject();
            e.add("subjectList", BackendServer.page(study(s).getAsJsonArray("subjects"), "1", 7));
            JsonArray articles = new JsonArray();
            for (JsonElement a : BackendServer.page(study(s).getAsJsonArray("articles"), "1", 5)) {
                JsonObject row = new JsonObject();
                row.add("dataTypeMap", a);
                articles.add(row);
            }
            e.add("articleList", articles);
            return e;
        });
        s.route("study/banner", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : study(s).getAsJsonArray("banners")) {
                JsonObject in = b.getAsJsonObject();
                JsonObject row = new JsonObject();
                JsonObject image = new JsonObject();
                image.addProperty("url", url(s, in.get("image").getAsString()));
                row.add("imageMap", image);
                row.add("redirectType", in.get("redirectType"));
                row.addProperty("pageUrl", url(s, in.get("pageUrl").getAsString()));
                row.add("courseId", in.get("courseId"));
                out.add(row);
            }
            return out;
        });
        // 最近播放: the user's last history record, null when there is none
        s.route("study/playHistory", p -> {
            int userId = s.user(p).get("id").getAsInt();
            JsonObject last = null;
            for (JsonElement h : study(s).getAsJsonArray("history")) {
                if (h.getAsJsonObject().get("userId").getAsInt() == userId) {
                    last = h.getAsJsonObject();
                }
            }
            if (last == null) {
                return null;
            }
            JsonObject e = new JsonObject();
            for (JsonElement c : study(s).getAsJsonArray("courses")) {
                if (c.getAsJsonObject().get("id").equals(last.get("courseId"))) {
                    e.add("buyCourse", course(s, c.getAsJsonObject()));
                }
            }
            e.add("courseCatalog", last.get("courseCatalog"));
            e.add("durationMap", last.get("durationMap"));
            return e;
        });
    }

    private static JsonObject study(BackendServer s) {
        return s.data.getAsJsonObject("study");
    }

    private static String url(BackendServer s, String file) {
        return file.isEmpty() ? "" : s.url() + "files/" + file;
    }

    private static JsonArray courses(BackendServer s, String section) {
        JsonArray out = new JsonArray();
        for (JsonElement c : study(s).getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("section").getAsString().equals(section)) {
                JsonObject row = new JsonObject();
                row.add("dataTypeMap", course(s, c.getAsJsonObject()));
                out.add(row);
            }
        }
        return out;
    }

    /** A course as the app reads it: id, courseName, courseTypeKey, imageMap.mobileUrlMap.large. */
    private static JsonObject course(BackendServer s, JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("courseName", c.get("courseName"));
        out.add("courseTypeKey", c.get("courseTypeKey"));
        JsonObject large = new JsonObject();
        large.addProperty("large", url(s, c.get("image").getAsString()));
        JsonObject image = new JsonObject();
        image.add("mobileUrlMap", large);
        out.add("imageMap", image);
        return out;
    }
}
