/* Part of the backend stand-in (see BackendServer): the endpoints of the Download screens. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class DownloadRoutes {
    static void register(BackendServer s) {
        // 课程目录: the course's entries, each with its download id and the address of its file
        s.route("download/catalog", p -> {
            JsonObject course = s.data.getAsJsonObject("download").getAsJsonObject("courses").getAsJsonObject(p.get("courseId"));
            if (course == null) {
                throw new BackendServer.Fail("课程不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("downloadId", p.get("courseId") + "-" + item.get("parentIndex").getAsInt());
                item.addProperty("courseId", p.get("courseId"));
                item.addProperty("courseName", course.get("courseName").getAsString());
                item.addProperty("courseImg", course.get("courseImg").getAsString());
                item.addProperty("url", s.url() + "files/" + item.remove("file").getAsString());
                out.add(item);
            }
            return out;
        });
        // 本地播放记录: the seconds a user spent on a course's file
        s.route("download/record", p -> {
            JsonObject record = new JsonObject();
            record.addProperty("userId", s.user(p).get("id").getAsInt());
            record.addProperty("courseId", p.get("courseId"));
            record.addProperty("url", p.get("url"));
            record.addProperty("seconds", Integer.parseInt(p.get("seconds")));
            s.data.getAsJsonObject("download").getAsJsonArray("records").add(record);
            return record;
        });
    }
}
