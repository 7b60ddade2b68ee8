/*
 * Covers the second step of a custom paper: the view receives question types as its data and the
 * created exam through showExam, while the presenter loads the types and submits the rule as JSON.
 */
package com.talrivel.weishiedu.exam.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.exam.entity.CreateCustomExamEntity;
import com.talrivel.weishiedu.exam.entity.QuestionType;

public interface ExamFreeNextContract {
    interface View extends BaseView<QuestionType> {
        void showExam(CreateCustomExamEntity customExamEntity);
    }

    interface Presenter {
        void getExamQuestionType();

        void startExamFreeCustom(String json);
    }
}
