// Stand-in for ShareSDK (QQ/WeChat sign-in service, not served): hands out the named platform.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
