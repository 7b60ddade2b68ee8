/*
 * Sends form-encoded POST requests with OkHttp and parses the JSON envelope with Gson. post builds
 * the form, adds the stored userId unless the user is a guest or the caller already gave one, and
 * enqueues the call. The reply is parsed on OkHttp's thread and the result is posted to the main
 * looper. Network failures and unreadable replies both report NET_ERROR, while a reply with
 * success false reports its own message.
 */
package com.talrivel.weishiedu.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrivel.weishiedu.app.DemoApplication;
import com.talrivel.weishiedu.constant.Address;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求: posts a form to Address.BASE_URL + path (with the logged-in user's id) and reads the
 * server's envelope {"success", "message", "entity"}. Both answers arrive on the main thread.
 */
public class HttpUtil {
    public static final String NET_ERROR = "网络连接失败,请检查网络";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public interface Callback<E> {
        void onSuccess(E entity);

        void onError(String msg);
    }

    /**
     * params("k1", v1, "k2", v2 ...)
     */
    public static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // A trailing key with no value is dropped: params("a", "1", "b") gives {a=1}. With a
        // repeated key the later value wins. HashMap keeps no order.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static <E> void post(String path, Map<String, String> params, Type type, Callback<E> callback) {
        FormBody.Builder body = new FormBody.Builder();
        // An absent id reads as USERDEFAULTID, so a guest sends no userId.
        int userId = PreferencesUtils.getInt(DemoApplication.getAppContext(), Constant.USERIDKEY);
        // A userId given by the caller is used instead of the stored one, never both.
        if (userId != Constant.USERDEFAULTID && !params.containsKey("userId")) {
            body.add("userId", String.valueOf(userId));
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field rather than dropped.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(Address.BASE_URL + path).post(body.build()).build();
        // Both answers are posted here so callbacks run on the UI thread and may touch views.
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(NET_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whatever the HTTP status, so an error page is parsed like any
                // other reply.
                String text = response.body().string();
                try {
                    JsonObject json = new JsonParser().parse(text).getAsJsonObject();
                    // A missing "success" makes get return null and throw a NullPointerException,
                    // and a reply that is not an object throws IllegalStateException; the catch
                    // below turns both into NET_ERROR.
                    if (!json.get("success").getAsBoolean()) {
                        JsonElement message = json.get("message");
                        // An absent or JSON-null message reaches the caller as "".
                        main.post(() -> callback.onError(message == null || message.isJsonNull() ? "" : message.getAsString()));
                        return;
                    }
                    // The whole envelope is parsed into type, so entity classes mirror {success,
                    // message, entity}, as BaseBean<Integer> does.
                    E entity = GSON.fromJson(json, type);
                    main.post(() -> callback.onSuccess(entity));
                } catch (RuntimeException e) {
                    main.post(() -> callback.onError(NET_ERROR));
                }
            }
        });
    }
}
