/* Part of the backend stand-in (see BackendServer): the main screen's endpoints. */
package server;

import com.google.gson.JsonObject;

class MainRoutes {
    static void register(BackendServer s) {
        // 版本检查: the newest Android version, its notes and where its file is served
        s.route("app/version", p -> {
            JsonObject v = s.data.getAsJsonObject("version");
            JsonObject e = new JsonObject();
            e.addProperty("anVersion", v.get("anVersion").getAsString());
            e.addProperty("anDepict", v.get("anDepict").getAsString());
            e.addProperty("anUrl", s.url() + "files/" + v.get("file").getAsString());
            return e;
        });
    }
}
