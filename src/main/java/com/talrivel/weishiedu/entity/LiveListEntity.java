/*
 * Holds the live page response. subjectList gives the classification choices, each with an id and
 * a name. courseList gives the matching live courses, each with its course, subject and teacher
 * names, a start time string and a buy count. SubjectBean and CourseBean are nested in the outer
 * class, not in EntityBean, so code refers to them as LiveListEntity.SubjectBean and
 * LiveListEntity.CourseBean.
 */
package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 直播列表: the classification choices and the live courses that match the chosen ones.
 */
public class LiveListEntity extends BaseBean<LiveListEntity.EntityBean> {

    public static class EntityBean {
        private List<SubjectBean> subjectList;
        private List<CourseBean> courseList;

        public List<SubjectBean> getSubjectList() {
            return subjectList;
        }

        public List<CourseBean> getCourseList() {
            return courseList;
        }
    }

    public static class SubjectBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CourseBean {
        private String courseName;
        private String subjectName;
        private String teacherName;
        /**
         * Stays the server's string; nothing here parses it into a time.
         */
        private String liveTime;
        /**
         * Stays 0 when the response leaves it out, the Java default for int.
         */
        private int buyCount;

        public String getCourseName() {
            return courseName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public int getBuyCount() {
            return buyCount;
        }
    }
}
