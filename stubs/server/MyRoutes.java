/* Part of the backend stand-in (see BackendServer): the endpoints of the My screens. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class MyRoutes {
    static void register(BackendServer s) {
        // 我的课程, 4 a page; an order whose course left the catalogue (study.courses) has course null
        s.route("my/courseList", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, p, "orders")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject course = course(s, row.get("courseId").getAsInt());
                row.add("course", course);
                row.add("courseTypeKey", course == null ? null : course.get("courseTypeKey"));
                out.add(row);
            }
            return paged(out, p.get("page"), 4);
        });
        s.route("my/recommendCourse", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : my(s).getAsJsonArray("recommend")) {
                out.add(course(s, id.getAsInt()));
            }
            JsonObject e = new JsonObject();
            e.add("courseMapList", out);
            return e;
        });
        // 我的作业 of one type, 3 a page
        s.route("my/homeworkList", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, p, "homework")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (row.get("type").getAsString().equals(p.get("type"))) {
                    row.addProperty("questionCount", row.getAsJsonArray("questionIds").size());
                    out.add(row);
                }
            }
            return paged(out, p.get("page"), 3);
        });
        // 开始作业: a new exam record (data.exam.records) holding the homework's questions, unanswered
        s.route("my/startHomework", p -> {
            JsonObject homework = null;
            for (JsonElement e : mine(s, p, "homework")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(p.get("eid"))) {
                    homework = e.getAsJsonObject();
                }
            }
            if (homework == null) {
                throw new BackendServer.Fail("作业不存在");
            }
            JsonArray records = s.data.getAsJsonObject("exam").getAsJsonArray("records");
            int recordId = 1;
            for (JsonElement r : records) {
                recordId = Math.max(recordId, r.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonArray list = new JsonArray();
            for (JsonElement qid : homework.getAsJsonArray("questionIds")) {
                for (JsonElement q : my(s).getAsJsonArray("bank")) {
                    if (q.getAsJsonObject().get("id").equals(qid)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", recordId * 100 + list.size() + 1);
                        item.addProperty("userAnswer", "");
                        item.addProperty("userScore", 0);
                        item.add("examQuestion", q.deepCopy());
                        list.add(item);
                    }
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", recordId);
            record.add("userId", s.user(p).get("id"));
            record.add("flag", homework.get("flag"));
            record.add("name", homework.get("name"));
            record.addProperty("questionCount", list.size());
            record.addProperty("rightCount", 0);
            record.addProperty("score", 0);
            record.addProperty("marked", false);
            record.add("list", list);
            records.add(record);
            JsonObject e = new JsonObject();
            e.addProperty("recordId", recordId);
            e.add("flag", homework.get("flag"));
            e.add("list", list);
            return e;
        });
        // 我的提问, 5 a page
        s.route("my/questionList", p -> paged(mine(s, p, "questions"), p.get("page"), 5));
        // 我的话题, 3 a page, with the author and the pictures' addresses
        s.route("my/topicList", p -> {
            JsonObject user = s.user(p);
            JsonObject author = new JsonObject();
            author.add("nickname", user.get("nickname"));
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, p, "topics")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonArray images = new JsonArray();
                for (JsonElement name : row.getAsJsonArray("imgList")) {
                    images.add(s.url() + "files/" + name.getAsString());
                }
                row.add("imgList", images);
                row.add("createUser", author);
                out.add(row);
            }
            return paged(out, p.get("page"), 3);
        });
    }

    private static JsonObject my(BackendServer s) {
        return s.data.getAsJsonObject("my");
    }

    /** The rows of my[list] that belong to the logged-in user. */
    private static JsonArray mine(BackendServer s, Map<String, String> p, String list) {
        JsonElement userId = s.user(p).get("id");
        JsonArray out = new JsonArray();
        for (JsonElement e : my(s).getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("userId").equals(userId)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject paged(JsonArray all, String page, int size) {
        JsonObject e = new JsonObject();
        e.add("list", BackendServer.page(all, page, size));
        e.addProperty("totalPageSize", (all.size() + size - 1) / size);
        return e;
    }

    /** A course of study.courses as the app reads it, null when there is none with this id. */
    private static JsonObject course(BackendServer s, int id) {
        for (JsonElement e : s.data.getAsJsonObject("study").getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id) {
                JsonObject large = new JsonObject();
                large.addProperty("large", s.url() + "files/" + c.get("image").getAsString());
                JsonObject image = new JsonObject();
                image.add("mobileUrlMap", large);
                JsonObject out = new JsonObject();
                out.add("id", c.get("id"));
                out.add("courseName", c.get("courseName"));
                out.add("courseTypeKey", c.get("courseTypeKey"));
                out.add("imageMap", image);
                return out;
            }
        }
        return null;
    }
}
