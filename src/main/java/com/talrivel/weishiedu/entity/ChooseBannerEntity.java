/*
 * Holds the banner list response. Each banner carries an image URL nested under imageMap, together
 * with the redirectType, pageUrl and courseId values sent by the server.
 */
package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 轮播图
 */
public class ChooseBannerEntity extends BaseBean<List<ChooseBannerEntity.EntityBean>> {

    public static class EntityBean {
        private ImageMapBean imageMap;
        private int redirectType;
        private String pageUrl;
        private int courseId;

        public ImageMapBean getImageMap() {
            return imageMap;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public int getCourseId() {
            return courseId;
        }

        /**
         * The URL sits one level down, so reading it needs imageMap to be present; when the
         * response leaves it out, getImageMap returns null.
         */
        public static class ImageMapBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
