package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 考试页的科目/专业: the chosen subject with the chosen child subject (null when none is chosen).
 */
public class ExamMajorTvEntity extends BaseBean<List<ExamMajorTvEntity.EntityBean>> {

    public static class EntityBean {
        private String subjectName;
        private List<ChildSubjectListBean> childSubjectList;

        public String getSubjectName() {
            return subjectName;
        }

        public List<ChildSubjectListBean> getChildSubjectList() {
            return childSubjectList;
        }

        public static class ChildSubjectListBean {
            private int id;
            private String subjectName;

            public int getId() {
                return id;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
