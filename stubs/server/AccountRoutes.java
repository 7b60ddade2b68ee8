/* Part of the backend stand-in (see BackendServer): the endpoints of the Account screens. The
 * verification codes it sends are kept in data.account.codes by phone number. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Random;

class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        JsonObject codes = s.data.getAsJsonObject("account").getAsJsonObject("codes");
        s.route("account/login", p -> {
            JsonObject u = byMobile(s, p.get("mobile"));
            if (u == null || !u.get("password").getAsString().equals(p.get("password"))) {
                throw new BackendServer.Fail("手机号或密码错误");
            }
            u.addProperty("expired", false);
            return new BackendServer.Answer("登录成功", u.get("id").getAsInt());
        });
        s.route("account/sendCode", p -> {
            String mobile = p.containsKey("mobile") ? p.get("mobile") : s.user(p).get("mobile").getAsString();
            if (byMobile(s, mobile) == null) {
                throw new BackendServer.Fail("该手机号未注册");
            }
            codes.addProperty(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return new BackendServer.Answer("验证码已发送", null);
        });
        s.route("account/checkCode", p -> {
            checkCode(codes, p.get("mobile"), p.get("code"));
            return new BackendServer.Answer("验证成功", p.get("mobile"));
        });
        s.route("account/setPassword", p -> {
            checkCode(codes, p.get("mobile"), p.get("code"));
            byMobile(s, p.get("mobile")).addProperty("password", p.get("password"));
            codes.remove(p.get("mobile"));
            return new BackendServer.Answer("密码修改成功", null);
        });
        s.route("account/userInfo", p -> {
            JsonObject u = s.user(p);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"nickname", "sign", "avatar", "agent"}) {
                info.add(key, u.get(key));
            }
            return info;
        });
        s.route("account/bindings", p -> s.user(p).getAsJsonObject("bindings"));
        s.route("account/bind", p -> {
            JsonObject binding = new JsonObject();
            binding.addProperty("openId", p.get("openId"));
            binding.addProperty("name", p.get("name"));
            s.user(p).getAsJsonObject("bindings").add(p.get("platform"), binding);
            return new BackendServer.Answer("绑定成功", p.get("name"));
        });
        s.route("account/unbind", p -> {
            JsonObject u = s.user(p);
            String mobile = u.get("mobile").getAsString();
            checkCode(codes, mobile, p.get("code"));
            u.getAsJsonObject("bindings").remove(p.get("platform"));
            codes.remove(mobile);
            return new BackendServer.Answer("解绑成功", null);
        });
        s.route("account/promotionCount", p -> {
            s.user(p);
            int count = 0;
            for (JsonElement e : s.data.getAsJsonArray("users")) {
                count += e.getAsJsonObject().get("agent").getAsBoolean() ? 1 : 0;
            }
            return count;
        });
        s.route("account/applyAgent", p -> {
            s.user(p).addProperty("agent", true);
            return new BackendServer.Answer("申请成功", null);
        });
        s.route("account/agentAccounts", p -> {
            JsonObject accounts = new JsonObject();
            for (JsonElement e : s.user(p).getAsJsonArray("accounts")) {
                accounts.add(e.getAsJsonObject().get("id").getAsString(), e);
            }
            return accounts.size() == 0 ? JsonNull.INSTANCE : accounts;
        });
    }

    private static JsonObject byMobile(BackendServer s, String mobile) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void checkCode(JsonObject codes, String mobile, String code) {
        JsonElement kept = codes.get(mobile);
        if (kept == null || !kept.getAsString().equals(code)) {
            throw new BackendServer.Fail("验证码错误");
        }
    }
}
