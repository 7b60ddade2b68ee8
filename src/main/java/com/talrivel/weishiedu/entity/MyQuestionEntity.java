/*
 * Holds one page of the user's questions from a server reply, with the rows in list and the page
 * count in totalPageSize. Each ListBean gives a question's id, title, number of answers and
 * creation time.
 */
package com.talrivel.weishiedu.entity;

import java.util.List;

/**
 * 我的提问: one page of the questions the user asked.
 */
public class MyQuestionEntity extends BaseBean<MyQuestionEntity.EntityBean> {

    public static class EntityBean {
        private List<ListBean> list;
        private int totalPageSize;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPageSize() {
            return totalPageSize;
        }

        public static class ListBean {
            private int id;
            private String title;
            private int answerCount;
            /**
             * Kept as the server's text; nothing here parses it into a date.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getAnswerCount() {
                return answerCount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
