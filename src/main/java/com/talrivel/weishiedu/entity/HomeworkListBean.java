/*
 * Holds one page of homework. list gives this page's items and totalPageSize the total number of
 * pages. Each item has an id, a name, a question count and the isEval flag.
 */
package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 我的作业: one page of the user's homework of one type.
 */
public class HomeworkListBean {
    private List<HomeworkBean> list;
    private int totalPageSize;

    public List<HomeworkBean> getList() {
        return list;
    }

    public int getTotalPageSize() {
        return totalPageSize;
    }

    public static class HomeworkBean {
        private int id;
        private String name;
        private int questionCount;
        /** 含主观题, 由学员自评 */
        private boolean isEval;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public boolean isEval() {
            return isEval;
        }
    }
}
