/*
 * Pairs the exam screen, which receives the scored result as ExamQuestionEntity, with a presenter
 * that submits the paper name, comma-joined ids and JSON answers.
 */
package com.talrivel.weishiedu.exam.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity;

public interface ExamBeginContract {
    interface View extends BaseView<ExamQuestionEntity> {
    }

    interface Presenter {
        void putQuestion(String name, String ids, String answers);
    }
}
