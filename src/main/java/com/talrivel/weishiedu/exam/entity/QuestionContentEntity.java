/*
 * Exam paper as the server returns it: the paper's id, name, time limit, year and progress counts,
 * then its questions grouped under named question types. Each grouped question reuses the record
 * question model, so its content and full score have the same shape as in a reviewed record. In
 * the past-paper list the same EntityBean is one list item, and the grouped list is not filled
 * there.
 */
package com.talrivel.weishiedu.exam.entity;

import com.talrivel.weishiedu.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷: its questions grouped by type. In the past-paper list only the paper's own fields are set.
 */
public class QuestionContentEntity extends BaseBean<QuestionContentEntity.EntityBean> {

    public static class EntityBean implements Serializable {
        private int id;
        private String name;
        /** 考试时间(分钟) */
        private int time;
        private int year;
        private int questionCount;
        private int doneCount;
        private List<ExamPaperQuestionTypeListBean> examPaperQuestionTypeList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTime() {
            return time;
        }

        public int getYear() {
            return year;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getDoneCount() {
            return doneCount;
        }

        public List<ExamPaperQuestionTypeListBean> getExamPaperQuestionTypeList() {
            return examPaperQuestionTypeList;
        }

        /**
         * The group name is shown in each question's title, for example "3/20  单选题(2分)".
         */
        public static class ExamPaperQuestionTypeListBean implements Serializable {
            private String name;
            private List<ExamPaperQuestionListBean> examPaperQuestionList;

            public String getName() {
                return name;
            }

            public List<ExamPaperQuestionListBean> getExamPaperQuestionList() {
                return examPaperQuestionList;
            }

            /** A question as records hold it: id, full score and content. */
            public static class ExamPaperQuestionListBean extends ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean {
            }
        }
    }
}
