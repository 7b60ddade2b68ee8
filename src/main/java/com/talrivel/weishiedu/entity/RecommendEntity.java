/*
 * Holds the recommended courses in courseMapList. Each CourseMapListBean adds nothing to
 * MyCourseEntity.CourseBean, so it is read the same way.
 */
package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 推荐课程
 */
public class RecommendEntity extends BaseBean<RecommendEntity.EntityBean> {

    public static class EntityBean {
        private List<CourseMapListBean> courseMapList;

        public List<CourseMapListBean> getCourseMapList() {
            return courseMapList;
        }

        public static class CourseMapListBean extends MyCourseEntity.CourseBean {
        }
    }
}
