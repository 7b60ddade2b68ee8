package com.talrivel.weishiedu.course96k.Message;

/**
 * 下载服务的消息 (EventBus); type is one of Cons.DOWNLOAD_*.
 */
public class DownloadMessage {
    public int type;

    public DownloadMessage(int type) {
        this.type = type;
    }
}
