package com.talrivel.weishiedu.exam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 自由组卷规则, sent to the server as JSON. The Exam tab hands it over ("custom") holding the
 * user's subject and child subject (program); source: "1" 错题, "2" 未做过的题, "3" 不限;
 * compose value: "1" 按题型 (a count per type), "2" 按总数 (number questions, random when random is set).
 */
public class CustomQuestionEntity implements Serializable {
    private String name;
    private String time;
    private String source;
    private String subjectName;
    private int programId;
    private String programName;
    private ComposeBean compose;

    public void setRule(String name, String time, String source, ComposeBean compose) {
        this.name = name;
        this.time = time;
        this.source = source;
        this.compose = compose;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getProgramName() {
        return programName;
    }

    public ComposeBean getCompose() {
        return compose;
    }

    public static class ComposeBean implements Serializable {
        private String value;
        private boolean random;
        private String number;
        private List<TypeBean> type;

        public ComposeBean(String value, boolean random) {
            this.value = value;
            this.random = random;
        }

        public String getValue() {
            return value;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        /** 题型: id, name, the count asked for, and how many the bank holds. */
        public static class TypeBean implements Serializable {
            private int id;
            private String name;
            private String number;
            private int total;

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
