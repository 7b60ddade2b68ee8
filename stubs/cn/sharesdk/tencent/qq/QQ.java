// Stand-in for ShareSDK's QQ platform (sign-in service, not served): only its name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
