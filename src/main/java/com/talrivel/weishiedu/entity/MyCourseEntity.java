/*
 * Holds one page of the user's bought courses from a server reply, with the rows in list and the
 * number of pages in totalPageSize. Each ListBean pairs an order number and course type key with a
 * CourseBean, and the cover URL is read through
 * getCourse().getImageMap().getMobileUrlMap().getLarge(). The class comment says course can be
 * null, so that chain needs a check at its first step.
 */
package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 我的课程: one page of the user's bought courses; course is null when the course no longer exists.
 */
public class MyCourseEntity extends BaseBean<MyCourseEntity.EntityBean> {

    public static class EntityBean {
        private List<ListBean> list;
        /**
         * Number of pages available, not the number of rows in list.
         */
        private int totalPageSize;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPageSize() {
            return totalPageSize;
        }

        public static class ListBean {
            private String courseTypeKey;
            private String orderNo;
            private CourseBean course;

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public CourseBean getCourse() {
                return course;
            }
        }
    }

    /**
     * Shared course shape: RecommendEntity's CourseMapListBean extends it, and StudyNewEntity's
     * HotCourseListBean wraps it in dataTypeMap.
     */
    public static class CourseBean {
        private int id;
        private String courseTypeKey;
        private String courseName;
        private ImageMapBean imageMap;

        public int getId() {
            return id;
        }

        public String getCourseTypeKey() {
            return courseTypeKey;
        }

        public String getCourseName() {
            return courseName;
        }

        public ImageMapBean getImageMap() {
            return imageMap;
        }
    }

    public static class ImageMapBean {
        private MobileUrlMapBean mobileUrlMap;

        public MobileUrlMapBean getMobileUrlMap() {
            return mobileUrlMap;
        }
    }

    public static class MobileUrlMapBean {
        private String large;

        public String getLarge() {
            return large;
        }
    }
}
