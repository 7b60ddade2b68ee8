// Stand-in for ShareSDK's Platform (QQ/WeChat sign-in service, not served). No real login: showUser
// answers at once with an account made from the platform name and the account it was given.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("userId", name.toLowerCase() + "_" + account);
        res.put("nickname", name + "用户" + account);
        listener.onComplete(this, ACTION_USER_INFOR, res);
    }
}
