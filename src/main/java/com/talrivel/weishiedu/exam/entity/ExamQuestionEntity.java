/*
 * Data model of a submitted exam record, filled from the server's JSON: the record id and flag,
 * then one ListBean per question with the user's answer, the score given and the question itself.
 * The question's content is a TemplateContentBean whose type decides how pages show it. A type-6
 * question nests further TemplateContentBeans in subTrunkList, and each of these has its own type,
 * score and answer. Every nested class is Serializable because whole ListBeans travel in fragment
 * arguments.
 */
package com.talrivel.weishiedu.exam.entity;

import com.talrivel.weishiedu.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 考试记录中的试题: each list item is one question of a record with the user's answer and score.
 * Template types: 1 单选, 2 多选, 3 判断, 4 填空, 5 主观题, 6 含子题 (subTrunkList).
 */
public class ExamQuestionEntity extends BaseBean<ExamQuestionEntity.EntityBean> {

    public static class EntityBean implements Serializable {
        private int recordId;
        private int flag;
        private List<ListBean> list;

        public int getRecordId() {
            return recordId;
        }

        public int getFlag() {
            return flag;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /** 记录中该题的id */
            private int id;
            /**
             * May be empty or null; the analysis page then shows 未作答.
             */
            private String userAnswer;
            private int userScore;
            private ExamQuestionBean examQuestion;

            public int getId() {
                return id;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public int getUserScore() {
                return userScore;
            }

            public ExamQuestionBean getExamQuestion() {
                return examQuestion;
            }

            /**
             * Also the base of QuestionContentEntity's paper questions, so taking a paper and
             * reviewing a record read the same id, score and content fields.
             */
            public static class ExamQuestionBean implements Serializable {
                private int id;
                /** 满分 */
                private int score;
                private TemplateContentBean templateContent;

                public int getId() {
                    return id;
                }

                public int getScore() {
                    return score;
                }

                public TemplateContentBean getTemplateContent() {
                    return templateContent;
                }

                public static class TemplateContentBean implements Serializable {
                    /**
                     * Pages branch on this value: 2 gives check boxes, 3 uses option texts as
                     * answers, 5 can be self-scored, and 6 reads subTrunkList.
                     */
                    private int type;
                    /** 子题的满分 */
                    private int score;
                    /** 题干(HTML) */
                    private String trunk;
                    /**
                     * Null or empty means the question is answered by typing, and the exam page
                     * shows an input box instead of buttons.
                     */
                    private List<String> options;
                    private String answer;
                    private String analysis;
                    /**
                     * Read only for type 6. The analysis page walks it in order to find the type-5
                     * sub-questions, so the order of its entries decides which page grades which
                     * part.
                     */
                    private List<TemplateContentBean> subTrunkList;

                    public int getType() {
                        return type;
                    }

                    public int getScore() {
                        return score;
                    }

                    public String getTrunk() {
                        return trunk;
                    }

                    public List<String> getOptions() {
                        return options;
                    }

                    public String getAnswer() {
                        return answer;
                    }

                    public String getAnalysis() {
                        return analysis;
                    }

                    public List<TemplateContentBean> getSubTrunkList() {
                        return subTrunkList;
                    }
                }
            }
        }
    }
}
