/*
 * Exam statistics for the user as the server returns them: last chosen subject ids, record counts,
 * average score, rank, accuracy and a custom value. Every value is kept as a string, so a number
 * has to be parsed before any arithmetic.
 */
package com.talrivel.weishiedu.exam.entity;

import com.talrivel.weishiedu.entity.BaseBean;

/**
 * 考试统计: counts from the user's exam records, all as texts.
 */
public class MyExamCountEntity extends BaseBean<MyExamCountEntity.EntityBean> {

    public static class EntityBean {
        private String lastSelectSubjectIds;
        private String totalCount;
        private String examCount;
        private String averageScore;
        private String rank;
        /** 正确率(百分数) */
        private String averagePrecision;
        private String custom;

        public String getLastSelectSubjectIds() {
            return lastSelectSubjectIds;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getExamCount() {
            return examCount;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public String getRank() {
            return rank;
        }

        public String getAveragePrecision() {
            return averagePrecision;
        }

        public String getCustom() {
            return custom;
        }
    }
}
