package com.talrivel.weishiedu.course96k.Message;

/**
 * 下载的常量: DownloadMessage types and the OwnDownloadInfo states.
 */
public class Cons {
    /** 一个文件下载完成 (posted sticky) */
    public static final int DOWNLOAD_FINISH = 1;
    /** 开始, 进度或失败 */
    public static final int DOWNLOAD_UPDATE = 2;

    /** 下载中; like STATUS_WAIT it is resumed after a restart */
    public static final int STATUS_DOWNLOADING = 6;
    public static final int STATUS_ERROR = 7;
    /** 等待下载 */
    public static final int STATUS_WAIT = 8;
    public static final int STATUS_FINISH = 9;
}
