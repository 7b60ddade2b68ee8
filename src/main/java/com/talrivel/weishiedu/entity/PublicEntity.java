/*
 * Reads the success flag and message shared by server replies; only the message can be set
 * afterwards.
 */
package com.talrivel.weishiedu.entity;

/**
 * 服务器返回的公共部分: {"success", "message"}.
 */
public class PublicEntity {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
