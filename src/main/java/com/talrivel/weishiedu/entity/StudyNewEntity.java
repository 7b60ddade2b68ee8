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
            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() {
                return dataTypeMap;
            }

            public static class DataTypeMapBean {
                private int id;
                private String courseTypeKey;
                private String courseName;
                private ImageMapBean imageMap;

                public int getId() {
                    return id;
                }

                public String getCourseTypeKey() {
                    return courseTypeKey;
                }

                public String getCourseName() {
                    return courseName;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public static class ImageMapBean {
                    private MobileUrlMapBean mobileUrlMap;

                    public MobileUrlMapBean getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    public static class MobileUrlMapBean {
                        private String large;

                        public String getLarge() {
                            return large;
                        }
                    }
                }
            }
        }
    }
}
