/*
 * Holds the third-party binding response. Its entity carries one PlatformBean per platform, and
 * the getter of an unbound platform returns null, so each must be checked before its name is read.
 */
package com.talrivel.weishiedu.entity;

/**
 * 第三方账号绑定: entity {"QQ": {"name"}, "WEIXIN": {"name"}}, an unbound platform absent.
 */
public class BindingEntity extends BaseBean<BindingEntity.EntityBean> {

    public static class EntityBean {
        private PlatformBean QQ;
        private PlatformBean WEIXIN;

        public PlatformBean getQQ() {
            return QQ;
        }

        public PlatformBean getWEIXIN() {
            return WEIXIN;
        }
    }

    public static class PlatformBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
