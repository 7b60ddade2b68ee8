/*
 * Holds one page of a topic list. The entity gives this page's topics and totalPageSize, the total
 * number of pages, which bounds how far paging can go. Each topic carries its text, its picture
 * URLs, a creation time kept as the server's string, a reply count, and its author's nickname
 * nested inside createUser.
 */
package com.talrivel.weishiedu.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表: one page of topics with their pictures and author.
 */
public class ClassTopicListEntity extends BaseBean<ClassTopicListEntity.EntityBean> {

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
            private String content;
            /**
             * Typed as ArrayList rather than List, so the getter hands back that concrete type.
             * The field stays null when the response has no picture list.
             */
            private ArrayList<String> imgList;
            private String createTime;
            private int replyCount;
            /**
             * The author's nickname is reached only through this object, which is null when the
             * response omits it.
             */
            private CreateUserBean createUser;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public ArrayList<String> getImgList() {
                return imgList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public CreateUserBean getCreateUser() {
                return createUser;
            }
        }

        public static class CreateUserBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
