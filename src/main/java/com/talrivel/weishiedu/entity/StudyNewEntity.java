/*
 * Holds the study home page's four course lists, choice, hot, ilc and irp, each a list of
 * HotCourseListBean. Every entry carries its course inside dataTypeMap as a
 * MyCourseEntity.CourseBean, so the same getters read a course from any section;
 * StudyNewFreeLiveEntity reuses this entry type.
 */
package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 学习首页课程: the four course sections.
 */
public class StudyNewEntity extends BaseBean<StudyNewEntity.EntityBean> {

    public static class EntityBean {
        private List<HotCourseListBean> choiceCourseList;
        private List<HotCourseListBean> hotCourseList;
        private List<HotCourseListBean> ilcCourseList;
        private List<HotCourseListBean> irpCourseList;

        public List<HotCourseListBean> getChoiceCourseList() {
            return choiceCourseList;
        }

        public List<HotCourseListBean> getHotCourseList() {
            return hotCourseList;
        }

        public List<HotCourseListBean> getIlcCourseList() {
            return ilcCourseList;
        }

        public List<HotCourseListBean> getIrpCourseList() {
            return irpCourseList;
        }

        public static class HotCourseListBean {
            /**
             * The course sits one level down, so a name is read as
             * getDataTypeMap().getCourseName().
             */
            private MyCourseEntity.CourseBean dataTypeMap;

            public MyCourseEntity.CourseBean getDataTypeMap() {
                return dataTypeMap;
            }
        }
    }
}
