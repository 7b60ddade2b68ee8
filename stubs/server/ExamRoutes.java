/* Part of the backend stand-in (see BackendServer): the endpoints of the Exam screens. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ExamRoutes {
    static void register(BackendServer s) {
        // 专业 with their child subjects; the user's subject is one child subject
        s.route("exam/subjects", p -> exam(s).get("subjects"));
        s.route("exam/setSubject", p -> {
            String user = s.user(p).get("id").getAsString();
            if (find(s, p.get("subjectId")) == null) {
                throw new BackendServer.Fail("没有这个专业");
            }
            exam(s).getAsJsonObject("chosen").addProperty(user, Integer.parseInt(p.get("subjectId")));
            return new BackendServer.Answer("设置成功", null);
        });
        s.route("exam/majorTv", p -> {
            JsonObject[] chosen = chosen(s, p);
            if (chosen == null) {
                return null;
            }
            JsonObject subject = new JsonObject();
            subject.add("subjectName", chosen[0].get("subjectName"));
            JsonArray children = new JsonArray();
            children.add(chosen[1]);
            subject.add("childSubjectList", children);
            JsonArray out = new JsonArray();
            out.add(subject);
            return out;
        });
        // 考试统计 from the records: average score per user gives the rank
        s.route("exam/count", p -> {
            JsonObject[] chosen = chosen(s, p);
            String user = s.user(p).get("id").getAsString();
            Map<String, double[]> scores = new HashMap<>();
            int total = 0;
            int right = 0;
            for (JsonElement e : exam(s).getAsJsonArray("records")) {
                JsonObject r = e.getAsJsonObject();
                double[] sum = scores.computeIfAbsent(r.get("userId").getAsString(), k -> new double[2]);
                sum[0] += r.get("score").getAsDouble();
                sum[1]++;
                if (r.get("userId").getAsString().equals(user)) {
                    total += r.get("questionCount").getAsInt();
                    right += r.get("rightCount").getAsInt();
                }
            }
            double[] mine = scores.getOrDefault(user, new double[2]);
            double average = mine[1] == 0 ? 0 : mine[0] / mine[1];
            int rank = 1;
            for (double[] sum : scores.values()) {
                rank += sum[0] / sum[1] > average ? 1 : 0;
            }
            JsonObject out = new JsonObject();
            out.addProperty("examCount", (int) mine[1]);
            out.addProperty("totalCount", total);
            out.addProperty("averagePrecision", total == 0 ? 0 : Math.round(right * 100.0 / total));
            out.addProperty("averageScore", Math.round(average));
            out.addProperty("rank", rank);
            out.addProperty("lastSelectSubjectIds", chosen == null ? "" : chosen[1].get("id").getAsString());
            JsonObject custom = new JsonObject();
            if (chosen != null) {
                custom.add("subjectName", chosen[0].get("subjectName"));
                custom.add("programId", chosen[1].get("id"));
                custom.add("programName", chosen[1].get("subjectName"));
            }
            out.addProperty("custom", custom.toString());
            return out;
        });
        // 自评: one score for a subjective question (index = its place among a type-6 question's sub-questions)
        s.route("exam/markScore", p -> {
            JsonObject question = null;
            for (JsonObject r : records(s, p)) {
                for (JsonElement q : r.getAsJsonArray("list")) {
                    if (q.getAsJsonObject().get("id").getAsString().equals(p.get("questionId"))) {
                        question = q.getAsJsonObject();
                    }
                }
            }
            if (question == null) {
                throw new BackendServer.Fail("没有这道题");
            }
            JsonObject exam = question.getAsJsonObject("examQuestion");
            int index = Integer.parseInt(p.get("index"));
            int full = "6".equals(p.get("type"))
                    ? exam.getAsJsonObject("templateContent").getAsJsonArray("subTrunkList").get(index).getAsJsonObject().get("score").getAsInt()
                    : exam.get("score").getAsInt();
            int score = Integer.parseInt(p.get("score"));
            if (score < 0 || score > full) {
                throw new BackendServer.Fail("您输入的分值有误,请检查重新输入");
            }
            if (!question.has("selfScores")) {
                question.add("selfScores", new JsonObject());
            }
            question.getAsJsonObject("selfScores").addProperty(String.valueOf(index), score);
            return null;
        });
        // 提交自评: the record's score becomes the objective scores plus the self scores
        s.route("exam/mark", p -> {
            for (JsonObject r : records(s, p)) {
                if (r.get("id").getAsString().equals(p.get("recordId"))) {
                    double sum = 0;
                    for (JsonElement e : r.getAsJsonArray("list")) {
                        JsonObject q = e.getAsJsonObject();
                        sum += q.get("userScore").getAsInt();
                        if (q.has("selfScores")) {
                            for (Map.Entry<String, JsonElement> self : q.getAsJsonObject("selfScores").entrySet()) {
                                sum += self.getValue().getAsInt();
                            }
                        }
                    }
                    r.addProperty("score", sum);
                    r.addProperty("marked", true);
                    return null;
                }
            }
            throw new BackendServer.Fail("没有这条记录");
        });
    }

    private static JsonObject exam(BackendServer s) {
        return s.data.getAsJsonObject("exam");
    }

    /** The user's records. */
    private static List<JsonObject> records(BackendServer s, Map<String, String> p) {
        String user = s.user(p).get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : exam(s).getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** {subject, child subject} of a child subject id, or null. */
    private static JsonObject[] find(BackendServer s, String childId) {
        for (JsonElement subject : exam(s).getAsJsonArray("subjects")) {
            for (JsonElement child : subject.getAsJsonObject().getAsJsonArray("childSubjectList")) {
                if (child.getAsJsonObject().get("id").getAsString().equals(childId)) {
                    return new JsonObject[]{subject.getAsJsonObject(), child.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject[] chosen(BackendServer s, Map<String, String> p) {
        JsonElement id = exam(s).getAsJsonObject("chosen").get(s.user(p).get("id").getAsString());
        return id == null ? null : find(s, id.getAsString());
    }
}
