/* Part of the backend stand-in (see BackendServer): the endpoints of the exam papers (free paper, taking an exam, past papers). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class PaperRoutes {
    static void register(BackendServer s) {
        JsonObject paper = s.data.getAsJsonObject("paper");
        JsonArray bank = paper.getAsJsonArray("questions");
        JsonArray records = s.data.getAsJsonObject("exam").getAsJsonArray("records");

        // counted within the user's chosen child subject (all when none is chosen), as createCustom picks
        s.route("paper/questionTypes", p -> {
            JsonElement chosen = s.data.getAsJsonObject("exam").getAsJsonObject("chosen").get(s.user(p).get("id").getAsString());
            int program = chosen == null ? 0 : chosen.getAsInt();
            JsonArray out = new JsonArray();
            for (JsonElement e : paper.getAsJsonArray("types")) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                int total = 0;
                for (JsonElement q : bank) {
                    total += type(q) == num(type, "id") && (program == 0 || num(q, "subjectId") == program) ? 1 : 0;
                }
                type.addProperty("number", "0");
                type.addProperty("total", total);
                out.add(type);
            }
            return out;
        });

        // By child subject (programId, 0 = any) and source (1 wrong at the last try, 2 never
        // done, 3 any); then a count per type in bank order, or a total (shuffled when random).
        s.route("paper/createCustom", p -> {
            int userId = num(s.user(p), "id");
            JsonObject rule = new JsonParser().parse(p.get("json")).getAsJsonObject();
            if (!rule.get("time").getAsString().matches("\\d+")) {
                throw new BackendServer.Fail("请填写正确的考试时间");
            }
            Set<Integer> done = new HashSet<>();
            Set<Integer> wrong = new HashSet<>();
            for (JsonElement r : records) {
                if (num(r, "userId") == userId) {
                    for (JsonElement item : r.getAsJsonObject().getAsJsonArray("list")) {
                        JsonObject q = item.getAsJsonObject().getAsJsonObject("examQuestion");
                        done.add(num(q, "id"));
                        if (num(item, "userScore") < num(q, "score")) {
                            wrong.add(num(q, "id"));
                        } else {
                            wrong.remove(num(q, "id"));
                        }
                    }
                }
            }
            String source = rule.get("source").getAsString();
            int program = num(rule, "programId");
            List<JsonObject> pool = new ArrayList<>();
            for (JsonElement q : bank) {
                int id = num(q, "id");
                if ((program == 0 || num(q, "subjectId") == program)
                        && ("1".equals(source) ? wrong.contains(id) : !"2".equals(source) || !done.contains(id))) {
                    pool.add(q.getAsJsonObject());
                }
            }
            JsonObject compose = rule.getAsJsonObject("compose");
            List<JsonObject> picked = new ArrayList<>();
            if ("1".equals(compose.get("value").getAsString())) {
                for (JsonElement t : compose.getAsJsonArray("type")) {
                    int n = num(t, "number");
                    for (JsonObject q : pool) {
                        if (type(q) == num(t, "id") && n-- > 0) {
                            picked.add(q);
                        }
                    }
                }
            } else {
                if (compose.get("random").getAsBoolean()) {
                    Collections.shuffle(pool);
                }
                picked.addAll(pool.subList(0, Math.min(num(compose, "number"), pool.size())));
            }
            if (picked.isEmpty()) {
                throw new BackendServer.Fail("没有符合条件的试题");
            }
            return content(paper, rule.get("name").getAsString(), num(rule, "time"), picked);
        });

        // kind 0 all, 1 真题, 2 模拟; sort 0 stored, 1 newest, 2 most users; filter 0 all, 1 not done, 2 done (a record of that name).
        s.route("paper/realList", p -> {
            int userId = num(s.user(p), "id");
            String sort = p.get("sort");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : paper.getAsJsonArray("papers")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                Set<Integer> users = new HashSet<>();
                for (JsonElement r : records) {
                    if (r.getAsJsonObject().get("name").equals(item.get("name"))) {
                        users.add(num(r, "userId"));
                    }
                }
                String filter = p.get("filter");
                if (("0".equals(p.get("kind")) || item.get("kind").getAsString().equals(p.get("kind")))
                        && ("0".equals(filter) || "2".equals(filter) == users.contains(userId))) {
                    item.addProperty("questionCount", item.remove("questions").getAsJsonArray().size());
                    item.addProperty("doneCount", users.size());
                    list.add(item);
                }
            }
            if (!"0".equals(sort)) {
                list.sort(Comparator.comparingInt((JsonObject o) -> num(o, "1".equals(sort) ? "year" : "doneCount")).reversed());
            }
            return list;
        });

        s.route("paper/content", p -> {
            for (JsonElement e : paper.getAsJsonArray("papers")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(p.get("paperId"))) {
                    List<JsonObject> questions = new ArrayList<>();
                    for (JsonElement id : e.getAsJsonObject().getAsJsonArray("questions")) {
                        questions.add(question(bank, id.getAsInt()));
                    }
                    return content(paper, e.getAsJsonObject().get("name").getAsString(), num(e, "time"), questions);
                }
            }
            throw new BackendServer.Fail("试卷不存在");
        });

        // Objective questions (types 1-4) get full marks for the exact answer; subjective ones get 0
        // and leave the record unmarked until self-evaluation. Item ids are record id * 100 + n.
        s.route("paper/submit", p -> {
            int userId = num(s.user(p), "id");
            String[] ids = p.get("ids").split(",");
            JsonArray answers = new JsonParser().parse(p.get("answers")).getAsJsonArray();
            int id = 1;
            for (JsonElement r : records) {
                id = Math.max(id, num(r, "id") + 1);
            }
            JsonArray list = new JsonArray();
            int score = 0;
            int right = 0;
            boolean marked = true;
            for (int i = 0; i < ids.length; i++) {
                JsonObject q = question(bank, Integer.parseInt(ids[i])).deepCopy();
                q.remove("subjectId");
                String answer = answers.get(i).getAsString();
                int got = type(q) < 5 && q.getAsJsonObject("templateContent").get("answer").getAsString().equals(answer) ? num(q, "score") : 0;
                marked &= type(q) < 5;
                score += got;
                right += got > 0 ? 1 : 0;
                JsonObject item = new JsonObject();
                item.addProperty("id", id * 100 + i + 1);
                item.addProperty("userAnswer", answer);
                item.addProperty("userScore", got);
                item.add("examQuestion", q);
                list.add(item);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            record.addProperty("userId", userId);
            record.addProperty("flag", 1);
            record.addProperty("name", p.get("name"));
            record.addProperty("questionCount", ids.length);
            record.addProperty("rightCount", right);
            record.addProperty("score", score);
            record.addProperty("marked", marked);
            record.add("list", list);
            records.add(record);
            JsonObject out = new JsonObject();
            out.addProperty("recordId", id);
            out.addProperty("flag", 1);
            out.add("list", list);
            return new BackendServer.Answer("交卷成功,得分" + score + "分", out);
        });
    }

    private static int num(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsInt();
    }

    private static int type(JsonElement question) {
        return num(question.getAsJsonObject().get("templateContent"), "type");
    }

    private static JsonObject question(JsonArray bank, int id) {
        for (JsonElement q : bank) {
            if (num(q, "id") == id) {
                return q.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail("试题不存在");
    }

    /** A paper as the exam screen reads it: its questions grouped by type, in the types' order. */
    private static JsonObject content(JsonObject paper, String name, int time, List<JsonObject> questions) {
        JsonArray groups = new JsonArray();
        for (JsonElement t : paper.getAsJsonArray("types")) {
            JsonArray list = new JsonArray();
            for (JsonObject q : questions) {
                if (type(q) == num(t, "id")) {
                    list.add(q);
                }
            }
            if (list.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("name", t.getAsJsonObject().get("name"));
                group.add("examPaperQuestionList", list);
                groups.add(group);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        out.addProperty("time", time);
        out.add("examPaperQuestionTypeList", groups);
        return out;
    }
}
