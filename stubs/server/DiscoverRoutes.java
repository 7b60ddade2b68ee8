/* Part of the backend stand-in (see BackendServer): the endpoints of the Discover screens. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class DiscoverRoutes {
    static void register(BackendServer s) {
        // Live courses of one subject (subjectId 0 = all); sort 1 = latest start first, 2 = most bought first.
        s.route("discover/liveList", p -> {
            JsonObject d = s.data.getAsJsonObject("discover");
            String subject = p.getOrDefault("subjectId", "0");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("lives")) {
                JsonObject c = e.getAsJsonObject();
                if ("0".equals(subject) || subject.equals(c.get("subjectId").getAsString())) {
                    list.add(c);
                }
            }
            String sort = p.getOrDefault("sort", "0");
            if ("1".equals(sort)) {
                list.sort(Comparator.comparing((JsonObject c) -> c.get("liveTime").getAsString()).reversed());
            } else if ("2".equals(sort)) {
                list.sort(Comparator.comparingInt((JsonObject c) -> c.get("buyCount").getAsInt()).reversed());
            }
            JsonArray courses = new JsonArray();
            list.forEach(courses::add);
            JsonObject out = new JsonObject();
            out.add("subjectList", d.get("subjects"));
            out.add("courseList", courses);
            return out;
        });
    }
}
