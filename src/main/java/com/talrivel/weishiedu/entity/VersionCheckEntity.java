/*
 * Holds the server's version record as anVersion, anDepict and anUrl, each a plain String; nothing
 * here parses or compares the version.
 */
package com.talrivel.weishiedu.entity;

/**
 * 版本信息: entity {"anVersion", "anDepict", "anUrl"}.
 */
public class VersionCheckEntity extends BaseBean<VersionCheckEntity.EntityBean> {

    public static class EntityBean {
        private String anVersion;
        private String anDepict;
        private String anUrl;

        public String getAnVersion() {
            return anVersion;
        }

        public String getAnDepict() {
            return anDepict;
        }

        public String getAnUrl() {
            return anUrl;
        }
    }
}
