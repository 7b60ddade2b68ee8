package com.talrivel.weishiedu.exam.entity;

/**
 * 自评分数 (EventBus): the score given to a subjective question; index is the sub-question's place
 * in a type-6 question (0 for a type-5 question).
 */
public class ExamEvalMsg {
    public int questionId;
    public int self_score;
    public int type;
    public int index;

    public ExamEvalMsg(int questionId, int self_score, int type, int index) {
        this.questionId = questionId;
        this.self_score = self_score;
        this.type = type;
        this.index = index;
    }
}
