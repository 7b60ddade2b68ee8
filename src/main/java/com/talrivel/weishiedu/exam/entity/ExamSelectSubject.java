/*
 * Subject list for the subject picker, shaped for the adapter library's expandable multi-type
 * list. Each EntityBean is a level-0 row of item type SUBJECT. Each ChildSubjectListBean is a row
 * of item type CHILD that carries the id and name of one child subject.
 */
package com.talrivel.weishiedu.exam.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.weishiedu.entity.BaseBean;

import java.util.List;

/**
 * 专业列表: subjects (level 0) that expand to their child subjects (level 1).
 */
public class ExamSelectSubject extends BaseBean<List<ExamSelectSubject.EntityBean>> {
    /**
     * Item-type values that the multi-item adapter keys its row layouts on.
     */
    public static final int SUBJECT = 0;
    public static final int CHILD = 1;

    /**
     * The rows shown on expand come from the sub-item list kept by AbstractExpandableItem. That
     * list is separate from childSubjectList, which is read from JSON.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.ChildSubjectListBean> implements MultiItemEntity {
        private String subjectName;
        private List<ChildSubjectListBean> childSubjectList;

        public String getSubjectName() {
            return subjectName;
        }

        public List<ChildSubjectListBean> getChildSubjectList() {
            return childSubjectList;
        }

        @Override
        public int getItemType() {
            return SUBJECT;
        }

        @Override
        public int getLevel() {
            // Level 0 marks a top-level, expandable row.
            return 0;
        }

        public static class ChildSubjectListBean implements MultiItemEntity {
            private int id;
            private String subjectName;

            public int getId() {
                return id;
            }

            public String getSubjectName() {
                return subjectName;
            }

            @Override
            public int getItemType() {
                return CHILD;
            }
        }
    }
}
