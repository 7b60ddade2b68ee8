package com.talrivel.weishiedu.constant;

/**
 * 服务器地址配置. BASE_URL is a setting: it defaults to this machine and is pointed at the
 * server's real port by whoever starts the app (the start, the tests).
 */
public class Address {
    public static String BASE_URL = System.getProperty("weishiedu.baseUrl", "http://127.0.0.1:8080/");
    /**
     * 图片缓存目录(相对外部存储)
     */
    public static final String PICCACHE = "weishiedu/picCache";
}
