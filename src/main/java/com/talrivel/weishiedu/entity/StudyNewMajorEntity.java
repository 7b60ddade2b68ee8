/*
 * Holds the study home page's subject list and its notice articles from one reply. SubjectListBean
 * gives an id and a name, and only the name can be rewritten. Each ArticleListBean wraps the
 * article's id and title in dataTypeMap, the same nesting StudyNewEntity uses for courses.
 */
package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 学习首页的专业和公告
 */
public class StudyNewMajorEntity extends BaseBean<StudyNewMajorEntity.EntityBean> {

    public static class EntityBean {
        private List<SubjectListBean> subjectList;
        private List<ArticleListBean> articleList;

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public static class SubjectListBean {
            private int id;
            private String subjectName;

            public int getId() {
                return id;
            }

            public String getSubjectName() {
                return subjectName;
            }

            /**
             * The only setter in this entity; every other field keeps the value the reply gave it.
             */
            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }

        public static class ArticleListBean {
            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() {
                return dataTypeMap;
            }

            public static class DataTypeMapBean {
                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
