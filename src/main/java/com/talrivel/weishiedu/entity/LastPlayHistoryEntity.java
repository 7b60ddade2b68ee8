/*
 * Holds the most recent playback record: the bought course, the catalog entry that was played, and
 * the position reached as separate hour, minute and second strings. The parts must be parsed
 * before use; for example, h "1", m "2" and s "30" give 1*3600 + 2*60 + 30 = 3750 seconds.
 */
package com.talrivel.weishiedu.entity;

/**
 * 最近一次播放记录
 */
public class LastPlayHistoryEntity extends BaseBean<LastPlayHistoryEntity.EntityBean> {

    public static class EntityBean {
        private MyCourseEntity.CourseBean buyCourse;
        /**
         * Its id and catalogName identify which entry was played last.
         */
        private CourseCatalogBean courseCatalog;
        private DurationMapBean durationMap;

        public MyCourseEntity.CourseBean getBuyCourse() {
            return buyCourse;
        }

        public CourseCatalogBean getCourseCatalog() {
            return courseCatalog;
        }

        public DurationMapBean getDurationMap() {
            return durationMap;
        }

        public static class CourseCatalogBean {
            private int id;
            private String catalogName;

            public int getId() {
                return id;
            }

            public String getCatalogName() {
                return catalogName;
            }
        }

        /**
         * 播放到的位置: 时, 分, 秒
         */
        public static class DurationMapBean {
            /**
             * Kept as strings, so a part the server omits is null rather than 0.
             */
            private String h;
            private String m;
            private String s;

            public String getH() {
                return h;
            }

            public String getM() {
                return m;
            }

            public String getS() {
                return s;
            }
        }
    }
}
